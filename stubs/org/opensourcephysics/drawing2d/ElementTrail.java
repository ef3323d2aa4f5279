// Stand-in for the drawing library's trail: a polyline of the points added to it, at most
// maximumPoints, skipping a point equal to the last with norepeat.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ElementTrail extends Element {
	private final List<double[]> points = new ArrayList<double[]>();
	/** The names of the trail's columns: the variables of inputX and inputY */
	public String[] columnNames = { "x", "y" };

	public synchronized void addPoint(double x, double y) {
		double[] point = { x, y };
		if (is("norepeat", false) && !points.isEmpty() && Arrays.equals(points.get(points.size() - 1), point)) return;
		points.add(point);
		int maximum = (int) num("maximumPoints", 0);
		while (maximum > 0 && points.size() > maximum) points.remove(0);
		if (panel != null) panel.repaint();
	}

	public synchronized void clear() {
		points.clear();
		if (panel != null) panel.repaint();
	}

	public synchronized List<double[]> getPoints() { return new ArrayList<double[]>(points); }

	@Override
	public double[] bounds() {
		List<double[]> copy = getPoints();
		if (copy.isEmpty()) return null;
		double[] bounds = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
		for (double[] point : copy) {
			bounds[0] = Math.min(bounds[0], point[0]);
			bounds[1] = Math.max(bounds[1], point[0]);
			bounds[2] = Math.min(bounds[2], point[1]);
			bounds[3] = Math.max(bounds[3], point[1]);
		}
		return bounds;
	}

	@Override
	public void draw(Graphics2D g, DrawingPanel2D panel) {
		Path2D path = new Path2D.Double();
		for (double[] point : getPoints()) {
			if (path.getCurrentPoint() == null) path.moveTo(panel.toPixelX(point[0]), panel.toPixelY(point[1]));
			else path.lineTo(panel.toPixelX(point[0]), panel.toPixelY(point[1]));
		}
		stroke(g, Color.BLACK);
		g.draw(path);
	}
}
