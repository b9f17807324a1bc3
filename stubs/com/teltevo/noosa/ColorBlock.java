// Stand-in for the engine's ColorBlock: a plain rectangle of one colour (kept in the colour fields).
package com.teltevo.noosa;

public class ColorBlock extends Image {

	// color is 0xAARRGGBB
	public ColorBlock( float width, float height, int color ) {
		super();
		this.width = width;
		this.height = height;
		hardlight( color );
		am = ((color >>> 24) & 0xFF) / 255f;
	}

	public void size( float width, float height ) {
		this.width = width;
		this.height = height;
	}
}
