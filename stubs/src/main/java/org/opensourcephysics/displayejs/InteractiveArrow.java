// Stand-in for the outside OSP library: an arrow from (x, y) to (x+sizeX, y+sizeY); a segment has
// no head. Nothing is dragged here.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Polygon;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class InteractiveArrow extends Drawable {
	static public final int ARROW = 0, SEGMENT = 1;

	public double sizeX = 0, sizeY = 0;
	public int style = ARROW;

	@Override
	public void draw(PlottingPanel2D _panel, Graphics2D _g) {
		int _x = _panel.xToPix(x), _y = _panel.yToPix(y), _tipX = _panel.xToPix(x+sizeX), _tipY = _panel.yToPix(y+sizeY);
		_g.drawLine(_x, _y, _tipX, _tipY);
		if (style == SEGMENT || (_x == _tipX && _y == _tipY)) return;
		double _angle = Math.atan2(_tipY-_y, _tipX-_x), _length = 6+2*stroke;
		Polygon _head = new Polygon();
		_head.addPoint(_tipX, _tipY);
		_head.addPoint((int) (_tipX-_length*Math.cos(_angle-0.4)), (int) (_tipY-_length*Math.sin(_angle-0.4)));
		_head.addPoint((int) (_tipX-_length*Math.cos(_angle+0.4)), (int) (_tipY-_length*Math.sin(_angle+0.4)));
		_g.fill(_head);
	}

} // end of class
