// Stand-in for the library's ControlGroup2D: the control of a drawing Group.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Group;

public class ControlGroup2D extends ControlElement2D {
	public ControlGroup2D() { super(new Group()); }
}
