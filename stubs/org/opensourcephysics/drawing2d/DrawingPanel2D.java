// Stand-in for the drawing library's 2D drawing panel: own code with plain Java2D. It maps the
// world range (fixed, square or autoscaled) to pixels, draws its elements and the two bottom
// messages, and lets the user drag elements whose enabledPosition is true.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
	/** The property values; a null value is not kept */
	public final Map<String, Object> properties = new ConcurrentHashMap<String, Object>();
	private final List<Element> elements = new CopyOnWriteArrayList<Element>();
	private double xmin = -1, xmax = 1, ymin = -1, ymax = 1, scaleX = 1, scaleY = 1;
	protected int left = 0, top = 0, right = 0, bottom = 0;
	private Element dragged = null;

	public DrawingPanel2D() {
		setBackground(Color.WHITE);
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				computeScales();
				dragged = null;
				for (int i = elements.size() - 1; i >= 0 && dragged == null; i--) {
					Element element = elements.get(i);
					// Only shapes can be picked for dragging here, while the library also lets
					// other elements with an enabled position, such as images and texts, be
					// dragged.
					if (element instanceof ElementShape && element.is("enabledPosition", false) && ((ElementShape) element).shape(DrawingPanel2D.this).contains(e.getPoint())) dragged = element;
				}
				interact("press", e);
			}
			@Override
			public void mouseDragged(MouseEvent e) { interact("drag", e); }
			@Override
			public void mouseReleased(MouseEvent e) {
				interact("release", e);
				dragged = null;
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	private void interact(String kind, MouseEvent e) {
		if (dragged != null && dragged.interaction != null) dragged.interaction.accept(kind, new double[] { toWorldX(e.getX()), toWorldY(e.getY()) });
	}

	public void set(String property, Object value) {
		if (value == null) properties.remove(property);
		else properties.put(property, value);
		if ("background".equals(property)) setBackground(Element.toColor(value, Color.WHITE));
		repaint();
	}

	public void addElement(Element element) {
		elements.add(element);
		element.panel = this;
		repaint();
	}

	public List<Element> getElements() { return elements; }

	private double num(String property, double defaultValue) { return Element.toDouble(properties.get(property), defaultValue); }

	/** Sets the margins around the drawing area; a panel with axes leaves room for them */
	protected void computeGutters() { left = top = right = bottom = 0; }

	/** Works out the world range and the scales from the properties, the elements and the size */
	public void computeScales() {
		computeGutters();
		xmin = num("minimumX", -1);
		xmax = num("maximumX", 1);
		ymin = num("minimumY", -1);
		ymax = num("maximumY", 1);
		boolean autoX = Element.toBoolean(properties.get("autoscaleX"), false), autoY = Element.toBoolean(properties.get("autoscaleY"), false);
		double[] range = null;
		for (Element element : elements) {
			double[] bounds = element.bounds();
			if (bounds == null) continue;
			if (range == null) range = bounds.clone();
			for (int i = 0; i < 4; i++) range[i] = i % 2 == 0 ? Math.min(range[i], bounds[i]) : Math.max(range[i], bounds[i]);
		}
		if (range != null && autoX) {
			double margin = Math.max(range[1] - range[0], 1e-9) * num("xMarginPercentage", 0) / 100;
			xmin = range[0] - margin;
			xmax = range[1] + margin;
		}
		if (range != null && autoY) {
			double margin = Math.max(range[3] - range[2], 1e-9) * num("yMarginPercentage", 0) / 100;
			ymin = range[2] - margin;
			ymax = range[3] + margin;
		}
		if (xmax - xmin < 1e-9) { xmin -= 0.5; xmax += 0.5; }
		if (ymax - ymin < 1e-9) { ymin -= 0.5; ymax += 0.5; }
		double width = Math.max(1, getWidth() - left - right), height = Math.max(1, getHeight() - top - bottom);
		if (Element.toBoolean(properties.get("square"), false)) {
			double unit = Math.max((xmax - xmin) / width, (ymax - ymin) / height), cx = (xmin + xmax) / 2, cy = (ymin + ymax) / 2;
			xmin = cx - unit * width / 2;
			xmax = cx + unit * width / 2;
			ymin = cy - unit * height / 2;
			ymax = cy + unit * height / 2;
		}
		scaleX = width / (xmax - xmin);
		scaleY = height / (ymax - ymin);
	}

	public double getScaleX() { return scaleX; }
	public double getScaleY() { return scaleY; }
	public double[] getWorldRange() { return new double[] { xmin, xmax, ymin, ymax }; }
	public double toPixelX(double x) { return left + (x - xmin) * scaleX; }
	public double toPixelY(double y) { return top + (ymax - y) * scaleY; }
	public double toWorldX(double px) { return xmin + (px - left) / scaleX; }
	public double toWorldY(double py) { return ymax - (py - top) / scaleY; }

	/** Draws what lies under the elements; a panel with axes draws them */
	protected void drawAxes(Graphics2D g) {}

	@Override
	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g = (Graphics2D) graphics.create();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		computeScales();
		drawAxes(g);
		for (Element element : elements) element.draw((Graphics2D) g.create(), this);
		message(g, properties.get("BLmessage"), false);
		message(g, properties.get("BRmessage"), true);
		g.dispose();
	}

	private void message(Graphics2D g, Object message, boolean atRight) {
		String text = Element.toText(message);
		if (text == null) return;
		int width = g.getFontMetrics().stringWidth(text) + 8, height = g.getFontMetrics().getHeight() + 4;
		int x = atRight ? getWidth() - width - 2 : 2, y = getHeight() - height - 2;
		g.setColor(Color.YELLOW);
		g.fillRect(x, y, width, height);
		g.setColor(Color.BLACK);
		g.drawRect(x, y, width, height);
		g.drawString(text, x + 4, y + height - g.getFontMetrics().getDescent() - 2);
	}
}
