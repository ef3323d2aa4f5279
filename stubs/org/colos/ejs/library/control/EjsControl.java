// Stand-in for the library's EjsControl: own code written from the calls of the pendulum view.
// It keeps the table of the view's variables, the named elements and their bindings, and calls
// model methods named by the elements' properties.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Desktop;
import java.awt.Frame;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class EjsControl {
	private static int defaultScreen = 0;
	private final Simulation simulation;
	private final String startView;
	private final Frame window;
	private final Map<String, Value> variables = new HashMap<String, Value>();
	private final Map<String, Object> targets = new HashMap<String, Object>();
	private final Set<String> listeners = new HashSet<String>();
	private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
	private boolean updateSimulation = true, wasReset = false;
	private URL userCodebase = null;

	/** A value of the variable table */
	public static class Value {
		private final Object object;
		Value(Object object) { this.object = object; }
		public Object getObject() { return object; }
	}

	/**
	 * @param simulation the simulation that the view's actions update
	 * @param startView  the name of the window that the host frame stands for, or null
	 * @param window     the host frame, or null
	 */
	public EjsControl(Simulation simulation, String startView, Frame window) {
		this.simulation = simulation;
		this.startView = startView;
		this.window = window;
	}

	public abstract void read(String variable);
	public abstract void propagateValues();
	public abstract void blockVariable(String variable);

	public static void setDefaultScreen(int screen) { defaultScreen = screen; }
	public static int getDefaultScreen() { return defaultScreen; }

	public Simulation getSimulation() { return simulation; }
	public void setUpdateSimulation(boolean update) { updateSimulation = update; }
	public boolean isUpdateSimulation() { return updateSimulation; }
	public boolean wasReset() { return wasReset; }
	public void setUserCodebase(URL codebase) {
		userCodebase = codebase;
		ResourceLoader.addSearchPath(codebase.toString());
	}
	public URL getUserCodebase() { return userCodebase; }

	/** The host frame when the named window is the start view, or null */
	public Frame getHostFrame(String windowName) {
		return window != null && windowName.equals(startView) ? window : null;
	}

	public void addTarget(String name, Object target) { targets.put(name, target); }
	public void addListener(String variable) { listeners.add(variable); }

	public void setValue(String variable, Object value) { variables.put(variable, new Value(value)); }
	public Value getValue(String variable) { return variables.get(variable); }
	public boolean hasVariable(String variable) { return variables.containsKey(variable); }
	public double getDouble(String variable) { return ((Number) variables.get(variable).getObject()).doubleValue(); }
	public String getString(String variable) { return (String) variables.get(variable).getObject(); }
	public boolean getBoolean(String variable) { return (Boolean) variables.get(variable).getObject(); }

	/** A change made in the view: it goes into the table and, for a listened variable, into the model */
	public void variableChanged(String variable, Object value) {
		setValue(variable, value);
		if (listeners.contains(variable)) {
			blockVariable(variable);
			read(variable);
		}
	}

	/**
	 * Calls a method named as in "_model._method_for_step_action()": on the target before the dot,
	 * or on the simulation when there is no target. Returns what the method returns.
	 */
	public Object call(String expression) {
		String text = expression.trim();
		int dot = text.indexOf('.'), parenthesis = text.indexOf('(');
		Object target = dot < 0 || dot > parenthesis ? simulation : targets.get(text.substring(0, dot));
		try {
			java.lang.reflect.Method method = target.getClass().getMethod(text.substring(dot < 0 || dot > parenthesis ? 0 : dot + 1, parenthesis));
			method.setAccessible(true);
			return method.invoke(target);
		} catch (Exception exc) {
			System.err.println("Cannot call " + expression + ": " + exc);
			return null;
		}
	}

	public ControlElement addElement(ControlElement element, String name) {
		elements.put(name, element);
		element.init(this, name);
		return element;
	}

	public ControlElement getElement(String name) { return elements.get(name); }
	public ControlElement getConfigurableElement(String name) { return elements.get(name); }
	public Iterable<ControlElement> getElements() { return elements.values(); }

	/** The component of an element; for a window, its content */
	public Component getComponent(String name) {
		ControlElement element = elements.get(name);
		return element == null ? null : element.getComponent();
	}

	/** Fills the variable table from the model */
	public void initialize() { propagateValues(); }

	/** Brings the model's values to the table and to every element */
	public void update() {
		propagateValues();
		for (ControlElement element : elements.values()) element.refresh();
	}

	/** Called after the view restored its constant properties: clears the traces, shows the windows */
	public void reset() {
		wasReset = true;
		for (ControlElement element : elements.values()) element.refresh();
		resetTraces();
	}

	public void resetTraces() {
		for (ControlElement element : elements.values())
			if (element instanceof ControlTrail2D) ((ControlTrail2D) element).clear();
	}

	/** Gives each drawing panel a popup entry that opens the description window */
	public void addElementsMenuEntries() {
		for (ControlElement element : elements.values()) {
			if (!(element.getObject() instanceof DrawingPanel2D)) continue;
			JPopupMenu popup = new JPopupMenu();
			JMenuItem item = new JMenuItem("Description");
			item.addActionListener(e -> simulation.showDescription());
			popup.add(item);
			((DrawingPanel2D) element.getObject()).setComponentPopupMenu(popup);
		}
	}

	/**
	 * Opens a document found through the resource search paths with the desktop's viewer, or tells
	 * its path where there is no viewer. Returns the file, or null when it is not found.
	 */
	public File showDocument(String path) {
		URL url = ResourceLoader.getResource(path);
		if (url == null) {
			System.err.println("Document not found: " + path);
			return null;
		}
		File file;
		try {
			if ("file".equals(url.getProtocol())) file = new File(url.toURI());
			else {
				String name = path.substring(path.lastIndexOf('/') + 1);
				file = File.createTempFile("ejs_", "_" + name);
				file.deleteOnExit();
				try (InputStream in = url.openStream()) { Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING); }
			}
		} catch (Exception exc) {
			System.err.println("Cannot read " + url + ": " + exc);
			return null;
		}
		try { Desktop.getDesktop().open(file); }
		catch (Exception exc) {
			JOptionPane pane = new JOptionPane("No viewer to open the document. It is at:\n" + file.getAbsolutePath(), JOptionPane.INFORMATION_MESSAGE);
			javax.swing.JDialog dialog = pane.createDialog(getComponent(simulation.getMainWindow()), "Document");
			dialog.setModal(false);
			dialog.setVisible(true);
		}
		return file;
	}
}
