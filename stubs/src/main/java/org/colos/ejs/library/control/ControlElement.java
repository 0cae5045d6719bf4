// Stand-in for the outside EJS library: an element of the view. Each property is a constant, a
// variable of the view bound to it, a %target.method()% expression evaluated at every update, or
// an action; the element applies the values to its object.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.RootPaneContainer;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public abstract class ControlElement {
	static private final List<String> TEXTS = Arrays.asList("title", "titleX", "titleY", "text", "tooltip", "format",
		"xFormat", "yFormat", "image", "imageOn", "imageOff", "mnemonic", "mnemonicOn", "mnemonicOff");
	static private final List<String> ACTIONS = Arrays.asList("action", "actionOn", "actionOff", "actionon", "actionoff",
		"onExit", "_ejs_SecondAction_");

	protected EjsControl control = null;
	protected final Map<String, String> actions = new HashMap<String, String>();
	private final Map<String, String> bound = new HashMap<String, String>();
	private final Map<String, String> expressions = new HashMap<String, String>();
	private String parent = null, position = null;

	/**
	 * @return The Swing component or the drawable of this element.
	 */
	public abstract Object getObject();

	public ControlElement setProperty(String _property, String _value) {
		bound.remove(_property);
		expressions.remove(_property);
		if (ACTIONS.contains(_property)) actions.put(_property, _value);
		else if (_property.equals("parent")) {
			parent = _value;
			addToParent();
		}
		else if (_property.equals("position")) {
			position = _value;
			if (parent != null) addToParent();
		}
		else if (_value.length() > 1 && _value.startsWith("%") && _value.endsWith("%")) {
			expressions.put(_property, _value.substring(1, _value.length()-1));
			evaluate();
		}
		else if (_property.equals("variable") || (!TEXTS.contains(_property) && control.getValue(_value) != null)) {
			bound.put(_property, _value);
			variableSet(_value, control.getValue(_value));
		}
		else setValue(_property, _value);
		return this;
	}

	/**
	 * Applies a value, a String for a constant, to the object.
	 */
	protected void setValue(String _property, Object _value) {
		if (_property.equals("tooltip") && getObject() instanceof JComponent) ((JComponent) getObject()).setToolTipText(_value.toString());
		if (_property.equals("size") && getObject() instanceof Component) ((Component) getObject()).setPreferredSize(toDimension(_value));
	}

	private void addToParent() {
		Object _parent = control.getElement(parent).getObject();
		if (_parent instanceof PlottingPanel2D) ((PlottingPanel2D) _parent).addDrawable((Drawable) getObject());
		else {
			Container _container = _parent instanceof RootPaneContainer ? ((RootPaneContainer) _parent).getContentPane() : (Container) _parent;
			String _where = position == null ? null : position.substring(0, 1).toUpperCase() + position.substring(1);
			_container.add((Component) getObject(), _where);
			_container.revalidate();
		}
	}

	/**
	 * The user changed the element: its variable takes the value, then the action named runs.
	 */
	protected void changed(Object _value, String _action) {
		control.variableChanged(this, bound.get("variable"), _value, actions.get(_action));
	}

	void variableSet(String _variable, Object _value) {
		if (_value == null) return;
		for (Map.Entry<String, String> _entry : bound.entrySet()) {
			if (_entry.getValue().equals(_variable)) setValue(_entry.getKey(), _value);
		}
	}

	/**
	 * At each update of the view, after the variables are pushed.
	 */
	protected void update() {
		evaluate();
	}

	private void evaluate() {
		for (Map.Entry<String, String> _entry : expressions.entrySet()) {
			Object _value = control.invoke(_entry.getValue());
			if (_value != null) setValue(_entry.getKey(), _value);
		}
	}

	protected void resetTraces() {
	}

	protected void reset() {
	}

	protected String getVariable() {
		return bound.get("variable");
	}

// --------------------------------------------
// Conversions of property values
// --------------------------------------------

	static public double toDouble(Object _value) {
		return _value instanceof Number ? ((Number) _value).doubleValue() : Double.parseDouble(_value.toString().trim());
	}

	static public boolean toBoolean(Object _value) {
		return _value instanceof Boolean ? (Boolean) _value : "true".equals(_value.toString().trim());
	}

	/**
	 * @param _value The name of a java.awt.Color constant, or "r,g,b" or "r,g,b,a".
	 */
	static public Color toColor(Object _value) {
		String[] _parts = _value.toString().split(",");
		try {
			if (_parts.length == 1) return (Color) Color.class.getField(_parts[0].trim()).get(null);
			int[] _c = Arrays.stream(_parts).mapToInt(_s -> Integer.parseInt(_s.trim())).toArray();
			return new Color(_c[0], _c[1], _c[2], _c.length > 3 ? _c[3] : 255);
		} catch (Exception e) {
			return Color.black;
		}
	}

	static public Dimension toDimension(Object _value) {
		String[] _parts = _value.toString().split(",");
		return new Dimension(Integer.parseInt(_parts[0].trim()), Integer.parseInt(_parts[1].trim()));
	}

	/**
	 * @param _value "border", "vbox" or "grid:rows,columns,hgap,vgap".
	 */
	static public LayoutManager toLayout(Container _container, Object _value) {
		String _layout = _value.toString();
		if (_layout.equals("vbox")) return new BoxLayout(_container, BoxLayout.Y_AXIS);
		if (_layout.startsWith("grid:")) {
			int[] _n = Arrays.stream(_layout.substring(5).split(",")).mapToInt(_s -> Integer.parseInt(_s.trim())).toArray();
			return new GridLayout(_n[0], _n[1], _n[2], _n[3]);
		}
		return new BorderLayout();
	}

	static public ImageIcon toIcon(Object _value) {
		URL _url = ControlElement.class.getResource(_value.toString());
		return _url == null ? null : new ImageIcon(_url);
	}

} // end of class
