// Stand-in for the outside EJS library: the video tool, which is off in this program
// (OSPRuntime.loadVideoTool), so it has nothing to do.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
