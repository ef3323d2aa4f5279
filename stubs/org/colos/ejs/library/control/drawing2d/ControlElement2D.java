// Stand-in base of the library's 2D drawing control elements: hands the properties to a drawing
// element and turns the user's dragging into changes of the bound x and y and into the press,
// drag and release actions.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.Group;

public abstract class ControlElement2D extends ControlElement {
	protected final Element element;

	protected ControlElement2D(Element element) {
		this.element = element;
		element.interaction = (kind, point) -> {
			if (kind.equals("drag")) {
				changedInView("x", point[0]);
				changedInView("y", point[1]);
			}
			action(kind + "Action");
		};
	}

	@Override
	public Object getObject() { return element; }

	@Override
	protected void apply(String property, Object value) { element.set(property, value); }

	/** A child of a group goes to the group's panel, shifted by the group */
	@Override
	protected void addChild(ControlElement child) {
		Element childElement = (Element) child.getObject();
		childElement.group = (Group) element;
		element.getPanel().addElement(childElement);
	}
}
