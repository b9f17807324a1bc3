// Stand-in for the engine's Image: a blank placeholder that keeps a texture reference and a frame size, no pixels.
package com.teltevo.noosa;

public class Image extends Visual {

	// Size of an image made from a texture alone.
	private static final int DEFAULT_SIZE = 16;

	public Object texture;

	public Image() {
		super( 0, 0, 0, 0 );
	}

	public Image( Object tx ) {
		this();
		texture( tx );
		frame( 0, 0, DEFAULT_SIZE, DEFAULT_SIZE );
	}

	public Image( Object tx, int left, int top, int width, int height ) {
		this();
		texture( tx );
		frame( left, top, width, height );
	}

	public Image( Image src ) {
		this();
		copy( src );
	}

	public void texture( Object tx ) {
		texture = tx;
	}

	public void frame( int left, int top, int width, int height ) {
		this.width = width;
		this.height = height;
	}

	public void copy( Image other ) {
		texture = other.texture;
		width = other.width;
		height = other.height;
	}
}
