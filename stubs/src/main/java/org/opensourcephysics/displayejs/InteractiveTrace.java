// Stand-in for the outside OSP library: a trace, the points (x, y) taken at each update of the
// view, at most maxPoints of them (0: no limit), the oldest dropped first.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class InteractiveTrace extends Drawable {
	public int maxPoints = 0;
	public boolean noRepeat = false, connected = true;

	private final List<double[]> points = new ArrayList<double[]>();

	/**
	 * Adds the current point; with noRepeat, not when it equals the last one.
	 */
	public synchronized void addPoint() {
		double[] _last = points.isEmpty() ? null : points.get(points.size()-1);
		if (noRepeat && _last != null && _last[0] == x && _last[1] == y) return;
		points.add(new double[] {x, y});
		while (maxPoints > 0 && points.size() > maxPoints) points.remove(0);
	}

	public synchronized void clear() {
		points.clear();
	}

	public synchronized int getNumberOfPoints() {
		return points.size();
	}

	/**
	 * Widens {xmin, xmax, ymin, ymax} to hold the points.
	 */
	public synchronized void extendRange(double[] _range) {
		for (double[] _point : points) {
			_range[0] = Math.min(_range[0], _point[0]);
			_range[1] = Math.max(_range[1], _point[0]);
			_range[2] = Math.min(_range[2], _point[1]);
			_range[3] = Math.max(_range[3], _point[1]);
		}
	}

	@Override
	public synchronized void draw(PlottingPanel2D _panel, Graphics2D _g) {
		for (int i = 0; i < points.size(); i++) {
			int _x = _panel.xToPix(points.get(i)[0]), _y = _panel.yToPix(points.get(i)[1]);
			if (connected && i > 0) _g.drawLine(_panel.xToPix(points.get(i-1)[0]), _panel.yToPix(points.get(i-1)[1]), _x, _y);
			else _g.fillRect(_x-1, _y-1, 3, 3);
		}
	}

} // end of class
