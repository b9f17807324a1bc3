/*
 * Keeps the deepest depth reached: reset for a new game, and saved and restored under its own key
 * in the game bundle.
 */
package com.teltevo.pixeldungeon;

import com.teltevo.utils.Bundle;

/**
 * Counts of the game under way.
 */
public class Statistics {

	public static int deepestFloor;

	public static void reset() {
		deepestFloor = 0;
	}

	private static final String DEEPEST	= "maxDepth";

	public static void storeInBundle( Bundle bundle ) {
		bundle.put( DEEPEST, deepestFloor );
	}

	public static void restoreFromBundle( Bundle bundle ) {
		deepestFloor = bundle.getInt( DEEPEST );
	}
}
