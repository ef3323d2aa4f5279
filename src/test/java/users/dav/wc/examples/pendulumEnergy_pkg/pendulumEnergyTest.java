/*
 * Drives the pendulum program through its own entry points (main, the model constructor,
 * getModelPane and the applet) and checks what the user sees and what the model holds after
 * buttons, mouse drags, page switches and solver changes. Swing work goes through edt(), which
 * runs a task on the event thread and waits for its result. Every model made is kept in models so
 * that closeAll() can end its simulation and dispose all windows after each test. Further helpers
 * find frames by title and components by type, and capture printed output.
 */
package users.dav.wc.examples.pendulumEnergy_pkg;

import static org.junit.Assert.*;

import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/** The jobs of the program, run under a display (Xvfb in CI) through the model as main builds it */
public class pendulumEnergyTest {
	/** KE+PE of the swing released at theta = 0.8 */
	static final double ENERGY = 9.8 * (1 - Math.cos(0.8));
	/**
	 * Every model built by a test is added here, including those inside applets, so closeAll() can
	 * end its simulation; a model left running would keep its timer stepping into later tests.
	 */
	static final List<pendulumEnergy> models = new ArrayList<pendulumEnergy>();

	/**
	 * Runs once before any model is built in this class, and pendulumEnergySolverTest calls it
	 * too.
	 */
	@BeforeClass
	public static void initialize() { pendulumEnergy._common_initialization(new String[0]); }

	@After
	public void closeAll() {
		// Ending each simulation first pauses its timer. Disposing every window afterwards keeps
		// frame() and the description checks from meeting windows left by an earlier test.
		edt(() -> {
			for (pendulumEnergy model : models) model._simulation.onExit();
			models.clear();
			for (Window window : Window.getWindows()) window.dispose();
			return null;
		});
	}

	/**
	 * Runs the task on the event thread and blocks until it ends. The list holds the result
	 * because the lambda cannot assign a local variable. A checked exception from the task is
	 * wrapped, and any exception coming out of invokeAndWait fails the test as an AssertionError.
	 */
	static <T> T edt(Callable<T> task) {
		List<T> result = new ArrayList<T>();
		try {
			SwingUtilities.invokeAndWait(() -> {
				try { result.add(task.call()); } catch (Exception e) { throw new RuntimeException(e); }
			});
		} catch (Exception e) { throw new AssertionError(e); }
		// A task that returns null still adds an element, so get(0) is always filled once the task
		// has returned normally.
		return result.get(0);
	}

	static pendulumEnergy model() {
		// Built on the event thread because the constructor creates the Swing view.
		pendulumEnergy model = edt(() -> new pendulumEnergy(new String[0]));
		models.add(model);
		return model;
	}

	static void step(pendulumEnergy model, int steps) {
		// Simulation.step() pauses, advances one dt and updates the view. A loop of n calls
		// therefore moves t by n·dt.
		edt(() -> { for (int i = 0; i < steps; i++) model._simulation.step(); return null; });
	}

	/** The newest frame with that title */
	static Frame frame(String title) {
		Frame found = null;
		// The loop keeps overwriting found, so the last frame with a matching title wins; without
		// a match the result is null.
		for (Frame frame : Frame.getFrames()) if (title.equals(frame.getTitle())) found = frame;
		return found;
	}

	/**
	 * Depth-first search that checks the component itself before its children and returns the
	 * first match, or null.
	 */
	static <T> T find(Component component, Class<T> type) {
		if (type.isInstance(component)) return type.cast(component);
		if (component instanceof Container)
			for (Component child : ((Container) component).getComponents()) {
				T found = find(child, type);
				if (found != null) return found;
			}
		return null;
	}

	/** What the action prints to System.err (err true) or System.out */
	static String captured(boolean err, Runnable action) {
		PrintStream original = err ? System.err : System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush makes each println reach the buffer at once.
		if (err) System.setErr(new PrintStream(out, true)); else System.setOut(new PrintStream(out, true));
		// The finally block puts the original stream back even when the action throws, so a
		// failing assertion inside it cannot leave output captured.
		try { action.run(); }
		finally { if (err) System.setErr(original); else System.setOut(original); }
		return out.toString();
	}

