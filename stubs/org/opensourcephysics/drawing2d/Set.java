// Stand-in for the drawing library's set of elements: numberOfElements copies of one element,
// each property either one value for all or an array with a value for each.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.lang.reflect.Array;
import java.util.Map;

public class Set extends Element {
	private final Element prototype;

	public Set(Element prototype) { this.prototype = prototype; }

	public int getNumberOfElements() {
		int count = (int) num("numberOfElements", -1);
		if (count >= 0) return count;
		count = 1;
		for (Object value : properties.values()) if (value.getClass().isArray()) count = Math.max(count, Array.getLength(value));
		return count;
	}

	@Override
	public void draw(Graphics2D g, DrawingPanel2D panel) {
		prototype.group = group;
		for (int i = 0, n = getNumberOfElements(); i < n; i++) {
			prototype.properties.clear();
			for (Map.Entry<String, Object> entry : properties.entrySet()) {
				Object value = entry.getValue();
				if (!value.getClass().isArray()) prototype.properties.put(entry.getKey(), value);
				else if (i < Array.getLength(value) && Array.get(value, i) != null) prototype.properties.put(entry.getKey(), Array.get(value, i));
			}
			prototype.draw(g, panel);
		}
	}
}
