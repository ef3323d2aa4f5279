/*
 * Simulates a swing modelled as a pendulum of length L under gravity g, on the EJS simulation
 * library, with energies computed per unit mass. The public fields are the shared state: the inner
 * ODE class copies theta, omega and t into its solver state before each step and copies the
 * results back afterwards. _constraints1 then derives x, y, the velocities, KE and PE from those
 * fields for display. Dragging the bob rewrites theta through newPosition, which the solver
 * notices on its next step and reinitializes for. The `_method_for_` methods turn the fields into
 * coordinates for the view elements.
 */
package users.dav.wc.examples.pendulumEnergy_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class pendulumEnergy extends Model {

	public pendulumEnergySimulation _simulation = null;
	public pendulumEnergyView _view = null;
	public pendulumEnergy _model = this;
	
	/**
	 * Constructor
	 */
	public pendulumEnergy () { this(null, null, null, null, null, false); }

	/**
	 * Constructor with arguments
	 * 
	 * @param args String[]
	 */
	public pendulumEnergy (String [] args) { this(null, null, null, null, args, true); }

	/**
	 * Constructor with names
	 * 
	 * @param _simulationName_  String
	 * @param _frame_           Frame
	 * @param _codeBase_        URL
	 * @param _applet_          LauncherApplet
	 * @param _arguments_       String[]
	 * @param _strict_          boolean
	 */
	public pendulumEnergy (String _simulationName_, Frame _frame_, URL _codeBase_, LauncherApplet _applet_, String [] _arguments_, boolean _strict_) {
		// Construction runs with control windows kept hidden; they are released only after the
		// simulation exists and has processed the arguments.
		ControlWindow.setKeepHidden(true);
		__theArguments = _arguments_;
		__theApplet = _applet_;
		NumberFormat _numberFormat_ = NumberFormat.getInstance();
  	if (_numberFormat_ instanceof DecimalFormat) ((DecimalFormat) _numberFormat_).getDecimalFormatSymbols().setDecimalSeparator('.');
		_simulation = new pendulumEnergySimulation(this, _simulationName_, _frame_, _codeBase_, _strict_);
		_simulation.processArguments(_arguments_);
		ControlWindow.setKeepHidden(false);
	}

	/**
	 * Main method
	 * 
	 * @param _arguments_ String[]
	 */
	public static void main (String[] _arguments_) {
		if(!_common_initialization(_arguments_)) {
			// In launcher mode the method returns instead of calling System.exit, so the launching
			// JVM keeps running.
			if (OSPRuntime.isLauncherMode()) return;
			System.exit(-1);		
		}
		new pendulumEnergy(_arguments_);
	}

	/**
	 * Retrieves the content pane from the model
	 * 
	 * @param _arguments_ String[]
	 * @param _frame_      JFrame
	 * @return JComponent
	 */
	public static JComponent getModelPane (String[] _arguments_, JFrame _frame_) {
		if(!_common_initialization(_arguments_)) return null;
		// Builds a model named "pendulumFrame" and hands back the view component with that same
		// name, for embedding in a caller's frame.
		return (JComponent) (new pendulumEnergy("pendulumFrame", _frame_, null, null, _arguments_, true)).
				_getView().getComponent("pendulumFrame");
	}

	/**
	 * Returns the path to the model description file
	 * 
	 * @return String
	 */
	public String _getClassEjsModel() { return _getEjsModel(); }
	
	/*
	 * Returns the location of the description of the model to be used.
	 * @return String
	 */
	public static String _getEjsModel () { return "/users/dav/wc/examples/pendulumEnergy.xml"; }

	/**
	 * Returns the set of resource names 
	 * 
	 * @return Set<String>
	 */
	public Set<String> _getClassEjsResources() { return _getEjsResources(); }

	/**
	 * Returns a set of needed resources (file paths) necessary to "compile" the model
	 * 
	 * @return Set<String>
	 */
	public static Set<String> _getEjsResources () {  
		// A HashSet keeps one copy of each path, so the two repeated entries below leave eleven
		// distinct resources.
		Set<String> _resources_ = new HashSet<String>();
		_resources_.add("/users/dav/wc/examples/PendulumEnergy/blueman_212_01.jpg");
		_resources_.add("/users/dav/wc/examples/PendulumEnergy/blueman_302_01.jpg");
		_resources_.add("/users/dav/wc/examples/PendulumEnergy/pendulum_energy.jpg");
		_resources_.add("/users/dav/wc/examples/PendulumEnergy/PendulumEnergy.html");
		_resources_.add("/users/dav/wc/examples/PendulumEnergy/PendulumEnergyLessonPlan.docx");
		_resources_.add("/users/dav/wc/examples/PendulumEnergy/PendulumEnergyLessonPlan.pdf");
		_resources_.add("/users/dav/wc/examples/PendulumEnergy/PendulumEnergyStudentWorksheet.docx");
		_resources_.add("/users/dav/wc/examples/PendulumEnergy/PendulumEnergyStudentWorksheet.pdf");
		_resources_.add("/users/dav/wc/examples/PendulumEnergy/PendulumEnergyWorksheet.docx");
		_resources_.add("/users/dav/wc/examples/PendulumEnergy/PendulumEnergyWorksheet.pdf");
		_resources_.add("/users/dav/wc/examples/PendulumEnergy/Worksheet.jpg");
		_resources_.add("/users/dav/wc/examples/PendulumEnergy/blueman_302_01.jpg");
		_resources_.add("/users/dav/wc/examples/PendulumEnergy/PendulumEnergy.html");
		return _resources_;
	}

	/*
	 * Returns the dimension of the simulation
	 * @return Dimension
	 */
	public static java.awt.Dimension _getEjsAppletDimension () {
			return new java.awt.Dimension(464,483);
	}

	/**
	 * Returns the path to the root directory of this model
	 * 
	 * @return String
	 */
	public String _getClassModelDirectory() { return _getModelDirectory(); }

	/**
	 * Returns the path to the root directory for the model related material
	 * 
	 * @return String
	 */
	public static String _getModelDirectory () { return "users/dav/wc/examples/"; }

	/**
	 * Common initialization between main() and getModelPane(). This is executed
	 * before a ControlWindow instance is created.
	 * 
	 * @param _arguments_ String[]
	 * @return boolean
	 */
	public static boolean _common_initialization (String[] _arguments_) {
		// Decoration defaults to true, and when both decoration flags appear the later one wins,
		// because each match overwrites the same variable.
		String _tmodel_lookandfeel_ = null;
		boolean _tmodel_decorated_ = true;
		if (_arguments_ != null) {
			for (int index=0; index < _arguments_.length; index++) {
				if (_arguments_[index].equals("-_lookAndFeel")) {
					// The flag takes the next argument as its value. As the last argument it has
					// none and is ignored.
					if (index+1 < _arguments_.length) _tmodel_lookandfeel_ = _arguments_[++index];
				} else if (_arguments_[index].equals("-_decorateWindows")) {
					_tmodel_decorated_ = true;
				} else if (_arguments_[index].equals("-_doNotDecorateWindows")) {
					_tmodel_decorated_ = false;
				}
			} 
		}
		// The look and feel changes only when a -_lookAndFeel value was supplied; the decoration
		// flags alone change nothing.
		if (_tmodel_lookandfeel_ != null) OSPRuntime.setLookAndFeel(_tmodel_decorated_, _tmodel_lookandfeel_);
		ResourceLoader.addSearchPath(_getModelDirectory());
		boolean _tmodel_setPathToLibrary_ = false;
		boolean _tmodel_isEjs_ = false;
		try {
			if("true".equals(System.getProperty("org.osp.launcher"))) OSPRuntime.setLauncherMode(true);
		} catch(Exception exc) {}
		try {
			if (System.getProperty("osp_ejs") != null) {
				_tmodel_isEjs_ = true;
				// The library path is set on both branches: here when the osp_ejs property exists,
				// otherwise by the fallback after the screen lookup.
				Simulation.setPathToLibrary("/Users/someuser/Documents/Workspace/EJS_Workspace/bin/config/");
				_tmodel_setPathToLibrary_ = true;
			}
		} catch (Exception _exc_) { _tmodel_setPathToLibrary_ = false; }
		try {
			String _screen_ = System.getProperty("screen");
			// With no "screen" property, parseInt(null) throws NumberFormatException; it is caught
			// and the default screen stays unchanged.
			EjsControl.setDefaultScreen(Integer.parseInt(_screen_));
		} catch (Exception _exc_) {}
		if (!_tmodel_setPathToLibrary_) Simulation.setPathToLibrary("/Users/someuser/Documents/Workspace/EJS_Workspace/bin/config/");	
		// Registers the HTML page under the "_default_" locale, which _getHtmlPageClassInfo
		// returns when no exact locale match exists.
		_addHtmlPageInfo("PendulumEnergy", "_default_", "PendulumEnergy", "/users/dav/wc/examples/PendulumEnergy/PendulumEnergy.html");
		return true;
	}

	/**
	 * Returns the view of this model
	 * 
	 * @return View
	 */
	public View _getView() { return _view; }

	/**
	 * Returns the simulation of this model
	 * 
	 * @return Simulation
	 */
	public Simulation _getSimulation () { return _simulation; }

	/**
	 * One model step per display cycle, so the view redraws after every dt of simulated time.
	 */
	public int _getPreferredStepsPerDisplay () { return 1; }

	public void _resetModel () {
		_isEnabled_evolution1 = true;
		_isEnabled_constraints1 = true;
		t = 0.0;
		dt = 0.03;
		theta = 0.8;
		omega = 0.0;
		g = 9.8;
		L = 1.0;
		dragMsg = null;
		startMsg = "Drag the swing.";
		// With theta 0.8 and L 1, x is about 0.717 and y about -0.697; omega is 0, so vx, vy and
		// KE start at 0.
		x = L*Math.sin(theta);
		y = -L*Math.cos(theta);
		vx = omega*L*Math.cos(theta);
		vy = omega*L*Math.sin(theta);
		KE = 0.5*(vx*vx + vy*vy);
		PE = -g*y;
		// Each axis label is half its position value: position 2 carries "1" and position 10
		// carries "5".
		axis = new double [] {0,2,4,6,8,10};
		axisString = new String [] {"0","1","2","3","4","5"};
		// scale is half the height above the lowest point times g, plus 2: for theta 0.8 it is
		// 9.8*0.303/2+2, about 3.49.
		scale = g*(y+L)/2.0+2;
		theta0 = theta;
		// A new ODE object registers itself as "Pendulum ODE" and replaces the previous entry in
		// _privateOdesList.
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	/**
	 * Enables or disables a given page in the model
	 * 
	 * @param _pageName_ String
	 * @param _enabled_ boolean
	 */
	public void _setPageEnabled (String _pageName_, boolean _enabled_) {
		boolean _found_ = false;
		// The two page checks are independent, and the warning prints only when the name matches
		// neither of them.
		if ("Pendulum ODE".equals(_pageName_)) {
			_found_ = true;
			_isEnabled_evolution1 = _enabled_;
			// Toggling the ODE page flags the solver for an automatic reinitialization on its next
			// step.
			_automaticResetSolvers();
		}
		if ("Compute derived variables".equals(_pageName_)) {
			_found_ = true;
			_isEnabled_constraints1 = _enabled_;
		}
		if (!_found_) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName_);
	}

	/**
	 * This is executed every time the model is initialized (reset)
	 */
	public void _initializeModel () {
		__shouldBreak = false;
		// Every registered ODE gets its solver initialized, which pushes the current field values
		// into it.
		_initializeSolvers();
	}

	/**
	 * Maps ODE page names to their solvers; Hashtable rejects null keys, so a null name makes get
	 * throw.
	 */
	protected Hashtable<String,org.opensourcephysics.numerics.ode_solvers.EjsS_ODE>_privateOdesList = new Hashtable<String,org.opensourcephysics.numerics.ode_solvers.EjsS_ODE>();

	public org.opensourcephysics.numerics.ode_solvers.EjsS_ODE _getODE(String odeName) {
		// Both a null name (Hashtable throws) and an unknown name give null here.
		try { return _privateOdesList.get(odeName); }
		catch (Exception exc) { return null; }
	}

	public org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver _getEventSolver(String odeName) { 
		// For an unknown name, get returns null and the dereference throws; the catch turns that
		// into a null result.
		try { return _privateOdesList.get(odeName).getEventSolver(); }
		catch (Exception exc) { return null; }
		}
  public void _setSolverClass(String odeName, Class<?> solverName) { 
  	try { if (_privateOdesList.get(odeName)!=null) {
  		_privateOdesList.get(odeName).setSolverClass(solverName);
  	} else System.err.println("There is no ODE with this name "+odeName);
  	} catch (Exception exc) { System.err.println("There is no ODE with this name "+odeName); }
  }
	public String _setSolverClass(String odeName, String solverClassName) {
 		if (solverClassName==null) {
 			System.err.println("Null solver class name!");
 			return null;
 		}
  	try { if (_privateOdesList.get(odeName)!=null) {
    	// Returns the fully qualified class name chosen by the ODE, or null when the name is
    	// unknown or null.
    	return _privateOdesList.get(odeName).setSolverClass(solverClassName);
  	} else System.err.println("There is no ODE with this name "+odeName);
   	} catch (Exception exc) { System.err.println("There is no ODE with this name "+odeName); }
  	return null;
  }
	public void _initializeSolvers () {
		for (EjsS_ODE myODE : _privateOdesList.values()) {
			myODE.initializeSolver();
		}
	}
	/**
	 * Automatic resets lead to reinitialize(), while _resetSolvers requests userReinitialize();
	 * both take effect inside the next step.
	 */
	public void _automaticResetSolvers () { _ODEi_evolution1.automaticResetSolver(); }
	public void _resetSolvers () { _ODEi_evolution1.resetSolver(); }

	/**
	 * This is executed once per simulation step
	 */
	public void _stepModel () {
		__shouldBreak = false;
		if (_isEnabled_evolution1) _ODEi_evolution1.step();
		if (__shouldBreak) return; 
	}

	/**
	 * This is executed once per display cycle
	 */
	public void _updateModel () {
		__shouldBreak = false;
		if (_isEnabled_constraints1) _constraints1();
		if (__shouldBreak) return; 
	}

	/**
	 * This is executed once at the end of the model life.
	 * It releases the resources held by the model
	 */
	public void _freeMemory () {
		// Afterwards _ODEi_evolution1 is null, so stepping or resetting solvers must not follow
		// this call.
		getSimulation().setEnded();
		axis = null;
		axisString = null;
		_ODEi_evolution1 = null;
		System.gc();
	}

	public double t = 0.0;
	public double dt = 0.03;
	public double theta = 0.8;
	public double omega = 0.0;
	public double g = 9.8;
	public double L = 1.0;
	public String dragMsg = null;
	public String startMsg = "Drag the swing.";
	public boolean showThetaGraph;
	/**
	 * Field initializers run in textual order, so theta, omega, g and L already hold their values
	 * when these derived fields are computed.
	 */
	public double x = L*Math.sin(theta);
	public double y = -L*Math.cos(theta);
	public double vx = omega*L*Math.cos(theta);
	public double vy = omega*L*Math.sin(theta);
	public double KE = 0.5*(vx*vx + vy*vy);
	public double PE = -g*y;
	public double [] axis;
	public String [] axisString;
	public double scale = g*(y+L)/2.0+2;
	public double theta0 = theta;

	/**
	 * Internal variables (parts of the model)
	 */
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_constraints1 = true;
	private _ODE_evolution1 _ODEi_evolution1;

	/**
	 * The pendulum ODE: state is theta, omega and t
	 */
	private class _ODE_evolution1 implements org.opensourcephysics.numerics.ode_solvers.EjsS_ODE,org.opensourcephysics.numerics.ode_solvers.symplectic.VelocityVerletSavvy {
		private org.opensourcephysics.numerics.ode_solvers.SolverEngine __solver = null;
		private org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		private double[] __state = null;
		private boolean __ignoreErrors = false, __mustInitialize = true;
		private boolean __isEnabled = true;
		private boolean __mustUserReinitialize = false;
		private boolean __mustReinitialize = true;
		_ODE_evolution1 () {
			// CashKarp45 is the solver until setSolverClass picks another.
			__solverClass = org.opensourcephysics.numerics.ode_solvers.rk.CashKarp45.class;
			__instantiateSolver();
			_privateOdesList.put("Pendulum ODE", this);
		}
		@Override
		public org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver getEventSolver() { return __eventSolver; }
	  @Override
	  public void setSolverClass(Class<?> solverClass) {
		  __solverClass = solverClass;
		  __instantiateSolver();
	  }
	  @Override
	  public String setSolverClass(String solverClassName) {
	  	String solverFactoryDir = "org.opensourcephysics.numerics.ode_solvers.";
	  	// Matching looks for substrings in the trimmed, lowercased name and tries them in this
	  	// order, so "Euler-Richardson" gives EulerRichardson and "Runge-Kutta" gives RK4. A
	  	// "Fehlberg" name containing 7 gives Fehlberg78, otherwise Fehlberg8. A Dormand/Dopri name
	  	// containing 8 gives Dopri853, otherwise Dopri5. A null name throws at trim.
	  	String name = solverClassName.trim().toLowerCase();
	  	String className = name;
	  	if (name.indexOf("euler")>=0) {
	  		if (name.indexOf("rich")>=0) className = solverFactoryDir+"rk.EulerRichardson";
	  		else className = solverFactoryDir+"rk.Euler";
	  	} else {
		  	if (name.indexOf("verlet")>=0) {
		  		className = solverFactoryDir+"symplectic.VelocityVerlet";
		  	} else {
			  	if (name.indexOf("runge")>=0) {
			  		className = solverFactoryDir+"rk.RK4";
			  	} else {
				  	if (name.indexOf("rk4")>=0) {
				  		className = solverFactoryDir+"rk.RK4";
				  	} else {	
				  		if (name.indexOf("boga")>=0) {
				  			className = solverFactoryDir+"rk.BogackiShampine23";
				  		} else {
				  			if (name.indexOf("cash")>=0) {
				  				className = solverFactoryDir+"rk.CashKarp45";
				  			} else {
				  				if (name.indexOf("fehl")>=0) {
				  					if (name.indexOf("7")>=0) {
				  						className = solverFactoryDir+"rk.Fehlberg78";
				  					} else {
				  						className = solverFactoryDir+"rk.Fehlberg8";
				  					}
				  				} else {
				  					if ((name.indexOf("dorm")>=0)||(name.indexOf("dopri")>=0)) {
				  						if (name.indexOf("8")>=0) {
				  							className = solverFactoryDir+"rk.Dopri853";
				  						} else {
				  							className = solverFactoryDir+"rk.Dopri5";
				  						}
				  					} else {
				  						if (name.indexOf("radau")>=0) {
				  	  					className = solverFactoryDir+"rk.Radau5";
				  	  				} else {
						  					System.err.println("There is no solver with this name "+name);
						  					return null;
				  						}
				  					}
				  				}
				  			}
				  		}
				  	}
			  	}
		  	}
	  	}
	  	try {
	  		// When Class.forName fails, the stack trace prints but the computed class name is
	  		// still returned.
	  		Class<?> solverClass = Class.forName(className);
	  		setSolverClass(solverClass);
	  	} catch (Exception exc) { exc.printStackTrace(); }
    	return className;
	  }
		private void __instantiateSolver () {
			// The fresh state array is all zeros, so pushing any nonzero field value also flags a
			// reinitialization.
			__state = new double [3];
			__pushState();
			try {
				// If reflection fails, __solver keeps its previous value, and the event solver
				// below wraps that.
				__solver = (org.opensourcephysics.numerics.ode_solvers.SolverEngine) __solverClass.getDeclaredConstructor().newInstance();
			} catch (Exception exc) { exc.printStackTrace(); }
			__eventSolver = new org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver(__solver,this);
			// A solver built here is initialized lazily, at the start of the next step.
			__mustInitialize = true;
		}
		@Override
		public void setEnabled(boolean enabled) { __isEnabled = enabled; }
		@Override
		public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
		@Override
		public double getInternalStepSize() { return __eventSolver.getInternalStepSize(); }
		@Override
		public boolean isAccelerationIndependentOfVelocity() { return false; }
		@Override
		public void initializeSolver() {
			__pushState();
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			// Exceptions are disabled, so solver failures show up only as error codes that
			// __privateStep checks and hands to __errorAction.
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.removeAllEvents();
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(0.001,0.001);
			__mustReinitialize = true;
			__mustInitialize = false;
		}
		private void __pushState () {
			int i=0;
			// Each if guards only the flag; the copy into __state happens every time. The flag is
			// raised when something outside the solver, such as a drag or a reset, changed theta,
			// omega or t.
			if (__state[i]!=theta) __mustReinitialize = true; __state[i++] = theta;
			if (__state[i]!=omega) __mustReinitialize = true; __state[i++] = omega;
			if (__state[i]!=t) __mustReinitialize = true; __state[i++] = t;
		}
		public void resetSolver () { __mustUserReinitialize = true; }
		public void automaticResetSolver () { __mustReinitialize = true; }
		private void __errorAction () {
			if (__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
			// Yes suppresses all later error dialogs, Cancel pauses the simulation, and No
			// continues. In every case the solver reinitializes on the next step.
			int _option_ = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()),Simulation.getEjsString("ODEError.Continue"),Simulation.getEjsString("Error"),JOptionPane.YES_NO_CANCEL_OPTION);
			if (_option_ == JOptionPane.YES_OPTION) __ignoreErrors = true;
			else if (_option_ == JOptionPane.CANCEL_OPTION) _pause();
			__mustReinitialize = true;
		}
		@Override
		public double step() { return __privateStep(false); }
		@Override
		public double solverStep() { return __privateStep(true); }
		private double __privateStep (boolean reallyUseStepforSolver) {
			// A disabled ODE or a zero dt returns 0 and leaves theta, omega and t untouched.
			if (!__isEnabled) return 0.0;
			// if step = 0 just return
			if (dt==0.0) return 0;
			// if not initialized, do so
			if (__mustInitialize) initializeSolver();
			// setup & push
			__eventSolver.setStepSize(dt);
			// Step size, step limit and tolerances are reapplied on every call, so a change to dt
			// takes effect on the next step.
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setTolerances(0.001,0.001);
			__pushState();
			// if forced reinitialization by user, it is done
			if (__mustUserReinitialize) {
				// A user reset takes priority over an automatic one and clears both flags.
				__eventSolver.userReinitialize();
				__mustUserReinitialize = false;
		    __mustReinitialize = false;
		    if (__eventSolver.getErrorCode()!=org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
		  } else if (__mustReinitialize) {
				__eventSolver.reinitialize();
		    __mustReinitialize = false;
		    if (__eventSolver.getErrorCode()!=org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
		  }
		  // step
			double currentstep = reallyUseStepforSolver? __eventSolver.maxStep():__eventSolver.step();
			// pull
			int i = 0;
			// Pulls the advanced state back into the public fields, in the same order that
			// __pushState used.
			theta = __state[i++];
			omega = __state[i++];
			t = __state[i++];
			if (__eventSolver.getErrorCode()!=org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
	    return currentstep;
		}
		@Override
		public double[] getState () { return __state; }
		@Override
		public void getRate (double[] state,double[] rate) {
			// The local names shadow the fields with the same names, so only g and L here come
			// from the model.
			rate[rate.length-1] = 0;
			int index = -1;
			double theta, omega = 0, t = 0;
			// recovering names
			theta = state[++index];
			omega = state[++index];
			t = state[++index];
			// state --> rate will be done in batch 
			index = -1;
			rate[++index] = omega; 
			// At theta 0.8 with g 9.8 and L 1, omega changes at -9.8*0.717, about -7.03 per
			// second.
			rate[++index] = -(g/L)*Math.sin(theta); 
			rate[++index] = 1; 
		}
	}

	/**
	 * Computes the derived variables
	 */
	public void _constraints1 () {
		// Reads theta and omega as left by the last solver step; x' = L*cos(theta)*omega and y' =
		// L*sin(theta)*omega.
		x = L*Math.sin(theta);
		y = -L*Math.cos(theta);
		vx = omega*L*Math.cos(theta);
		vy = omega*L*Math.sin(theta);
		KE = 0.5*(vx*vx + vy*vy);
		// PE is measured from the lowest point, y = -L. At theta 0.8, y is about -0.697 and PE is
		// about 9.8*0.303, roughly 2.97.
		PE = g*(L+y);
	}

	/**
	 * newPosition Method
	 */
	public void newPosition () {
		// atan2(x, -y) measures the angle from the downward vertical: a drag to x 0.5, y -0.5
		// gives about 0.785. x and y are then put back on the circle of radius L.
		theta = Math.atan2(x,-y);
		theta0 = theta;
		x = L*Math.sin(theta);
		y = -L*Math.cos(theta);
		// The swing restarts from rest at the new angle, with time reset to 0 and old traces
		// cleared; KE and PE wait for the next _constraints1.
		omega = 0;
		vx = 0;
		vy = 0;
		t = 0;
		scale = g*(y+L)/2.0+2;
		_view.resetTraces();
	}

	/**
	 * The following methods are executed when displaying the model
	 */

	public double _method_for_PlottingPanel_minimumX () {
		// The view spans ±0.7L horizontally and from 1.2L below the pivot to 0.2L above it.
		return -L*0.7;
	}

	public double _method_for_PlottingPanel_maximumX () {
		return L*0.7;
	}

	public double _method_for_PlottingPanel_minimumY () {
		return -L*1.2;
	}

	public double _method_for_PlottingPanel_maximumY () {
		return L*0.2;
	}

	/**
	 * The following are the methods triggered by Element objects
	 */
	public void _method_for_bob2d_pressAction() {
		// Pauses on press, so the solver does not fight the drag.
		_pause(); 
	}
	public void _method_for_bob2d_dragAction() {
		newPosition(); 
		// Shows the dragged angle to three decimals; the release action below clears it to null.
		dragMsg = "$\\theta$ = "+_format(theta,"0.000"); 
	}
	public void _method_for_bob2d_releaseAction() {
		dragMsg = null; 
	}
	public double _method_for_image_x() {
		// The image is offset from the bob by -0.05 in x and +0.03 in y.
		return x-.05; 
	}
	public double _method_for_image_y() {
		return y+.03; 
	}
	public double _method_for_arm_sizeX() {
		// Scaling by 1.06 places the arm's end and the seat just past the bob, along the same line
		// from the pivot.
		return x*1.06; 
	}
	public double _method_for_arm_sizeY() {
		return y*1.06; 
	}
	public double _method_for_seat_x() {
		return x*1.06; 
	}
	public double _method_for_seat_y() {
		return y*1.06; 
	}
	public double _method_for_marker1_x() {
		// Marks the release point at the starting angle theta0.
		return L*Math.sin(theta0); 
	}

	public double _method_for_marker1_y() {
		return -L*Math.cos(theta0); 
	}

	public double _method_for_marker2_y() {
		// Marks the lowest point of the swing, directly below the pivot.
		return -L; 
	}

	public double _method_for_marker3_x() {
		// Mirrors the release point through the vertical, at the same height on the other side.
		return -L*Math.sin(theta0); 
	}

	public double _method_for_marker3_y() {
		return -L*Math.cos(theta0); 
	}

	public void _method_for_startStop_actionOn() {
		// The start hint is cleared when play first begins.
		startMsg=null; _play(); 
	}
	public void _method_for_startStop_actionOff() {
		_pause(); 
	}
	public void _method_for_step_action() {
		_step(); 
	}
	public void _method_for_reset_action() {
		_reset(); 
	}
	public void _method_for_toolButton_action() {
		// Opens the data tool on the view's theta_vs_time element.
		_tools.showDataTool(_view.theta_vs_time); 
	}
	public void _method_for_pdfButton_action() {
		_view.showDocument("./PendulumEnergy/PendulumEnergyLessonPlan.pdf"); 
	}
	public double _method_for_KEbar_y() {
		// Both energies are halved for the bars.
		return KE/2;
	}
	public double _method_for_PEbar_y() {
		return PE/2;
	}
	public double _method_for_KEbar2_y() {
		return KE/2;
	}
	public double _method_for_PEbar2_y() {
		// KE/2 is the midpoint between 0 and KE, and KE + PE/2 is the midpoint between KE and
		// KE+PE, so these two bars stack PE above KE.
		return KE + PE/2;
	}

	static { 
		// Runs once when the class loads, before any constructor or main.
		ToolForData.setTool(new ToolForDataFull());
		// Registers this translator according to file name
		__translatorUtil = new TranslatorResourceUtil("users.dav.wc.examples.pendulumEnergy_pkg.pendulumEnergy");
}

	/**
   * Map of html pages with locale-specific values.
   */
	private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();

	/**
	 * Adds a page (identifies with pageID) to the page translation list
	 * 
	 * @param pageID    String
	 * @param localeLanguage String
	 * @param title     String
	 * @param url       String
	 */
	public static void _addHtmlPageInfo (String pageID, String localeLanguage, String title, String url) {
		// A page's set is created on first use; a locale that LocaleItem does not recognise adds
		// no entry, but leaves the set in the map.
		Set<HtmlPageInfo> infos = __htmlPagesMap.get(pageID);
		if (infos==null) {
			infos = new HashSet<HtmlPageInfo>();
			__htmlPagesMap.put(pageID, infos);
		}
		LocaleItem localeItem = LocaleItem.getLocaleItem(localeLanguage);
		if (localeItem!=null) {
		  HtmlPageInfo info = new HtmlPageInfo(localeItem,title,url);
		  infos.add(info);
		}
	}

	/**
	 * Retrieves the current locale item
	 * 
	 * @param pageID String
	 * @param currentLocaleItem LocaleItem
	 * @return HtmlPageInfo
	 */
	public static HtmlPageInfo _getHtmlPageClassInfo (String pageID, LocaleItem currentLocaleItem) {
		// Returns the exact locale match if one exists, else an entry with the default locale,
		// else null; an unknown page gives null. Set order is unspecified, so among several
		// default entries any one may be returned.
		Set<HtmlPageInfo> infos = __htmlPagesMap.get(pageID);
		if (infos==null) return null;
		HtmlPageInfo defaultInfo = null;
		for (HtmlPageInfo info: infos) {
			if (info.getLocaleItem().isDefaultItem()) defaultInfo = info;
			if (info.getLocaleItem().equals(currentLocaleItem)) return info;
		}
		return defaultInfo;
	}

	/**
	 * Retrieves the HTML page info for the given page and locale
	 * 
	 * @param pageID String
	 * @param localeItem LocaleItem
	 * @return HtmlPageInfo
	 */
	public HtmlPageInfo _getHtmlPageInfo (String pageID, LocaleItem localeItem) {
	    // Delegates to the static lookup, so instance and class queries share the same page map.
	    return _getHtmlPageClassInfo (pageID, localeItem);
	}


};
