// Stand-in for the outside OSP library: a particle, a small filled disc at (x, y).
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class InteractiveParticle extends Drawable {

	@Override
	public void draw(PlottingPanel2D _panel, Graphics2D _g) {
		_g.fillOval(_panel.xToPix(x)-4, _panel.yToPix(y)-4, 9, 9);
	}

} // end of class
