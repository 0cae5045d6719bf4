// Stand-in for the outside OSP library: keeps the search paths and finds a resource through them,
// on the classpath or as a URL.
package org.opensourcephysics.tools;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
	static private final List<String> searchPaths = new ArrayList<String>();

	static public void addSearchPath(String _path) {
		if (!searchPaths.contains(_path)) searchPaths.add(_path);
	}

	static public void addAppletSearchPath(String _path) {
		addSearchPath(_path);
	}

	/**
	 * @param _name A name such as "./beats_Intro 1.html".
	 * @return The URL of the first search path that holds it, or null.
	 */
	static public URL getResource(String _name) {
		// Returns a URL, unlike OSP's getResource, which returns a Resource.
		if (_name.startsWith("./")) _name = _name.substring(2);
		for (String _path : searchPaths) {
			URL _url = ResourceLoader.class.getClassLoader().getResource((_path + _name).replaceFirst("^/", ""));
			try {
				if (_url == null) _url = new URL(_path + _name.replace(" ", "%20"));
				InputStream _in = _url.openStream();
				_in.close();
				return _url;
			} catch (Exception e) {
				// not under this path
			}
		}
		return null;
	}

} // end of class
