// Stand-in for the engine's Game and its host: runs frames headless, switches scenes, feeds taps read from a stream.
package com.teltevo.noosa;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;

import com.teltevo.input.Touchscreen;

public class Game {

	// Frames run before the first tap is read, and after each tap.
	private static final int BOOT_FRAMES = 20;
	private static final int FRAMES_PER_TAP = 200;

	// Seconds of one frame before timeScale.
	private static final float FRAME_TIME = 0.05f;

	public static Game instance;

	// Screen size in pixels
	public static int width = 480;
	public static int height = 800;

	public static float density = 1;

	public static float timeScale = 1f;

	// Seconds this frame lasts
	public static float elapsed = 0f;

	protected Scene scene;

	// The scene to make on the next step, if switchRequested
	protected Class<? extends Scene> sceneClass;

	protected boolean finished;

	private boolean switchRequested;

	public Game( Class<? extends Scene> c ) {
		sceneClass = c;
		switchRequested = true;
		instance = this;
		// Touch areas of an earlier game's scenes must not take this game's taps.
		Touchscreen.event.removeAll();
	}

	// The new scene is made on the next step.
	public static void switchScene( Class<? extends Scene> c ) {
		instance.sceneClass = c;
		instance.switchRequested = true;
	}

	public static Scene scene() {
		return instance != null ? instance.scene : null;
	}

	// Runs once, before the first scene is made.
	protected void onCreate() {
	}

	// One frame.
	public void step() {
		if (switchRequested) {
			switchRequested = false;
			if (scene != null) {
				scene.destroy();
			}
			scene = null;
			Camera.reset();
			scene = makeScene( sceneClass );
			scene.create();
		}
		elapsed = timeScale * FRAME_TIME;
		if (scene != null) {
			scene.update();
		}
		Camera.updateAll();
	}

	private static Scene makeScene( Class<? extends Scene> c ) {
		try {
			Constructor<? extends Scene> constructor = c.getDeclaredConstructor();
			constructor.setAccessible( true );
			return constructor.newInstance();
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException)cause;
			} else if (cause instanceof Error) {
				throw (Error)cause;
			}
			throw new IllegalStateException( "cannot make scene " + c.getName(), cause );
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException( "cannot make scene " + c.getName(), e );
		}
	}

	public void finish() {
		finished = true;
	}

	// The host: boots the first scene, then takes one "x y" tap a line (screen pixels) until input ends.
	public void run( InputStream input ) {
		onCreate();
		for (int i = 0; i < BOOT_FRAMES && !finished; i++) {
			step();
		}
		BufferedReader reader = new BufferedReader( new InputStreamReader( input, StandardCharsets.UTF_8 ) );
		while (!finished) {
			String line;
			try {
				line = reader.readLine();
			} catch (IOException e) {
				line = null;
			}
			if (line == null) {
				// the input is over: the app stops, as a phone's would, pausing its scene first
				if (scene != null) {
					scene.pause();
				}
				return;
			}
			String[] parts = line.trim().split( "\\s+" );
			if (parts.length != 2) {
				continue;
			}
			float x, y;
			try {
				x = Float.parseFloat( parts[0] );
				y = Float.parseFloat( parts[1] );
			} catch (NumberFormatException e) {
				continue;
			}
			Touchscreen.down( x, y );
			step();
			Touchscreen.up();
			for (int i = 0; i < FRAMES_PER_TAP && !finished; i++) {
				step();
			}
		}
	}
}
