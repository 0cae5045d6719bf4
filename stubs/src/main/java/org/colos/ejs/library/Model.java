// Stand-in for the outside EJS library: the base of a model. The model's own class fills in its
// variables and steps; play, pause, step, reset and initialize are handed to its simulation.
package org.colos.ejs.library;

import java.util.Set;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;

public abstract class Model {
	static public TranslatorUtil __translatorUtil = null;

	public String[] __theArguments = null;
	public LauncherApplet __theApplet = null;

	public abstract HtmlPageInfo _getHtmlPageInfo(String _page, LocaleItem _li);

	public abstract String _getClassEjsModel();

	public abstract Set<String> _getClassEjsResources();

	public abstract String _getClassModelDirectory();

	public abstract View _getView();

	public abstract Simulation _getSimulation();

	public abstract int _getPreferredStepsPerDisplay();

	public abstract void _resetModel();

	public abstract void _initializeModel();

	public abstract void _automaticResetSolvers();

	public abstract void _resetSolvers();

	public abstract void _stepModel();

	public abstract void _updateModel();

	public abstract void _freeMemory();

	public void _play() {
		_getSimulation().play();
	}

	public void _pause() {
		_getSimulation().pause();
	}

	public void _step() {
		_getSimulation().step();
	}

	public void _reset() {
		_getSimulation().reset();
	}

	public void _initialize() {
		_getSimulation().initialize();
	}

	public boolean _isPaused() {
		return _getSimulation().isPaused();
	}

	/**
	 * Stops the simulation and frees memory, when the program or the applet ends.
	 */
	public void _onExit() {
		_getSimulation().pause();
		_freeMemory();
	}

	public boolean _isApplet() {
		return __theApplet != null;
	}

	public LauncherApplet _getApplet() {
		return __theApplet;
	}

} // end of class
