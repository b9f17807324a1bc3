// Stand-in for the engine's Camera: a zoomed, scrolled view placed on the screen, with screen/camera transforms.
package com.teltevo.noosa;

import java.util.ArrayList;

import com.teltevo.utils.Point;
import com.teltevo.utils.PointF;

public class Camera extends Gizmo {

	public static ArrayList<Camera> all = new ArrayList<>();

	public static Camera main;

	// x, y and screen size in screen pixels; width and height in camera units.
	public int x;
	public int y;
	public int width;
	public int height;
	public int screenWidth;
	public int screenHeight;

	public float zoom;

	public PointF scroll = new PointF();

	// Followed every frame when set.
	public Visual target;

	public Camera( int x, int y, int width, int height, float zoom ) {
		this.x = x;
		this.y = y;
		this.zoom = zoom;
		resize( width, height );
	}

	// A single main camera over the whole game screen at zoom 1.
	public static Camera reset() {
		return reset( new Camera( 0, 0, Game.width, Game.height, 1 ) );
	}

	public static Camera reset( Camera newMain ) {
		all.clear();
		main = add( newMain );
		return main;
	}

	public static Camera add( Camera camera ) {
		all.add( camera );
		return camera;
	}

	public static Camera remove( Camera camera ) {
		all.remove( camera );
		return camera;
	}

	public static void updateAll() {
		for (Camera c : new ArrayList<>( all )) {
			if (c.exists && c.active) {
				c.update();
			}
		}
	}

	@Override
	public void update() {
		if (target != null) {
			focusOn( target );
		}
	}

	// Width and height in camera units.
	public void resize( int width, int height ) {
		this.width = width;
		this.height = height;
		screenWidth = (int)(width * zoom);
		screenHeight = (int)(height * zoom);
	}

	// Nothing is drawn, so a shake changes nothing.
	public void shake( float magnitude, float duration ) {
	}

	public void focusOn( float x, float y ) {
		scroll.set( x - width / 2f, y - height / 2f );
	}

	public void focusOn( PointF point ) {
		focusOn( point.x, point.y );
	}

	public void focusOn( Visual visual ) {
		focusOn( visual.center() );
	}

	public PointF screenToCamera( int x, int y ) {
		return new PointF(
			(x - this.x) / zoom + scroll.x,
			(y - this.y) / zoom + scroll.y );
	}

	public Point cameraToScreen( float x, float y ) {
		return new Point(
			Math.round( (x - scroll.x) * zoom + this.x ),
			Math.round( (y - scroll.y) * zoom + this.y ) );
	}

	// Whether a screen point falls on this camera's part of the screen.
	public boolean hitTest( float x, float y ) {
		return x >= this.x && y >= this.y && x < this.x + screenWidth && y < this.y + screenHeight;
	}
}
