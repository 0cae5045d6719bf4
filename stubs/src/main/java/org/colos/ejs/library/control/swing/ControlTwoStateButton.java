// Stand-in for the outside EJS library: a button with two states, a JButton. While its variable is
// true it shows imageOn and mnemonicOn and a click runs actionOn; else the Off ones.
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
	private final JButton button = new JButton();
	private boolean on = true;
	private Icon imageOn = null, imageOff = null;
	private char mnemonicOn = 0, mnemonicOff = 0;

	public ControlTwoStateButton() {
		button.addActionListener(_event -> changed(null, on ? "actionOn" : "actionOff"));
	}

	@Override
	public Object getObject() {
		return button;
	}

	@Override
	protected void setValue(String _property, Object _value) {
		switch (_property) {
			case "variable": on = toBoolean(_value); break;
			case "imageOn": imageOn = toIcon(_value); break;
			case "imageOff": imageOff = toIcon(_value); break;
			case "mnemonicOn": mnemonicOn = _value.toString().charAt(0); break;
			case "mnemonicOff": mnemonicOff = _value.toString().charAt(0); break;
			default: super.setValue(_property, _value);
		}
		button.setIcon(on ? imageOn : imageOff);
		button.setMnemonic(on ? mnemonicOn : mnemonicOff);
	}

} // end of class
