// Stand-in base of the library's Swing control elements: applies the properties that Swing
// components share (tooltip, enabled, background, size, layout, text, image).
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class ControlSwingElement extends ControlElement {
	@Override
	protected void apply(String property, Object value) {
		java.awt.Component component = getComponent();
		switch (property) {
		case "tooltip": ((JComponent) component).setToolTipText(Element.toText(value)); break;
		case "enabled": component.setEnabled(Element.toBoolean(value, true)); break;
		case "background": component.setBackground(Element.toColor(value, null)); break;
		case "size":
			component.setPreferredSize(toDimension(value));
			((JComponent) component).revalidate();
			break;
		case "layout": ((Container) component).setLayout(toLayout(value.toString())); break;
		case "text": ((AbstractButton) component).setText(Element.toText(value)); break;
		case "image": ((AbstractButton) component).setIcon(ResourceLoader.getIcon(String.valueOf(value))); break;
		// Any other property, such as foreground or font, which the library's Swing elements
		// apply, is silently ignored in this stub.
		default:
		}
	}

	public static Dimension toDimension(Object value) {
		String[] parts = value.toString().split(",");
		return new Dimension((int) Element.toDouble(parts[0], 0), (int) Element.toDouble(parts[1], 0));
	}

	/** A layout from "border", "border:hgap,vgap", "grid:rows,columns,hgap,vgap" or "flow" */
	public static LayoutManager toLayout(String text) {
		String[] parts = text.split(":");
		String[] numbers = parts.length > 1 ? parts[1].split(",") : new String[0];
		int[] n = new int[4];
		for (int i = 0; i < numbers.length && i < 4; i++) n[i] = (int) Element.toDouble(numbers[i], 0);
		switch (parts[0].trim().toLowerCase()) {
		case "grid": return numbers.length < 2 ? new GridLayout() : new GridLayout(n[0], n[1], n[2], n[3]);
		case "flow": return new FlowLayout();
		default: return new BorderLayout(n[0], n[1]);
		}
	}
}
