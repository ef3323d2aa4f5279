// Stand-in for the library's ControlArrow2D: the control of a drawing ElementArrow.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementArrow;

public class ControlArrow2D extends ControlElement2D {
	public ControlArrow2D() { super(new ElementArrow()); }
}
