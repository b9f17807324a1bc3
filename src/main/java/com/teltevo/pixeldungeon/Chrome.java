package com.teltevo.pixeldungeon;

import com.teltevo.noosa.NinePatch;

/**
 * Frames of the interface: window borders, toasts and buttons. Each is a nine-patch whose margins
 * are the width of its border.
 */
public class Chrome {

	private static final String CHROME = "chrome.png";

	public enum Type {
		WINDOW,
		TOAST,
		BUTTON,
		INACTIVE_BUTTON
	}

	public static NinePatch get( Type type ) {
		switch (type) {
		case WINDOW:
			return new NinePatch( CHROME, 6 );
		case TOAST:
			return new NinePatch( CHROME, 4 );
		case BUTTON:
			return new NinePatch( CHROME, 2 );
		case INACTIVE_BUTTON:
			return new NinePatch( CHROME, 2 );
		default:
			return null;
		}
	}
}
