/*
 * Builds and runs the on-screen view of a pendulum energy simulation, in three windows. The main
 * window holds a draggable bob, an arm, a velocity arrow, markers and control buttons. A second
 * window plots theta and omega against time, and a third shows kinetic, potential and total energy
 * as bars against a labelled axis. The constructor links the view to the model, builds every
 * element on the Swing event thread and registers 19 model variables. After that, read(String)
 * copies a changed view value into the model, propagateValues pushes model values back unless
 * blockVariable has frozen them, and reset restores the fixed properties before handing on to the
 * parent reset.
 */
package users.dav.wc.examples.pendulumEnergy_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlGroup2D;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlSegmentSet2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.drawing2d.ControlTextSet2D;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.Set;

/**
 * The view is both the element container, through EjsControl, and the simulation's View, so the
 * simulation drives it through read, propagateValues, blockVariable and reset.
 */
class pendulumEnergyView extends EjsControl implements View
{
 /**
  * Kept for translateString lookups on every text, size and image property, and for the play and
  * pause state sent on each propagateValues.
  */
 private pendulumEnergySimulation _simulation;
 /**
  * The model is taken from the simulation and cast, so its public fields can be read and written
  * directly by name in read(String) and propagateValues.
  */
 private pendulumEnergy _model;

 //Target to View
 public Component pendulumFrame;
 /**
  * Main-window elements, each assigned from getObject() in createControl; they stay null until
  * createControl has run.
  */
 public PlottingPanel2D PlottingPanel;
 public ElementShape bob2d;
 public ElementImage image;
 public ElementSegment arm;
 public ElementShape seat;
 public ElementArrow vArrow;
 public ElementShape marker1;
 public ElementShape marker2;
 public ElementShape marker3;
 public JPanel controlPanel;
 public JPanel buttonPanel;
 public JButton startStop;
 public JButton step;
 public JButton reset;
 public JButton toolButton;
 public JButton pdfButton;
 public JCheckBox showThetaCheckBox;

 /**
  * Elements of the theta and omega plot window, whose visibility follows showThetaGraph.
  */
 public Component thetaPlotFrame;
 public PlottingPanel2D thetaPlottingPanel;
 public ElementTrail theta_vs_time;
 public ElementTrail omega_vs_time;

 /**
  * Elements of the energy bar window: four bars, the text labels, the y axis with its ticks and
  * the two text sets placed at the axis values.
  */
 public Component energyBarFrame;
 public DrawingPanel2D EnergyDrawingPanel;
 public ElementShape KEbar;
 public ElementShape PEbar;
 public ElementShape KEbar2;
 public ElementShape PEbar2;
 public Group AxisGroup;
 public Group LabelGroup;
 public ElementText KE;
 public ElementText PE;
 public ElementText E;
 public ElementSegment yAxis;
 public Set yTicks;
 public Set yLabels;
 public Set J;

 /**
  * _startView and _window are passed straight to the parent constructor; the rest of the setup
  * depends on the model that the simulation already holds.
  */
 public pendulumEnergyView(pendulumEnergySimulation _simulation, String _startView, Frame _window) 
 {
  super(_simulation, _startView,_window);
  this._simulation= _simulation;
  // The model is stored back into its own _view field, so the model can reach this view; this must
  // happen before _resetModel and the first update run.
  _model= (pendulumEnergy) _simulation.getModel();
  _model._view= this;
  // The two targets are registered under the names _simulation and _model, the same names that the
  // action strings such as _model._method_for_step_action() begin with.
  this.addTarget("_simulation",_simulation);
  this.addTarget("_model",_model);

  // Model fields are put into their starting state before initialize and the first update, so the
  // first values the view sees are the reset ones.
  _model._resetModel();
  initialize();
  // Simulation updating stays off while the elements are built and is switched on again only after
  // the second update.
  setUpdateSimulation(false);
  // If jnlp.codebase is unset or is not a valid URL, the URL constructor throws, the empty catch
  // swallows it, and the codebase is left as it was.
  try {this.setUserCodebase(new URL(System.getProperty("jnlp.codebase")));} catch(Exception _exc) {}
  update();
  // Swing components are built on the event dispatch thread. When the constructor runs off that
  // thread, invokeAndWait blocks until createControl finishes, so the elements exist before the
  // menu entries and the second update. Failures are printed and construction carries on.
  if (SwingUtilities.isEventDispatchThread()) this.createControl();
  else try {SwingUtilities.invokeAndWait(new Runnable() { public void run() {createControl();}});} catch(InvocationTargetException exc) {exc.printStackTrace();} catch(InterruptedException exc) {exc.printStackTrace();}
  // Runs after createControl, so the menu entries can include every element added there.
  addElementsMenuEntries();
  // A second update after the elements exist, so their bound properties take the current model
  // values before updating is enabled.
  update();
  setUpdateSimulation(true);
  // Each name registered here matches a branch in read(String), a flag at the field list and a
  // setValue call in propagateValues, 19 in all. Adding a model variable to the view means adding
  // it in all four places.
  addListener("t");
  addListener("dt");
  addListener("theta");
  addListener("omega");
  addListener("g");
  addListener("L");
  addListener("dragMsg");
  addListener("startMsg");
  addListener("showThetaGraph");
  addListener("x");
  addListener("y");
  addListener("vx");
  addListener("vy");
  addListener("KE");
  addListener("PE");
  addListener("axis");
  addListener("axisString");
  addListener("scale");
  addListener("theta0");
 }

 public void read() 
 {

 }

