// Stand-in for the engine's touch screen: the host feeds one finger, a tap as down and up, a drag as down, moves and up.
package com.teltevo.input;

import com.teltevo.utils.PointF;
import com.teltevo.utils.Signal;

public class Touchscreen {

	// A press and a release dispatch the touch; a move dispatches null (the pressed touch has moved).
	public static Signal<Touch> event = new Signal<>();

	private static Touch pressed;

	public static void down( float x, float y ) {
		if (pressed != null) {
			up();
		}
		pressed = new Touch( x, y );
		event.dispatch( pressed );
	}

	public static void move( float x, float y ) {
		if (pressed != null) {
			pressed.update( x, y );
			event.dispatch( null );
		}
	}

	public static void up() {
		if (pressed != null) {
			Touch touch = pressed;
			pressed = null;
			touch.up();
			event.dispatch( touch );
		}
	}

	public static class Touch {

		public PointF start;
		public PointF current;
		public boolean down;

		public Touch( float x, float y ) {
			start = new PointF( x, y );
			current = new PointF( x, y );
			down = true;
		}

		public void update( float x, float y ) {
			current.set( x, y );
		}

		public void up() {
			down = false;
		}
	}
}
