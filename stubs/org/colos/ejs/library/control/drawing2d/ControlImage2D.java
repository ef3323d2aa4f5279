// Stand-in for the library's ControlImage2D: the control of a drawing ElementImage.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementImage;

public class ControlImage2D extends ControlElement2D {
	public ControlImage2D() { super(new ElementImage()); }
}
