package com.teltevo.pixeldungeon.utils;

/**
 * Reports an exception the game caught and went on from: the stack trace goes to standard error.
 */
public class ErrorLog {

	public static void log( Throwable e ) {
		e.printStackTrace( System.err );
	}
}
