// Stand-in for the outside OSP library: what a PlottingPanel2D draws, in world coordinates.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

public abstract class Drawable {
	public double x = 0, y = 0;
	public boolean visible = true;
	public Color color = Color.black;
	public float stroke = 1;

	public abstract void draw(PlottingPanel2D _panel, Graphics2D _g);

} // end of class
