// Stand-in for the Moodle connection: the Moodle server is not rebuilt here. It keeps the
// applet's Moodle parameters and connects to nothing.
package org.colos.ejs.library;

import java.util.LinkedHashMap;
import java.util.Map;

public class MoodleConnection {
	private final Map<String, String> parameters = new LinkedHashMap<String, String>();
	private final Simulation simulation;

	public MoodleConnection(LauncherApplet applet, Simulation simulation) {
		this.simulation = simulation;
		for (String name : new String[] { "moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language", "username" })
			parameters.put(name, applet.getParameter(name));
	}

	public Map<String, String> getParameters() { return parameters; }
	public Simulation getSimulation() { return simulation; }
}
