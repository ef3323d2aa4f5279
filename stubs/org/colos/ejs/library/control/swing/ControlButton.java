// Stand-in for the library's ControlButton: a JButton that runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

public class ControlButton extends ControlSwingElement {
	private final JButton button = new JButton();

	public ControlButton() { button.addActionListener(e -> action("action")); }

	@Override
	public Object getObject() { return button; }
}
