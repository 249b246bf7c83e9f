/*
 * Turns text into long, int or double values and rejects empty input, wrong characters and
 * anything outside the target range by throwing NumberFormatException. The decimal long and int
 * parsers add digits as a negative running value, so the most negative value can be reached and is
 * only negated at the end for positive input. The parsers with a basis accept only non-negative
 * values. They pick the allowed digit characters through setZeichenmengeBasis, which changes a
 * static string that all calls share. The double parser passes the text to Double.parseDouble and
 * rejects results that are infinite.
 */
package melreZo;

public class ZahlenParser {
	//Basiszahl 10 für Dezimalsystem

	//Maximumgrenze für Teiler im long-Bereich = 2^63-1
	static long oGrenze= Long.MAX_VALUE;
	//long der Untergrenze = -2^63
	static long uGrenze= Long.MIN_VALUE;
	/**
	 * The limits have 19 characters for 9223372036854775807 and 20 for -9223372036854775808, sign
	 * included, so longer strings are rejected before any digit is read.
	 */
	static int lenoGrenze= Long.toString(oGrenze).length();
	static int lenuGrenze= Long.toString(uGrenze).length();
	
	public static long parseLongAc(String s) throws NumberFormatException {
		// z.B. String "9223372036854775807" muss einen wert liefern
		long grenze;
		int len= s.length();
		boolean negativ= false;
		int i = 0;
		int ziffer;

		if (s.equals(null) || len == 0) {
			throw new NumberFormatException("keine Ziffern vorhanden");
		}
		long zahl= 0;
		if (s.charAt(0) == '-') {
			if (len == 1) {
				throw new NumberFormatException("nur -, aber keine Ziffern vorhanden");	
			}
			if (len > lenuGrenze) {
				throw new NumberFormatException("-2^63 unterschritten");	
			}
			negativ= true;
			// A negative input may reach Long.MIN_VALUE, but a positive one is only allowed down
			// to -Long.MAX_VALUE so that negating it at the end cannot overflow.
			grenze= uGrenze;
			i++;
		}
		else {
			if (len > lenoGrenze) {
				throw new NumberFormatException("2^63-1 \u00fcberschritten");	
			}
			grenze= -oGrenze;
		}
		// negativ aufsummieren, damit auch -2^63 darstellbar ist
		while (i < len) {
			ziffer= s.charAt(i) - '0';
			if (ziffer < 0 || ziffer > 9) {
				throw new NumberFormatException("keine Ziffer");	
			}
			zahl= zahl * 10;
			// With at most 19 digits, a product that falls below -2^63 wraps around to a positive
			// value, and this check catches it.
			if (zahl > 0) {
				throw new NumberFormatException("2^63-1  \u00fcberschritten");	
			}
			// Example "9223372036854775808": after 18 digits, multiplying gives zahl =
			// -9223372036854775800, and grenze+ziffer = -9223372036854775799, so it throws. For
			// "-9223372036854775808", grenze+ziffer equals zahl, so the check passes and MIN_VALUE
			// is returned.
			if (zahl < grenze+ziffer) {
				throw new NumberFormatException("Longzahlbereich \u00fcberschritten");	
			}
			zahl= zahl - ziffer;
			i++;
		}
		if (negativ) {
			return zahl;
		}
		else {
			return (- zahl);				
		}
	}
	
	//Maximumgrenze für Teiler im int-Bereich = 2^31-1
	static int oIGrenze= Integer.MAX_VALUE;
	//int der Untergrenze = -2^31
	static int uIGrenze= Integer.MIN_VALUE;
	static int lenoIGrenze= Integer.toString(oIGrenze).length();
	static int lenuIGrenze= Integer.toString(uIGrenze).length();
	
	public static int parseIntegerAc(String s) {
		// z.B. String "2147483647" muss einen Wert liefern
		int grenze;
		int len= s.length();
		boolean negativ= false;
		int i = 0;
		int ziffer;

		if (s.equals(null) || len == 0) {
			throw new NumberFormatException("keine Ziffern vorhanden");
		}
		int zahl= 0;
		if (s.charAt(0) == '-') {
			if (len == 1) {
				throw new NumberFormatException("nur -, aber keine Ziffern vorhanden");	
			}
			if (len > lenuIGrenze) {
				throw new NumberFormatException("-2147483648 unterschritten");	
			}
			negativ= true;
			grenze= uIGrenze;
			i++;
		}
		else {
			if (len > lenoIGrenze) {
				throw new NumberFormatException("2147483647 \u00fcberschritten");	
			}
			grenze= -oIGrenze;
		}
		while (i < len) {
			ziffer= s.charAt(i) - '0';
			if (ziffer < 0 || ziffer > 9) {
				throw new NumberFormatException("keine Ziffer");	
			}
			// Integer.MIN_VALUE/10 is -214748364, so a smaller zahl would overflow when multiplied
			// by 10. This check comes before the multiplication, unlike the long version.
			if (zahl < uIGrenze/10) {
				throw new NumberFormatException("2147483647  \u00fcberschritten");	
			}
			zahl= zahl * 10;
			if (zahl < grenze+ziffer) {
				throw new NumberFormatException("Integerzahlbereich \u00fcberschritten");	
			}
			zahl= zahl - ziffer;
			i++;
		}
		if (negativ) {
			return zahl;
		}
		else {
			return (- zahl);				
		}
	}

