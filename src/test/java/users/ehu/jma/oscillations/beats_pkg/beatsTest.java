/*
 * Exercises the beats model and its view through the view's own Swing elements. start builds a
 * fresh model for each test. Each test then clicks buttons or types into fields on the event
 * dispatch thread and checks model variables, field texts and trace point counts. close pauses the
 * simulation and disposes every frame between tests. Actions go through onEdt and enter, so the
 * click or Enter has finished, and the view has updated, before the asserts read the state.
 */
package users.ehu.jma.oscillations.beats_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.Permission;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * The jobs of the program, driven through the view's own elements as a user drives them.
 */
public class beatsTest {
	private beats model;
	private beatsView view;

	/**
	 * Started as beats.main starts it.
	 */
	@BeforeEach
	public void start() {
		String[] _args = new String[0];
		beats._common_initialization(_args);
		model = new beats(_args);
		view = model._view;
	}

	@AfterEach
	public void close() throws Exception {
		// Pausing stops the Swing timer that Simulation.play started; otherwise this model's timer
		// would keep stepping during later tests.
		onEdt(() -> model._pause());
		for (Frame _frame : Frame.getFrames()) _frame.dispose();
	}

	/**
	 * invokeAndWait blocks until the action has run, so the asserts that follow see its result; an
	 * exception inside it comes back wrapped in an InvocationTargetException.
	 */
	static void onEdt(Runnable _action) throws Exception {
		SwingUtilities.invokeAndWait(_action);
	}

	static void enter(JTextField _field, String _text) throws Exception {
		// setText alone reaches no listener; postActionEvent fires the field's action listeners as
		// pressing Enter does.
		onEdt(() -> { _field.setText(_text); _field.postActionEvent(); });
	}

	@Test
	public void startShowsTheWindowAndTheModelAtTimeZero() {
		JFrame _main = (JFrame) view.Main;
		assertTrue(_main.isShowing());
		assertEquals("Beats", _main.getTitle());
		assertEquals(645, _main.getWidth());
		assertFalse(((JFrame) view.getElement("_TOP_SECRET_").getObject()).isShowing());
		assertEquals(0, model.t);
		// Both expected values fit 1.1·(1+A2): 2.2 for A2 = 1 here and 1.65 for A2 = 0.5 later.
		assertEquals(2.2, model.xmax, 1e-12);
		assertEquals(1, model.x3, 1e-12);
		assertEquals(1, model.y3, 1e-12);
		// sqrt(2) is the length of the point (x3, y3) = (1, 1) checked just above.
		assertEquals(Math.sqrt(2), model.amp, 1e-12);
		assertEquals("A2/A1 = 1", view.A2.getText());
		assertEquals("\u03c92/\u03c91 = 0.9", view.W2.getText());
		assertTrue(view.ShowSum.isSelected());
		assertFalse(view.BothGraphs.isSelected());
	}

	@Test
	public void playRunsUntilPausedAndTheButtonShowsItsOtherState() throws Exception {
		onEdt(() -> view.startButton.doClick());
		assertTrue(model._simulation.isPlaying());
		assertEquals(KeyEvent.VK_S, view.startButton.getMnemonic());
		Thread.sleep(1000);
		onEdt(() -> view.startButton.doClick());
		assertTrue(model._isPaused());
		assertEquals(KeyEvent.VK_G, view.startButton.getMnemonic());
		double _t = model.t;
		// The window is wide because the timer's start and firing rate vary; at 0.25 per step, t
		// between 2 and 8 means 8 to 32 steps in the second.
		assertTrue(_t > 2 && _t < 8, "t = "+_t);
		Thread.sleep(200);
		// t unchanged 200 ms after the pause shows the timer really stopped.
		assertEquals(_t, model.t);
	}

	@Test
	public void stepAdvancesOneStepAndEachTraceGainsAPoint() throws Exception {
		onEdt(() -> view.stepButton.doClick());
		assertEquals(0.25, model.t);
		assertEquals(Math.cos(0.25), model.x1, 1e-12);
		// Two points: the one from initialization and the one the step added.
		assertEquals(2, view.Sum.getNumberOfPoints());
		assertEquals(2, view.Inguratzailea2.getNumberOfPoints());
	}

	@Test
	public void resetRestoresTheStartValuesAndClearKeepsThem() throws Exception {
		enter(view.A2, "0.5");
		onEdt(() -> { view.stepButton.doClick(); view.stepButton.doClick(); });
		onEdt(() -> view.Clear.doClick());
		assertEquals(1, view.Sum.getNumberOfPoints()); // only the point of the update after it
		assertEquals(0.5, model.t);
		assertEquals(0.5, model.A2);
		onEdt(() -> view.startButton.doClick());
		// Simulation.reset pauses first, so the play started above is stopped and A2 returns to
		// its start value 1.
		onEdt(() -> view.resetButton.doClick());
		assertTrue(model._isPaused());
		assertEquals(1, model.A2);
		assertEquals(0, model.t);
		assertEquals("A2/A1 = 1", view.A2.getText());
		// The single point comes from the view update that ends the initialization after the
		// reset.
		assertEquals(1, view.Sum.getNumberOfPoints());
	}

