// Stand-in for the outside EJS library: a window of the view, a JFrame. With waitForReset it shows
// only after the view's first reset; a captured window never shows. Closing it runs onExit, then
// ends the program when exit is true.
package org.colos.ejs.library.control.swing;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
	private final JFrame frame = new JFrame();
	private boolean visible = false, captured = false, waiting = false, exit = false;

	public ControlFrame() {
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent _event) {
				if (actions.get("onExit") != null) control.invoke(actions.get("onExit"));
				if (exit) System.exit(0);
				frame.dispose();
			}
		});
	}

	@Override
	public Object getObject() {
		return frame;
	}

	/**
	 * The window never shows: its content is taken elsewhere.
	 */
	public void capture() {
		captured = true;
		show();
	}

	@Override
	protected void reset() {
		waiting = false;
		show();
	}

	private void show() {
		boolean _show = visible && !captured && !waiting;
		if (_show == frame.isVisible()) return;
		GraphicsDevice[] _screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		int _screen = EjsControl.getDefaultScreen();
		if (_show && _screen >= 0 && _screen < _screens.length) {
			Rectangle _bounds = _screens[_screen].getDefaultConfiguration().getBounds();
			frame.setLocation(_bounds.x, _bounds.y);
		}
		frame.setVisible(_show);
	}

	@Override
	protected void setValue(String _property, Object _value) {
		switch (_property) {
			case "layout": frame.getContentPane().setLayout(toLayout(frame.getContentPane(), _value)); break;
			case "size": frame.setSize(toDimension(_value)); break;
			case "title": frame.setTitle(_value.toString()); break;
			case "background": frame.getContentPane().setBackground(toColor(_value)); break;
			case "exit": exit = toBoolean(_value); break;
			case "waitForReset": waiting = toBoolean(_value); break;
			case "visible": visible = toBoolean(_value); show(); break;
			default: super.setValue(_property, _value);
		}
	}

} // end of class
