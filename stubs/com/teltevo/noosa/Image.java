// Stand-in for the engine's Image: a blank placeholder that keeps a frame size, no texture or pixels.
package com.teltevo.noosa;

public class Image extends Visual {

	public Image() {
		super( 0, 0, 0, 0 );
	}

	public Image( Object tx, int left, int top, int width, int height ) {
		this();
		frame( left, top, width, height );
	}

	// No pixels are drawn, so the texture is not kept.
	public void texture( Object tx ) {
	}

	public void frame( int left, int top, int width, int height ) {
		this.width = width;
		this.height = height;
	}
}
