// Stand-in for the engine's sound effects: loads and plays nothing.
package com.teltevo.noosa.audio;

public enum Sample {

	INSTANCE;

	public void play( String id ) {
		play( id, 1, 1, 1 );
	}

	public void play( String id, float leftVolume, float rightVolume, float rate ) {
		// Silent: there is no sound device.
	}
}
