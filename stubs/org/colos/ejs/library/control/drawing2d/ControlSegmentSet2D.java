// Stand-in for the library's ControlSegmentSet2D: the control of a set of drawing Segments.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.Set;

public class ControlSegmentSet2D extends ControlElement2D {
	public ControlSegmentSet2D() { super(new Set(new ElementSegment())); }
}
