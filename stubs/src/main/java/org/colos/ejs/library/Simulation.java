// Stand-in for the outside EJS library: the engine that runs a model and keeps its view up to date.
// Playing is a javax.swing.Timer of FPS frames per second, each frame doing stepsPerDisplay steps.
package org.colos.ejs.library;

import java.awt.Dimension;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
	public VideoUtil videoUtil = null;
	public Object eMersion = null;

	private Model model = null;
	private View view = null;
	private int fps = 10, stepsPerDisplay = 1;
	private boolean autoplay = false;
	private Timer timer = null;
	private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
	private final Map<String, Dimension> descriptionPages = new LinkedHashMap<String, Dimension>();

	public abstract List<String> getWindowsList();

	public abstract String getMainWindow();

	/**
	 * The library's path, whether EJS runs it and the codebase: nothing here needs them.
	 */
	static public void setPathToLibrary(String _path) {
	}

	static public void setUnderEjs(boolean _under) {
	}

	public void setCodebase(URL _codebase) {
	}

	public void setModel(Model _model) {
		model = _model;
	}

	public Model getModel() {
		return model;
	}

	public void setView(View _view) {
		view = _view;
	}

	public View getView() {
		return view;
	}

	public void setFPS(int _fps) {
		fps = _fps;
	}

	public void setStepsPerDisplay(int _steps) {
		stepsPerDisplay = _steps;
	}

	/**
	 * When true, the simulation plays after each reset.
	 */
	public void setAutoplay(boolean _play) {
		autoplay = _play;
	}

	/**
	 * The arguments are already handled by the model's _common_initialization.
	 */
	public void processArguments(String[] _args) {
	}

// --------------------------------------------
// Running the model
// --------------------------------------------

	/**
	 * The view is reset before the model is initialized, so that what the model's initialization
	 * sets on the view stands.
	 */
	public void reset() {
		pause();
		model._resetModel();
		view.reset();
		model._resetSolvers();
		initialize();
		if (autoplay) play();
	}

	public void initialize() {
		model._initializeModel();
		model._updateModel();
		view.initialize();
		view.update();
	}

	public void step() {
		model._stepModel();
		model._updateModel();
		view.update();
	}

	public void play() {
		if (timer == null) timer = new Timer(0, e -> {
			for (int i = 0; i < stepsPerDisplay; i++) {
				model._stepModel();
				model._updateModel();
			}
			view.update();
		});
		timer.setDelay(1000/fps);
		timer.start();
	}

	public void pause() {
		if (timer != null) timer.stop();
	}

	public boolean isPlaying() {
		return timer != null && timer.isRunning();
	}

	public boolean isPaused() {
		return !isPlaying();
	}

	public void updateAfterModelAction() {
		model._updateModel();
		view.update();
	}

	/**
	 * A variable changed in the view: it goes to the model.
	 */
	public void apply(String _variable) {
		view.read(_variable);
		model._automaticResetSolvers();
	}

// --------------------------------------------
// Locale, description pages and eMersion
// --------------------------------------------

	public void setLocaleItem(LocaleItem _item, boolean _ignored) {
		localeItem = _item;
		setViewLocale();
	}

	public LocaleItem getLocaleItem() {
		return localeItem;
	}

	protected void setViewLocale() {
		view.update();
	}

	public void addDescriptionPage(String _name, int _width, int _height) {
		descriptionPages.put(_name, new Dimension(_width, _height));
	}

	public Set<String> getDescriptionPages() {
		return descriptionPages.keySet();
	}

	/**
	 * Opens the page in a window of its size, from the model's page information for the current
	 * locale.
	 */
	public void showDescriptionPage(String _name) {
		HtmlPageInfo _info = model._getHtmlPageInfo(_name, localeItem);
		URL _url = _info == null ? null : ResourceLoader.getResource(_info.getLink());
		try {
			JFrame _frame = new JFrame(_info.getTitle());
			JEditorPane _pane = new JEditorPane(_url);
			_pane.setEditable(false);
			_frame.add(new JScrollPane(_pane));
			_frame.setSize(descriptionPages.get(_name));
			_frame.setVisible(true);
		} catch (Exception e) {
			System.err.println("Simulation warning. Page not found: "+_name);
		}
	}

	/**
	 * @return The model's applet, or null.
	 */
	public LauncherApplet initEmersion() {
		return model._getApplet();
	}

} // end of class
