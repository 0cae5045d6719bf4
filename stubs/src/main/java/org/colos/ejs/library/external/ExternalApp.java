// Stand-in for the outside EJS library: an external application linked to a model. None is
// connected to this program.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
