// Stand-in for the outside EJS library: a trace of a plot, an InteractiveTrace that takes its
// current point at each update of the view.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlDrawable {
	private final InteractiveTrace trace = new InteractiveTrace();

	@Override
	public Object getObject() {
		return trace;
	}

	@Override
	protected void setValue(String _property, Object _value) {
		if (_property.equals("maxpoints")) trace.maxPoints = (int) toDouble(_value);
		else if (_property.equals("norepeat")) trace.noRepeat = toBoolean(_value);
		else if (_property.equals("connected")) trace.connected = toBoolean(_value);
		else super.setValue(_property, _value);
	}

	@Override
	protected void update() {
		super.update();
		trace.addPoint();
	}

	@Override
	protected void resetTraces() {
		trace.clear();
	}

} // end of class
