/*
 * Builds and configures the simulation for the pendulumEnergy model. The constructor links the
 * simulation, the model and a new view to each other. It then sets frame rate, steps per display
 * and autoplay, adds a description page and applies a locale. getWindowsList and getMainWindow
 * name the windows. setViewLocale pushes translated titles, sizes, images, tooltips and texts into
 * view elements. initMoodle opens a MoodleConnection only when the applet supplies all six
 * required parameters.
 */
package users.dav.wc.examples.pendulumEnergy_pkg;

class pendulumEnergySimulation extends org.colos.ejs.library.Simulation {

  /**
   * This is the same object as the model's _view, assigned in the constructor; setViewLocale
   * reaches every element through it.
   */
  private pendulumEnergyView mMainView; // main view hook, for convenience

  public
  pendulumEnergySimulation(pendulumEnergy _model, String startView, java.awt.Frame f, java.net.URL _codebase, boolean disableAutoplayFirst)
  { 
    videoUtil  = new org.colos.ejs.library.utils.VideoUtilClass();
    // System.getProperty can throw a SecurityException; in that case the simulation is treated as
    // not running under EJS.
    try { 
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception exc) {
      setUnderEjs(false);
    }
    
    setCodebase(_codebase); 

    setModel(_model); 
    // The model gets its simulation back-reference before the view is created, and the new view is
    // stored both in the model's _view and in mMainView.
    _model._simulation = this; 

    mMainView = _model._view = new pendulumEnergyView(this,startView,f);
    setView(mMainView );

    // Only under an applet is the pendulumFrame window passed to the applet's captureWindow.
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"pendulumFrame");
    setFPS(10);   
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());

    // In this branch, reset runs with autoplay already off. In the else branch, reset runs while
    // autoplay still has its earlier setting, and autoplay is turned off afterwards.
    if (disableAutoplayFirst) {
      setAutoplay(false);
      reset();
    }
    else {  // remember the initial state before setting autoplay false.
      reset();
      setAutoplay(false);
    }

    // Registers the PendulumEnergy description page at 679 by 297 and then rebuilds the
    // description panel.
    addDescriptionPage("PendulumEnergy",679,297,true);
    recreateDescriptionPanel();

    // A "locale" applet parameter takes precedence. Without an applet or without that parameter,
    // the current locale item is applied again. Both branches pass false.
    if (_model._getApplet() != null && _model._getApplet().getParameter("locale") != null) 
         setLocaleItem(org.colos.ejs.library.utils.LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
    else setLocaleItem(getLocaleItem(),false);

  }

  /**
   * Builds a new list on each call, in this order: the pendulum frame, the theta and omega plot
   * frame, then the energy bar frame. The first entry matches getMainWindow.
   */
  public java.util.List<String> getWindowsList() {
    java.util.List<String> result = new java.util.ArrayList<String>();
     result.add("pendulumFrame");
     result.add("thetaPlotFrame");
     result.add("energyBarFrame");
    return result;
  }          

  public String getMainWindow() {
    return "pendulumFrame";
  }          

  protected void setViewLocale()
  {
    // Each translateString call looks up its key and falls back to the given default. The title,
    // size and text defaults carry their own quotes, and so do the toolButton and pdfButton image
    // defaults. The startStop, step and reset image defaults have no quotes.
    mMainView.getConfigurableElement("pendulumFrame").setProperty("title", translateString("View.pendulumFrame.title", "\"Simple Pendulum\"")).setProperty("size", translateString("View.pendulumFrame.size", "\"464,461\""));
    // Elements fetched without a following setProperty receive no properties in this method.
    mMainView.getConfigurableElement("PlottingPanel");
    mMainView.getConfigurableElement("bob2d");
    mMainView.getConfigurableElement("image").setProperty("imageFile", translateString("View.image.imageFile", "\"./PendulumEnergy/blueman_302_01.jpg\""));
    mMainView.getConfigurableElement("arm");
    mMainView.getConfigurableElement("seat");
    mMainView.getConfigurableElement("vArrow");
    mMainView.getConfigurableElement("marker1");
    mMainView.getConfigurableElement("marker2");
    mMainView.getConfigurableElement("marker3");
    mMainView.getConfigurableElement("controlPanel");
    mMainView.getConfigurableElement("buttonPanel").setProperty("size", translateString("View.buttonPanel.size", "\"150,24\""));
    mMainView.getConfigurableElement("startStop").setProperty("tooltip", translateString("View.startStop.tooltip", "\"Start and stop the simulation.\"")).setProperty("imageOn", translateString("View.startStop.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff", translateString("View.startStop.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    mMainView.getConfigurableElement("step").setProperty("image", translateString("View.step.image", "/org/opensourcephysics/resources/controls/images/step.gif")).setProperty("tooltip", translateString("View.step.tooltip", "\"Advance the simulation.\""));
    mMainView.getConfigurableElement("reset").setProperty("image", translateString("View.reset.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip", translateString("View.reset.tooltip", "\"Reset the simulation.\""));
    mMainView.getConfigurableElement("toolButton").setProperty("image", translateString("View.toolButton.image", "\"/org/opensourcephysics/resources/controls/images/wrench_monkey.gif\"")).setProperty("tooltip", translateString("View.toolButton.tooltip", "\"Show the data analysis tool.\""));
    mMainView.getConfigurableElement("pdfButton").setProperty("image", translateString("View.pdfButton.image", "\"/org/opensourcephysics/resources/controls/images/value.gif\"")).setProperty("tooltip", translateString("View.pdfButton.tooltip", "\"Lesson Plan\""));
    mMainView.getConfigurableElement("showThetaCheckBox").setProperty("text", translateString("View.showThetaCheckBox.text", "\"Show $\\theta$(t) and $\\omega$(t)\""));
    mMainView.getConfigurableElement("thetaPlotFrame").setProperty("title", translateString("View.thetaPlotFrame.title", "\"Theta and Omega vs. Time\"")).setProperty("size", translateString("View.thetaPlotFrame.size", "\"466,300\""));
    mMainView.getConfigurableElement("thetaPlottingPanel").setProperty("titleX", translateString("View.thetaPlottingPanel.titleX", "\"t\"")).setProperty("titleY", translateString("View.thetaPlottingPanel.titleY", "\"$\\theta$(t),  $\\omega$(t)\""));
    mMainView.getConfigurableElement("theta_vs_time");
    mMainView.getConfigurableElement("omega_vs_time");
    mMainView.getConfigurableElement("energyBarFrame").setProperty("title", translateString("View.energyBarFrame.title", "\"Energy\"")).setProperty("size", translateString("View.energyBarFrame.size", "\"300,300\""));
    mMainView.getConfigurableElement("EnergyDrawingPanel");
    mMainView.getConfigurableElement("KEbar");
    mMainView.getConfigurableElement("PEbar");
    mMainView.getConfigurableElement("KEbar2");
    mMainView.getConfigurableElement("PEbar2");
    mMainView.getConfigurableElement("AxisGroup");
    mMainView.getConfigurableElement("LabelGroup");
    mMainView.getConfigurableElement("KE").setProperty("text", translateString("View.KE.text", "\"KE\""));
    mMainView.getConfigurableElement("PE").setProperty("text", translateString("View.PE.text", "\"PE\""));
    mMainView.getConfigurableElement("E").setProperty("text", translateString("View.E.text", "\"E\""));
    mMainView.getConfigurableElement("yAxis");
    mMainView.getConfigurableElement("yTicks");
    mMainView.getConfigurableElement("yLabels");
    mMainView.getConfigurableElement("J").setProperty("text", translateString("View.J.text", "\"J\""));
    super.setViewLocale();
  }

  public org.colos.ejs.library.LauncherApplet initMoodle() {
    org.colos.ejs.library.LauncherApplet theApplet = super.initMoodle();
    if (theApplet == null) return null;   // No applet
    // A missing parameter returns the applet without creating a moodle connection, so all six must
    // be present. Null is returned only when the superclass finds no applet.
    if (theApplet.getParameter ("moodle_upload_file") == null) return theApplet;
    if (theApplet.getParameter ("ejsapp_id")    == null) return theApplet;
    if (theApplet.getParameter ("user_id")      == null) return theApplet;
    if (theApplet.getParameter ("context_id")   == null) return theApplet;
    if (theApplet.getParameter ("language")     == null) return theApplet;
    if (theApplet.getParameter ("username")     == null) return theApplet;
      moodle = new org.colos.ejs.library.MoodleConnection(theApplet,this);
    return theApplet;
  }
}
