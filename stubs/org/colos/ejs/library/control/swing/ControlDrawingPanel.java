// Stand-in for the library's ControlDrawingPanel: holds a DrawingPanel2D and adds the drawing
// elements given to it as children.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class ControlDrawingPanel extends ControlSwingElement {
	private final DrawingPanel2D panel;

	public ControlDrawingPanel() { this(new DrawingPanel2D()); }

	protected ControlDrawingPanel(DrawingPanel2D panel) { this.panel = panel; }

	@Override
	public Object getObject() { return panel; }

	@Override
	protected void apply(String property, Object value) { panel.set(property, value); }

	@Override
	protected void addChild(ControlElement child) { panel.addElement((Element) child.getObject()); }
}
