// Stand-in for the library's ControlFrame: a JFrame whose content holds the child elements. When
// the view is built for a host frame under this frame's name, the host stands in for the window
// and the content is a panel that the host shows.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.drawing2d.Element;

public class ControlFrame extends ControlWindow {
	private JFrame frame = null;
	private Frame host = null;
	private JComponent content;
	private boolean captured = false;

	@Override
	protected void init(EjsControl control, String name) {
		super.init(control, name);
		host = control.getHostFrame(name);
		if (host != null) content = new JPanel(new BorderLayout());
		else {
			frame = new JFrame();
			content = (JComponent) frame.getContentPane();
		}
	}

	@Override
	public Object getObject() { return host != null ? host : frame; }

	/** The content of the window */
	@Override
	public Component getComponent() { return content; }

	/** Hands the content to a container of the caller's; the window itself never shows */
	public JComponent capture() {
		captured = true;
		updateVisibility();
		return content;
	}

	@Override
	protected void updateVisibility() {
		if (frame == null) return;
		boolean show = !isKeepHidden() && !captured && (!Element.toBoolean(values.get("waitForReset"), false) || control.wasReset())
				&& Element.toBoolean(values.get("visible"), true);
		if (frame.isVisible() != show) frame.setVisible(show);
	}

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "visible": case "waitForReset": updateVisibility(); break;
		case "title": if (frame != null) frame.setTitle(Element.toText(value)); break;
		case "size": if (frame != null) frame.setSize(toDimension(value)); break;
		case "location":
			if (frame == null) break;
			java.awt.GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
			Rectangle screen = screens[Math.min(Math.max(EjsControl.getDefaultScreen(), 0), screens.length - 1)].getDefaultConfiguration().getBounds();
			java.awt.Dimension location = toDimension(value);
			frame.setLocation(screen.x + location.width, screen.y + location.height);
			break;
		case "exit":
			if (frame != null) frame.setDefaultCloseOperation(!Element.toBoolean(value, false) ? WindowConstants.HIDE_ON_CLOSE
					: OSPRuntime.isLauncherMode() ? WindowConstants.DISPOSE_ON_CLOSE : WindowConstants.EXIT_ON_CLOSE);
			break;
		default: super.apply(property, value);
		}
	}
}