	@Test
	public void startShowsThePendulumAndEnergyFramesAndHidesTheThetaPlot() {
		edt(() -> { pendulumEnergy.main(new String[0]); return null; });
		assertTrue(frame("Simple Pendulum").isVisible());
		assertTrue(frame("Energy").isVisible());
		assertFalse(frame("Theta and Omega vs. Time").isVisible());
		assertTrue(pendulumEnergy._common_initialization(new String[] { "-_lookAndFeel" }));
	}

	@Test
	public void playButtonRunsTheModelWithConstantEnergyUntilPaused() throws Exception {
		pendulumEnergy model = model();
		// The first click starts play and the second one pauses it; the sleep between them lets
		// the timer run for real time.
		edt(() -> { model._view.startStop.doClick(); return null; });
		Thread.sleep(1500);
		edt(() -> { model._view.startStop.doClick(); return null; });
		assertTrue(model._simulation.isPaused());
		assertTrue(model.t > 0.2);
		assertNull(model.startMsg);
		assertNotEquals(0.8, model.theta, 1e-6);
		// ENERGY is 9.8·(1 − cos 0.8) ≈ 9.8·0.303 ≈ 2.97.
		assertEquals(ENERGY, model.KE + model.PE, 0.01);
		assertEquals(model.KE, model._view.getDouble("KE"), 1e-12);
		double t = model.t;
		// If t is the same after 300 ms, the pause has really stopped the timer.
		Thread.sleep(300);
		assertEquals(t, model.t, 0);
	}

	@Test
	public void stepAdvancesByDtOnceAndResetRestoresTheStartAndClearsTheTrails() {
		pendulumEnergy model = model();
		edt(() -> { model._view.step.doClick(); return null; });
		assertEquals(model.dt, model.t, 1e-12);
		// One step by the button plus nine more makes ten steps. The trail holds the point at t =
		// 0 plus one per step, hence 11.
		step(model, 9);
		assertEquals(11, model._view.theta_vs_time.getPoints().size());
		assertEquals(11, model._view.omega_vs_time.getPoints().size());
		edt(() -> { model._view.reset.doClick(); return null; });
		assertEquals(0.8, model.theta, 0);
		assertEquals(0, model.t, 0);
		assertEquals("Drag the swing.", model.startMsg);
		// After reset the trail holds only the starting point (t = 0, theta = 0.8).
		assertEquals(1, model._view.theta_vs_time.getPoints().size());
		assertArrayEquals(new double[] { 0, 0.8 }, model._view.theta_vs_time.getPoints().get(0), 0);
	}

