// Stand-in for the outside EJS library: a check box of the view, a JCheckBox bound to its
// variable; ticking runs actionon, unticking actionoff.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
	private final JCheckBox checkBox = new JCheckBox();

	public ControlCheckBox() {
		checkBox.addActionListener(_event -> changed(checkBox.isSelected(), checkBox.isSelected() ? "actionon" : "actionoff"));
	}

	@Override
	public Object getObject() {
		return checkBox;
	}

	@Override
	protected void setValue(String _property, Object _value) {
		if (_property.equals("variable")) checkBox.setSelected(toBoolean(_value));
		else if (_property.equals("text")) checkBox.setText(_value.toString());
		else if (_property.equals("mnemonic")) checkBox.setMnemonic(_value.toString().charAt(0));
		else super.setValue(_property, _value);
	}

} // end of class
