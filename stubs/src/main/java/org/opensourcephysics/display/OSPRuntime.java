// Stand-in for the outside OSP library: runtime flags and the look and feel.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
	static public boolean loadTranslatorTool = true;
	static public boolean loadVideoTool = true;
	static public boolean loadDataTool = true;
	static public boolean loadFourierTool = true;
	static public boolean loadExportTool = true;

	/**
	 * No launcher starts this program.
	 */
	static public boolean isLauncherMode() {
		// Always false here; in OSP it is true when run by Launcher.
		return false;
	}

	/**
	 * Sets the look and feel named, by the name of an installed one (any case) or by class name, and
	 * whether frames and dialogs are decorated by it. An unknown name only prints a warning.
	 */
	static public void setLookAndFeel(boolean _decorate, String _name) {
		String _class = _name;
		for (UIManager.LookAndFeelInfo _info : UIManager.getInstalledLookAndFeels()) {
			if (_info.getName().equalsIgnoreCase(_name)) _class = _info.getClassName();
		}
		try {
			UIManager.setLookAndFeel(_class);
			JFrame.setDefaultLookAndFeelDecorated(_decorate);
			JDialog.setDefaultLookAndFeelDecorated(_decorate);
		} catch (Exception e) {
			System.err.println("OSPRuntime warning. Look and feel not found: "+_name);
		}
	}

} // end of class
