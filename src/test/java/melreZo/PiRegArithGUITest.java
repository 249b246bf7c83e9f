/*
 * Starts the π window once through PiRegArithGUI.main and drives it on the Swing event thread the
 * way a user would. Components are found by type or by button text, the digit count is typed into
 * the field and committed by moving focus to the Berechne button, and each test polls until the
 * background run has written its result and the button is back. All tests share the one window and
 * its static fields, so each sets the digit count and series it needs. Every poll in warte gives
 * up after 60 seconds.
 */
package melreZo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Das Fenster, wie main es baut, bedient wie von einem Benutzer (unter Xvfb). */
class PiRegArithGUITest {
	/**
	 * π to 100 places in the output format: integer part, comma, newline, then the decimals.
	 */
	static final String PI100 = "3,\n1415926535897932384626433832795028841971693993751058209749445923078164062862089986280348253421170679";
	static Frame fenster;
	static JTextArea ergebnis;
	static MeinNatzahlTextFeld stellen;
	static AbstractButton berechne;

	@BeforeAll
	static void starte() throws Exception {
		PiRegArithGUI.main(new String[0]);
		// main baut das Fenster mit invokeLater; danach auf dem EDT suchen
		aufEdt(() -> {
			for (Frame f : Frame.getFrames())
				if (f.isShowing() && f.getTitle().startsWith("\u03C0-Berechnung mit Reihen (Machin, Rabinowitz, Caspar)")) fenster = f;
			ergebnis = (JTextArea) finde(fenster, JTextArea.class::isInstance);
			stellen = (MeinNatzahlTextFeld) finde(fenster, MeinNatzahlTextFeld.class::isInstance);
			berechne = knopf("Berechne");
			fenster.toFront();
		});
		// The focus-based input in gibStellenEin needs the window to hold keyboard focus first.
		warte(() -> fenster.isFocused());
	}

	/**
	 * Depth-first search over the component tree; returns the first match in child order, or null
	 * when nothing matches.
	 */
	static Component finde(Container c, Predicate<Component> p) {
		for (Component k : c.getComponents()) {
			if (p.test(k)) return k;
			if (k instanceof Container) {
				Component t = finde((Container) k, p);
				if (t != null) return t;
			}
		}
		return null;
	}

	static AbstractButton knopf(String textAnfang) {
		return (AbstractButton) finde(fenster, k -> k instanceof AbstractButton && ((AbstractButton) k).getText().startsWith(textAnfang));
	}

	static void warte(Callable<Boolean> bedingung) throws Exception {
		// The condition is called on the test thread between 20 ms sleeps, and the test fails once
		// 60 s have passed.
		long ende = System.currentTimeMillis() + 60000;
		while (!bedingung.call()) {
			assertTrue(System.currentTimeMillis() < ende, "Zeitüberschreitung");
			Thread.sleep(20);
		}
	}

	static void aufEdt(Runnable r) throws Exception {
		// Blocks until r has run on the event thread, so field values set there are visible to the
		// next step.
		SwingUtilities.invokeAndWait(r);
	}

	static Component fokus() {
		return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
	}

