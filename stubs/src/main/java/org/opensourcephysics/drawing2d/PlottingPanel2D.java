// Stand-in for the outside OSP library: a plain plot, drawn with Java2D. It maps its world range to
// pixels, draws its frame, the axes through 0, its titles, then its drawables in the order added.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveTrace;

public class PlottingPanel2D extends JPanel {
	public String title = "", titleX = "", titleY = "";
	public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1, yMarginPercentage = 0;
	public boolean autoscaleX = false, autoscaleY = false, square = false;

	private final List<Drawable> drawables = new CopyOnWriteArrayList<Drawable>();
	private double xmin, ymax, scaleX, scaleY;
	private int left, top;

	public PlottingPanel2D() {
		setBackground(Color.white);
	}

	public void addDrawable(Drawable _drawable) {
		drawables.add(_drawable);
	}

	public int xToPix(double _x) {
		return left + (int) Math.round((_x-xmin)*scaleX);
	}

	public int yToPix(double _y) {
		return top + (int) Math.round((ymax-_y)*scaleY);
	}

	/**
	 * @return {xmin, xmax, ymin, ymax} as drawn: autoscaled from the visible traces' points, y
	 *         widened by yMarginPercentage.
	 */
	public double[] getRange() {
		double[] _range = {minimumX, maximumX, minimumY, maximumY};
		double[] _points = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
		for (Drawable _drawable : drawables) {
			if (_drawable.visible && _drawable instanceof InteractiveTrace) ((InteractiveTrace) _drawable).extendRange(_points);
		}
		for (int i = 0; i < 4; i += 2) {
			if ((i == 0 ? autoscaleX : autoscaleY) && _points[i] <= _points[i+1]) {
				_range[i] = _points[i];
				_range[i+1] = _points[i+1] > _points[i] ? _points[i+1] : _points[i]+1;
			}
		}
		double _margin = (_range[3]-_range[2])*yMarginPercentage/100;
		_range[2] -= _margin;
		_range[3] += _margin;
		return _range;
	}

	@Override
	protected void paintComponent(Graphics _graphics) {
		super.paintComponent(_graphics);
		Graphics2D _g = (Graphics2D) _graphics.create();
		_g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		double[] _range = getRange();
		int _width = getWidth()-55, _height = getHeight()-50;
		left = 45;
		top = 20;
		scaleX = _width/(_range[1]-_range[0]);
		scaleY = _height/(_range[3]-_range[2]);
		if (square) {
			scaleX = scaleY = Math.min(scaleX, scaleY);
			left += (int) (_width-scaleX*(_range[1]-_range[0]))/2;
			top += (int) (_height-scaleY*(_range[3]-_range[2]))/2;
			_width = (int) (scaleX*(_range[1]-_range[0]));
			_height = (int) (scaleY*(_range[3]-_range[2]));
		}
		xmin = _range[0];
		ymax = _range[3];
		_g.setColor(Color.lightGray);
		if (_range[0] <= 0 && _range[1] >= 0) _g.drawLine(xToPix(0), top, xToPix(0), top+_height);
		if (_range[2] <= 0 && _range[3] >= 0) _g.drawLine(left, yToPix(0), left+_width, yToPix(0));
		_g.setColor(Color.darkGray);
		_g.drawRect(left, top, _width, _height);
		DecimalFormat _format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
		_g.drawString(title, (getWidth()-_g.getFontMetrics().stringWidth(title))/2, 14);
		_g.drawString(_format.format(_range[0]), left, top+_height+14);
		_g.drawString(_format.format(_range[1]), left+_width-_g.getFontMetrics().stringWidth(_format.format(_range[1])), top+_height+14);
		_g.drawString(titleX, left+_width/2, top+_height+26);
		_g.drawString(_format.format(_range[3]), left-3-_g.getFontMetrics().stringWidth(_format.format(_range[3])), top+10);
		_g.drawString(_format.format(_range[2]), left-3-_g.getFontMetrics().stringWidth(_format.format(_range[2])), top+_height);
		_g.drawString(titleY, left-3-_g.getFontMetrics().stringWidth(titleY), top+_height/2);
		_g.clipRect(left, top, _width+1, _height+1);
		for (Drawable _drawable : drawables) {
			if (!_drawable.visible) continue;
			_g.setColor(_drawable.color);
			_g.setStroke(new BasicStroke(_drawable.stroke));
			_drawable.draw(this, _g);
		}
		_g.dispose();
	}

} // end of class
