// Stand-in for the outside EJS library: a particle of a plot, an InteractiveParticle.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlDrawable {
	private final InteractiveParticle particle = new InteractiveParticle();

	@Override
	public Object getObject() {
		return particle;
	}

} // end of class
