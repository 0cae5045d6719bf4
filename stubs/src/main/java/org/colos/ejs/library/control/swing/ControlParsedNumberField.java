// Stand-in for the outside EJS library: a number field of the view, a JTextField that shows its
// variable with a DecimalFormat pattern. Enter parses the text, with or without the pattern's
// prefix; typing blocks the variable so that updates don't overwrite the text.
package org.colos.ejs.library.control.swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
	static private final String GREEK = "alpha beta gamma delta epsilon zeta eta theta iota kappa lambda mu nu xi omicron pi rho sigmaf sigma tau upsilon phi chi psi omega";

	private final JTextField field = new JTextField();
	private DecimalFormat format = new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US));
	private Object value = null;

	public ControlParsedNumberField() {
		field.addActionListener(_event -> enter());
		field.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent _event) {
				if (getVariable() != null) control.blockVariable(getVariable());
			}
		});
	}

	@Override
	public Object getObject() {
		return field;
	}

	private void enter() {
		if (!field.isEditable()) return;
		String _text = field.getText().trim();
		if (_text.startsWith(format.getPositivePrefix().trim())) _text = _text.substring(format.getPositivePrefix().trim().length());
		try {
			changed(Double.parseDouble(_text.trim()), "action");
		} catch (NumberFormatException e) {
			show();
		}
	}

	private void show() {
		if (value != null) field.setText(format.format(toDouble(value)));
	}

	/**
	 * "$\omega$" in a pattern shows as ω; a capital name gives the capital letter.
	 */
	static private String greek(String _pattern) {
		Matcher _matcher = Pattern.compile("\\$\\\\(\\w+)\\$").matcher(_pattern);
		StringBuffer _result = new StringBuffer();
		while (_matcher.find()) {
			int _index = java.util.Arrays.asList(GREEK.split(" ")).indexOf(_matcher.group(1).toLowerCase());
			char _first = Character.isUpperCase(_matcher.group(1).charAt(0)) ? '\u0391' : '\u03b1';
			_matcher.appendReplacement(_result, _index < 0 ? "$0" : String.valueOf((char) (_first + _index)));
		}
		return _matcher.appendTail(_result).toString();
	}

	@Override
	protected void setValue(String _property, Object _value) {
		switch (_property) {
			case "variable": value = _value; show(); break;
			case "format": format = new DecimalFormat(greek(_value.toString()), DecimalFormatSymbols.getInstance(Locale.US)); show(); break;
			case "editable": field.setEditable(toBoolean(_value)); break;
			default: super.setValue(_property, _value);
		}
	}

} // end of class
