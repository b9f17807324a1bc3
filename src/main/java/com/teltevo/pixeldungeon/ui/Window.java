package com.teltevo.pixeldungeon.ui;

import com.teltevo.input.Keys;
import com.teltevo.input.Touchscreen.Touch;
import com.teltevo.noosa.Camera;
import com.teltevo.noosa.Game;
import com.teltevo.noosa.Group;
import com.teltevo.noosa.NinePatch;
import com.teltevo.noosa.TouchArea;
import com.teltevo.pixeldungeon.Chrome;
import com.teltevo.pixeldungeon.scenes.PixelScene;
import com.teltevo.utils.Signal;

/**
 * A window in the middle of the screen. Its content is placed in its own coordinates, from (0, 0)
 * to (width, height), and drawn through its own camera; the frame (chrome) lies around that area.
 * A blocker under the window takes every tap that the window's parts do not, so nothing behind
 * the window reacts; a tap outside the window closes it as the back key would. The back key goes
 * to the newest window open, before the scene.
 */
public class Window extends Group implements Signal.Listener<Integer> {

	protected int width;
	protected int height;

	protected NinePatch chrome;
	protected TouchArea blocker;

	public Window() {
		this( 0, 0 );
	}

	public Window( int width, int height ) {
		super();

		// Made before any part of the window, so the parts, being newer, get a tap first.
		Camera screen = PixelScene.uiCamera != null ? PixelScene.uiCamera : Camera.main;
		blocker = new TouchArea( 0, 0, 0, 0 ) {
			@Override
			public void onClick( Touch touch ) {
				if (!Window.this.camera.hitTest( touch.current.x, touch.current.y )) {
					onBackPressed();
				}
			}
		};
		if (screen != null) {
			blocker.camera = screen;
			blocker.x = screen.scroll.x;
			blocker.y = screen.scroll.y;
			blocker.width = screen.width;
			blocker.height = screen.height;
		} else {
			blocker.width = Game.width;
			blocker.height = Game.height;
		}
		add( blocker );

		chrome = Chrome.get( Chrome.Type.WINDOW );
		add( chrome );

		camera = new Camera( 0, 0, 1, 1, PixelScene.defaultZoom );
		Camera.add( camera );

		resize( width, height );

		Keys.event.add( this );
	}

	/**
	 * Sets the content size, fits the frame round it and centres the window's camera on the
	 * screen. A 108 x 150 window with a 6 wide frame at zoom 2 covers 240 x 324 screen pixels:
	 * on a 480 x 800 screen from (120, 238) to (360, 562).
	 */
	public void resize( int w, int h ) {
		this.width = w;
		this.height = h;

		int ml = chrome.marginLeft();
		int mt = chrome.marginTop();
		int fw = w + ml + chrome.marginRight();
		int fh = h + mt + chrome.marginBottom();

		chrome.x = -ml;
		chrome.y = -mt;
		chrome.size( fw, fh );

		camera.resize( fw, fh );
		camera.x = (int)(Game.width - fw * camera.zoom) / 2;
		camera.y = (int)(Game.height - fh * camera.zoom) / 2;
		// The frame's corner is the camera's corner, so content (0, 0) lies inside the frame.
		camera.scroll.set( -ml, -mt );
	}

	public void hide() {
		if (parent != null) {
			parent.erase( this );
		}
		destroy();
	}

	@Override
	public void destroy() {
		Camera own = camera;
		Keys.event.remove( this );
		super.destroy();
		if (own != null) {
			Camera.remove( own );
		}
	}

	@Override
	public boolean onSignal( Integer key ) {
		if (key == Keys.BACK) {
			onBackPressed();
		}
		return true;
	}

	public void onBackPressed() {
		hide();
	}
}
