// Stand-in for the engine's music player: keeps what would play, plays nothing.
package com.teltevo.noosa.audio;

public enum Music {

	INSTANCE;

	private String asset;
	private boolean looped;
	private float volume = 1;
	private boolean enabled = true;

	public void play( String asset, boolean looped ) {
		this.asset = asset;
		this.looped = looped;
	}

	public void stop() {
		asset = null;
	}

	public void volume( float value ) {
		volume = value;
	}

	public void enable( boolean value ) {
		enabled = value;
	}
}
