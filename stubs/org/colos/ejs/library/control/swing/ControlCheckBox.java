// Stand-in for the library's ControlCheckBox: a JCheckBox bound to a boolean variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.opensourcephysics.drawing2d.Element;

public class ControlCheckBox extends ControlSwingElement {
	private final JCheckBox checkBox = new JCheckBox();

	public ControlCheckBox() {
		checkBox.addActionListener(e -> {
			changedInView("variable", checkBox.isSelected());
			action(null);
		});
	}

	@Override
	public Object getObject() { return checkBox; }

	@Override
	protected void apply(String property, Object value) {
		if (property.equals("variable")) checkBox.setSelected(Element.toBoolean(value, false));
		else super.apply(property, value);
	}
}
