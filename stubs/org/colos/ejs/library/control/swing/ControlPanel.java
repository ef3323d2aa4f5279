// Stand-in for the library's ControlPanel: a JPanel with a layout and a border.
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class ControlPanel extends ControlSwingElement {
	private final JPanel panel = new JPanel(new java.awt.BorderLayout());

	@Override
	public Object getObject() { return panel; }

	@Override
	protected void apply(String property, Object value) {
		// Only etched borders are built here; any other border type the library offers leaves the
		// border as it was.
		if (!"borderType".equals(property)) super.apply(property, value);
		else if (String.valueOf(value).toUpperCase().contains("ETCHED"))
			panel.setBorder(BorderFactory.createEtchedBorder(String.valueOf(value).toUpperCase().startsWith("RAISED") ? EtchedBorder.RAISED : EtchedBorder.LOWERED));
	}
}
