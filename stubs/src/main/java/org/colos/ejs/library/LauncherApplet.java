// Stand-in for the outside EJS library: the base of a model's applet. It can capture a window of
// the view, whose content then shows inside the applet.
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
	public Model _model = null;
	public Simulation _simulation = null;
	public View _view = null;

	/**
	 * @return The Frame the applet sits in, or null.
	 */
	public Frame getParentFrame() {
		return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
	}

	/**
	 * The window named never shows; its content shows in the applet instead.
	 */
	public void captureWindow(Model _model, String _name) {
		((ControlFrame) _model._getView().getElement(_name)).capture();
		setContentPane((Container) _model._getView().getComponent(_name));
		validate();
	}

	public void _reset() {
		_model._reset();
	}

	public void _initialize() {
		_model._initialize();
	}

} // end of class
