// Stand-in for the library's Simulation: own code written from the calls of the pendulum
// simulation. It runs the play loop on a Swing timer, keeps the locale and the description window.
package org.colos.ejs.library;

import java.awt.Window;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.Timer;

import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public class Simulation {
	private static String pathToLibrary = null;
	protected VideoUtilClass videoUtil = null;
	protected MoodleConnection moodle = null;
	private Model model;
	private View view;
	private URL codebase;
	private boolean underEjs, autoplay, playing, ended;
	private int stepsPerDisplay = 1;
	private final Timer timer = new Timer(100, e -> frame());
	private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
	private final List<Object[]> descriptionPages = new ArrayList<Object[]>();
	private JFrame descriptionWindow;

	public Simulation() { timer.setRepeats(false); }

	public static void setPathToLibrary(String path) { pathToLibrary = path; }
	public static String getPathToLibrary() { return pathToLibrary; }

	/** A text of the library's own bundle */
	public static String getEjsString(String key) {
		return ResourceBundle.getBundle("org.colos.ejs.library.resources.ejs_res").getString(key);
	}

	public void setModel(Model model) { this.model = model; }
	public Model getModel() { return model; }
	public void setView(View view) { this.view = view; }
	public void setCodebase(URL codebase) { this.codebase = codebase; }
	public URL getCodebase() { return codebase; }
	public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
	public boolean isUnderEjs() { return underEjs; }
	public void setFPS(int fps) { timer.setInitialDelay(1000/fps); }
	public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
	public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
	public boolean isPlaying() { return playing; }
	public boolean isPaused() { return !playing; }

	/** The stand-in takes no arguments of its own; the model reads its flags itself. */
	public void processArguments(String[] args) {}

	public void play() {
		if (ended || playing) return;
		playing = true;
		timer.restart();
	}

	public void pause() {
		playing = false;
		timer.stop();
	}

	/** One frame: the model steps, then the constraints and the view are updated */
	private void frame() {
		if (!playing || ended) return;
		for (int i = 0; i < stepsPerDisplay && playing; i++) model._stepModel();
		update();
		if (playing) timer.restart();
	}

	public void step() {
		if (ended) return;
		pause();
		model._stepModel();
		update();
	}

	public void update() {
		if (ended) return;
		model._updateModel();
		view.update();
	}

	public void updateAfterModelAction() { update(); }

	public void initialize() {
		if (ended) return;
		model._initializeModel();
		update();
	}

	public void reset() {
		if (ended) return;
		pause();
		model._resetModel();
		model._initializeModel();
		model._updateModel();
		view.reset();
		view.update();
		if (autoplay) play();
	}

	public void setEnded() {
		pause();
		ended = true;
	}

	public void onExit() {
		if (ended) return;
		model._freeMemory();
		setEnded();
	}

	public LauncherApplet initMoodle() { return model._getApplet(); }

	public List<String> getWindowsList() { return new ArrayList<String>(); }
	public String getMainWindow() { return null; }

	public LocaleItem getLocaleItem() { return localeItem; }

	public void setLocaleItem(LocaleItem item, boolean fromUser) {
		if (item != null) localeItem = item;
		setViewLocale();
	}

	/** Subclasses set the view's translatable properties and then call this one */
	protected void setViewLocale() {
		if (descriptionWindow != null) recreateDescriptionPanel();
		if (view != null) view.update();
	}

	public String translateString(String key, String defaultValue) {
		String value = Model.__translatorUtil == null ? null : Model.__translatorUtil.getString(key, localeItem);
		return value == null ? defaultValue : value;
	}

	public void addDescriptionPage(String name, int width, int height, boolean visible) {
		descriptionPages.add(new Object[] { name, width, height, visible });
	}

	/** Fills the description window anew with one tab a page, in the current locale */
	public void recreateDescriptionPanel() {
		JTabbedPane tabs = new JTabbedPane();
		boolean visible = false;
		int width = 0, height = 0;
		for (Object[] page : descriptionPages) {
			HtmlPageInfo info = model._getHtmlPageInfo((String) page[0], localeItem);
			JEditorPane pane = new JEditorPane();
			pane.setEditable(false);
			try { pane.setPage(ResourceLoader.getResource(info.getLink())); }
			catch (Exception exc) { pane.setText("Page not found: " + page[0]); }
			tabs.addTab(info == null ? (String) page[0] : info.getTitle(), new JScrollPane(pane));
			visible |= (Boolean) page[3];
			width = Math.max(width, (Integer) page[1]);
			height = Math.max(height, (Integer) page[2]);
		}
		boolean first = descriptionWindow == null;
		if (first) descriptionWindow = new JFrame("Description");
		descriptionWindow.getContentPane().removeAll();
		descriptionWindow.getContentPane().add(tabs);
		descriptionWindow.setSize(width, height);
		descriptionWindow.validate();
		if (first && visible) ControlWindow.showWhenAllowed(descriptionWindow);
	}

	/** The description window, or null before recreateDescriptionPanel() */
	public Window getDescriptionWindow() { return descriptionWindow; }

	public void showDescription() {
		if (descriptionWindow != null) descriptionWindow.setVisible(true);
	}
}
