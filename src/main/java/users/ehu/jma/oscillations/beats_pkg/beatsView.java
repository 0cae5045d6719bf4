/*
 * Builds and runs the Swing window of a beats simulation, with a phasor diagram, a time-evolution
 * graph, number fields, buttons and check boxes. The constructor binds the view to its model and
 * builds every element on the event dispatch thread. It then registers one listener for each of
 * the twenty shared variables. Values move between view and model by variable name: read copies
 * one element value into the matching model field, and propagateValues copies model fields back
 * into the elements. A boolean flag per variable, cleared by blockVariable and set again by read
 * or reset, decides whether propagateValues may overwrite that element. Element properties are
 * given as strings, either fixed or bound to model variables and model methods, and reset restores
 * the fixed ones before calling the superclass reset.
 */
package users.ehu.jma.oscillations.beats_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Elements and variables are both addressed by plain strings. Those strings are repeated in
 * createControl, read, propagateValues, blockVariable and reset, so renaming one means changing it
 * in every one of those places at once.
 */
class beatsView extends EjsControl implements View{

// CLASS FIELDS

	private beatsSimulation _simulation = null;
	/**
	 * The model whose public fields read and propagateValues access directly; the constructor also
	 * stores this view in the model's _view field, so the model can reach back to the window.
	 */
	private beats _model = null;

// VISUAL OBJECTS
	public java.awt.Component Main;
		/**
		 * These references stay null until createControl fills them from getObject. The
		 * indentation mirrors the parent chain that each element sets through its parent property:
		 * Left and Down sit in Main, Up and Options in Left, and so on.
		 */
		public javax.swing.JPanel Left;
			public javax.swing.JPanel Up;
				public javax.swing.JPanel Values;
					/**
					 * The text fields of the Values panel are bound to variables whose names
					 * differ from the element names. A2 edits A2, W2 edits w2, Delta edits
					 * deltaDegrees, Step edits dt and Npoints edits npoints.
					 */
					public javax.swing.JTextField A2;
					public javax.swing.JTextField W2;
					public javax.swing.JTextField Delta;
					public javax.swing.JTextField Step;
					public javax.swing.JTextField Npoints;
				public javax.swing.JPanel Buttons;
					/**
					 * startButton is a two-state button tied to _isPaused, while the other three
					 * are plain buttons that each run one model method.
					 */
					public javax.swing.JButton startButton;
					public javax.swing.JButton stepButton;
					public javax.swing.JButton resetButton;
					public javax.swing.JButton Clear;
			public javax.swing.JPanel Options;
				/**
				 * Each check box is bound to one boolean model variable. The same variable is also
				 * used as the visible property of graphic elements, so ticking a box shows or
				 * hides them.
				 */
				public javax.swing.JCheckBox ShowProj;
				public javax.swing.JCheckBox BothPhasors;
				public javax.swing.JCheckBox ShowSum;
				public javax.swing.JCheckBox BothGraphs;
				public javax.swing.JCheckBox ShowEnvolvent;
		/**
		 * The phasor plot: f1 and f2 are the two oscillation phasors, f3 their sum, f13 and f23
		 * the far sides of the parallelogram, and x3 and Projection mark the projection of the
		 * sum.
		 */
		public org.opensourcephysics.drawing2d.PlottingPanel2D Phasors;
			public org.opensourcephysics.displayejs.InteractiveArrow f1;
			public org.opensourcephysics.displayejs.InteractiveArrow f2;
			public org.opensourcephysics.displayejs.InteractiveArrow f3;
			public org.opensourcephysics.displayejs.InteractiveArrow f13;
			public org.opensourcephysics.displayejs.InteractiveArrow f23;
			/**
			 * This arrow shares its name with the model variable x3. getElement("x3") reaches the
			 * arrow, while setValue and getDouble with "x3" reach the variable.
			 */
			public org.opensourcephysics.displayejs.InteractiveArrow x3;
			public org.opensourcephysics.displayejs.InteractiveParticle Projection;
		public javax.swing.JPanel Down;
			public javax.swing.JPanel Evolution;
				public org.opensourcephysics.drawing2d.PlottingPanel2D Graph;
					/**
					 * Each trace plots t on the horizontal axis against one model quantity: x1,
					 * x2, amp, a model method result, and x3 for Sum.
					 */
					public org.opensourcephysics.displayejs.InteractiveTrace Osc1;
					public org.opensourcephysics.displayejs.InteractiveTrace Osc2;
					public org.opensourcephysics.displayejs.InteractiveTrace Inguratzailea1;
					public org.opensourcephysics.displayejs.InteractiveTrace Inguratzailea2;
					public org.opensourcephysics.displayejs.InteractiveTrace Sum;

// TARGET VARIABLES
	private boolean __t_canBeChanged__ = true;
	/**
	 * Each flag of this group, including the one for t just above, guards the model variable named
	 * inside it. While a flag is false, propagateValues leaves that element alone, so a value
	 * being edited in the view is not overwritten. blockVariable clears a flag, and read or reset
	 * sets it again.
	 */
	private boolean __x1_canBeChanged__ = true;
	private boolean __y1_canBeChanged__ = true;
	private boolean __x2_canBeChanged__ = true;
	private boolean __y2_canBeChanged__ = true;
	private boolean __x3_canBeChanged__ = true;
	private boolean __y3_canBeChanged__ = true;
	private boolean __A2_canBeChanged__ = true;
	private boolean __w2_canBeChanged__ = true;
	private boolean __delta_canBeChanged__ = true;
	private boolean __deltaDegrees_canBeChanged__ = true;
	private boolean __amp_canBeChanged__ = true;
	private boolean __dt_canBeChanged__ = true;
	private boolean __npoints_canBeChanged__ = true;
	private boolean __xmax_canBeChanged__ = true;
	private boolean __showProj_canBeChanged__ = true;
	private boolean __showAllPhasors_canBeChanged__ = true;
	private boolean __showSum_canBeChanged__ = true;
	private boolean __showAllGraphs_canBeChanged__ = true;
	private boolean __showEnvolvent_canBeChanged__ = true;

// ----------------------------------------
// Constructor and initializer
// ----------------------------------------

