// Stand-in for the drawing library's arrow: a segment whose size is multiplied by scalex and
// scaley, with a head at its end.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

public class ElementArrow extends ElementSegment {
	@Override
	public void draw(Graphics2D g, DrawingPanel2D panel) {
		Color color = color("fillColor", Color.BLACK);
		stroke(g, color);
		Line2D line = line(panel, num("scalex", 1), num("scaley", 1));
		double dx = line.getX2() - line.getX1(), dy = line.getY2() - line.getY1(), length = Math.hypot(dx, dy);
		g.draw(line);
		if (length < 1) return;
		double ux = dx / length * 8, uy = dy / length * 8;
		Path2D head = new Path2D.Double();
		head.moveTo(line.getX2(), line.getY2());
		head.lineTo(line.getX2() - ux - uy / 2, line.getY2() - uy + ux / 2);
		head.lineTo(line.getX2() - ux + uy / 2, line.getY2() - uy - ux / 2);
		head.closePath();
		g.setColor(color);
		g.fill(head);
	}
}
