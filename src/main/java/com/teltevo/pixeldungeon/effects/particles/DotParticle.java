package com.teltevo.pixeldungeon.effects.particles;

import com.teltevo.noosa.Game;
import com.teltevo.noosa.Image;

/**
 * One-pixel particle of a colour that drifts, fades over its lifespan and then dies, so its
 * emitter can reuse it (Group.recycle) and knows when its burst is over.
 */
public class DotParticle extends Image {

	protected float lifespan;
	protected float left;

	public DotParticle() {
		super();
		width = height = 1;
	}

	public void reset(float x, float y, int color, float lifespan) {
		revive();

		this.x = x;
		this.y = y;
		speed.set(0, 0);
		acc.set(0, 0);

		resetColor();
		hardlight(color);

		this.lifespan = left = lifespan;
	}

	@Override
	public void update() {
		super.update();

		if ((left -= Game.elapsed) <= 0) {
			kill();
		} else {
			alpha(left / lifespan);
		}
	}
}
