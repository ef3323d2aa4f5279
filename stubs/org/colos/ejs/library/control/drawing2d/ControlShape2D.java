// Stand-in for the library's ControlShape2D: the control of a drawing ElementShape.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement2D {
	public ControlShape2D() { super(new ElementShape()); }
}
