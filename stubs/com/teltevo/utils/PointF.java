// Stand-in for the engine's PointF: a pair of floats with the usual vector helpers.
package com.teltevo.utils;

public class PointF {

	public float x;
	public float y;

	public PointF() {
	}

	public PointF( float x, float y ) {
		this.x = x;
		this.y = y;
	}

	public PointF set( float x, float y ) {
		this.x = x;
		this.y = y;
		return this;
	}

	public PointF set( PointF p ) {
		x = p.x;
		y = p.y;
		return this;
	}

	public PointF offset( PointF p ) {
		x += p.x;
		y += p.y;
		return this;
	}

	public PointF invScale( float f ) {
		x /= f;
		y /= f;
		return this;
	}

	// a - b
	public static PointF diff( PointF a, PointF b ) {
		return new PointF( a.x - b.x, a.y - b.y );
	}

	public static float distance( PointF a, PointF b ) {
		float dx = a.x - b.x;
		float dy = a.y - b.y;
		return (float)Math.sqrt( dx * dx + dy * dy );
	}
}
