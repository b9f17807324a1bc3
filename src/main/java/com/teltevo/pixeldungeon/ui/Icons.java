/*
 * Names frames of the icons sheet; get, on the constant or by type, makes a new Image cut from
 * that constant's frame.
 */
package com.teltevo.pixeldungeon.ui;

import com.teltevo.noosa.Image;

/**
 * Interface icons, each a frame of the icons sheet.
 */
public enum Icons {

	/**
	 * Left, top, width and height of the frame in the sheet.
	 */
	WARNING( 0, 0, 14, 14 );

	private static final String ICONS = "icons.png";

	private final int left;
	private final int top;
	private final int width;
	private final int height;

	Icons( int left, int top, int width, int height ) {
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}

	public Image get() {
		return get( this );
	}

	public static Image get( Icons type ) {
		return new Image( ICONS, type.left, type.top, type.width, type.height );
	}
}
