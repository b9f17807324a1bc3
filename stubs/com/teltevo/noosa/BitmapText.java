// Stand-in for the engine's BitmapText: one line of text measured with a fixed glyph width (size * 0.6 wide, size high).
package com.teltevo.noosa;

public class BitmapText extends Visual {

	// A glyph is this part of size wide.
	private static final float GLYPH_WIDTH = 0.6f;

	protected String text = "";

	public float size;

	public BitmapText( String text, float size ) {
		super( 0, 0, 0, 0 );
		this.size = size;
		text( text );
	}

	public void text( String str ) {
		text = str == null ? "" : str;
		measure();
	}

	public void measure() {
		width = text.length() * size * GLYPH_WIDTH;
		height = text.isEmpty() ? 0 : size;
	}

	// Distance from the top to the base line, unscaled: a line's full height.
	public float baseLine() {
		return size;
	}
}