	static String zeichenmengeBasisUr= "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	static String zeichenmengeBasis= zeichenmengeBasisUr;

	/**
	 * basis must lie between 0 and 36, or substring throws. With basis 0 the digit set is empty
	 * and every character is rejected. The set keeps the last basis used until the next call.
	 */
	public static void setZeichenmengeBasis(int basis){
		zeichenmengeBasis= zeichenmengeBasisUr.substring(0,basis);
	}		

	public static int maxStellen(int basis) {		
		// Gives the largest digit count for a value up to 2^63: basis 10 gives ceil(18.96) = 19,
		// basis 16 gives 16, basis 2 gives 63.
		return (int)Math.ceil(Math.log(2) /Math.log(basis) * 63);
	}
	
	public static long parseLongAc(String s,int basis) throws NumberFormatException {
		char ch;
		long grenze= Long.MAX_VALUE;
		int len= s.length();
		int ziffer;
		int lenGrenze=maxStellen(basis);
		
		s= s.toUpperCase();
		if (s.equals(null) || len == 0) {
			throw new NumberFormatException("keine Zahl eingegeben");
		}	
		if (len>lenGrenze) {
			throw new NumberFormatException("Zahl zu gro\u00df");
		}
		
		int i = 0;
		long zahl= 0;
		setZeichenmengeBasis(basis);
		while (i < len) {
			ch= s.charAt(i);				
			if (zeichenmengeBasis.indexOf(ch,0)<0) {				
				throw new NumberFormatException("falsche Ziffern");	
			}
			// '@' is the character just before 'A', so letters map by ch-55 ('A' to 10, 'Z' to 35)
			// and digits map by ch-48.
			if(ch>'@') {
				ziffer= ch-55;		
			}
			else {
				ziffer= ch-48;
			}
			// A product above 2^63-1 is rejected before it can wrap; the next check keeps
			// zahl + ziffer at or below 2^63-1.
			if (zahl > grenze/basis) {							
				throw new NumberFormatException("2^63-1  \u00fcberschritten");	
			}
			zahl=basis *zahl;			
			if (zahl> grenze-ziffer) {
				throw new NumberFormatException("2^63-1  \u00fcberschritten");	
			}			
			zahl= zahl + ziffer;
			i++;
		}
		return zahl;
	}
	
	public static int maxStellenInt(int basis) {		
		// For basis 10, 31·log10(2) is about 9.33, giving 10 digits.
		return (int)Math.ceil(Math.log(2) /Math.log(basis) * 31.);
	}
	
	public static int parseIntegerAc(String s,int basis) throws NumberFormatException {		
		char ch;
		int grenze= Integer.MAX_VALUE;
		int len= s.length();
		int ziffer;
		int lenGrenze=maxStellenInt(basis);
		
		s= s.toUpperCase();
		if (s.equals(null) || len == 0) {
			throw new NumberFormatException("keine Zahl eingegeben");
		}	
		if (len>lenGrenze) {
			throw new NumberFormatException("2147483647 \u00fcberschritten");
		}
		
		int i = 0;
		int zahl= 0;
		setZeichenmengeBasis(basis);
		while (i < len) {
			ch= s.charAt(i);				
			if (zeichenmengeBasis.indexOf(ch,0)<0) {				
				throw new NumberFormatException("falsche Ziffern");	
			}
			if(ch>'@') {
				ziffer= ch-55;		
			}
			else {
				ziffer= ch-48;
			}
			if (zahl > grenze/basis) {							
				throw new NumberFormatException("2147483647  \u00fcberschritten");	
			}
			zahl=basis *zahl;			
			if (zahl> grenze-ziffer) {
				throw new NumberFormatException("2147483647  \u00fcberschritten");	
			}			
			zahl= zahl + ziffer;
			i++;
		}
		return zahl;
	}

	//Double parsen
	public static double parseDoubleAc(String s) {
		int len= s.length();
		double zahl= 0.;

		if (s.equals(null) || len == 0) {
			throw new NumberFormatException("keine Ziffern vorhanden");
		}
		// parseDouble throws NumberFormatException on text that is not a number. Input too large
		// for a double, such as "1e400", comes back as infinity and is rejected below.
		zahl =Double.parseDouble(s);
		if (zahl==Double.POSITIVE_INFINITY) {
			throw new NumberFormatException("plus Unendlich");	
		}; 
		if (zahl==Double.NEGATIVE_INFINITY) {
			throw new NumberFormatException("minus Unendlich");	
		}; 
		return zahl;
	}
	
}
