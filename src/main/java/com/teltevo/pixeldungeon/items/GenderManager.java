package com.teltevo.pixeldungeon.items;

/**
 * Picks the Russian word form that agrees with a gender or with a count.
 */
public class GenderManager {

	/**
	 * Returns the form for the gender, in masculine, feminine, neuter, plural order. A null gender
	 * counts as masculine.
	 */
	public static String byGender( Gender g, String m, String f, String n, String plural ) {
		if (g == null) {
			return m;
		}
		switch (g) {
			case FEMININE:
				return f;
			case NEUTER:
				return n;
			case PLURAL:
				return plural;
			case MASCULINE:
			default:
				return m;
		}
	}

	/**
	 * Russian plural rule for a count: 1, 21, 31... take "one" (1 уровень), 2-4, 22-24... take "few"
	 * (3 уровня), everything else takes "many" (5 уровней), including 11-14 (12 уровней).
	 */
	public static String byValue( int n, String one, String few, String many ) {
		int abs = Math.abs( n );
		int lastTwo = abs % 100;
		int last = abs % 10;

		if (lastTwo >= 11 && lastTwo <= 14) {
			return many;
		}
		if (last == 1) {
			return one;
		}
		if (last >= 2 && last <= 4) {
			return few;
		}
		return many;
	}
}
