// Stand-in for the engine's Game and its host: runs frames headless, switches scenes, feeds taps, drags and the back key read from a stream.
package com.teltevo.noosa;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;

import com.teltevo.input.Keys;
import com.teltevo.input.Touchscreen;

public class Game {

	// Frames run before the first tap is read, and after each tap.
	private static final int BOOT_FRAMES = 20;
	private static final int FRAMES_PER_TAP = 200;

	// A drag's finger moves to its end in this many frames.
	private static final int DRAG_STEPS = 10;

	// Seconds of one frame.
	private static final float FRAME_TIME = 0.05f;

	public static Game instance;

	// Screen size in pixels
	public static int width = 480;
	public static int height = 800;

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
		// Touch areas and windows of an earlier game's scenes must not take this game's input.
		Touchscreen.event.removeAll();
		Keys.event.removeAll();
	}

	// The new scene is made on the next step.
	public static void switchScene( Class<? extends Scene> c ) {
		instance.sceneClass = c;
		instance.switchRequested = true;
	}

	public static Scene scene() {
		return instance != null ? instance.scene : null;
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
		elapsed = FRAME_TIME;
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

	// The host: boots the first scene, then takes a line at a time until input ends: "x y" a tap,
	// "x1 y1 x2 y2" a drag (screen pixels), "back" the back key.
	public void run( InputStream input ) {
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
			if (parts[0].equals( "back" )) {
				Keys.event.dispatch( Keys.BACK );
			} else if (parts.length == 2 || parts.length == 4) {
				float[] p = new float[parts.length];
				try {
					for (int i = 0; i < p.length; i++) {
						p[i] = Float.parseFloat( parts[i] );
					}
				} catch (NumberFormatException e) {
					continue;
				}
				Touchscreen.down( p[0], p[1] );
				step();
				for (int i = 1; p.length == 4 && i <= DRAG_STEPS; i++) {
					Touchscreen.move( p[0] + (p[2] - p[0]) * i / DRAG_STEPS, p[1] + (p[3] - p[1]) * i / DRAG_STEPS );
					step();
				}
				Touchscreen.up();
			} else {
				continue;
			}
			for (int i = 0; i < FRAMES_PER_TAP && !finished; i++) {
				step();
			}
		}
	}
}
