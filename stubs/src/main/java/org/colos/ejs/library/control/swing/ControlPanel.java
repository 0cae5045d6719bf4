// Stand-in for the outside EJS library: a panel of the view, a JPanel with its layout and border.
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
	private final JPanel panel = new JPanel();

	@Override
	public Object getObject() {
		return panel;
	}

	@Override
	protected void setValue(String _property, Object _value) {
		if (_property.equals("layout")) panel.setLayout(toLayout(panel, _value));
		else if (_property.equals("borderType") && _value.equals("LOWERED_ETCHED")) panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
		else super.setValue(_property, _value);
	}

} // end of class
