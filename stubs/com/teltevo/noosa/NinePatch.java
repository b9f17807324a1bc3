// Stand-in for the engine's NinePatch: a stretchable frame that keeps its margins and size, no pixels.
package com.teltevo.noosa;

public class NinePatch extends Visual {

	private final int marginLeft;
	private final int marginTop;
	private final int marginRight;
	private final int marginBottom;

	public NinePatch( Object tx, int margin ) {
		this( tx, margin, margin, margin, margin );
	}

	// Starts at its smallest size, the margins alone.
	public NinePatch( Object tx, int left, int top, int right, int bottom ) {
		super( 0, 0, left + right, top + bottom );
		marginLeft = left;
		marginTop = top;
		marginRight = right;
		marginBottom = bottom;
	}

	public void size( float width, float height ) {
		this.width = width;
		this.height = height;
	}

	public int marginLeft() {
		return marginLeft;
	}

	public int marginRight() {
		return marginRight;
	}

	public int marginTop() {
		return marginTop;
	}

	public int marginBottom() {
		return marginBottom;
	}
}
