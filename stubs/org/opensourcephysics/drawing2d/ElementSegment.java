// Stand-in for the drawing library's segment: from the element's point by (sizeX, sizeY).
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

public class ElementSegment extends Element {
	@Override
	public void draw(Graphics2D g, DrawingPanel2D panel) {
		stroke(g, Color.BLACK);
		g.draw(line(panel, 1, 1));
	}

	/** The segment in pixels, its size multiplied by the given scales */
	protected Line2D line(DrawingPanel2D panel, double scaleX, double scaleY) {
		double x = worldX(), y = worldY();
		return new Line2D.Double(panel.toPixelX(x), panel.toPixelY(y), panel.toPixelX(x + scaleX * num("sizeX", 0.1)), panel.toPixelY(y + scaleY * num("sizeY", 0.1)));
	}
}
