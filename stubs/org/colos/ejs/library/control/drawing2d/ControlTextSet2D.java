// Stand-in for the library's ControlTextSet2D: the control of a set of drawing Texts.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.Set;

public class ControlTextSet2D extends ControlElement2D {
	public ControlTextSet2D() { super(new Set(new ElementText())); }
}
