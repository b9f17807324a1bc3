// Stand-in for the engine's Rect: an int rectangle, right and bottom exclusive.
package com.teltevo.utils;

public class Rect {

	public int left;
	public int top;
	public int right;
	public int bottom;

	public Rect() {
	}

	public Rect( int left, int top, int right, int bottom ) {
		set( left, top, right, bottom );
	}

	public Rect set( int left, int top, int right, int bottom ) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		return this;
	}

	public Rect set( Rect rect ) {
		return set( rect.left, rect.top, rect.right, rect.bottom );
	}

	public int width() {
		return right - left;
	}

	public int height() {
		return bottom - top;
	}

	// A new rect: the overlap of the two (empty when they do not meet).
	public Rect intersect( Rect other ) {
		return new Rect(
			Math.max( left, other.left ),
			Math.max( top, other.top ),
			Math.min( right, other.right ),
			Math.min( bottom, other.bottom ) );
	}
}
