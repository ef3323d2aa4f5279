package users.dav.wc.examples.host;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import users.dav.wc.examples.pendulumEnergy_pkg.pendulumEnergyApplet;

/**
 * Example host that does a browser's part for the pendulum applet and no more: it puts the applet
 * into a frame, hands it a code base and the parameters given as name=value arguments (for
 * example locale=_default_ and the six Moodle ones), calls init() and start(), and stop() when the
 * frame closes.
 */
@SuppressWarnings({ "deprecation", "removal" })
public class pendulumEnergyAppletHost {
	public static void main(String[] args) throws Exception {
		Map<String, String> parameters = new HashMap<String, String>();
		for (String arg : args) {
			int equals = arg.indexOf('=');
			if (equals > 0) parameters.put(arg.substring(0, equals), arg.substring(equals + 1));
		}
		URL codeBase = pendulumEnergyAppletHost.class.getProtectionDomain().getCodeSource().getLocation();
		SwingUtilities.invokeAndWait(() -> {
			JFrame frame = new JFrame("Pendulum energy applet");
			pendulumEnergyApplet applet = new pendulumEnergyApplet();
			applet.setStub(new AppletStub() {
				public boolean isActive() { return true; }
				public URL getDocumentBase() { return codeBase; }
				public URL getCodeBase() { return codeBase; }
				public String getParameter(String name) { return parameters.get(name); }
				public AppletContext getAppletContext() { return null; }
				public void appletResize(int width, int height) { frame.setSize(width, height); }
			});
			frame.getContentPane().add(applet);
			frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				@Override
				public void windowClosed(java.awt.event.WindowEvent e) {
					applet.stop();
					System.exit(0);
				}
			});
			applet.init();
			applet.start();
			frame.setSize(464, 461);
			frame.setVisible(true);
		});
	}
}
