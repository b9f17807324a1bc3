// Stand-in for the engine's TouchArea: takes a touch from Touchscreen when it lands inside, seen through its camera.
package com.teltevo.noosa;

import com.teltevo.input.Touchscreen;
import com.teltevo.input.Touchscreen.Touch;
import com.teltevo.utils.PointF;
import com.teltevo.utils.Signal;

public class TouchArea extends Visual implements Signal.Listener<Touchscreen.Touch> {

	// The touch this area holds, from its press to its release.
	protected Touchscreen.Touch touch = null;

	public TouchArea( float x, float y, float width, float height ) {
		super( x, y, width, height );
		Touchscreen.event.add( this );
	}

	// A press inside takes the touch and stops it there; its release and moves come back here.
	@Override
	public boolean onSignal( Touch t ) {
		if (t == null) {
			if (touch != null) {
				onDrag( touch );
			}
			return false;
		}
		if (t.down) {
			if (touch != t && exists && isActive() && isVisible() && hit( t.current )) {
				touch = t;
				onTouchDown( t );
				return true;
			}
			return false;
		}
		if (touch == t) {
			touch = null;
			onTouchUp( t );
			if (hit( t.current )) {
				onClick( t );
			}
		}
		return false;
	}

	// Only an area on the scene shown takes touches: one whose group was taken off it (not
	// destroyed) would otherwise answer through the main camera.
	private boolean hit( PointF screen ) {
		Gizmo root = this;
		while (root.parent != null) {
			root = root.parent;
		}
		Camera c = root == Game.scene() ? camera() : null;
		if (c == null || !c.hitTest( screen.x, screen.y )) {
			return false;
		}
		PointF p = c.screenToCamera( (int)screen.x, (int)screen.y );
		return overlapsPoint( p.x, p.y );
	}

	protected void onTouchDown( Touch touch ) {
	}

	protected void onTouchUp( Touch touch ) {
	}

	protected void onClick( Touch touch ) {
	}

	protected void onDrag( Touch touch ) {
	}

	@Override
	public void destroy() {
		Touchscreen.event.remove( this );
		super.destroy();
	}
}