	/** Text ins Stellenfeld, dann geht der Fokus wie beim Klick auf Berechne zum Knopf. */
	static void gibStellenEin(String text) throws Exception {
		aufEdt(() -> stellen.requestFocus());
		warte(() -> fokus() == stellen);
		// A one-element array lets the anonymous listener count focus losses that the test thread
		// then reads.
		int[] verloren = { 0 };
		FocusListener zaehler = new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				verloren[0]++;
			}
		};
		aufEdt(() -> {
			stellen.addFocusListener(zaehler);
			stellen.setText(text);
			berechne.requestFocus();
		});
		// Waiting for focus to leave the field ensures whatever the window does on focus loss has
		// happened; the listener is then removed so listeners do not pile up across calls.
		warte(() -> verloren[0] > 0);
		aufEdt(() -> stellen.removeFocusListener(zaehler));
	}

	static String rechne(String reihe, boolean register) throws Exception {
		aufEdt(() -> {
			knopf(reihe).setSelected(true);
			knopf("Ausgabe in Registerform").setSelected(register);
			// Clearing the result first makes the wait below see only the text of this run.
			ergebnis.setText("");
			berechne.doClick();
		});
		// The run is over once the text starts with "3," and the button is enabled and labelled
		// Berechne again.
		warte(() -> ergebnis.getText().startsWith("3,") && berechne.isEnabled() && berechne.getText().equals("Berechne"));
		return ergebnis.getText();
	}

	@Test
	void dreiReihenGebenPi() throws Exception {
		gibStellenEin("100");
		assertEquals(PI100, rechne("\u03C0 = 16", false));
		assertEquals(PI100, rechne("\u03C0 = (2 + 1/3", false));
		assertEquals(PI100, rechne("\u03C0 = 3 + 1", false));
	}

	@Test
	void registerformInBloeckenZu12() throws Exception {
		gibStellenEin("30");
		// Register form splits the decimals into blocks of twelve separated by spaces: 30 places
		// become 12 + 12 + 6.
		assertEquals("3,\n141592653589 793238462643 383279", rechne("\u03C0 = 16", true));
		assertEquals("3,\n141592653589793238462643383279", rechne("\u03C0 = 16", false));
	}

	@Test
	void stellenfeldBehaeltGespeicherteZahl() throws Exception {
		// 6500001 is refused, so focus comes back to the field; 20 is then accepted and stored.
		gibStellenEin("6500001");
		warte(() -> fokus() == stellen);
		gibStellenEin("20");
		// Empty text, letters and 0 each pull focus back to the field, so the stored count stays
		// 20.
		for (String falsch : new String[] { "", "abc", "0" }) {
			gibStellenEin(falsch);
			warte(() -> fokus() == stellen);
		}
		// Machin liest das Feld ("0") neu: ein Fehler, kein altes Ergebnis
		aufEdt(() -> {
			knopf("\u03C0 = 16").setSelected(true);
			ergebnis.setText("");
			berechne.doClick();
		});
		// An error text does not start with "3,", so this wait only needs a non-empty result and
		// the enabled button.
		warte(() -> berechne.isEnabled() && !ergebnis.getText().isEmpty());
		assertTrue(ergebnis.getText().startsWith("Rechenfehler: java.lang.NumberFormatException"));
		// Caspar rechnet mit der zuletzt gespeicherten Zahl
		assertEquals(PI100.substring(0, 23), rechne("\u03C0 = 3 + 1", false));
	}

	@Test
	void uhrZeigtRechenzeit() throws Exception {
		gibStellenEin("100");
		rechne("\u03C0 = 16", false);
		// The timer label shows seconds with three decimals, point or comma, and an optional
		// leading space.
		JLabel uhr = (JLabel) finde(fenster, k -> k instanceof JLabel && ((JLabel) k).getText().matches(" ?\\d+[.,]\\d{3} s"));
		assertTrue(uhr != null);
		// die Uhr der Rechnung schreibt ZeitStopper.rechenZeit, bis sie zu Ende ist
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t instanceof PiRegArithGUI.ZeitThread) t.join(60000);
		Locale vorher = Locale.getDefault();
		// The German locale fixes the decimal comma in zeitAngabe; the old default is restored so
		// later tests see no change.
		Locale.setDefault(Locale.GERMANY);
		try {
			// Moving the start back 125000 ms gives 125 s = 2 min 5 s; 3725000 ms gives 3725 s = 1
			// h 2 min 5 s.
			ZeitStopper.startZeit = System.currentTimeMillis() - 125000;
			assertTrue(ZeitStopper.zeitAngabe().matches("125,\\d{3} s = 2 min 5 s"));
			ZeitStopper.startZeit = System.currentTimeMillis() - 3725000;
			assertTrue(ZeitStopper.zeitAngabe().matches("3725,\\d{3} s = 1 h 2 min 5 s"));
		} finally {
			Locale.setDefault(vorher);
		}
	}

	@Test
	void clipboardHinUndZurueck() throws Exception {
		gibStellenEin("30");
		String pi = rechne("\u03C0 = 16", true);
		aufEdt(() -> knopf("Zum Clipboard").doClick());
		assertEquals(pi, Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
		aufEdt(() -> knopf("Vom Clipboard").doClick());
		// Pasting appends the clipboard text after a newline, so the area holds the result twice.
		assertEquals(pi + "\n" + pi, ergebnis.getText());
	}

	@Test
	void inDateiSchreibtLetztesErgebnis() throws Exception {
		gibStellenEin("30");
		String pi = rechne("\u03C0 = 16", true);
		// Extra text in the area checks that the file receives only the computed result, not the
		// whole area.
		aufEdt(() -> ergebnis.append("\nanderer Text"));
		File datei = new File("PiBeispiel.txt");
		try {
			// The click is posted without waiting, leaving the test thread free to find and close
			// the dialog it opens.
			SwingUtilities.invokeLater(() -> knopf("In Datei").doClick());
			warte(() -> meldung() != null);
			JDialog meldung = meldung();
			assertTrue(finde(meldung, k -> k instanceof JLabel && "Zahlen in Datei gespeichert !".equals(((JLabel) k).getText())) != null);
			aufEdt(() -> ((AbstractButton) finde(meldung, AbstractButton.class::isInstance)).doClick());
			warte(() -> !meldung.isShowing());
			assertEquals(pi, Files.readString(datei.toPath()));
		} finally {
			// The file in the working directory is removed even when an assertion fails.
			datei.delete();
		}
	}

	/**
	 * Returns the first showing JDialog among all windows, or null.
	 */
	static JDialog meldung() {
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing()) return (JDialog) w;
		return null;
	}

	@Test
	void loeschenLeertErgebnis() throws Exception {
		gibStellenEin("30");
		rechne("\u03C0 = 16", true);
		aufEdt(() -> knopf("\u2717").doClick());
		assertEquals("", ergebnis.getText());
	}

	@Test
	void escBrichtAb() throws Exception {
		// A million places keeps the run busy long enough for the Escape key to arrive while it
		// runs.
		gibStellenEin("1000000");
		aufEdt(() -> {
			knopf("\u03C0 = 16").setSelected(true);
			berechne.doClick();
		});
		warte(() -> berechne.getText().equals("Ich rechne ..."));
		// Robot sends real key events to the focused window, so ESC takes the same path as a
		// user's key press.
		Robot robot = new Robot();
		robot.keyPress(KeyEvent.VK_ESCAPE);
		robot.keyRelease(KeyEvent.VK_ESCAPE);
		warte(() -> berechne.isEnabled() && berechne.getText().equals("Berechne"));
		// ESC hält auch die Reihe an (ungestört liefe sie viele Minuten und überschriebe spätere Ergebnisse)
		warte(() -> Thread.getAllStackTraces().values().stream().noneMatch(st -> st.length > 0
				&& java.util.Arrays.stream(st).anyMatch(e -> e.getClassName().startsWith("jalroTia."))));
		// cancel ruft done() noch vor dem Text auf; der Abbruchtext folgt im selben EDT-Ereignis
		aufEdt(() -> {});
		assertEquals("Programm abgebrochen !\n", ergebnis.getText());
	}
}