 /**
  * Copies one view variable back into the model field of the same name and sets that variable's
  * flag true again, which undoes any earlier blockVariable. The checks are separate ifs, but the
  * ids are distinct, so at most one branch runs; an unknown id changes nothing.
  */
 public void read(String _elementID_) 
 {
  // The id strings must match the addListener names exactly; a misspelt id matches no branch and
  // the model field is never updated.
  if (("t".equals(_elementID_)))
  {
   _model.t= getDouble("t");
   __t_canBeChanged__= true;
  }
  if (("dt".equals(_elementID_)))
  {
   _model.dt= getDouble("dt");
   __dt_canBeChanged__= true;
  }
  if (("theta".equals(_elementID_)))
  {
   _model.theta= getDouble("theta");
   __theta_canBeChanged__= true;
  }
  if (("omega".equals(_elementID_)))
  {
   _model.omega= getDouble("omega");
   __omega_canBeChanged__= true;
  }
  if (("g".equals(_elementID_)))
  {
   _model.g= getDouble("g");
   __g_canBeChanged__= true;
  }
  if (("L".equals(_elementID_)))
  {
   _model.L= getDouble("L");
   __L_canBeChanged__= true;
  }
  if (("dragMsg".equals(_elementID_)))
  {
   _model.dragMsg= getString("dragMsg");
   __dragMsg_canBeChanged__= true;
  }
  if (("startMsg".equals(_elementID_)))
  {
   _model.startMsg= getString("startMsg");
   __startMsg_canBeChanged__= true;
  }
  if (("showThetaGraph".equals(_elementID_)))
  {
   _model.showThetaGraph= getBoolean("showThetaGraph");
   __showThetaGraph_canBeChanged__= true;
  }
  if (("x".equals(_elementID_)))
  {
   _model.x= getDouble("x");
   __x_canBeChanged__= true;
  }
  if (("y".equals(_elementID_)))
  {
   _model.y= getDouble("y");
   __y_canBeChanged__= true;
  }
  if (("vx".equals(_elementID_)))
  {
   _model.vx= getDouble("vx");
   __vx_canBeChanged__= true;
  }
  if (("vy".equals(_elementID_)))
  {
   _model.vy= getDouble("vy");
   __vy_canBeChanged__= true;
  }
  if (("KE".equals(_elementID_)))
  {
   _model.KE= getDouble("KE");
   __KE_canBeChanged__= true;
  }
  if (("PE".equals(_elementID_)))
  {
   _model.PE= getDouble("PE");
   __PE_canBeChanged__= true;
  }
  if (("axis".equals(_elementID_)))
  {
   // Arrays are copied element by element into the model's existing array, so the model keeps the
   // same array object. The copy length is the smaller of the two lengths. For example, if the
   // model array has 6 entries, a view array of 8 copies only the first 6, and a view array of 4
   // overwrites entries 0 to 3 and leaves 4 and 5 unchanged.
   double _newArray[]=  (double[]) getValue("axis").getObject();
   int _dim= _newArray.length;
   if (_dim> _model.axis.length) _dim= _model.axis.length;
   for (int _i= 0; _i< _dim; _i++) _model.axis[_i]= _newArray[_i];
   __axis_canBeChanged__= true;
  }
  if (("axisString".equals(_elementID_)))
  {
   // Same clamped element-wise copy as for axis, here for the label strings that the yLabels text
   // set shows.
   String _newArray[]=  (String[]) getValue("axisString").getObject();
   int _dim= _newArray.length;
   if (_dim> _model.axisString.length) _dim= _model.axisString.length;
   for (int _i= 0; _i< _dim; _i++) _model.axisString[_i]= _newArray[_i];
   __axisString_canBeChanged__= true;
  }
  if (("scale".equals(_elementID_)))
  {
   _model.scale= getDouble("scale");
   __scale_canBeChanged__= true;
  }
  if (("theta0".equals(_elementID_)))
  {
   _model.theta0= getDouble("theta0");
   __theta0_canBeChanged__= true;
  }
 }

 /**
  * Pushes model values into the view before it is redrawn. The two play-state values are always
  * sent, because the startStop button is bound to _isPaused. Each model variable is sent only
  * while its flag is true, so a blocked variable keeps whatever value the view holds.
  */
 public void propagateValues() 
 {
  // _isPlaying and _isPaused have no flag and no model field; they come from the simulation on
  // every call.
  setValue("_isPlaying",_simulation.isPlaying());
  setValue("_isPaused",_simulation.isPaused());
  if (__t_canBeChanged__) setValue("t",_model.t);
  if (__dt_canBeChanged__) setValue("dt",_model.dt);
  if (__theta_canBeChanged__) setValue("theta",_model.theta);
  if (__omega_canBeChanged__) setValue("omega",_model.omega);
  if (__g_canBeChanged__) setValue("g",_model.g);
  if (__L_canBeChanged__) setValue("L",_model.L);
  if (__dragMsg_canBeChanged__) setValue("dragMsg",_model.dragMsg);
  if (__startMsg_canBeChanged__) setValue("startMsg",_model.startMsg);
  if (__showThetaGraph_canBeChanged__) setValue("showThetaGraph",_model.showThetaGraph);
  if (__x_canBeChanged__) setValue("x",_model.x);
  if (__y_canBeChanged__) setValue("y",_model.y);
  if (__vx_canBeChanged__) setValue("vx",_model.vx);
  if (__vy_canBeChanged__) setValue("vy",_model.vy);
  if (__KE_canBeChanged__) setValue("KE",_model.KE);
  if (__PE_canBeChanged__) setValue("PE",_model.PE);
  // The whole model array is passed, not a copy made here, so the view gets the model's current
  // contents on each call.
  if (__axis_canBeChanged__) setValue("axis",_model.axis);
  if (__axisString_canBeChanged__) setValue("axisString",_model.axisString);
  if (__scale_canBeChanged__) setValue("scale",_model.scale);
  if (__theta0_canBeChanged__) setValue("theta0",_model.theta0);
 }