	public beatsView(beatsSimulation _simulation, String _name, Frame _frame) {
		// The superclass receives the simulation, the window name and the owning frame before any
		// field of this class is set.
		super(_simulation,_name,_frame); 
		this._simulation = _simulation;
		// The model object must be a beats instance, or the cast throws ClassCastException and no
		// view is built.
		_model = (beats) _simulation.getModel();
		_model._view = this;
		// Registers the simulation and model under the names that prefix action and property
		// strings such as _model._method_for_A2_action().
		addTarget("_simulation",this._simulation);
		addTarget("_model",_model);
		// The model is reset before initialize and the first update, so its fields already hold
		// starting values when they are first copied out to the view.
		_model._resetModel();
		initialize();
		// Simulation updating stays off while the elements are built and the first two updates
		// run. It is turned back on just before the listeners are added.
		setUpdateSimulation(false);
		// When the jnlp.codebase property is not set, getProperty returns null and new URL(null)
		// throws MalformedURLException. The catch below absorbs it, so outside a JNLP launch the
		// default codebase stays in place.
		try{ setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } 
		catch (Exception exc) { /* No usable JNLP codebase: keep the default one */ }
		// This first update runs before any element exists. The second update below is the one
		// that pushes model values into the built elements.
		update();
		// Swing components must be built on the event dispatch thread. invokeAndWait blocks until
		// createControl has finished, so the element fields are set before the menu entries and
		// the second update.
		if(SwingUtilities.isEventDispatchThread())createControl();
		else{
			try{ 
				SwingUtilities.invokeAndWait(new Runnable(){
					public void run(){ createControl(); }
				});
			}
			catch(InvocationTargetException exc){ /* An exception inside createControl */ 
				// The trace is printed and construction goes on, so any element that createControl
				// had not yet reached keeps a null field.
				exc.printStackTrace();}
			catch(InterruptedException exc){ exc.printStackTrace(); }
		}
		// Menu entries are added only after createControl, because they refer to elements that
		// must already be registered.
		addElementsMenuEntries();
		update();
		setUpdateSimulation(true);
		// Each variable name is linked to the script string apply("name"). There are twenty calls,
		// matching the twenty names handled in read, propagateValues and blockVariable.
		addListener("t","apply(\"t\")");
		addListener("x1","apply(\"x1\")");
		addListener("y1","apply(\"y1\")");
		addListener("x2","apply(\"x2\")");
		addListener("y2","apply(\"y2\")");
		addListener("x3","apply(\"x3\")");
		addListener("y3","apply(\"y3\")");
		addListener("A2","apply(\"A2\")");
		addListener("w2","apply(\"w2\")");
		addListener("delta","apply(\"delta\")");
		addListener("deltaDegrees","apply(\"deltaDegrees\")");
		addListener("amp","apply(\"amp\")");
		addListener("dt","apply(\"dt\")");
		addListener("npoints","apply(\"npoints\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("showProj","apply(\"showProj\")");
		addListener("showAllPhasors","apply(\"showAllPhasors\")");
		addListener("showSum","apply(\"showSum\")");
		addListener("showAllGraphs","apply(\"showAllGraphs\")");
		addListener("showEnvolvent","apply(\"showEnvolvent\")");
	} // end of constructor

// -------------------------------------------
// Part I: Exchange of values with the model
// -------------------------------------------

// View to model: the values held by the view elements are copied to the _model variables
	public void read() { }
	/**
	 * The if blocks are independent and test equals on the literal, so a null or unknown name
	 * changes nothing. A matching name copies the element value into the model field and sets that
	 * variable's flag back to true. For example, read("dt") after the user types 0.05 leaves
	 * _model.dt at 0.05 and lets propagateValues update the Step field again.
	 */
	public void read(String _find) {
		if ("t".equals(_find)){
			_model.t = getDouble("t");
			__t_canBeChanged__ = true; } 
		if ("x1".equals(_find)){
			_model.x1 = getDouble("x1");
			__x1_canBeChanged__ = true; } 
		if ("y1".equals(_find)){
			_model.y1 = getDouble("y1");
			__y1_canBeChanged__ = true; } 
		if ("x2".equals(_find)){
			_model.x2 = getDouble("x2");
			__x2_canBeChanged__ = true; } 
		if ("y2".equals(_find)){
			_model.y2 = getDouble("y2");
			__y2_canBeChanged__ = true; } 
		if ("x3".equals(_find)){
			_model.x3 = getDouble("x3");
			__x3_canBeChanged__ = true; } 
		if ("y3".equals(_find)){
			_model.y3 = getDouble("y3");
			__y3_canBeChanged__ = true; } 
		if ("A2".equals(_find)){
			_model.A2 = getDouble("A2");
			__A2_canBeChanged__ = true; } 
		if ("w2".equals(_find)){
			_model.w2 = getDouble("w2");
			__w2_canBeChanged__ = true; } 
		if ("delta".equals(_find)){
			_model.delta = getDouble("delta");
			__delta_canBeChanged__ = true; } 
		if ("deltaDegrees".equals(_find)){
			_model.deltaDegrees = getDouble("deltaDegrees");
			__deltaDegrees_canBeChanged__ = true; } 
		if ("amp".equals(_find)){
			_model.amp = getDouble("amp");
			__amp_canBeChanged__ = true; } 
		if ("dt".equals(_find)){
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true; } 
		if ("npoints".equals(_find)){
			// npoints is the only integer variable, so it is read with getInt. The other variables
			// are read with getDouble or getBoolean to match the types of their model fields.
			_model.npoints = getInt("npoints");
			__npoints_canBeChanged__ = true; } 
		if ("xmax".equals(_find)){
			_model.xmax = getDouble("xmax");
			__xmax_canBeChanged__ = true; } 
		// The five boolean variables set visibility. Copying them into the model also changes
		// which arrows and traces appear, because those elements are bound to the same names.
		if ("showProj".equals(_find)){
			_model.showProj = getBoolean("showProj");
			__showProj_canBeChanged__ = true; } 
		if ("showAllPhasors".equals(_find)){
			_model.showAllPhasors = getBoolean("showAllPhasors");
			__showAllPhasors_canBeChanged__ = true; } 
		if ("showSum".equals(_find)){
			_model.showSum = getBoolean("showSum");
			__showSum_canBeChanged__ = true; } 
		if ("showAllGraphs".equals(_find)){
			_model.showAllGraphs = getBoolean("showAllGraphs");
			__showAllGraphs_canBeChanged__ = true; } 
		if ("showEnvolvent".equals(_find)){
			_model.showEnvolvent = getBoolean("showEnvolvent");
			__showEnvolvent_canBeChanged__ = true; } 
	} // end of read

// Model to view: the _model variables are copied to the view, unless blocked
	@Override
	public void propagateValues() {
		// These two states are pushed on every call, regardless of the flags. startButton is bound
		// to _isPaused, so its state follows the simulation rather than the last click.
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		// Each guarded copy is skipped while its flag is false. For example, after
		// blockVariable("A2") the A2 field keeps its text, even while the model changes A2, until
		// read("A2") or reset sets the flag again.
		if(__t_canBeChanged__)
			setValue("t",_model.t);
		if(__x1_canBeChanged__)
			setValue("x1",_model.x1);
		if(__y1_canBeChanged__)
			setValue("y1",_model.y1);
		if(__x2_canBeChanged__)
			setValue("x2",_model.x2);
		if(__y2_canBeChanged__)
			setValue("y2",_model.y2);
		if(__x3_canBeChanged__)
			setValue("x3",_model.x3);
		if(__y3_canBeChanged__)
			setValue("y3",_model.y3);
		if(__A2_canBeChanged__)
			setValue("A2",_model.A2);
		if(__w2_canBeChanged__)
			setValue("w2",_model.w2);
		if(__delta_canBeChanged__)
			setValue("delta",_model.delta);
		if(__deltaDegrees_canBeChanged__)
			setValue("deltaDegrees",_model.deltaDegrees);
		if(__amp_canBeChanged__)
			setValue("amp",_model.amp);
		if(__dt_canBeChanged__)
			setValue("dt",_model.dt);
		// npoints goes out as an int, and it also feeds the maxpoints property of every trace.
		if(__npoints_canBeChanged__)
			setValue("npoints",_model.npoints);
		if(__xmax_canBeChanged__)
			setValue("xmax",_model.xmax);
		if(__showProj_canBeChanged__)
			setValue("showProj",_model.showProj);
		if(__showAllPhasors_canBeChanged__)
			setValue("showAllPhasors",_model.showAllPhasors);
		if(__showSum_canBeChanged__)
			setValue("showSum",_model.showSum);
		if(__showAllGraphs_canBeChanged__)
			setValue("showAllGraphs",_model.showAllGraphs);
		if(__showEnvolvent_canBeChanged__)
			setValue("showEnvolvent",_model.showEnvolvent);
	} // end of propagateValues


// Stops the view from overwriting the given variable until it is read again
	public void blockVariable(final String _find) {
		// Each name clears only its own flag, and a null or unknown name clears none. Calling this
		// twice for one name leaves the flag false, and a single read of that name is enough to
		// set it back.
		if ("t".equals(_find))
			__t_canBeChanged__ = false;
		if ("x1".equals(_find))
			__x1_canBeChanged__ = false;
		if ("y1".equals(_find))
			__y1_canBeChanged__ = false;
		if ("x2".equals(_find))
			__x2_canBeChanged__ = false;
		if ("y2".equals(_find))
			__y2_canBeChanged__ = false;
		if ("x3".equals(_find))
			__x3_canBeChanged__ = false;
		if ("y3".equals(_find))
			__y3_canBeChanged__ = false;
		if ("A2".equals(_find))
			__A2_canBeChanged__ = false;
		if ("w2".equals(_find))
			__w2_canBeChanged__ = false;
		if ("delta".equals(_find))
			__delta_canBeChanged__ = false;
		if ("deltaDegrees".equals(_find))
			__deltaDegrees_canBeChanged__ = false;
		if ("amp".equals(_find))
			__amp_canBeChanged__ = false;
		if ("dt".equals(_find))
			__dt_canBeChanged__ = false;
		if ("npoints".equals(_find))
			__npoints_canBeChanged__ = false;
		if ("xmax".equals(_find))
			__xmax_canBeChanged__ = false;
		if ("showProj".equals(_find))
			__showProj_canBeChanged__ = false;
		if ("showAllPhasors".equals(_find))
			__showAllPhasors_canBeChanged__ = false;
		if ("showSum".equals(_find))
			__showSum_canBeChanged__ = false;
		if ("showAllGraphs".equals(_find))
			__showAllGraphs_canBeChanged__ = false;
		if ("showEnvolvent".equals(_find))
			__showEnvolvent_canBeChanged__ = false;
	} // end of blockVariable

// -------------------------------------------
// Part II: Creation of visual elements
// -------------------------------------------

	private void createControl() {
		// An invisible 100 by 100 frame is registered under its own name. No element in this class
		// names it as parent.
		addElement(new ControlFrame(), "_TOP_SECRET_")
			.setProperty("waitForReset", "true")
			.setProperty("visible", "false")
			.setProperty("background", "green")
			.setProperty("size", "100,100");
		// The main window closes the application on exit and runs _model._onExit() first. Like
		// every element below, it carries the same second action string, updateAfterModelAction().
		// Its border layout places Left on the west, Phasors in the center and Down on the south.
		Main = (Component) addElement(new ControlFrame(), "Main")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("exit", "true")
			.setProperty("onExit", "_model._onExit()")
			.setProperty("waitForReset", "true")
			.setProperty("title", "Beats")
			.setProperty("layout", "border")
			.setProperty("visible", "true")
			.setProperty("size", "645,429")
			.getObject();
		// The vbox layout stacks Up above Options in the order they are added, inside a lowered
		// etched border.
		Left = (JPanel) addElement(new ControlPanel(), "Left")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "west")
			.setProperty("parent", "Main")
			.setProperty("layout", "vbox")
			.setProperty("borderType", "LOWERED_ETCHED")
			.getObject();
		// The one-row, two-column grid puts Values on the left and Buttons on the right, because
		// that is the order they are added.
		Up = (JPanel) addElement(new ControlPanel(), "Up")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Left")
			.setProperty("layout", "grid:1,2,0,0")
			.getObject();
		// The five rows hold, in order of addition, the A2, W2, Delta, Step and Npoints fields.
		Values = (JPanel) addElement(new ControlPanel(), "Values")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Up")
			.setProperty("layout", "grid:5,1,0,0")
			.getObject();
		// Both whether the field is editable and what happens after an edit come from model
		// methods. The percent signs around the editable value mark a method call, whereas bare
		// names such as A2 bind to a variable. The format puts a label before a pattern with up to
		// three decimals.
		A2 = (JTextField) addElement(new ControlParsedNumberField(), "A2")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "Values")
			.setProperty("variable", "A2")
			.setProperty("format", "A2/A1 = 0.###")
			.setProperty("editable", "%_model._method_for_A2_editable()%")
			.setProperty("action", "_model._method_for_A2_action()")
			.setProperty("tooltip", "Quotient of amplitudes")
			.getObject();
		// W2 edits the ratio w2 and shows it with up to six decimals. Like A2, its editability and
		// its action come from model methods.
		W2 = (JTextField) addElement(new ControlParsedNumberField(), "W2")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("variable", "w2")
			.setProperty("format", "$\\omega$2/$\\omega$1 = 0.######")
			.setProperty("editable", "%_model._method_for_W2_editable()%")
			.setProperty("action", "_model._method_for_W2_action()")
			.setProperty("tooltip", "Quotient of frequencies")
			.getObject();
		// Delta edits deltaDegrees, not delta. The model variable delta only moves through read
		// and propagateValues and is not bound to this field.
		Delta = (JTextField) addElement(new ControlParsedNumberField(), "Delta")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("variable", "deltaDegrees")
			.setProperty("format", "$\\delta$ = 0.###")
			.setProperty("editable", "%_model._method_for_Delta_editable()%")
			.setProperty("action", "_model._method_for_Delta_action()")
			.setProperty("tooltip", "Phase difference (in degrees)")
			.getObject();
		// Step and Npoints have no action or editable property. Editing them changes dt and
		// npoints directly, without running any model method.
		Step = (JTextField) addElement(new ControlParsedNumberField(), "Step")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("variable", "dt")
			.setProperty("format", "dt = 0.##")
			.setProperty("tooltip", "Time interval between solution points")
			.getObject();
		// The pattern "N = 0" shows npoints as a whole number with no decimals.
		Npoints = (JTextField) addElement(new ControlParsedNumberField(), "Npoints")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("variable", "npoints")
			.setProperty("format", "N = 0")
			.setProperty("tooltip", "Number of evolution points")
			.getObject();
		// The four rows hold the start, step, reset and clear buttons in that order.
		Buttons = (JPanel) addElement(new ControlPanel(), "Buttons")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Up")
			.setProperty("layout", "grid:4,1,0,0")
			.getObject();
		// One of the two actions runs depending on the button's state: actionOn starts the
		// simulation and actionOff stops it. Each state has its own icon and mnemonic.
		startButton = (JButton) addElement(new ControlTwoStateButton(), "startButton")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Buttons")
			.setProperty("variable", "_isPaused")
			.setProperty("tooltip", "Start and stop the simulation.")
			.setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")
			.setProperty("mnemonicOn", "g")
			.setProperty("actionOn", "_model._method_for_startButton_actionOn()")
			.setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")
			.setProperty("mnemonicOff", "s")
			.setProperty("actionOff", "_model._method_for_startButton_actionOff()")
			.getObject();
		// Each click runs _model._method_for_stepButton_action() once.
		stepButton = (JButton) addElement(new ControlButton(), "stepButton")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Buttons")
			.setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")
			.setProperty("action", "_model._method_for_stepButton_action()")
			.setProperty("tooltip", "Step the simulation.")
			.getObject();
		// The reset button runs _model._method_for_resetButton_action(). The tooltip describes it
		// as restoring the initial settings.
		resetButton = (JButton) addElement(new ControlButton(), "resetButton")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Buttons")
			.setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
			.setProperty("mnemonic", "h")
			.setProperty("action", "_model._method_for_resetButton_action()")
			.setProperty("tooltip", "Reset initial settings")
			.getObject();
		// Clear runs _model._method_for_Clear_action(), which the tooltip describes as erasing the
		// solution.
		Clear = (JButton) addElement(new ControlButton(), "Clear")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Buttons")
			.setProperty("image", "/org/opensourcephysics/resources/controls/images/erase.gif")
			.setProperty("mnemonic", "c")
			.setProperty("action", "_model._method_for_Clear_action()")
			.setProperty("tooltip", "Erase solution")
			.getObject();
		// The one-column grid of five rows holds the check boxes in order of addition.
		Options = (JPanel) addElement(new ControlPanel(), "Options")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Left")
			.setProperty("layout", "grid:5,1,0,0")
			.getObject();
		// Ticking Projection sets showProj, which is the visible property of both the x3 segment
		// and the Projection particle.
		ShowProj = (JCheckBox) addElement(new ControlCheckBox(), "ShowProj")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Options")
			.setProperty("variable", "showProj")
			.setProperty("text", "Projection")
			.setProperty("mnemonic", "p")
			.setProperty("tooltip", "Show projection of sum and its real part")
			.getObject();
		// This is the only check box with its own action, _method_for_BothPhasors_actionoff, which
		// runs when the box is unticked. Its variable showAllPhasors controls the visibility of f1
		// and f2.
		BothPhasors = (JCheckBox) addElement(new ControlCheckBox(), "BothPhasors")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Options")
			.setProperty("variable", "showAllPhasors")
			.setProperty("text", "All phasors")
			.setProperty("mnemonic", "a")
			.setProperty("actionoff", "_model._method_for_BothPhasors_actionoff()")
			.setProperty("tooltip", "Show the phasors for both oscillations and their sum")
			.getObject();
		// showSum controls the visibility of f13 and f23, the two sides that close the
		// parallelogram.
		ShowSum = (JCheckBox) addElement(new ControlCheckBox(), "ShowSum")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Options")
			.setProperty("variable", "showSum")
			.setProperty("text", "Sum paralelogram")
			.setProperty("mnemonic", "u")
			.setProperty("tooltip", "Use a paralelogram to show the phasor sum")
			.getObject();
		// showAllGraphs hides or shows the Osc1 and Osc2 traces. The Sum trace has no visible
		// property and stays on screen either way.
		BothGraphs = (JCheckBox) addElement(new ControlCheckBox(), "BothGraphs")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Options")
			.setProperty("variable", "showAllGraphs")
			.setProperty("text", "All graphs")
			.setProperty("mnemonic", "g")
			.setProperty("tooltip", "Show the time evolution of both oscillations and that of their sum")
			.getObject();
		// showEnvolvent controls the visibility of both orange traces together.
		ShowEnvolvent = (JCheckBox) addElement(new ControlCheckBox(), "ShowEnvolvent")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Options")
			.setProperty("variable", "showEnvolvent")
			.setProperty("text", "Amplitude evolution")
			.setProperty("mnemonic", "e")
			.setProperty("tooltip", "Show the time evolution of amplitude")
			.getObject();
		// Autoscaling is off, so the frame spans from values returned by model methods up to xmax
		// on both axes. Setting square to true keeps the x and y scales equal, which stops the
		// phasors from looking stretched.
		Phasors = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "Phasors")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "Main")
			.setProperty("autoscaleX", "false")
			.setProperty("autoscaleY", "false")
			.setProperty("minimumX", "%_model._method_for_Phasors_minimumX()%")
			.setProperty("maximumX", "xmax")
			.setProperty("minimumY", "%_model._method_for_Phasors_minimumY()%")
			.setProperty("maximumY", "xmax")
			.setProperty("square", "true")
			.setProperty("title", "Phasors")
			.setProperty("axesType", "Cartesian3")
			.setProperty("titleX", "x")
			.setProperty("majorTicksX", "false")
			.setProperty("titleY", "y")
			.setProperty("majorTicksY", "false")
			.getObject();
		// f1 is drawn from the origin to (x1, y1). Because it is disabled, it cannot be dragged.
		f1 = (InteractiveArrow) addElement(new ControlArrow(), "f1")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Phasors")
			.setProperty("sizex", "x1")
			.setProperty("sizey", "y1")
			.setProperty("visible", "showAllPhasors")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("color", "0,128,0,255")
			.setProperty("secondaryColor", "0,128,0,255")
			.setProperty("stroke", "2")
			.getObject();
		// f2 is drawn from the origin to (x2, y2), in blue, and like f1 it is shown only with
		// showAllPhasors.
		f2 = (InteractiveArrow) addElement(new ControlArrow(), "f2")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Phasors")
			.setProperty("sizex", "x2")
			.setProperty("sizey", "y2")
			.setProperty("visible", "showAllPhasors")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("color", "blue")
			.setProperty("secondaryColor", "blue")
			.setProperty("stroke", "2")
			.getObject();
		// f3 has no visible property and is the only arrow left enabled. It is drawn thicker, with
		// stroke 3, from the origin to (x3, y3).
		f3 = (InteractiveArrow) addElement(new ControlArrow(), "f3")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Phasors")
			.setProperty("sizex", "x3")
			.setProperty("sizey", "y3")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "true")
			.setProperty("color", "red")
			.setProperty("secondaryColor", "red")
			.setProperty("stroke", "3")
			.getObject();
		// This segment starts at the tip of f1 and spans f2. With x1=1, y1=0, x2=0 and y2=2, it
		// runs from (1,0) to (1,2).
		f13 = (InteractiveArrow) addElement(new ControlArrow(), "f13")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Phasors")
			.setProperty("x", "x1")
			.setProperty("y", "y1")
			.setProperty("sizex", "x2")
			.setProperty("sizey", "y2")
			.setProperty("visible", "showSum")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("style", "SEGMENT")
			.setProperty("color", "0,128,0,255")
			.setProperty("secondaryColor", "0,128,0,255")
			.getObject();
		// This segment starts at the tip of f2 and spans f1. With the same numbers it runs from
		// (0,2) to (1,2), meeting f13 and closing the parallelogram.
		f23 = (InteractiveArrow) addElement(new ControlArrow(), "f23")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Phasors")
			.setProperty("x", "x2")
			.setProperty("y", "y2")
			.setProperty("sizex", "x1")
			.setProperty("sizey", "y1")
			.setProperty("visible", "showSum")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("style", "SEGMENT")
			.setProperty("color", "blue")
			.setProperty("secondaryColor", "blue")
			.getObject();
		// Because sizex is 0, this is a vertical segment of height y3 placed at abscissa x3.
		x3 = (InteractiveArrow) addElement(new ControlArrow(), "x3")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Phasors")
			.setProperty("x", "x3")
			.setProperty("sizex", "0")
			.setProperty("sizey", "y3")
			.setProperty("visible", "showProj")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("style", "SEGMENT")
			.setProperty("color", "red")
			.setProperty("secondaryColor", "red")
			.getObject();
		// The particle follows x3 horizontally. It is shown together with the x3 segment under
		// showProj, and it cannot be dragged.
		Projection = (InteractiveParticle) addElement(new ControlParticle(), "Projection")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Phasors")
			.setProperty("x", "x3")
			.setProperty("visible", "showProj")
			.setProperty("enabled", "false")
			.setProperty("color", "red")
			.getObject();
		// Down fills the south side of Main. Its border layout lets Evolution take its center.
		Down = (JPanel) addElement(new ControlPanel(), "Down")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "south")
			.setProperty("parent", "Main")
			.setProperty("layout", "border")
			.getObject();
		// The grid declares six columns but holds only Graph. Its size of 0,160 fixes the height
		// of the graph strip at 160.
		Evolution = (JPanel) addElement(new ControlPanel(), "Evolution")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "Down")
			.setProperty("layout", "grid:1,6,0,0")
			.setProperty("size", "0,160")
			.getObject();
		// The time axis autoscales and so follows t as it grows. The vertical range is fixed, from
		// a model method value up to xmax, with an added 5 percent margin.
		Graph = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "Graph")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Evolution")
			.setProperty("autoscaleX", "true")
			.setProperty("autoscaleY", "false")
			.setProperty("minimumY", "%_model._method_for_Graph_minimumY()%")
			.setProperty("maximumY", "xmax")
			.setProperty("yMarginPercentage", "5")
			.setProperty("title", "Time evolution")
			.setProperty("titleX", "t")
			.setProperty("titleY", "x")
			.setProperty("xFormat", "t=0.###")
			.setProperty("yFormat", "x=0.###")
			.getObject();
		// maxpoints is bound to npoints, so the number of points the trace keeps changes when
		// npoints is edited. norepeat and connected draw a continuous line without re-adding
		// repeated points.
		Osc1 = (InteractiveTrace) addElement(new ControlTrace(), "Osc1")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Graph")
			.setProperty("x", "t")
			.setProperty("y", "x1")
			.setProperty("visible", "showAllGraphs")
			.setProperty("enabled", "false")
			.setProperty("maxpoints", "npoints")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("color", "0,128,0,255")
			.getObject();
		// Osc2 plots x2 against t in blue, under the same showAllGraphs switch as Osc1.
		Osc2 = (InteractiveTrace) addElement(new ControlTrace(), "Osc2")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Graph")
			.setProperty("x", "t")
			.setProperty("y", "x2")
			.setProperty("visible", "showAllGraphs")
			.setProperty("maxpoints", "npoints")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("color", "blue")
			.getObject();
		// This orange curve plots amp against t.
		Inguratzailea1 = (InteractiveTrace) addElement(new ControlTrace(), "Inguratzailea1")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Graph")
			.setProperty("x", "t")
			.setProperty("y", "amp")
			.setProperty("visible", "showEnvolvent")
			.setProperty("enabled", "false")
			.setProperty("maxpoints", "npoints")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("color", "orange")
			.getObject();
		// This curve uses the same color and visibility as Inguratzailea1, but its y value comes
		// from a model method instead of a variable.
		Inguratzailea2 = (InteractiveTrace) addElement(new ControlTrace(), "Inguratzailea2")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Graph")
			.setProperty("x", "t")
			.setProperty("y", "%_model._method_for_Inguratzailea2_y()%")
			.setProperty("visible", "showEnvolvent")
			.setProperty("enabled", "false")
			.setProperty("maxpoints", "npoints")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("color", "orange")
			.getObject();
		// The sum x3 is drawn with a thicker line and no visible property, so it is always
		// plotted.
		Sum = (InteractiveTrace) addElement(new ControlTrace(), "Sum")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Graph")
			.setProperty("x", "t")
			.setProperty("y", "x3")
			.setProperty("maxpoints", "npoints")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("color", "red")
			.setProperty("stroke", "2")
			.getObject();
	} // end of create control method

	/**
	 * Only the fixed, literal properties are written back to their createControl values.
	 * Properties bound to variables or model methods, parents and layouts are left as they are.
	 * Next, all twenty flags are set to true, and only then is the superclass reset called.
	 */
	@Override
	public void reset() {
		getElement("Main").setProperty("title", "Beats");
		getElement("Main").setProperty("visible", "true");
		getElement("Left").setProperty("borderType", "LOWERED_ETCHED");
		getElement("Up");
		getElement("Values");
		getElement("A2").setProperty("format", "A2/A1 = 0.###");
		getElement("A2").setProperty("tooltip", "Quotient of amplitudes");
		getElement("W2").setProperty("format", "$\\omega$2/$\\omega$1 = 0.######");
		getElement("W2").setProperty("tooltip", "Quotient of frequencies");
		getElement("Delta").setProperty("format", "$\\delta$ = 0.###");
		getElement("Delta").setProperty("tooltip", "Phase difference (in degrees)");
		getElement("Step").setProperty("format", "dt = 0.##");
		getElement("Step").setProperty("tooltip", "Time interval between solution points");
		getElement("Npoints").setProperty("format", "N = 0");
		getElement("Npoints").setProperty("tooltip", "Number of evolution points");
		getElement("Buttons");
		getElement("startButton").setProperty("tooltip", "Start and stop the simulation.");
		getElement("startButton").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif");
		getElement("startButton").setProperty("mnemonicOn", "g");
		getElement("startButton").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
		getElement("startButton").setProperty("mnemonicOff", "s");
		getElement("stepButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif");
		getElement("stepButton").setProperty("tooltip", "Step the simulation.");
		getElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif");
		getElement("resetButton").setProperty("mnemonic", "h");
		getElement("resetButton").setProperty("tooltip", "Reset initial settings");
		getElement("Clear").setProperty("image", "/org/opensourcephysics/resources/controls/images/erase.gif");
		getElement("Clear").setProperty("mnemonic", "c");
		getElement("Clear").setProperty("tooltip", "Erase solution");
		getElement("Options");
		getElement("ShowProj").setProperty("text", "Projection");
		getElement("ShowProj").setProperty("mnemonic", "p");
		getElement("ShowProj").setProperty("tooltip", "Show projection of sum and its real part");
		getElement("BothPhasors").setProperty("text", "All phasors");
		getElement("BothPhasors").setProperty("mnemonic", "a");
		getElement("BothPhasors").setProperty("tooltip", "Show the phasors for both oscillations and their sum");
		getElement("ShowSum").setProperty("text", "Sum paralelogram");
		getElement("ShowSum").setProperty("mnemonic", "u");
		getElement("ShowSum").setProperty("tooltip", "Use a paralelogram to show the phasor sum");
		getElement("BothGraphs").setProperty("text", "All graphs");
		getElement("BothGraphs").setProperty("mnemonic", "g");
		getElement("BothGraphs").setProperty("tooltip", "Show the time evolution of both oscillations and that of their sum");
		getElement("ShowEnvolvent").setProperty("text", "Amplitude evolution");
		getElement("ShowEnvolvent").setProperty("mnemonic", "e");
		getElement("ShowEnvolvent").setProperty("tooltip", "Show the time evolution of amplitude");
		getElement("Phasors").setProperty("autoscaleX", "false");
		getElement("Phasors").setProperty("autoscaleY", "false");
		getElement("Phasors").setProperty("square", "true");
		getElement("Phasors").setProperty("title", "Phasors");
		getElement("Phasors").setProperty("axesType", "Cartesian3");
		getElement("Phasors").setProperty("titleX", "x");
		getElement("Phasors").setProperty("majorTicksX", "false");
		getElement("Phasors").setProperty("titleY", "y");
		getElement("Phasors").setProperty("majorTicksY", "false");
		getElement("f1").setProperty("enabledSecondary", "false");
		getElement("f1").setProperty("enabled", "false");
		getElement("f1").setProperty("color", "0,128,0,255");
		getElement("f1").setProperty("secondaryColor", "0,128,0,255");
		getElement("f1").setProperty("stroke", "2");
		getElement("f2").setProperty("enabledSecondary", "false");
		getElement("f2").setProperty("enabled", "false");
		getElement("f2").setProperty("color", "blue");
		getElement("f2").setProperty("secondaryColor", "blue");
		getElement("f2").setProperty("stroke", "2");
		getElement("f3").setProperty("enabledSecondary", "false");
		getElement("f3").setProperty("enabled", "true");
		getElement("f3").setProperty("color", "red");
		getElement("f3").setProperty("secondaryColor", "red");
		getElement("f3").setProperty("stroke", "3");
		getElement("f13").setProperty("enabledSecondary", "false");
		getElement("f13").setProperty("enabled", "false");
		getElement("f13").setProperty("style", "SEGMENT");
		getElement("f13").setProperty("color", "0,128,0,255");
		getElement("f13").setProperty("secondaryColor", "0,128,0,255");
		getElement("f23").setProperty("enabledSecondary", "false");
		getElement("f23").setProperty("enabled", "false");
		getElement("f23").setProperty("style", "SEGMENT");
		getElement("f23").setProperty("color", "blue");
		getElement("f23").setProperty("secondaryColor", "blue");
		// Restoring sizex to 0 keeps the x3 element a vertical segment.
		getElement("x3").setProperty("sizex", "0");
		getElement("x3").setProperty("enabledSecondary", "false");
		getElement("x3").setProperty("enabled", "false");
		getElement("x3").setProperty("style", "SEGMENT");
		getElement("x3").setProperty("color", "red");
		getElement("x3").setProperty("secondaryColor", "red");
		getElement("Projection").setProperty("enabled", "false");
		getElement("Projection").setProperty("color", "red");
		getElement("Down");
		// Only the height of the graph strip is restored here. Layout and parent stay as
		// createControl set them.
		getElement("Evolution").setProperty("size", "0,160");
		getElement("Graph").setProperty("autoscaleX", "true");
		getElement("Graph").setProperty("autoscaleY", "false");
		getElement("Graph").setProperty("yMarginPercentage", "5");
		getElement("Graph").setProperty("title", "Time evolution");
		getElement("Graph").setProperty("titleY", "x");
		getElement("Graph").setProperty("xFormat", "t=0.###");
		getElement("Graph").setProperty("yFormat", "x=0.###");
		// The trace settings come back as created, but maxpoints, x and y are not rewritten
		// because they stay bound to npoints and the model variables.
		getElement("Osc1").setProperty("enabled", "false");
		getElement("Osc1").setProperty("norepeat", "true");
		getElement("Osc1").setProperty("connected", "true");
		getElement("Osc1").setProperty("color", "0,128,0,255");
		getElement("Osc2").setProperty("norepeat", "true");
		getElement("Osc2").setProperty("connected", "true");
		getElement("Osc2").setProperty("color", "blue");
		getElement("Inguratzailea1").setProperty("enabled", "false");
		getElement("Inguratzailea1").setProperty("norepeat", "true");
		getElement("Inguratzailea1").setProperty("connected", "true");
		getElement("Inguratzailea1").setProperty("color", "orange");
		getElement("Inguratzailea2").setProperty("enabled", "false");
		getElement("Inguratzailea2").setProperty("norepeat", "true");
		getElement("Inguratzailea2").setProperty("connected", "true");
		getElement("Inguratzailea2").setProperty("color", "orange");
		getElement("Sum").setProperty("norepeat", "true");
		getElement("Sum").setProperty("connected", "true");
		getElement("Sum").setProperty("color", "red");
		getElement("Sum").setProperty("stroke", "2");
		// Setting every flag back to true means the next propagateValues writes every model value,
		// including into a field that was blocked before the reset.
		__t_canBeChanged__ = true;
		__x1_canBeChanged__ = true;
		__y1_canBeChanged__ = true;
		__x2_canBeChanged__ = true;
		__y2_canBeChanged__ = true;
		__x3_canBeChanged__ = true;
		__y3_canBeChanged__ = true;
		__A2_canBeChanged__ = true;
		__w2_canBeChanged__ = true;
		__delta_canBeChanged__ = true;
		__deltaDegrees_canBeChanged__ = true;
		__amp_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__npoints_canBeChanged__ = true;
		__xmax_canBeChanged__ = true;
		__showProj_canBeChanged__ = true;
		__showAllPhasors_canBeChanged__ = true;
		__showSum_canBeChanged__ = true;
		__showAllGraphs_canBeChanged__ = true;
		__showEnvolvent_canBeChanged__ = true;
		// The superclass reset is called last, once the properties and flags are restored.
		super.reset();
	} // end of reset


} // end of class
