package com.teltevo.pixeldungeon.scenes;

import com.teltevo.noosa.BitmapText;
import com.teltevo.noosa.BitmapTextMultiline;
import com.teltevo.noosa.Camera;
import com.teltevo.noosa.Game;
import com.teltevo.noosa.Scene;

/**
 * Base of the game's scenes. It sets up the world camera (Camera.main) and the interface camera,
 * both over the whole screen at defaultZoom, and makes the texts every screen uses.
 */
public class PixelScene extends Scene {

	// Screen pixels per camera unit for the world and the interface
	public static float defaultZoom = 2;

	// The range the world camera may be zoomed in
	public static float minZoom;
	public static float maxZoom;

	// The camera buttons, windows' blockers and other interface parts are placed through
	public static Camera uiCamera;

	@Override
	public void create() {
		super.create();

		minZoom = 1;
		maxZoom = defaultZoom * 2;

		// For a 480 x 800 screen both cameras are 240 x 400 units.
		int w = (int)Math.ceil( Game.width / defaultZoom );
		int h = (int)Math.ceil( Game.height / defaultZoom );

		Camera.reset( new Camera( 0, 0, w, h, defaultZoom ) );

		uiCamera = new Camera( 0, 0, w, h, defaultZoom );
		Camera.add( uiCamera );
	}

	/**
	 * Snaps a position to the camera's pixel grid, so that 10.3 at zoom 2 becomes 10.0.
	 */
	public static float align( Camera camera, float pos ) {
		if (camera == null) {
			return align( pos );
		}
		return ((int)(pos * camera.zoom)) / camera.zoom;
	}

	// Snaps to the pixel grid of the default zoom
	public static float align( float pos ) {
		return ((int)(pos * defaultZoom)) / defaultZoom;
	}

	public static BitmapText createText( float size ) {
		return createText( null, size );
	}

	public static BitmapText createText( String text, float size ) {
		BitmapText result = new BitmapText( text != null ? text : "", size );
		result.measure();
		return result;
	}

	public static BitmapTextMultiline createMultiline( float size ) {
		return createMultiline( null, size );
	}

	public static BitmapTextMultiline createMultiline( String text, float size ) {
		BitmapTextMultiline result = new BitmapTextMultiline( text != null ? text : "", size );
		result.measure();
		return result;
	}
}
