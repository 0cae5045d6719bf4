package users.ehu.jma.oscillations.beats_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class beatsApplet extends LauncherApplet {


// Static initialization
  static {  // Do here things that are independent of the Model instance
    // Static flags, set before any applet instance exists.
    OSPRuntime.loadTranslatorTool = false;
    
    OSPRuntime.loadVideoTool = false; 
    OSPRuntime.loadDataTool = false;
    OSPRuntime.loadFourierTool = false;
    OSPRuntime.loadExportTool = false;
  } // initialization

/**
 * Initialize the Applet.
 */
  @Override
  public void init() {
    super.init();

	  // Search paths are added before the model is built so its resources resolve.
	  ResourceLoader.addAppletSearchPath("/users/ehu/jma/oscillations/");
	  ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/oscillations/");
	  ResourceLoader.addSearchPath("users/ehu/jma/oscillations/");

// Add Html page information
		beats._addHtmlPageInfo("Sarrera", "_default_", "Sarrera", "./beats_Intro 1.html");
		beats._addHtmlPageInfo("Activities", "_default_", "Activities", "./beats_Intro 2.html");
		beats._addHtmlPageInfo("Author", "_default_", "Author", "./beats_Intro 3.html");

    // With a parent frame the model gets the "Main" window; otherwise the window name is null.
    if(getParentFrame() != null) { // This is the main applet (begins tree)
      _model  = new beats("Main", getParentFrame(), getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
			_view = _model._getView();
    } else {
      _model  = new beats(null, null, getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
			_view = _model._getView();
    }
		_simulation.initEmersion();
	} // init

/**
 * Reset the simulation
 */
  @Override
  public void _reset() {
    _model._reset();
  } // reset

/**
 * Initialize the simulation
 */
	@Override
	public void _initialize() {
    _model._initialize();
  } // initialize

/**
 * Stop the applet.
 */
  @Override
  public void stop() {
    _model._onExit();
  } // stop

} // end of class
