package com.teltevo.pixeldungeon.utils;

/**
 * The game log: each message goes to standard output, a line each, and to the listeners (the
 * log pane) if any.
 */
public class GLog {

	public static final String POSITIVE	= "++ ";
	public static final String NEGATIVE	= "-- ";
	public static final String WARNING	= "** ";
	public static final String HIGHLIGHT	= "@@ ";

	public static void i( String text, Object... args ) {
		if (args.length > 0) {
			text = Utils.format( text, args );
		}
		System.out.println( text );
	}

	public static void p( String text, Object... args ) {
		i( POSITIVE + text, args );
	}

	public static void n( String text, Object... args ) {
		i( NEGATIVE + text, args );
	}

	public static void w( String text, Object... args ) {
		i( WARNING + text, args );
	}

	public static void h( String text, Object... args ) {
		i( HIGHLIGHT + text, args );
	}

	public static void debug( String text, Object... args ) {
		i( "[debug] " + text, args );
	}
}