	static void mouse(DrawingPanel2D panel, int id, int x, int y) {
		// Builds a left-button event with a click count of 1 and delivers it through
		// dispatchEvent, so the panel handles it before this call returns.
		panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	public void draggingTheBobSetsTheAngleAndTheMessageAndAnEmptySpotDragsNothing() {
		pendulumEnergy model = model();
		step(model, 5);
		DrawingPanel2D panel = model._view.PlottingPanel;
		double theta = model.theta;
		edt(() -> {
			// Refreshes the panel's scales so that toPixelX/toPixelY map world points with the
			// panel's current size before the clicks are placed.
			panel.computeScales();
			// The press lands at world (0, −0.3), a spot without the bob, so the drag and release
			// that follow must leave theta as it was.
			mouse(panel, MouseEvent.MOUSE_PRESSED, (int) panel.toPixelX(0), (int) panel.toPixelY(-0.3));
			mouse(panel, MouseEvent.MOUSE_DRAGGED, 5, 5);
			mouse(panel, MouseEvent.MOUSE_RELEASED, 5, 5);
			return null;
		});
		assertEquals(theta, model.theta, 0);
		// The target is rounded to whole pixels, and the expected angle is computed from the world
		// point of that same pixel, so the exact check at 1e-9 matches what the panel received.
		int px = (int) Math.round(panel.toPixelX(0.5)), py = (int) Math.round(panel.toPixelY(-0.5));
		// atan2(x, −y) measures the angle from straight down. For world (0.5, −0.5) this gives
		// atan2(0.5, 0.5) = π/4, and the 0.01 check allows for the pixel rounding.
		double expected = Math.atan2(panel.toWorldX(px), -panel.toWorldY(py));
		edt(() -> {
			// The press lands on the bob's current position, which starts the drag.
			mouse(panel, MouseEvent.MOUSE_PRESSED, (int) panel.toPixelX(model.x), (int) panel.toPixelY(model.y));
			mouse(panel, MouseEvent.MOUSE_DRAGGED, px, py);
			return null;
		});
		assertEquals(Math.PI / 4, model.theta, 0.01);
		assertEquals(expected, model.theta, 1e-9);
		assertEquals(Math.sin(expected), model.x, 1e-9);
		assertEquals(-Math.cos(expected), model.y, 1e-9);
		// Dragging restarts the motion from rest at t = 0, and the trail keeps at most the new
		// starting point.
		assertEquals(0, model.t, 0);
		assertEquals(0, model.omega, 0);
		assertEquals("$\\theta$ = " + model._format(expected, "0.000"), model.dragMsg);
		assertTrue(model._view.theta_vs_time.getPoints().size() <= 1);
		// Releasing clears the drag message and keeps the angle set by the drag.
		edt(() -> { mouse(panel, MouseEvent.MOUSE_RELEASED, px, py); return null; });
		assertNull(model.dragMsg);
		assertEquals(expected, model.theta, 1e-9);
	}

	@Test
	public void energyBarsFollowKineticAndPotentialEnergy() {
		pendulumEnergy model = model();
		// Seven steps are enough for KE to exceed 0.1, so the bar checks below compare non-trivial
		// sizes.
		step(model, 7);
		assertTrue(model.KE > 0.1);
		assertEquals(model.KE, model._view.KEbar.num("sizeY", 0), 1e-12);
		// The KE bar has height KE and is centred at KE/2, so it rises from zero.
		assertEquals(model.KE / 2, model._view.KEbar.worldY(), 1e-12);
		assertEquals(model.PE, model._view.PEbar.num("sizeY", 0), 1e-12);
		// The PE bar drawn on top is centred at KE + PE/2; for example, with KE = 1 and PE = 2 it
		// spans 1 to 3, just above the KE bar.
		assertEquals(model.KE + model.PE / 2, model._view.PEbar2.worldY(), 1e-12);
	}

	@Test
	public void showThetaGraphShowsAndHidesTheThetaFrame() {
		pendulumEnergy model = model();
		Window theta = (Window) model._view.getElement("thetaPlotFrame").getObject();
		// Only the variable changes; the update carries it through to the frame's visibility and
		// to the checkbox.
		edt(() -> { model.showThetaGraph = true; model._simulation.update(); return null; });
		assertTrue(theta.isVisible());
		assertTrue(model._view.showThetaCheckBox.isSelected());
		edt(() -> { model.showThetaGraph = false; model._simulation.update(); return null; });
		assertFalse(theta.isVisible());
	}

	@Test
	public void dataToolShowsTheTrailPoints() {
		pendulumEnergy model = model();
		// Twelve steps leave 13 trail points, the start included, and the data tool's table must
		// show the same 13 rows.
		step(model, 12);
		edt(() -> { model._method_for_toolButton_action(); return null; });
		JFrame window = ((ToolForDataFull) ToolForData.getTool()).getWindow();
		assertTrue(window.isVisible());
		assertEquals(13, model._view.theta_vs_time.getPoints().size());
		assertEquals(13, find(window, JTable.class).getRowCount());
	}

	@Test
	public void documentsDescriptionAndLocale() throws Exception {
		pendulumEnergy model = model();
		// showDocument gives a File for a document it finds and null for one it does not.
		File plan = edt(() -> model._view.showDocument("./PendulumEnergy/PendulumEnergyLessonPlan.pdf"));
		assertTrue(plan.isFile());
		// ISO-8859-1 maps each byte to one char, so the "%PDF" header check works on the raw
		// bytes.
		assertTrue(new String(java.nio.file.Files.readAllBytes(plan.toPath()), "ISO-8859-1").startsWith("%PDF"));
		assertNull(edt(() -> model._view.showDocument("./PendulumEnergy/NoSuchFile.pdf")));
		// The description window is already visible right after the model is built, 679 pixels
		// wide, showing the model's HTML page.
		Window description = model._simulation.getDescriptionWindow();
		assertTrue(description.isVisible());
		assertEquals(679, description.getWidth());
		assertTrue(find(description, JEditorPane.class).getPage().toString().endsWith("/PendulumEnergy/PendulumEnergy.html"));
		// A known page gives its info in "es", while an unknown page, an unknown locale and an
		// unknown key give null or the default.
		LocaleItem other = LocaleItem.getLocaleItem("es");
		assertEquals("PendulumEnergy", pendulumEnergy._getHtmlPageClassInfo("PendulumEnergy", other).getTitle());
		assertNull(pendulumEnergy._getHtmlPageClassInfo("NoSuchPage", other));
		assertNull(LocaleItem.getLocaleItem("no_such_locale"));
		assertEquals("fallback", model._simulation.translateString("No.Such.Key", "fallback"));
	}

	@Test
	public void pageSwitchesStopTheMotionAndFreezeTheDerivedVariables() {
		pendulumEnergy model = model();
		// With the derived-variables page off, time still advances 3·0.03 = 0.09, but x and KE
		// keep their starting values sin(0.8) and 0.
		model._setPageEnabled("Compute derived variables", false);
		step(model, 3);
		assertEquals(0.03 * 3, model.t, 1e-12);
		assertEquals(Math.sin(0.8), model.x, 1e-12);
		assertEquals(0, model.KE, 0);
		model._setPageEnabled("Compute derived variables", true);
		// With the ODE page off, t stays at 0.09, while the derived page again keeps x in step
		// with theta.
		model._setPageEnabled("Pendulum ODE", false);
		step(model, 3);
		assertEquals(0.03 * 3, model.t, 1e-12);
		assertEquals(Math.sin(model.theta), model.x, 1e-12);
		// An unknown page name only prints a warning on System.out.
		assertTrue(captured(false, () -> model._setPageEnabled("No page", true)).contains("_setPageEnabled() warning. Page not found: No page"));
		assertNull(model._getODE("No ODE"));
		assertNull(model._getEventSolver("No ODE"));
	}

	@Test
	public void unknownSolverOrOdeNamesKeepTheSolver() {
		pendulumEnergy model = model();
		// The engine is compared by identity, so a failed change must leave the same engine object
		// in place, and two steps still give t = 0.06.
		Object engine = model._getEventSolver("Pendulum ODE").getSolverEngine();
		assertTrue(captured(true, () -> assertNull(model._setSolverClass("Pendulum ODE", "No such solver"))).contains("There is no solver with this name"));
		assertTrue(captured(true, () -> assertNull(model._setSolverClass("No ODE", "RK4"))).contains("There is no ODE with this name No ODE"));
		assertSame(engine, model._getEventSolver("Pendulum ODE").getSolverEngine());
		step(model, 2);
		assertEquals(0.06, model.t, 1e-12);
	}

	@Test
	public void solverFailureShowsTheErrorDialog() throws Exception {
		pendulumEnergy model = model();
		InterpolatorEventSolver solver = model._getEventSolver("Pendulum ODE");
		model.L = 0;
		// The step is posted with invokeLater rather than edt(), so the test thread stays free to
		// find and close the error dialog even if showing it blocks the step.
		SwingUtilities.invokeLater(() -> model._simulation.step());
		int dialogs = 0;
		// Polls for about three seconds (30 × 100 ms), disposing each visible dialog titled with
		// the library's "Error" text and counting it.
		for (int i = 0; i < 30; i++) {
			Thread.sleep(100);
			for (Window window : Window.getWindows())
				if (window instanceof Dialog && window.isVisible() && Simulation.getEjsString("Error").equals(((Dialog) window).getTitle())) {
					window.dispose();
					dialogs++;
				}
		}
		assertTrue(dialogs > 0);
		// An empty task on the event thread waits for the events queued before it, so the solver's
		// error state is settled before it is read.
		edt(() -> null);
		assertNotEquals(InterpolatorEventSolver.ERROR.NO_ERROR, solver.getErrorCode());
		assertNotNull(solver.getErrorMessage());
	}

	@Test
	public void modelPaneRunsInTheCallersFrame() throws Exception {
		JFrame host = edt(() -> new JFrame("Host"));
		JComponent pane = edt(() -> pendulumEnergy.getModelPane(new String[0], host));
		assertNotNull(find(pane, DrawingPanel2D.class));
		// The first JButton found depth-first in the pane is taken as the play button.
		JButton play = edt(() -> { host.getContentPane().add(pane); host.setSize(400, 400); host.setVisible(true); return find(pane, JButton.class); });
		Element bob = null;
		// The last drawing element whose enabledPosition property is false is the one watched for
		// motion.
		for (Element element : find(pane, DrawingPanel2D.class).getElements()) if (element.is("enabledPosition", false)) bob = element;
		double x = bob.worldX();
		edt(() -> { play.doClick(); return null; });
		Thread.sleep(800);
		edt(() -> { play.doClick(); return null; });
		// After about 800 ms of play the watched element must have moved by more than 1e-3 in
		// world x.
		assertNotEquals(x, bob.worldX(), 1e-3);
	}

	@SuppressWarnings({ "deprecation", "removal" })
	static pendulumEnergyApplet applet(Map<String, String> parameters) {
		return edt(() -> {
			// The code base points to the build output so the applet can find the model's
			// resources. The document base stays null, and the frame holding the applet is never
			// shown.
			java.net.URL codeBase = new File("target/classes/").toURI().toURL();
			pendulumEnergyApplet applet = new pendulumEnergyApplet();
			applet.setStub(new AppletStub() {
				public boolean isActive() { return true; }
				public java.net.URL getDocumentBase() { return null; }
				public java.net.URL getCodeBase() { return codeBase; }
				public String getParameter(String name) { return parameters.get(name); }
				public java.applet.AppletContext getAppletContext() { return null; }
				public void appletResize(int width, int height) {}
			});
			JFrame frame = new JFrame("Applet host");
			frame.getContentPane().add(applet);
			applet.init();
			applet.start();
			return applet;
		});
	}

	static Object moodle(pendulumEnergyApplet applet) throws Exception {
		// moodle is a protected field of Simulation, read here by reflection from the simulation
		// of the applet's model.
		java.lang.reflect.Field field = Simulation.class.getDeclaredField("moodle");
		field.setAccessible(true);
		return field.get(((pendulumEnergy) getField(applet, "_model"))._simulation);
	}

	static Object getField(Object object, String name) throws Exception {
		// Only fields declared in LauncherApplet itself can be read this way, such as _model.
		java.lang.reflect.Field field = org.colos.ejs.library.LauncherApplet.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}

	@Test
	public void appletConnectsToMoodleWithAllSixParametersAndStopEndsTheSimulation() throws Exception {
		Map<String, String> parameters = new HashMap<String, String>();
		// Each of the six Moodle parameters is given the value "1".
		for (String name : new String[] { "moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language", "username" }) parameters.put(name, "1");
		parameters.put("locale", "es");
		pendulumEnergyApplet full = applet(parameters);
		pendulumEnergy fullModel = (pendulumEnergy) getField(full, "_model");
		models.add(fullModel);
		assertNotNull(moodle(full));
		assertNotNull(find(full, DrawingPanel2D.class));
		assertEquals("es", fullModel._simulation.getLocaleItem().getKeyword());
		// Without username the applet sets up no Moodle connection.
		parameters.remove("username");
		pendulumEnergyApplet partial = applet(parameters);
		pendulumEnergy model = (pendulumEnergy) getField(partial, "_model");
		models.add(model);
		assertNull(moodle(partial));
		// Stopping the applet ends its simulation, so later steps leave t at 0.
		edt(() -> { partial.stop(); return null; });
		step(model, 2);
		assertEquals(0, model.t, 0);
	}
}
