// Stand-in for the outside EJS library: what the simulation and the model ask of a view.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {

	public ControlElement getElement(String _name);

	public Component getComponent(String _name);

	public void read();

	public void read(String _variable);

	public void blockVariable(String _variable);

	public void reset();

	public void initialize();

	public void update();

	public void resetTraces();

} // end of interface
