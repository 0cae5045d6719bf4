/*
 * Starts beats in the ways other than main: with start arguments, as an applet inside AppletHost,
 * and as a pane placed in a caller's frame. beatsWindowShows tells whether the model opened its
 * own window, which neither the applet nor the pane should do. find looks up elements by their
 * tooltip or title, since the pane's view is not held in a field. close disposes every frame after
 * each test.
 */
package users.ehu.jma.oscillations.beats_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.Arrays;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.colos.ejs.library.MoodleConnection;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

import host.AppletHost;

/**
 * The other starts: start arguments, the applet in its host, the model pane in another frame.
 */
public class startsTest {

	@AfterEach
	public void close() {
		for (Frame _frame : Frame.getFrames()) _frame.dispose();
	}

	static boolean beatsWindowShows() {
		// A frame counts only while it is showing and titled "Beats".
		return Arrays.stream(Frame.getFrames()).anyMatch(_frame -> _frame.isShowing() && "Beats".equals(_frame.getTitle()));
	}

	/**
	 * Depth-first, parent before children; returns the first match or null, and a component that
	 * is not a Container has no children to search.
	 */
	static Component find(Component _component, Predicate<Component> _wanted) {
		if (_wanted.test(_component)) return _component;
		for (Component _child : _component instanceof Container ? ((Container) _component).getComponents() : new Component[0]) {
			Component _found = find(_child, _wanted);
			if (_found != null) return _found;
		}
		return null;
	}

	@Test
	public void lookAndFeelArgumentIsUsedAndAnUnknownOneIgnored() throws Exception {
		// The class name is kept so that the finally block can restore the default look for later
		// tests.
		String _default = UIManager.getLookAndFeel().getClass().getName();
		try {
			beats._common_initialization(new String[] {"-_lookAndFeel", "nimbus", "-_doNotDecorateWindows"});
			assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
			assertTrue(!JFrame.isDefaultLookAndFeelDecorated());
			// An unknown name leaves the look set by the previous call, Nimbus.
			beats._common_initialization(new String[] {"-_lookAndFeel", "NoSuchLook"});
			assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
		} finally {
			UIManager.setLookAndFeel(_default);
		}
	}

	@Test
	public void appletShowsTheViewInsideItsHost() throws Exception {
		// AppletHost turns each name=value argument into an applet parameter, so MoodleURL reaches
		// the applet.
		beatsApplet _applet = (beatsApplet) AppletHost.start(beatsApplet.class.getName(), new String[] {"MoodleURL=http://localhost/moodle"});
		beatsView _view = ((beats) _applet._model)._view;
		assertTrue(SwingUtilities.isDescendingFrom(_view.Phasors, _applet));
		assertTrue(!beatsWindowShows());
		assertTrue(_applet._simulation.eMersion instanceof MoodleConnection);
		SwingUtilities.invokeAndWait(() -> _view.stepButton.doClick());
		// LauncherApplet._reset hands the reset to the model, which brings t back to 0 after the
		// step.
		_applet._reset();
		assertEquals(0, ((beats) _applet._model).t);
		_applet.stop();
		assertTrue(_applet._model._isPaused());
	}

	@Test
	public void modelPaneWorksInTheCallersFrame() throws Exception {
		JFrame _frame = new JFrame("caller");
		// The pane is built for the caller's frame, so no Beats window should open.
		JComponent _pane = beats.getModelPane(new String[0], _frame);
		_frame.add(_pane);
		_frame.setSize(645, 429);
		_frame.setVisible(true);
		assertTrue(!beatsWindowShows());
		JButton _step = (JButton) find(_pane, _c -> _c instanceof JButton && "Step the simulation.".equals(((JButton) _c).getToolTipText()));
		PlottingPanel2D _graph = (PlottingPanel2D) find(_pane, _c -> _c instanceof PlottingPanel2D && ((PlottingPanel2D) _c).title.equals("Time evolution"));
		SwingUtilities.invokeAndWait(() -> _step.doClick());
		// One step of 0.25 moves the graph's upper x bound to 0.25.
		assertEquals(0.25, _graph.getRange()[1], 1e-12);
	}

}
