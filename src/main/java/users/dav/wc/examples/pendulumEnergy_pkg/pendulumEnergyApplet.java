/*
 * Starts the pendulumEnergy model as an applet. A static block switches off two OSPRuntime tools
 * before any instance exists. init adds resource search paths and an HTML page entry, builds the
 * model, takes its simulation and view, and then calls initMoodle. reset, initialize and stop
 * forward to the model.
 */
package users.dav.wc.examples.pendulumEnergy_pkg;

public class pendulumEnergyApplet extends org.colos.ejs.library.LauncherApplet {
  static{ 
    org.opensourcephysics.display.OSPRuntime.loadTranslatorTool = false;
    org.opensourcephysics.display.OSPRuntime.loadExportTool = false;
  }

  public void init() {
    super.init(); 
    org.opensourcephysics.tools.ResourceLoader.addAppletSearchPath("/users/dav/wc/examples/"); 
    org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"users/dav/wc/examples/"); 
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/dav/wc/examples/"); 

    pendulumEnergy._addHtmlPageInfo("PendulumEnergy","_default_","PendulumEnergy","/users/dav/wc/examples/PendulumEnergy/PendulumEnergy.html");


    // Both branches set _model, _simulation and _view the same way, so the initMoodle call below
    // works in either case.
    if (getParentFrame() != null) {
      _model = new pendulumEnergy("pendulumFrame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    else  {
      _model = new pendulumEnergy(null,null,getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }

    _simulation.initMoodle();
  }
  
  public void _reset() {
     _model._reset();
  }
  public void _initialize() {
     _model._initialize();
  }

  public void stop(){ 
    _model.getSimulation().onExit();
  } 

}
