// Stand-in for the library's LauncherApplet: an applet that holds a model and can show one of the
// model's windows inside itself. Own code written from the calls of the pendulum applet.
package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlFrame;

@SuppressWarnings({ "deprecation", "removal" })
public class LauncherApplet extends JApplet {
	protected Model _model = null;
	protected Simulation _simulation = null;
	protected View _view = null;

	@Override
	public void init() {
		getContentPane().removeAll();
	}

	/** The frame that holds the applet, or null */
	public Frame getParentFrame() {
		return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
	}

	/** Puts the content of the model's window into the applet, which keeps that window from showing */
	public void captureWindow(Model model, String windowName) {
		ControlFrame frame = (ControlFrame) ((EjsControl) model._getView()).getElement(windowName);
		getContentPane().add(frame.capture());
		validate();
	}

	public void _reset() { _model._reset(); }
	public void _initialize() { _model._initialize(); }
}
