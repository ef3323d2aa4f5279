// Stand-in for the library's View interface: the members the simulation calls on a view.
package org.colos.ejs.library;

import java.awt.Component;

public interface View {
	void read(String variable);
	void propagateValues();
	void blockVariable(String variable);
	void initialize();
	void update();
	void reset();
	void resetTraces();
	Component getComponent(String name);
}
