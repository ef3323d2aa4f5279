// Stand-in for the library's ControlTrail2D: at each update of the view, the trail takes the
// point (inputX, inputY).
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementTrail;

public class ControlTrail2D extends ControlElement2D {
	public ControlTrail2D() { super(new ElementTrail()); }

	@Override
	public ControlElement setProperty(String property, String value) {
		if (property.equals("inputX")) ((ElementTrail) element).columnNames[0] = value;
		if (property.equals("inputY")) ((ElementTrail) element).columnNames[1] = value;
		return super.setProperty(property, value);
	}

	@Override
	public void refresh() {
		super.refresh();
		if (values.get("inputX") != null && values.get("inputY") != null)
			((ElementTrail) element).addPoint(Element.toDouble(values.get("inputX"), 0), Element.toDouble(values.get("inputY"), 0));
	}

	public void clear() { ((ElementTrail) element).clear(); }
}
