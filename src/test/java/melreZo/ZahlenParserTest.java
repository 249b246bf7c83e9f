/*
 * Checks ZahlenParser's long, int and double parsing: exact limits must parse, while one past a
 * limit, empty, sign-only or non-digit text, and digits invalid for the radix must all raise
 * NumberFormatException.
 */
package melreZo;

import static melreZo.ZahlenParser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class ZahlenParserTest {

	/**
	 * Any other exception type, or none, fails the test.
	 */
	static void falsch(Executable e) {
		assertThrows(NumberFormatException.class, e);
	}

	@Test
	void dezimal() {
		assertEquals(Long.MAX_VALUE, parseLongAc("9223372036854775807"));
		assertEquals(Long.MIN_VALUE, parseLongAc("-9223372036854775808"));
		assertEquals(Integer.MAX_VALUE, parseIntegerAc("2147483647"));
		assertEquals(Integer.MIN_VALUE, parseIntegerAc("-2147483648"));
		falsch(() -> parseLongAc("9223372036854775808"));
		falsch(() -> parseLongAc("-9223372036854775809"));
		falsch(() -> parseIntegerAc("2147483648"));
		falsch(() -> parseIntegerAc("-2147483649"));
		// 9999999999 fits a long but not an int, so the int parser must check its own range.
		falsch(() -> parseIntegerAc("9999999999"));
		for (String s : new String[] { "", "-", "12a" }) {
			falsch(() -> parseLongAc(s));
			falsch(() -> parseIntegerAc(s));
		}
	}

	@Test
	void basis2bis36() {
		assertEquals(255, parseLongAc("ff", 16));
		assertEquals(Long.MAX_VALUE, parseLongAc("7fffffffffffffff", 16));
		falsch(() -> parseLongAc("8000000000000000", 16));
		// In base 36 this string is Long.MAX_VALUE; the next value and the all-Z string overflow.
		assertEquals(Long.MAX_VALUE, parseLongAc("1Y2P0IJ32E8E7", 36));
		falsch(() -> parseLongAc("1Y2P0IJ32E8E8", 36));
		falsch(() -> parseLongAc("ZZZZZZZZZZZZZ", 36));
		// In base 5 this string is Integer.MAX_VALUE; one more and the all-4 string must be
		// refused.
		assertEquals(Integer.MAX_VALUE, parseIntegerAc("13344223434042", 5));
		falsch(() -> parseIntegerAc("13344223434043", 5));
		falsch(() -> parseIntegerAc("44444444444444", 5));
		falsch(() -> parseLongAc("fg", 16));
		// 5 is not a digit in base 5.
		falsch(() -> parseIntegerAc("5", 5));
	}

	@Test
	void gleitkomma() {
		assertEquals(3.5, parseDoubleAc("3.5"));
		// 1e400 lies beyond the double range, and the parser must throw instead of returning
		// infinity.
		falsch(() -> parseDoubleAc("1e400"));
		falsch(() -> parseDoubleAc("-1e400"));
	}
}
