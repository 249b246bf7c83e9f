package melreZo;

import javax.swing.JTextField;

/**
 * Textfeld für eine natürliche Zahl (z.B. die Anzahl der Dezimalen).
 */
public class MeinNatzahlTextFeld extends JTextField {
	private static final long serialVersionUID = 1L;
	private final int uGrenze;

	/**
	 * The upper bound is not checked here: getValue returns a larger number as it is, and the frame
	 * compares it with its own maximum.
	 */
	public MeinNatzahlTextFeld(String start, String unten, String oben) {
		// so breit wie die obere Grenze, damit das Feld im Fenster nicht zusammengedrückt wird
		super(start, oben.length());
		setMinimumSize(getPreferredSize());
		uGrenze = ZahlenParser.parseIntegerAc(unten);
	}

	/**
	 * Throws NumberFormatException for text that is no whole number or lies below the lower bound.
	 */
	public int getValue() throws NumberFormatException {
		int wert = ZahlenParser.parseIntegerAc(getText());
		if (wert < uGrenze) {
			throw new NumberFormatException(wert+" < "+uGrenze);
		}
		return wert;
	}
}
