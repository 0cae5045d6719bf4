// Stand-in for the outside EJS library: an arrow of a plot, an InteractiveArrow of size
// (sizex, sizey); style SEGMENT draws no head.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrow extends ControlDrawable {
	private final InteractiveArrow arrow = new InteractiveArrow();

	@Override
	public Object getObject() {
		return arrow;
	}

	@Override
	protected void setValue(String _property, Object _value) {
		if (_property.equals("sizex")) arrow.sizeX = toDouble(_value);
		else if (_property.equals("sizey")) arrow.sizeY = toDouble(_value);
		else if (_property.equals("style")) arrow.style = "SEGMENT".equals(_value) ? InteractiveArrow.SEGMENT : InteractiveArrow.ARROW;
		else super.setValue(_property, _value);
	}

} // end of class
