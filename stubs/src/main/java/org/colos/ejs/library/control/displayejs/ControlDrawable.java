// Stand-in for the outside EJS library: what the drawing elements share: x, y, visible, color and
// stroke. enabled and enabledSecondary are accepted: nothing is dragged here.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Drawable;

abstract class ControlDrawable extends ControlElement {

	@Override
	protected void setValue(String _property, Object _value) {
		Drawable _drawable = (Drawable) getObject();
		switch (_property) {
			case "x": _drawable.x = toDouble(_value); break;
			case "y": _drawable.y = toDouble(_value); break;
			case "visible": _drawable.visible = toBoolean(_value); break;
			case "color": _drawable.color = toColor(_value); break;
			case "stroke": _drawable.stroke = (float) toDouble(_value); break;
			default: super.setValue(_property, _value);
		}
	}

} // end of class
