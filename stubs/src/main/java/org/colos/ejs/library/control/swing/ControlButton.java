// Stand-in for the outside EJS library: a button of the view, a JButton that runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
	private final JButton button = new JButton();

	public ControlButton() {
		button.addActionListener(_event -> changed(null, "action"));
	}

	@Override
	public Object getObject() {
		return button;
	}

	@Override
	protected void setValue(String _property, Object _value) {
		if (_property.equals("image")) button.setIcon(toIcon(_value));
		else if (_property.equals("mnemonic")) button.setMnemonic(_value.toString().charAt(0));
		else super.setValue(_property, _value);
	}

} // end of class