	@Test
	public void editingAParameterRestartsTimeOnlyWhilePaused() throws Exception {
		onEdt(() -> view.startButton.doClick());
		// While playing the field refuses edits, so the entry below leaves A2 at 1.
		assertFalse(view.A2.isEditable());
		enter(view.A2, "0.3");
		onEdt(() -> view.startButton.doClick());
		assertTrue(view.A2.isEditable());
		assertEquals(1, model.A2);
		// Unparsable text leaves A2 unchanged and puts its formatted text back.
		enter(view.A2, "abc");
		assertEquals(1, model.A2);
		assertEquals("A2/A1 = 1", view.A2.getText());
		// The text is accepted with its "A2/A1 = " prefix; because the simulation is paused, time
		// restarts at 0 and the traces keep only the new point.
		enter(view.A2, "A2/A1 = 0.5");
		assertEquals(0.5, model.A2);
		assertEquals(0, model.t);
		assertEquals(1.65, model.xmax, 1e-12);
		assertEquals(1, view.Sum.getNumberOfPoints());
		// typing blocks the variable: a step doesn't overwrite the text until Enter
		onEdt(() -> {
			// A KEY_TYPED event marks the field as being typed in, and that blocks its variable.
			view.Step.dispatchEvent(new KeyEvent(view.Step, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '5'));
			view.Step.setText("dt = 0.5");
			view.stepButton.doClick();
		});
		assertEquals("dt = 0.5", view.Step.getText());
		enter(view.Step, "dt = 0.5");
		onEdt(() -> view.stepButton.doClick());
		// The blocked step at 0.25 gave t = 0.25; the applied dt = 0.5 then gives 0.25 + 0.5 =
		// 0.75.
		assertEquals(0.75, model.t);
	}

	@Test
	public void untickingAllPhasorsHidesThemAndTheParalelogram() throws Exception {
		onEdt(() -> view.BothPhasors.doClick());
		assertFalse(model.showAllPhasors);
		assertFalse(model.showSum);
		assertFalse(view.ShowSum.isSelected());
		assertFalse(view.f1.visible);
		assertFalse(view.f13.visible);
		onEdt(() -> view.ShowEnvolvent.doClick());
		assertTrue(view.Inguratzailea1.visible);
	}

	@Test
	public void plotsFollowXmaxAndTracesKeepAtMostNPoints() throws Exception {
		enter(view.A2, "0.5");
		// The phasor plot spans ±xmax in both directions, here ±1.65.
		assertEquals(-1.65, view.Phasors.minimumX, 1e-12);
		assertEquals(1.65, view.Phasors.maximumX, 1e-12);
		assertEquals(-1.65, view.Phasors.minimumY, 1e-12);
		assertEquals(1.65, view.Phasors.maximumY, 1e-12);
		assertEquals(-1.65*1.1, view.Graph.getRange()[2], 1e-12);
		enter(view.Npoints, "3");
		onEdt(() -> { for (int i = 0; i < 5; i++) view.stepButton.doClick(); });
		// Five steps would give six points, but Npoints = 3 caps each trace.
		assertEquals(3, view.Sum.getNumberOfPoints());
		// 1.25 = 5 steps × 0.25, so the graph's x range follows t.
		assertEquals(1.25, view.Graph.getRange()[1], 1e-12);
		onEdt(() -> view.ShowProj.doClick());
		assertEquals(3, view.Sum.getNumberOfPoints()); // no repeated point
	}

	@Test
	@SuppressWarnings("removal")
	public void closingTheWindowStopsTheSimulationThenExits() throws Exception {
		boolean[] _exited = {false};
		// checkExit throws so that the JVM survives the exit call; the empty checkPermission lets
		// everything else through.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission _permission) {
			}

			@Override
			public void checkExit(int _status) {
				_exited[0] = true;
				throw new SecurityException("exit");
			}
		});
		try {
			onEdt(() -> view.startButton.doClick());
			onEdt(() -> ((JFrame) view.Main).dispatchEvent(new WindowEvent((JFrame) view.Main, WindowEvent.WINDOW_CLOSING)));
		} catch (Exception e) {
			// the refused exit
		} finally {
			System.setSecurityManager(null);
		}
		assertTrue(_exited[0]);
		// The simulation was paused before the exit was attempted.
		assertTrue(model._isPaused());
	}

	@Test
	public void modelPagesSwitchTheirSteps() throws Exception {
		model._setPageEnabled("Greek", true);
		onEdt(() -> model._initialize());
		assertEquals("\u0394t = 0.25", view.Step.getText());
		model._setPageEnabled("Eboluzioa", false);
		onEdt(() -> view.stepButton.doClick());
		assertEquals(0, model.t);
		PrintStream _out = System.out;
		ByteArrayOutputStream _printed = new ByteArrayOutputStream();
		// Output is captured only around the call with the unknown page, then restored.
		System.setOut(new PrintStream(_printed));
		model._setPageEnabled("Nowhere", true);
		System.setOut(_out);
		assertTrue(_printed.toString().contains("Page not found: Nowhere"));
	}

	@Test
	public void descriptionPagesAreFoundThroughTheSearchPaths() {
		for (String _page : new String[] {"Sarrera", "Activities", "Author"}) {
			assertNotNull(ResourceLoader.getResource(model._getHtmlPageInfo(_page, model._simulation.getLocaleItem()).getLink()), _page);
		}
		assertNull(model._getHtmlPageInfo("Nowhere", model._simulation.getLocaleItem()));
	}

	@Test
	public void hypotIsTheLengthInEveryBranch() {
		assertEquals(5, model.hypot(3, 4), 1e-12);
		assertEquals(5, model.hypot(-3, 4), 1e-12);
		// (1e-10)² + (1e-15)² = 1e-20 + 1e-30, whose root is 1e-10 to within 1e-20.
		assertEquals(1e-10, model.hypot(1e-10, 1e-15), 1e-20);
		assertEquals(0, model.hypot(0, 0));
	}

}
