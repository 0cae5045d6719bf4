// Stand-in for the outside EJS library: a plot of the view, a PlottingPanel2D, repainted at each
// update. axesType, majorTicksX/Y, xFormat and yFormat are accepted.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlElement {
	private final PlottingPanel2D panel = new PlottingPanel2D();

	@Override
	public Object getObject() {
		return panel;
	}

	@Override
	protected void setValue(String _property, Object _value) {
		switch (_property) {
			case "title": panel.title = _value.toString(); break;
			case "titleX": panel.titleX = _value.toString(); break;
			case "titleY": panel.titleY = _value.toString(); break;
			case "minimumX": panel.minimumX = toDouble(_value); break;
			case "maximumX": panel.maximumX = toDouble(_value); break;
			case "minimumY": panel.minimumY = toDouble(_value); break;
			case "maximumY": panel.maximumY = toDouble(_value); break;
			case "autoscaleX": panel.autoscaleX = toBoolean(_value); break;
			case "autoscaleY": panel.autoscaleY = toBoolean(_value); break;
			case "yMarginPercentage": panel.yMarginPercentage = toDouble(_value); break;
			case "square": panel.square = toBoolean(_value); break;
			default: super.setValue(_property, _value);
		}
	}

	@Override
	protected void update() {
		super.update();
		panel.repaint();
	}

} // end of class
