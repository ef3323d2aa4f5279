// Stand-in for the drawing library's 2D element: own code. An element keeps its properties in a
// map that its control element fills, and draws itself with Java2D in a DrawingPanel2D.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

public abstract class Element {
	/** The property values; a null value is not kept */
	public final Map<String, Object> properties = new ConcurrentHashMap<String, Object>();
	/** The group that shifts this element, or null */
	public Group group = null;
	/** Told of "press", "drag" and "release" with the pointer's world point */
	public BiConsumer<String, double[]> interaction = null;
	protected DrawingPanel2D panel = null;

	public abstract void draw(Graphics2D g, DrawingPanel2D panel);

	/** The x and y range {xmin, xmax, ymin, ymax} for autoscaling, or null */
	public double[] bounds() { return null; }

	public void set(String property, Object value) {
		if (value == null) properties.remove(property);
		else properties.put(property, value);
		if (panel != null) panel.repaint();
	}

	public DrawingPanel2D getPanel() { return panel; }

	public double num(String property, double defaultValue) { return toDouble(properties.get(property), defaultValue); }
	public boolean is(String property, boolean defaultValue) { return toBoolean(properties.get(property), defaultValue); }
	public Color color(String property, Color defaultValue) { return toColor(properties.get(property), defaultValue); }
	public double worldX() { return num("x", 0) + (group == null ? 0 : group.worldX()); }
	public double worldY() { return num("y", 0) + (group == null ? 0 : group.worldY()); }

	/** The pixel box of a size centred on the element's point (the view's shapes are all CENTERED) */
	protected Rectangle2D box(DrawingPanel2D panel, double width, double height) {
		double x0 = panel.toPixelX(worldX()) - width / 2, y0 = panel.toPixelY(worldY()) - height / 2;
		return new Rectangle2D.Double(Math.min(x0, x0 + width), Math.min(y0, y0 + height), Math.abs(width), Math.abs(height));
	}

	protected void stroke(Graphics2D g, Color defaultColor) {
		g.setColor(color("lineColor", defaultColor));
		g.setStroke(new BasicStroke((float) num("lineWidth", 1)));
	}

	public static double toDouble(Object value, double defaultValue) {
		if (value instanceof Number) return ((Number) value).doubleValue();
		try { return Double.parseDouble(value.toString().trim()); }
		catch (Exception exc) { return defaultValue; }
	}

	public static boolean toBoolean(Object value, boolean defaultValue) {
		if (value instanceof Boolean) return (Boolean) value;
		return value == null ? defaultValue : "true".equalsIgnoreCase(value.toString().trim());
	}

	/** A color from a name such as "BLUE" or "DARKGRAY", or from "r,g,b" */
	public static Color toColor(Object value, Color defaultValue) {
		if (value instanceof Color || value == null) return value == null ? defaultValue : (Color) value;
		String text = value.toString().trim().toUpperCase();
		String[] rgb = text.split(",");
		try {
			if (rgb.length >= 3) return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
			return (Color) Color.class.getField(text.replaceFirst("^(DARK|LIGHT)(?!_)", "$1_")).get(null);
		} catch (Exception exc) { return defaultValue; }
	}

	/** A font from "Name,STYLE,size" */
	public static Font toFont(Object value, Font defaultValue) {
		if (value == null) return defaultValue;
		String[] parts = value.toString().split(",");
		int style = parts.length > 1 && parts[1].trim().equalsIgnoreCase("BOLD") ? Font.BOLD : parts.length > 1 && parts[1].trim().equalsIgnoreCase("ITALIC") ? Font.ITALIC : Font.PLAIN;
		return new Font(parts[0].trim(), style, parts.length > 2 ? (int) toDouble(parts[2], 12) : 12);
	}

	/** A text to show: $\theta$ and $\omega$ become their Greek letters */
	public static String toText(Object value) {
		return value == null ? null : value.toString().replace("$\\theta$", "\u03b8").replace("$\\omega$", "\u03c9");
	}
}
