// Stand-in for the drawing library's group: its x and y shift the elements in it.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

public class Group extends Element {
	@Override
	public void draw(Graphics2D g, DrawingPanel2D panel) {}
}
