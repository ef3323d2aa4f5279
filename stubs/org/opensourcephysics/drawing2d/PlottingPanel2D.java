// Stand-in for the drawing library's plotting panel: a drawing panel that also draws axes with
// ticks and the titles titleX and titleY, unless showAxes is false.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.text.DecimalFormat;

/**
 * Reserves fixed pixel gutters when showAxes is unset or true, then draws a frame with five
 * labelled ticks per axis and a y title rotated a quarter turn.
 */
public class PlottingPanel2D extends DrawingPanel2D {
	private boolean axes() { return Element.toBoolean(properties.get("showAxes"), true); }

	@Override
	protected void computeGutters() {
		boolean axes = axes();
		left = axes ? 50 : 0;
		bottom = axes ? 35 : 0;
		top = right = axes ? 10 : 0;
	}

	@Override
	protected void drawAxes(Graphics2D g) {
		if (!axes()) return;
		double[] range = getWorldRange();
		DecimalFormat format = new DecimalFormat("0.##");
		int x0 = left, y0 = getHeight() - bottom, x1 = getWidth() - right, y1 = top;
		g.setColor(Color.BLACK);
		g.drawRect(x0, y1, x1 - x0, y0 - y1);
		for (int i = 0; i <= 4; i++) {
			double x = range[0] + (range[1] - range[0]) * i / 4, y = range[2] + (range[3] - range[2]) * i / 4;
			int px = (int) toPixelX(x), py = (int) toPixelY(y);
			g.drawLine(px, y0, px, y0 - 4);
			g.drawLine(x0, py, x0 + 4, py);
			String label = format.format(x);
			g.drawString(label, px - g.getFontMetrics().stringWidth(label) / 2, y0 + 14);
			label = format.format(y);
			g.drawString(label, x0 - 4 - g.getFontMetrics().stringWidth(label), py + 4);
		}
		String titleX = Element.toText(properties.get("titleX")), titleY = Element.toText(properties.get("titleY"));
		if (titleX != null) g.drawString(titleX, (x0 + x1 - g.getFontMetrics().stringWidth(titleX)) / 2, getHeight() - 4);
		if (titleY != null) {
			Graphics2D rotated = (Graphics2D) g.create();
			rotated.rotate(-Math.PI / 2);
			rotated.drawString(titleY, -(y0 + y1 + g.getFontMetrics().stringWidth(titleY)) / 2, 12);
			rotated.dispose();
		}
	}
}
