// Stand-in for the library's ResourceLoader: finds a resource by its path, on the class path or
// the file system or at a URL, as it is or below one of the search paths.
package org.opensourcephysics.tools;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class ResourceLoader {
	private static final List<String> searchPaths = new ArrayList<String>();

	public static synchronized void addSearchPath(String path) {
		if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
	}

	/** A search path of an applet: a path on its class path */
	public static void addAppletSearchPath(String path) { addSearchPath(path); }

	public static synchronized List<String> getSearchPaths() { return new ArrayList<String>(searchPaths); }

	/** The URL of the resource, or null when it is found nowhere */
	public static URL getResource(String name) {
		if (name == null) return null;
		String path = name.trim().startsWith("./") ? name.trim().substring(2) : name.trim();
		List<String> tries = new ArrayList<String>();
		tries.add(path);
		for (String directory : getSearchPaths()) tries.add(directory + (directory.endsWith("/") ? "" : "/") + (path.startsWith("/") ? path.substring(1) : path));
		for (String candidate : tries) {
			URL url = find(candidate);
			if (url != null) return url;
		}
		return null;
	}

	private static URL find(String path) {
		try {
			if (path.matches("^[a-z]+:.*")) {
				URL url = new URL(path);
				try (InputStream in = url.openStream()) { return url; }
			}
			URL url = ResourceLoader.class.getResource(path.startsWith("/") ? path : "/" + path);
			if (url != null) return url;
			File file = new File(path);
			return file.isFile() ? file.toURI().toURL() : null;
		} catch (Exception exc) { return null; }
	}

	/** The image of the resource as an icon, or null */
	public static ImageIcon getIcon(String name) {
		URL url = getResource(name);
		return url == null ? null : new ImageIcon(url);
	}
}
