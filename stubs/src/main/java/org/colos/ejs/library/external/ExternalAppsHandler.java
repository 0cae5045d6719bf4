// Stand-in for the outside EJS library: the handler of the model's external applications. No
// external application is connected, so resetting their initial conditions does nothing.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {

	public ExternalAppsHandler(Model _model) {
	}

	public void resetIC() {
	}

} // end of class