 /**
  * Clears the flag for one variable, so propagateValues stops overwriting it from the model until
  * read(String) for that id or reset sets the flag true again. An unknown id clears nothing.
  */
 public void blockVariable(String _elementID_) 
 {
  if (("t".equals(_elementID_))) __t_canBeChanged__= false;
  if (("dt".equals(_elementID_))) __dt_canBeChanged__= false;
  if (("theta".equals(_elementID_))) __theta_canBeChanged__= false;
  if (("omega".equals(_elementID_))) __omega_canBeChanged__= false;
  if (("g".equals(_elementID_))) __g_canBeChanged__= false;
  if (("L".equals(_elementID_))) __L_canBeChanged__= false;
  if (("dragMsg".equals(_elementID_))) __dragMsg_canBeChanged__= false;
  if (("startMsg".equals(_elementID_))) __startMsg_canBeChanged__= false;
  if (("showThetaGraph".equals(_elementID_))) __showThetaGraph_canBeChanged__= false;
  if (("x".equals(_elementID_))) __x_canBeChanged__= false;
  if (("y".equals(_elementID_))) __y_canBeChanged__= false;
  if (("vx".equals(_elementID_))) __vx_canBeChanged__= false;
  if (("vy".equals(_elementID_))) __vy_canBeChanged__= false;
  if (("KE".equals(_elementID_))) __KE_canBeChanged__= false;
  if (("PE".equals(_elementID_))) __PE_canBeChanged__= false;
  if (("axis".equals(_elementID_))) __axis_canBeChanged__= false;
  if (("axisString".equals(_elementID_))) __axisString_canBeChanged__= false;
  if (("scale".equals(_elementID_))) __scale_canBeChanged__= false;
  if (("theta0".equals(_elementID_))) __theta0_canBeChanged__= false;
 }

 /**
  * One flag per registered variable, all starting true, so every model value is pushed from the
  * first propagateValues on.
  */
 private boolean
   __t_canBeChanged__= true,
   __dt_canBeChanged__= true,
   __theta_canBeChanged__= true,
   __omega_canBeChanged__= true,
   __g_canBeChanged__= true,
   __L_canBeChanged__= true,
   __dragMsg_canBeChanged__= true,
   __startMsg_canBeChanged__= true,
   __showThetaGraph_canBeChanged__= true,
   __x_canBeChanged__= true,
   __y_canBeChanged__= true,
   __vx_canBeChanged__= true,
   __vy_canBeChanged__= true,
   __KE_canBeChanged__= true,
   __PE_canBeChanged__= true,
   __axis_canBeChanged__= true,
   __axisString_canBeChanged__= true,
   __scale_canBeChanged__= true,
   __theta0_canBeChanged__= true;

