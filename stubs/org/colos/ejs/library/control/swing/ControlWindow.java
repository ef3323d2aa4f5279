// Stand-in for the library's ControlWindow: keeps every window hidden while a model is built
// (setKeepHidden), and shows those that may show when that ends.
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

public abstract class ControlWindow extends ControlSwingElement {
	private static boolean keepHidden = false;
	/** The windows built while kept hidden */
	private static final List<ControlWindow> windows = new ArrayList<ControlWindow>();
	private static final List<Window> waiting = new ArrayList<Window>();

	protected ControlWindow() {
		synchronized (windows) { windows.add(this); }
	}

	public static boolean isKeepHidden() { return keepHidden; }

	public static void setKeepHidden(boolean hidden) {
		keepHidden = hidden;
		if (hidden) return;
		List<ControlWindow> all;
		synchronized (windows) {
			all = new ArrayList<ControlWindow>(windows);
			windows.clear();
		}
		for (ControlWindow window : all) window.updateVisibility();
		synchronized (waiting) {
			for (Window window : waiting) window.setVisible(true);
			waiting.clear();
		}
	}

	/** Shows a window now, or when the windows no longer are kept hidden */
	public static void showWhenAllowed(Window window) {
		synchronized (waiting) {
			if (keepHidden) waiting.add(window);
			else window.setVisible(true);
		}
	}

	/** Shows or hides the window as its properties and the keep-hidden state say */
	protected abstract void updateVisibility();

	@Override
	public void refresh() {
		super.refresh();
		updateVisibility();
	}
}
