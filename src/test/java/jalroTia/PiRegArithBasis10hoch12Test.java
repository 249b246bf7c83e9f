/*
 * Checks the static base-10^12 register arithmetic: the BBP series and the Machin computation must
 * print identical digits for 1000 places, and the two arctan computations must begin with the
 * known digits of arctan(1/5) and arctan(1/239). Each register operation is tried on small arrays
 * where carry and borrow travel toward element 0, and the variants ending in 0 must leave their
 * inputs untouched.
 */
package jalroTia;

import static jalroTia.PiRegArithBasis10hoch12.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PiRegArithBasis10hoch12Test {
	/**
	 * M is the largest value one element holds in base cBasis, so adding 1 to {0, M, M} has to
	 * carry through both lower elements.
	 */
	static final long M = cBasis - 1; // 999999999999

	@Test
	void bbpGibtDieZiffernVonMachin() {
		piBBPBerechnung(1000);
		// The printed result is read from shared static state, so the BBP digits are kept as a
		// string before piBerechnung overwrites them.
		String bbp = ausgabePiString(false);
		piBerechnung(1000);
		assertEquals(ausgabePiString(false), bbp);
	}

	@Test
	void arctanTeilsummen() {
		init(100);
		arctan1durch5Berechnung(10);
		assertTrue(ausgabePiString(false).startsWith("0,\n197395559849880761887845482347"));
		arctan1durch239Berechnung(10);
		assertTrue(ausgabePiString(false).startsWith("0,\n004184076002074723864538214959"));
	}

	@Test
	void registerArithmetik() {
		// Übertrag über zwei Elemente, Borgen, Rest ins nächste Element
		assertArrayEquals(new long[] { 1, 0, 0 }, RegSumme(new long[] { 0, M, M }, new long[] { 0, 0, 1 }, 2, 0));
		assertArrayEquals(new long[] { 0, M, M }, RegDifferenz(new long[] { 1, 0, 0 }, new long[] { 0, 0, 1 }, 2, 0));
		assertArrayEquals(new long[] { 0, 333333333333L, 333333333333L }, RegQuotient(new long[] { 1, 0, 0 }, 3, 2, 0));
		// 5·10^11 times 3 is 1.5·10^12, so 1 carries into element 0 and 500000000000 stays in
		// element 1.
		assertArrayEquals(new long[] { 1, 500000000000L }, RegProdukt0(new long[] { 0, 500000000000L }, 3, 1, 0));

		// die Varianten mit 0 lassen ihre Eingaben unverändert
		long[] a = { 0, M, M }, b = { 0, 0, 1 }, c = { 1, 0, 0 };
		assertArrayEquals(new long[] { 1, 0, 0 }, RegSumme0(a, b, 2, 0));
		assertArrayEquals(new long[] { 0, M, M }, RegDifferenz0(c, b, 2, 0));
		assertArrayEquals(new long[] { 0, 333333333333L, 333333333333L }, RegQuotient0(c, 3, 2, 0));
		// a, b and c still hold their starting values, so the 0 variants wrote only into the
		// arrays they returned.
		assertArrayEquals(new long[] { 0, M, M }, a);
		assertArrayEquals(new long[] { 0, 0, 1 }, b);
		assertArrayEquals(new long[] { 1, 0, 0 }, c);
	}
}
