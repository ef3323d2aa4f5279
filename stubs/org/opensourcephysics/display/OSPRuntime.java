// Stand-in for the library's OSPRuntime: the launcher mode, the two load flags and the look and
// feel.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
	/** Whether the translator tool and the export tool may be loaded; this stand-in has neither */
	public static boolean loadTranslatorTool = true, loadExportTool = true;
	private static boolean launcherMode = false;

	public static boolean isLauncherMode() { return launcherMode; }
	public static void setLauncherMode(boolean mode) { launcherMode = mode; }

	/**
	 * Sets the Swing look and feel by a name (SYSTEM, CROSS_PLATFORM, or the name or class of an
	 * installed one) and whether windows get their decorations from it.
	 */
	public static void setLookAndFeel(boolean decorated, String name) {
		JFrame.setDefaultLookAndFeelDecorated(decorated);
		JDialog.setDefaultLookAndFeelDecorated(decorated);
		String className = name;
		if ("SYSTEM".equalsIgnoreCase(name)) className = UIManager.getSystemLookAndFeelClassName();
		else if ("CROSS_PLATFORM".equalsIgnoreCase(name) || "DEFAULT".equalsIgnoreCase(name)) className = UIManager.getCrossPlatformLookAndFeelClassName();
		else for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
			if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
		try { UIManager.setLookAndFeel(className); }
		catch (Exception exc) { System.err.println("Look and feel not found: " + name); }
	}
}
