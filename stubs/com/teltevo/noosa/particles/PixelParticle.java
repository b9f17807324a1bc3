// Stand-in for the engine's PixelParticle: a particle that lives for lifespan seconds, then kills itself.
package com.teltevo.noosa.particles;

import com.teltevo.noosa.Game;
import com.teltevo.noosa.Visual;

public class PixelParticle extends Visual {

	public float lifespan;
	// Seconds of life left
	public float left;

	public PixelParticle() {
		super( 0, 0, 1, 1 );
	}

	public void reset( float x, float y ) {
		revive();
		this.x = x;
		this.y = y;
		left = lifespan;
	}

	@Override
	public void update() {
		super.update();
		if ((left -= Game.elapsed) <= 0) {
			kill();
		}
	}
}
