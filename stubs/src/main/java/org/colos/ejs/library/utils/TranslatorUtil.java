// Stand-in for the outside EJS library: the translation tool, which is off in this program
// (OSPRuntime.loadTranslatorTool), so it has nothing to do.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
