// Stand-in for the outside EJS library: the base of a view. It keeps the view's variables and
// elements, pushes each variable to the element properties bound to it, and runs the calls of
// actions, listeners and %target.method()% expressions on their targets.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlFrame;

public class EjsControl {
	static private int defaultScreen = -1;

	private final Object defaultTarget;
	private final String windowName;
	private final Map<String, Object> targets = new HashMap<String, Object>();
	private final Map<String, Object> values = new ConcurrentHashMap<String, Object>();
	private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
	private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
	private boolean updateSimulation = true;
	private URL userCodebase = null;

	/**
	 * @param _defaultTarget What calls without a target prefix run on.
	 * @param _windowName The window captured: it never shows, its content is handed out.
	 * @param _frame Not needed here; may be null.
	 */
	public EjsControl(Object _defaultTarget, String _windowName, Frame _frame) {
		defaultTarget = _defaultTarget;
		windowName = _windowName;
	}

	/**
	 * Frames open on that screen, when it exists.
	 */
	static public void setDefaultScreen(int _screen) {
		defaultScreen = _screen;
	}

	static public int getDefaultScreen() {
		return defaultScreen;
	}

	public void addTarget(String _name, Object _target) {
		targets.put(_name, _target);
	}

	public void addListener(String _variable, String _call) {
		listeners.computeIfAbsent(_variable, _k -> new ArrayList<String>()).add(_call);
	}

	/**
	 * While false, changes made through the elements reach no listener and no action.
	 */
	public void setUpdateSimulation(boolean _update) {
		updateSimulation = _update;
	}

	public void setUserCodebase(URL _codebase) {
		userCodebase = _codebase;
	}

// --------------------------------------------
// Variables
// --------------------------------------------

	public void setValue(String _variable, double _value) {
		setObjectValue(_variable, _value);
	}

	public void setValue(String _variable, int _value) {
		setObjectValue(_variable, _value);
	}

	public void setValue(String _variable, boolean _value) {
		setObjectValue(_variable, _value);
	}

	private void setObjectValue(String _variable, Object _value) {
		values.put(_variable, _value);
		for (ControlElement _element : elements.values()) _element.variableSet(_variable, _value);
	}

	Object getValue(String _variable) {
		return values.get(_variable);
	}

	public double getDouble(String _variable) {
		return ControlElement.toDouble(values.get(_variable));
	}

	public int getInt(String _variable) {
		return (int) getDouble(_variable);
	}

	public boolean getBoolean(String _variable) {
		return ControlElement.toBoolean(values.get(_variable));
	}

	/**
	 * Model to view: overridden by the view.
	 */
	public void propagateValues() {
	}

	/**
	 * Keeps updates from overwriting a variable the user is typing: overridden by the view.
	 */
	public void blockVariable(String _variable) {
	}

	/**
	 * The user changed an element: its variable, its listeners, its action, then its second action.
	 */
	void variableChanged(ControlElement _element, String _variable, Object _value, String _action) {
		if (_variable != null && _value != null) setObjectValue(_variable, _value);
		if (!updateSimulation) return;
		if (_variable != null && _value != null) {
			for (String _call : listeners.getOrDefault(_variable, new ArrayList<String>())) invoke(_call);
		}
		if (_action != null) invoke(_action);
		if (_element.actions.get("_ejs_SecondAction_") != null) invoke(_element.actions.get("_ejs_SecondAction_"));
	}

	/**
	 * Runs a call such as "updateAfterModelAction()", "apply(\"A2\")" or "_model._onExit()".
	 *
	 * @return What the method returns.
	 */
	public Object invoke(String _call) {
		int _open = _call.indexOf('('), _dot = _call.lastIndexOf('.', _open);
		Object _target = _dot < 0 ? defaultTarget : targets.get(_call.substring(0, _dot).trim());
		String _method = _call.substring(_dot+1, _open).trim();
		String _argument = _call.substring(_open+1, _call.lastIndexOf(')')).trim().replace("\"", "");
		try {
			if (_argument.isEmpty()) return _target.getClass().getMethod(_method).invoke(_target);
			return _target.getClass().getMethod(_method, String.class).invoke(_target, _argument);
		} catch (InvocationTargetException e) {
			e.getCause().printStackTrace();
		} catch (Exception e) {
			System.err.println("EjsControl warning. Cannot call "+_call+": "+e);
		}
		return null;
	}

// --------------------------------------------
// Elements
// --------------------------------------------

	public ControlElement addElement(ControlElement _element, String _name) {
		_element.control = this;
		elements.put(_name, _element);
		if (_name.equals(windowName) && _element instanceof ControlFrame) ((ControlFrame) _element).capture();
		return _element;
	}

	public ControlElement getElement(String _name) {
		return elements.get(_name);
	}

	/**
	 * @return The element's component; for a window, its content.
	 */
	public Component getComponent(String _name) {
		Object _object = elements.get(_name).getObject();
		return _object instanceof RootPaneContainer ? ((RootPaneContainer) _object).getContentPane() : (Component) _object;
	}

	/**
	 * The view's values go to the elements, the expressions are evaluated, the traces take their
	 * points and the plots are repainted.
	 */
	public void update() {
		propagateValues();
		for (ControlElement _element : elements.values()) _element.update();
	}

	/**
	 * Traces emptied, values pushed again, and windows waiting for a reset shown.
	 */
	public void reset() {
		resetTraces();
		values.forEach(this::setObjectValue);
		for (ControlElement _element : elements.values()) _element.reset();
	}

	public void initialize() {
		resetTraces();
	}

	public void resetTraces() {
		for (ControlElement _element : elements.values()) _element.resetTraces();
	}

	/**
	 * The main window's right-click menu lists the simulation's description pages, read when it
	 * opens.
	 */
	public void addElementsMenuEntries() {
		if (!(defaultTarget instanceof Simulation)) return;
		Simulation _simulation = (Simulation) defaultTarget;
		getComponent(_simulation.getMainWindow()).addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent _event) {
				mouseReleased(_event);
			}

			@Override
			public void mouseReleased(MouseEvent _event) {
				if (!_event.isPopupTrigger()) return;
				JPopupMenu _menu = new JPopupMenu();
				for (String _page : _simulation.getDescriptionPages()) {
					JMenuItem _item = new JMenuItem(_page);
					_item.addActionListener(_action -> _simulation.showDescriptionPage(_page));
					_menu.add(_item);
				}
				_menu.show(_event.getComponent(), _event.getX(), _event.getY());
			}
		});
	}

} // end of class