 /**
  * Adds every element in a fixed order. Each element names its parent by id, and every parent is
  * added before its children. A plain variable name as a property value, such as x, links it to
  * the view variable of that name. A value wrapped in percent signs calls the named model method,
  * and an action string names the model method run on that event.
  */
 private void createControl() 
 {
  // An extra frame that stays hidden at 100 by 100, is kept in no field and is given no children
  // here.
  addElement(new ControlFrame(),"_TOP_SECRET_")
    .setProperty("waitForReset","true")
    .setProperty("visible","false")
    .setProperty("background","green")
    .setProperty("size","100,100");
  // Main window with a border layout. Its title and size pass through translateString with a key
  // and a default, and exit is set true for this frame alone.
  pendulumFrame= (Component) addElement(new ControlFrame(),"pendulumFrame")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("exit","true")
    .setProperty("waitForReset","true")
    .setProperty("title",_simulation.translateString("View.pendulumFrame.title","\"Simple Pendulum\""))
    .setProperty("layout","border:0,0")
    .setProperty("visible","true")
    .setProperty("location","-5,2")
    .setProperty("size",_simulation.translateString("View.pendulumFrame.size","\"464,461\""))
    .getObject();
  // Fixed, non-autoscaled world limits come from four model methods, and square keeps equal scales
  // on both axes. Axes and coordinates are hidden, and the bottom-left and bottom-right corners
  // show the dragMsg and startMsg strings.
  PlottingPanel= (PlottingPanel2D) addElement(new ControlPlottingPanel(),"PlottingPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","pendulumFrame")
    .setProperty("autoscaleX","false")
    .setProperty("autoscaleY","false")
    .setProperty("minimumX","%_model._method_for_PlottingPanel_minimumX()%")
    .setProperty("maximumX","%_model._method_for_PlottingPanel_maximumX()%")
    .setProperty("minimumY","%_model._method_for_PlottingPanel_minimumY()%")
    .setProperty("maximumY","%_model._method_for_PlottingPanel_maximumY()%")
    .setProperty("square","true")
    .setProperty("showAxes","false")
    .setProperty("showCoordinates","false")
    .setProperty("BLmessage",_simulation.translateString("View.PlottingPanel.BLmessage","%dragMsg%"))
    .setProperty("BRmessage",_simulation.translateString("View.PlottingPanel.BRmessage","%startMsg%"))
    .setProperty("background","WHITE")
    .getObject();
  // The bob sits at the model's x and y and is the only element here with enabledPosition true.
  // Press, drag and release each call their own model method, and its 0.2 size is in world units,
  // not pixels.
  bob2d= (ElementShape) addElement(new ControlShape2D(),"bob2d")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","PlottingPanel")
    .setProperty("x","x")
    .setProperty("y","y")
    .setProperty("sizeX","0.2")
    .setProperty("sizeY","0.2")
    .setProperty("enabledPosition","true")
    .setProperty("pressAction","_model._method_for_bob2d_pressAction()")
    .setProperty("dragAction","_model._method_for_bob2d_dragAction()")
    .setProperty("releaseAction","_model._method_for_bob2d_releaseAction()")
    .setProperty("style","ELLIPSE")
    .setProperty("elementposition","CENTERED")
    .setProperty("fillColor","BLUE")
    .getObject();
  // With trueSize false, the picture is scaled by 4 in both directions, and its position comes
  // from two model methods.
  image= (ElementImage) addElement(new ControlImage2D(),"image")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","PlottingPanel")
    .setProperty("x","%_model._method_for_image_x()%")
    .setProperty("y","%_model._method_for_image_y()%")
    .setProperty("trueSize","false")
    .setProperty("scalex","4")
    .setProperty("scaley","4")
    .setProperty("imageFile",_simulation.translateString("View.image.imageFile","\"./PendulumEnergy/blueman_302_01.jpg\""))
    .getObject();
  // The segment starts at the origin, and its extent comes from two model methods, so the arm runs
  // from the point (0,0) to that offset.
  arm= (ElementSegment) addElement(new ControlSegment2D(),"arm")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","PlottingPanel")
    .setProperty("x","0")
    .setProperty("y","0")
    .setProperty("sizeX","%_model._method_for_arm_sizeX()%")
    .setProperty("sizeY","%_model._method_for_arm_sizeY()%")
    .setProperty("lineColor","BLACK")
    .setProperty("lineWidth","3")
    .getObject();
  // Position comes from the model, and enabledPosition false means it cannot be dragged, unlike
  // the bob.
  seat= (ElementShape) addElement(new ControlShape2D(),"seat")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","PlottingPanel")
    .setProperty("x","%_model._method_for_seat_x()%")
    .setProperty("y","%_model._method_for_seat_y()%")
    .setProperty("sizeX","0.2")
    .setProperty("sizeY","0.02")
    .setProperty("enabledPosition","false")
    .setProperty("style","ROUND_RECTANGLE")
    .setProperty("elementposition","CENTERED")
    .setProperty("fillColor","DARKGRAY")
    .getObject();
  // The arrow starts at the bob's position (x, y), takes its components from vx and vy, and is
  // scaled by 0.1 in each direction.
  vArrow= (ElementArrow) addElement(new ControlArrow2D(),"vArrow")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","PlottingPanel")
    .setProperty("x","x")
    .setProperty("y","y")
    .setProperty("sizeX","vx")
    .setProperty("sizeY","vy")
    .setProperty("scalex","0.1")
    .setProperty("scaley","0.1")
    .setProperty("style","ARROW")
    .setProperty("fillColor","MAGENTA")
    .setProperty("lineWidth","2")
    .getObject();
  // With pixelSize true, the 10 by 10 size is in screen pixels, so the three markers keep the same
  // size whatever the panel limits are.
  marker1= (ElementShape) addElement(new ControlShape2D(),"marker1")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","PlottingPanel")
    .setProperty("x","%_model._method_for_marker1_x()%")
    .setProperty("y","%_model._method_for_marker1_y()%")
    .setProperty("sizeX","10")
    .setProperty("sizeY","10")
    .setProperty("pixelSize","true")
    .setProperty("style","WHEEL")
    .setProperty("fillColor","YELLOW")
    .getObject();
  // Unlike the other two markers, this one is fixed at x = 0; only its y comes from the model.
  marker2= (ElementShape) addElement(new ControlShape2D(),"marker2")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","PlottingPanel")
    .setProperty("x","0")
    .setProperty("y","%_model._method_for_marker2_y()%")
    .setProperty("sizeX","10")
    .setProperty("sizeY","10")
    .setProperty("pixelSize","true")
    .setProperty("style","WHEEL")
    .setProperty("fillColor","RED")
    .getObject();
  marker3= (ElementShape) addElement(new ControlShape2D(),"marker3")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","PlottingPanel")
    .setProperty("x","%_model._method_for_marker3_x()%")
    .setProperty("y","%_model._method_for_marker3_y()%")
    .setProperty("sizeX","10")
    .setProperty("sizeY","10")
    .setProperty("pixelSize","true")
    .setProperty("style","WHEEL")
    .setProperty("fillColor","YELLOW")
    .getObject();
  // South strip of the main window: the button row goes on its west side and the checkbox on its
  // east side.
  controlPanel= (JPanel) addElement(new ControlPanel(),"controlPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","south")
    .setProperty("parent","pendulumFrame")
    .setProperty("layout","border")
    .setProperty("borderType","LOWERED_ETCHED")
    .getObject();
  // GRID:1,5 gives one row of five cells, filled in order by the five buttons added next:
  // startStop, step, reset, toolButton, pdfButton.
  buttonPanel= (JPanel) addElement(new ControlPanel(),"buttonPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","west")
    .setProperty("parent","controlPanel")
    .setProperty("layout","GRID:1,5,0,0")
    .setProperty("size",_simulation.translateString("View.buttonPanel.size","\"150,24\""))
    .getObject();
  // The two-state button is bound to the _isPaused value that propagateValues sends each time.
  // Each state has its own image and its own model action.
  startStop= (JButton) addElement(new ControlTwoStateButton(),"startStop")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","buttonPanel")
    .setProperty("variable","_isPaused")
    .setProperty("tooltip",_simulation.translateString("View.startStop.tooltip","\"Start and stop the simulation.\""))
    .setProperty("imageOn",_simulation.translateString("View.startStop.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
    .setProperty("actionOn","_model._method_for_startStop_actionOn()")
    .setProperty("imageOff",_simulation.translateString("View.startStop.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
    .setProperty("actionOff","_model._method_for_startStop_actionOff()")
    .getObject();
  step= (JButton) addElement(new ControlButton(),"step")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","buttonPanel")
    .setProperty("image",_simulation.translateString("View.step.image","/org/opensourcephysics/resources/controls/images/step.gif"))
    .setProperty("action","_model._method_for_step_action()")
    .setProperty("tooltip",_simulation.translateString("View.step.tooltip","\"Advance the simulation.\""))
    .getObject();
  reset= (JButton) addElement(new ControlButton(),"reset")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","buttonPanel")
    .setProperty("image",_simulation.translateString("View.reset.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
    .setProperty("action","_model._method_for_reset_action()")
    .setProperty("tooltip",_simulation.translateString("View.reset.tooltip","\"Reset the simulation.\""))
    .getObject();
  // Added disabled; reset sets enabled false again, so it stays disabled unless other code enables
  // it.
  toolButton= (JButton) addElement(new ControlButton(),"toolButton")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","buttonPanel")
    .setProperty("image",_simulation.translateString("View.toolButton.image","\"/org/opensourcephysics/resources/controls/images/wrench_monkey.gif\""))
    .setProperty("enabled","false")
    .setProperty("action","_model._method_for_toolButton_action()")
    .setProperty("tooltip",_simulation.translateString("View.toolButton.tooltip","\"Show the data analysis tool.\""))
    .getObject();
  pdfButton= (JButton) addElement(new ControlButton(),"pdfButton")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","buttonPanel")
    .setProperty("image",_simulation.translateString("View.pdfButton.image","\"/org/opensourcephysics/resources/controls/images/value.gif\""))
    .setProperty("action","_model._method_for_pdfButton_action()")
    .setProperty("tooltip",_simulation.translateString("View.pdfButton.tooltip","\"Lesson Plan\""))
    .getObject();
  // Bound to showThetaGraph, the same variable that sets thetaPlotFrame's visibility. It is added
  // disabled and reset disables it again.
  showThetaCheckBox= (JCheckBox) addElement(new ControlCheckBox(),"showThetaCheckBox")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","east")
    .setProperty("parent","controlPanel")
    .setProperty("variable","showThetaGraph")
    .setProperty("text",_simulation.translateString("View.showThetaCheckBox.text","\"Show $\\theta$(t) and $\\omega$(t)\""))
    .setProperty("enabled","false")
    .getObject();
  // Visibility follows showThetaGraph, not a constant. It is placed at y = 472, just below the
  // main window, which starts at y = 2 and is 461 high.
  thetaPlotFrame= (Component) addElement(new ControlFrame(),"thetaPlotFrame")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("waitForReset","true")
    .setProperty("title",_simulation.translateString("View.thetaPlotFrame.title","\"Theta and Omega vs. Time\""))
    .setProperty("layout","border")
    .setProperty("visible","showThetaGraph")
    .setProperty("location","7,472")
    .setProperty("size",_simulation.translateString("View.thetaPlotFrame.size","\"466,300\""))
    .getObject();
  // Unlike the main panel, both axes autoscale here, with a 10 percent margin on y so the curves
  // do not touch the frame.
  thetaPlottingPanel= (PlottingPanel2D) addElement(new ControlPlottingPanel(),"thetaPlottingPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","thetaPlotFrame")
    .setProperty("autoscaleX","true")
    .setProperty("autoscaleY","true")
    .setProperty("yMarginPercentage","10")
    .setProperty("titleX",_simulation.translateString("View.thetaPlottingPanel.titleX","\"t\""))
    .setProperty("titleY",_simulation.translateString("View.thetaPlottingPanel.titleY","\"$\\theta$(t),  $\\omega$(t)\""))
    .getObject();
  // Appends a (t, theta) point each update, keeping at most 250 points; norepeat is set true.
  theta_vs_time= (ElementTrail) addElement(new ControlTrail2D(),"theta_vs_time")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","thetaPlottingPanel")
    .setProperty("inputX","t")
    .setProperty("inputY","theta")
    .setProperty("maximumPoints","250")
    .setProperty("norepeat","true")
    .setProperty("lineColor","BLUE")
    .setProperty("lineWidth","2")
    .getObject();
  // Same time base and limits as theta_vs_time, but for omega, drawn in red on the same panel.
  omega_vs_time= (ElementTrail) addElement(new ControlTrail2D(),"omega_vs_time")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","thetaPlottingPanel")
    .setProperty("inputX","t")
    .setProperty("inputY","omega")
    .setProperty("maximumPoints","250")
    .setProperty("norepeat","true")
    .setProperty("lineColor","RED")
    .setProperty("lineWidth","2")
    .getObject();
  // Placed at x = 471, beside the main window, which starts at x = -5 and is 464 wide, so its
  // right edge is at 459.
  energyBarFrame= (Component) addElement(new ControlFrame(),"energyBarFrame")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("waitForReset","true")
    .setProperty("title",_simulation.translateString("View.energyBarFrame.title","\"Energy\""))
    .setProperty("layout","border")
    .setProperty("visible","true")
    .setProperty("location","471,5")
    .setProperty("size",_simulation.translateString("View.energyBarFrame.size","\"300,300\""))
    .getObject();
  // Both axes are fixed from -2 to 12, so bar heights read directly against the y axis drawn from
  // 0 to 11.
  EnergyDrawingPanel= (DrawingPanel2D) addElement(new ControlDrawingPanel(),"EnergyDrawingPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","energyBarFrame")
    .setProperty("autoscaleX","false")
    .setProperty("autoscaleY","false")
    .setProperty("minimumX","-2")
    .setProperty("maximumX","12")
    .setProperty("minimumY","-2")
    .setProperty("maximumY","12")
    .getObject();
  // Bar height is KE itself, in panel units. The centre comes from a model method. PEbar does
  // the same with PE at x = 6.
  KEbar= (ElementShape) addElement(new ControlShape2D(),"KEbar")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","EnergyDrawingPanel")
    .setProperty("x","2")
    .setProperty("y","%_model._method_for_KEbar_y()%")
    .setProperty("sizeX","2")
    .setProperty("sizeY","KE")
    .setProperty("style","RECTANGLE")
    .setProperty("lineColor","BLACK")
    .setProperty("fillColor","0,128,64")
    .getObject();
  // Uses the same panel units and bar width as KEbar: its height is PE and its centre y comes from
  // a model method.
  PEbar= (ElementShape) addElement(new ControlShape2D(),"PEbar")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","EnergyDrawingPanel")
    .setProperty("x","6")
    .setProperty("y","%_model._method_for_PEbar_y()%")
    .setProperty("sizeX","2")
    .setProperty("sizeY","PE")
    .setProperty("style","RECTANGLE")
    .setProperty("lineColor","BLACK")
    .setProperty("fillColor","ORANGE")
    .getObject();
  // KEbar2 and PEbar2 share x = 9 and each get their own centre y from the model. This lets them
  // stand one on the other as the total-energy bar under the E label.
  KEbar2= (ElementShape) addElement(new ControlShape2D(),"KEbar2")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","EnergyDrawingPanel")
    .setProperty("x","9")
    .setProperty("y","%_model._method_for_KEbar2_y()%")
    .setProperty("sizeX","2")
    .setProperty("sizeY","KE")
    .setProperty("style","RECTANGLE")
    .setProperty("lineColor","BLACK")
    .setProperty("fillColor","0,128,64")
    .getObject();
  PEbar2= (ElementShape) addElement(new ControlShape2D(),"PEbar2")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","EnergyDrawingPanel")
    .setProperty("x","9")
    .setProperty("y","%_model._method_for_PEbar2_y()%")
    .setProperty("sizeX","2")
    .setProperty("sizeY","PE")
    .setProperty("style","RECTANGLE")
    .setProperty("lineColor","BLACK")
    .setProperty("fillColor","ORANGE")
    .getObject();
  // Holds the axis, ticks, value labels and bar labels. The group sets no offset, so the axis base
  // sits at the panel origin.
  AxisGroup= (Group) addElement(new ControlGroup2D(),"AxisGroup")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","EnergyDrawingPanel")
    .getObject();
  // The y offset of -1 places the three bar labels one unit below the axis base, under the bars at
  // x = 2, 6 and 9.
  LabelGroup= (Group) addElement(new ControlGroup2D(),"LabelGroup")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","AxisGroup")
    .setProperty("y","-1")
    .getObject();
  // x = 2 matches KEbar's x, so the label sits under that bar; PE and E do the same at 6 and 9.
  KE= (ElementText) addElement(new ControlText2D(),"KE")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","LabelGroup")
    .setProperty("x","2")
    .setProperty("y","0")
    .setProperty("pixelSize","true")
    .setProperty("text",_simulation.translateString("View.KE.text","\"KE\""))
    .setProperty("font","Monospaced,BOLD,14")
    .getObject();
  PE= (ElementText) addElement(new ControlText2D(),"PE")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","LabelGroup")
    .setProperty("x","6")
    .setProperty("y","0")
    .setProperty("pixelSize","true")
    .setProperty("text",_simulation.translateString("View.PE.text","\"PE\""))
    .setProperty("font","Monospaced,BOLD,14")
    .getObject();
  E= (ElementText) addElement(new ControlText2D(),"E")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","LabelGroup")
    .setProperty("x","9")
    .setProperty("y","0")
    .setProperty("pixelSize","true")
    .setProperty("text",_simulation.translateString("View.E.text","\"E\""))
    .setProperty("font","Monospaced,BOLD,14")
    .getObject();
  // Vertical line from (0,0) with length 11, inside the panel's fixed range of -2 to 12.
  yAxis= (ElementSegment) addElement(new ControlSegment2D(),"yAxis")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","AxisGroup")
    .setProperty("x","0")
    .setProperty("y","0")
    .setProperty("sizeX","0")
    .setProperty("sizeY","11")
    .setProperty("lineWidth","2")
    .getObject();
  // One horizontal tick 0.5 wide at each y value in the model's axis array, starting at x = 0.
  yTicks= (Set) addElement(new ControlSegmentSet2D(),"yTicks")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","AxisGroup")
    .setProperty("x","0")
    .setProperty("y","axis")
    .setProperty("sizeX",".5")
    .setProperty("sizeY","0")
    .setProperty("lineWidth","2")
    .getObject();
  // Six texts at x = -1, placed at the axis values and showing the axisString entries, one per
  // tick.
  yLabels= (Set) addElement(new ControlTextSet2D(),"yLabels")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","AxisGroup")
    .setProperty("numberOfElements","6")
    .setProperty("x","-1")
    .setProperty("y","axis")
    .setProperty("pixelSize","true")
    .setProperty("text",_simulation.translateString("View.yLabels.text","%axisString%"))
    .getObject();
  // Six copies of the unit text, placed at x = -0.4 at the same heights as the value labels.
  J= (Set) addElement(new ControlTextSet2D(),"J")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","AxisGroup")
    .setProperty("numberOfElements","6")
    .setProperty("x","-.4")
    .setProperty("y","axis")
    .setProperty("pixelSize","true")
    .setProperty("text",_simulation.translateString("View.J.text","\"J\""))
    .getObject();
 }

 /**
  * Sets the fixed property values from createControl back on each element, reopens all 19 flags,
  * then runs the parent reset. Properties bound to variables or model methods are not set here;
  * they are refilled from the model on later updates.
  */
 public void reset() 
 {
  getElement("pendulumFrame").setProperty("title",_simulation.translateString("View.pendulumFrame.title","\"Simple Pendulum\""));
  getElement("pendulumFrame").setProperty("visible","true");
  getElement("PlottingPanel").setProperty("autoscaleX","false");
  getElement("PlottingPanel").setProperty("autoscaleY","false");
  getElement("PlottingPanel").setProperty("square","true");
  getElement("PlottingPanel").setProperty("showAxes","false");
  getElement("PlottingPanel").setProperty("showCoordinates","false");
  getElement("PlottingPanel").setProperty("background","WHITE");
  getElement("bob2d").setProperty("sizeX","0.2");
  getElement("bob2d").setProperty("sizeY","0.2");
  getElement("bob2d").setProperty("enabledPosition","true");
  getElement("bob2d").setProperty("style","ELLIPSE");
  getElement("bob2d").setProperty("elementposition","CENTERED");
  getElement("bob2d").setProperty("fillColor","BLUE");
  getElement("image").setProperty("trueSize","false");
  getElement("image").setProperty("scalex","4");
  getElement("image").setProperty("scaley","4");
  getElement("image").setProperty("imageFile",_simulation.translateString("View.image.imageFile","\"./PendulumEnergy/blueman_302_01.jpg\""));
  getElement("arm").setProperty("x","0");
  getElement("arm").setProperty("y","0");
  getElement("arm").setProperty("lineColor","BLACK");
  getElement("arm").setProperty("lineWidth","3");
  getElement("seat").setProperty("sizeX","0.2");
  getElement("seat").setProperty("sizeY","0.02");
  getElement("seat").setProperty("enabledPosition","false");
  getElement("seat").setProperty("style","ROUND_RECTANGLE");
  getElement("seat").setProperty("elementposition","CENTERED");
  getElement("seat").setProperty("fillColor","DARKGRAY");
  getElement("vArrow").setProperty("scalex","0.1");
  getElement("vArrow").setProperty("scaley","0.1");
  getElement("vArrow").setProperty("style","ARROW");
  getElement("vArrow").setProperty("fillColor","MAGENTA");
  getElement("vArrow").setProperty("lineWidth","2");
  getElement("marker1").setProperty("sizeX","10");
  getElement("marker1").setProperty("sizeY","10");
  getElement("marker1").setProperty("pixelSize","true");
  getElement("marker1").setProperty("style","WHEEL");
  getElement("marker1").setProperty("fillColor","YELLOW");
  getElement("marker2").setProperty("x","0");
  getElement("marker2").setProperty("sizeX","10");
  getElement("marker2").setProperty("sizeY","10");
  getElement("marker2").setProperty("pixelSize","true");
  getElement("marker2").setProperty("style","WHEEL");
  getElement("marker2").setProperty("fillColor","RED");
  getElement("marker3").setProperty("sizeX","10");
  getElement("marker3").setProperty("sizeY","10");
  getElement("marker3").setProperty("pixelSize","true");
  getElement("marker3").setProperty("style","WHEEL");
  getElement("marker3").setProperty("fillColor","YELLOW");
  getElement("controlPanel").setProperty("borderType","LOWERED_ETCHED");
  getElement("buttonPanel").setProperty("size",_simulation.translateString("View.buttonPanel.size","\"150,24\""));
  getElement("startStop").setProperty("tooltip",_simulation.translateString("View.startStop.tooltip","\"Start and stop the simulation.\""));
  getElement("startStop").setProperty("imageOn",_simulation.translateString("View.startStop.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"));
  getElement("startStop").setProperty("imageOff",_simulation.translateString("View.startStop.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
  getElement("step").setProperty("image",_simulation.translateString("View.step.image","/org/opensourcephysics/resources/controls/images/step.gif"));
  getElement("step").setProperty("tooltip",_simulation.translateString("View.step.tooltip","\"Advance the simulation.\""));
  getElement("reset").setProperty("image",_simulation.translateString("View.reset.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
  getElement("reset").setProperty("tooltip",_simulation.translateString("View.reset.tooltip","\"Reset the simulation.\""));
  getElement("toolButton").setProperty("image",_simulation.translateString("View.toolButton.image","\"/org/opensourcephysics/resources/controls/images/wrench_monkey.gif\""));
  getElement("toolButton").setProperty("enabled","false");
  getElement("toolButton").setProperty("tooltip",_simulation.translateString("View.toolButton.tooltip","\"Show the data analysis tool.\""));
  getElement("pdfButton").setProperty("image",_simulation.translateString("View.pdfButton.image","\"/org/opensourcephysics/resources/controls/images/value.gif\""));
  getElement("pdfButton").setProperty("tooltip",_simulation.translateString("View.pdfButton.tooltip","\"Lesson Plan\""));
  getElement("showThetaCheckBox").setProperty("text",_simulation.translateString("View.showThetaCheckBox.text","\"Show $\\theta$(t) and $\\omega$(t)\""));
  getElement("showThetaCheckBox").setProperty("enabled","false");
  getElement("thetaPlotFrame").setProperty("title",_simulation.translateString("View.thetaPlotFrame.title","\"Theta and Omega vs. Time\""));
  getElement("thetaPlottingPanel").setProperty("autoscaleX","true");
  getElement("thetaPlottingPanel").setProperty("autoscaleY","true");
  getElement("thetaPlottingPanel").setProperty("yMarginPercentage","10");
  getElement("thetaPlottingPanel").setProperty("titleX",_simulation.translateString("View.thetaPlottingPanel.titleX","\"t\""));
  getElement("thetaPlottingPanel").setProperty("titleY",_simulation.translateString("View.thetaPlottingPanel.titleY","\"$\\theta$(t),  $\\omega$(t)\""));
  getElement("theta_vs_time").setProperty("maximumPoints","250");
  getElement("theta_vs_time").setProperty("norepeat","true");
  getElement("theta_vs_time").setProperty("lineColor","BLUE");
  getElement("theta_vs_time").setProperty("lineWidth","2");
  getElement("omega_vs_time").setProperty("maximumPoints","250");
  getElement("omega_vs_time").setProperty("norepeat","true");
  getElement("omega_vs_time").setProperty("lineColor","RED");
  getElement("omega_vs_time").setProperty("lineWidth","2");
  getElement("energyBarFrame").setProperty("title",_simulation.translateString("View.energyBarFrame.title","\"Energy\""));
  getElement("energyBarFrame").setProperty("visible","true");
  getElement("EnergyDrawingPanel").setProperty("autoscaleX","false");
  getElement("EnergyDrawingPanel").setProperty("autoscaleY","false");
  getElement("EnergyDrawingPanel").setProperty("minimumX","-2");
  getElement("EnergyDrawingPanel").setProperty("maximumX","12");
  getElement("EnergyDrawingPanel").setProperty("minimumY","-2");
  getElement("EnergyDrawingPanel").setProperty("maximumY","12");
  getElement("KEbar").setProperty("x","2");
  getElement("KEbar").setProperty("sizeX","2");
  getElement("KEbar").setProperty("style","RECTANGLE");
  getElement("KEbar").setProperty("lineColor","BLACK");
  getElement("KEbar").setProperty("fillColor","0,128,64");
  getElement("PEbar").setProperty("x","6");
  getElement("PEbar").setProperty("sizeX","2");
  getElement("PEbar").setProperty("style","RECTANGLE");
  getElement("PEbar").setProperty("lineColor","BLACK");
  getElement("PEbar").setProperty("fillColor","ORANGE");
  getElement("KEbar2").setProperty("x","9");
  getElement("KEbar2").setProperty("sizeX","2");
  getElement("KEbar2").setProperty("style","RECTANGLE");
  getElement("KEbar2").setProperty("lineColor","BLACK");
  getElement("KEbar2").setProperty("fillColor","0,128,64");
  getElement("PEbar2").setProperty("x","9");
  getElement("PEbar2").setProperty("sizeX","2");
  getElement("PEbar2").setProperty("style","RECTANGLE");
  getElement("PEbar2").setProperty("lineColor","BLACK");
  getElement("PEbar2").setProperty("fillColor","ORANGE");
  // Only looks the group up; no property is set on it, matching createControl, which gives
  // AxisGroup only a parent.
  getElement("AxisGroup");
  // The label offset is restored so the KE, PE and E labels go back to one unit below the axis
  // base.
  getElement("LabelGroup").setProperty("y","-1");
  getElement("KE").setProperty("x","2");
  getElement("KE").setProperty("y","0");
  getElement("KE").setProperty("pixelSize","true");
  getElement("KE").setProperty("text",_simulation.translateString("View.KE.text","\"KE\""));
  getElement("KE").setProperty("font","Monospaced,BOLD,14");
  getElement("PE").setProperty("x","6");
  getElement("PE").setProperty("y","0");
  getElement("PE").setProperty("pixelSize","true");
  getElement("PE").setProperty("text",_simulation.translateString("View.PE.text","\"PE\""));
  getElement("PE").setProperty("font","Monospaced,BOLD,14");
  getElement("E").setProperty("x","9");
  getElement("E").setProperty("y","0");
  getElement("E").setProperty("pixelSize","true");
  getElement("E").setProperty("text",_simulation.translateString("View.E.text","\"E\""));
  getElement("E").setProperty("font","Monospaced,BOLD,14");
  getElement("yAxis").setProperty("x","0");
  getElement("yAxis").setProperty("y","0");
  getElement("yAxis").setProperty("sizeX","0");
  getElement("yAxis").setProperty("sizeY","11");
  getElement("yAxis").setProperty("lineWidth","2");
  getElement("yTicks").setProperty("x","0");
  getElement("yTicks").setProperty("sizeX",".5");
  getElement("yTicks").setProperty("sizeY","0");
  getElement("yTicks").setProperty("lineWidth","2");
  // The count of six is restored for both text sets; their y values and yLabels' text stay bound
  // to axis and axisString.
  getElement("yLabels").setProperty("numberOfElements","6");
  getElement("yLabels").setProperty("x","-1");
  getElement("yLabels").setProperty("pixelSize","true");
  getElement("J").setProperty("numberOfElements","6");
  getElement("J").setProperty("x","-.4");
  getElement("J").setProperty("pixelSize","true");
  getElement("J").setProperty("text",_simulation.translateString("View.J.text","\"J\""));
  // Every flag goes back to true, undoing any blockVariable calls, so the next propagateValues
  // pushes all model values again.
  __t_canBeChanged__= true;
  __dt_canBeChanged__= true;
  __theta_canBeChanged__= true;
  __omega_canBeChanged__= true;
  __g_canBeChanged__= true;
  __L_canBeChanged__= true;
  __dragMsg_canBeChanged__= true;
  __startMsg_canBeChanged__= true;
  __showThetaGraph_canBeChanged__= true;
  __x_canBeChanged__= true;
  __y_canBeChanged__= true;
  __vx_canBeChanged__= true;
  __vy_canBeChanged__= true;
  __KE_canBeChanged__= true;
  __PE_canBeChanged__= true;
  __axis_canBeChanged__= true;
  __axisString_canBeChanged__= true;
  __scale_canBeChanged__= true;
  __theta0_canBeChanged__= true;
  // Called last, after the element properties and flags are restored, so the parent reset sees
  // them in their starting state.
  super.reset();
 }

}
