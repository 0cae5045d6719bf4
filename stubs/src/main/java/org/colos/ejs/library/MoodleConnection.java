// Stand-in for the outside EJS library: the connection to a Moodle server, which can't be had
// here. It only keeps the applet's MoodleURL and the simulation.
package org.colos.ejs.library;

public class MoodleConnection {
	public final String moodleURL;
	public final Simulation simulation;

	public MoodleConnection(LauncherApplet _applet, Simulation _simulation) {
		moodleURL = _applet.getParameter("MoodleURL");
		simulation = _simulation;
	}

} // end of class
