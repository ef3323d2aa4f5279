// Stand-in for the library's two-state button: while its variable is true it shows imageOn and
// runs actionOn when clicked, otherwise imageOff and actionOff.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlTwoStateButton extends ControlSwingElement {
	private final JButton button = new JButton();

	public ControlTwoStateButton() { button.addActionListener(e -> action(isOn() ? "actionOn" : "actionOff")); }

	private boolean isOn() { return Element.toBoolean(values.get("variable"), true); }

	@Override
	public Object getObject() { return button; }

	@Override
	protected void apply(String property, Object value) {
		if (property.equals("variable") || property.startsWith("image"))
			button.setIcon(ResourceLoader.getIcon(String.valueOf(values.get(isOn() ? "imageOn" : "imageOff"))));
		else super.apply(property, value);
	}
}
