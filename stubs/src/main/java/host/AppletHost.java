// Stand-in for an applet viewer, which this JDK doesn't ship: it does the host's part and no more.
// A JFrame holds the applet; getParameter answers the name=value arguments and getCodeBase is the
// working folder. Closing the frame calls stop() and destroy(), then ends the host.
// Usage: java -cp target/beats.jar host.AppletHost <applet class> [name=value ...]
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

@SuppressWarnings("removal")
public class AppletHost implements AppletStub {
	private final Map<String, String> parameters = new HashMap<String, String>();

	public AppletHost(String[] _args) {
		for (String _arg : _args) {
			if (_arg.contains("=")) parameters.put(_arg.substring(0, _arg.indexOf('=')), _arg.substring(_arg.indexOf('=')+1));
		}
	}

	/**
	 * Starts the applet in a frame of the size of the parameters width and height.
	 */
	static public Applet start(String _className, String[] _args) throws Exception {
		AppletHost _host = new AppletHost(_args);
		Applet _applet = (Applet) Class.forName(_className).getDeclaredConstructor().newInstance();
		JFrame _frame = new JFrame(_className);
		_frame.add(_applet);
		_frame.setSize(Integer.parseInt(_host.parameters.getOrDefault("width", "645")), Integer.parseInt(_host.parameters.getOrDefault("height", "452")));
		_frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		_frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent _event) {
				_applet.stop();
				_applet.destroy();
			}
		});
		_applet.setStub(_host);
		_applet.init();
		_applet.start();
		_frame.setVisible(true);
		return _applet;
	}

	public static void main(String[] _args) throws Exception {
		start(_args[0], _args);
	}

	@Override
	public boolean isActive() {
		// This is always true here, where an applet viewer gives false before start and after
		// stop.
		return true;
	}

	@Override
	public URL getDocumentBase() {
		return getCodeBase();
	}

	@Override
	public URL getCodeBase() {
		try {
			return Paths.get("").toAbsolutePath().toUri().toURL();
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public String getParameter(String _name) {
		return parameters.get(_name);
	}

	@Override
	public AppletContext getAppletContext() {
		// This is null here, where a viewer gives a context.
		return null;
	}

	@Override
	public void appletResize(int _width, int _height) {
	}

} // end of class
