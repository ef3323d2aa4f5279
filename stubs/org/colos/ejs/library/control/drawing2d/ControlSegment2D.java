// Stand-in for the library's ControlSegment2D: the control of a drawing ElementSegment.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementSegment;

public class ControlSegment2D extends ControlElement2D {
	public ControlSegment2D() { super(new ElementSegment()); }
}
