// Stand-in for the drawing library's text: centered at the element's point.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/**
 * Centres the text horizontally, its baseline half the ascent below the point.
 */
public class ElementText extends Element {
	@Override
	public void draw(Graphics2D g, DrawingPanel2D panel) {
		String text = toText(properties.get("text"));
		if (text == null) return;
		g.setFont(toFont(properties.get("font"), g.getFont()));
		g.setColor(color("lineColor", Color.BLACK));
		FontMetrics metrics = g.getFontMetrics();
		g.drawString(text, (float) (panel.toPixelX(worldX()) - metrics.stringWidth(text) / 2.0), (float) (panel.toPixelY(worldY()) + metrics.getAscent() / 2.0));
	}
}
