/*
 * String helpers; capitalize returns null or empty input unchanged.
 */
package com.teltevo.pixeldungeon.utils;

import java.util.Locale;

public class Utils {

	public static String capitalize( String str ) {
		if (str == null || str.isEmpty()) {
			return str;
		}
		return Character.toUpperCase( str.charAt( 0 ) ) + str.substring( 1 );
	}

	public static String format( String format, Object... args ) {
		// The fixed locale keeps number formatting independent of the default locale.
		return String.format( Locale.ENGLISH, format, args );
	}
}
