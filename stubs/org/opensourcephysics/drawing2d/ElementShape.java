// Stand-in for the drawing library's shape: an ellipse, rectangle, rounded rectangle or wheel,
// sized in world units or, with pixelSize, in pixels.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

/**
 * A missing or unknown style gives the plain box; WHEEL adds two crossing diameters, and
 * ROUND_RECTANGLE's corner arc equals the box's shorter side.
 */
public class ElementShape extends Element {
	/** The shape in the panel's pixels */
	public Shape shape(DrawingPanel2D panel) {
		boolean pixels = is("pixelSize", false);
		Rectangle2D box = box(panel, num("sizeX", 0.1) * (pixels ? 1 : panel.getScaleX()), num("sizeY", 0.1) * (pixels ? 1 : panel.getScaleY()));
		String style = String.valueOf(properties.get("style")).toUpperCase();
		if (style.equals("ELLIPSE") || style.equals("WHEEL")) return new Ellipse2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight());
		if (style.equals("ROUND_RECTANGLE")) {
			double arc = Math.min(box.getWidth(), box.getHeight());
			return new RoundRectangle2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight(), arc, arc);
		}
		return box;
	}

	@Override
	public void draw(Graphics2D g, DrawingPanel2D panel) {
		Shape shape = shape(panel);
		g.setColor(color("fillColor", Color.BLUE));
		g.fill(shape);
		stroke(g, Color.BLACK);
		g.draw(shape);
		if ("WHEEL".equalsIgnoreCase(String.valueOf(properties.get("style")))) {
			Rectangle2D box = shape.getBounds2D();
			g.draw(new Line2D.Double(box.getMinX(), box.getCenterY(), box.getMaxX(), box.getCenterY()));
			g.draw(new Line2D.Double(box.getCenterX(), box.getMinY(), box.getCenterX(), box.getMaxY()));
		}
	}
}
