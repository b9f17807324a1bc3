/*
 * Sparks live 0.2 to 0.5 seconds. They are thrown in any direction at up to 50 per second on each
 * axis, pulled down by an acceleration of 100, and drawn with lightMode on.
 */
package com.teltevo.pixeldungeon.effects.particles;

import com.teltevo.noosa.particles.Emitter;
import com.teltevo.utils.Random;

/**
 * White-blue electric sparks.
 */
public class SparkParticle extends DotParticle {

	private static final int COLOR = 0xCCEEFF;

	public static final Emitter.Factory FACTORY = new Emitter.Factory() {
		@Override
		public void emit(Emitter emitter, int index, float x, float y) {
			SparkParticle p = (SparkParticle) emitter.recycle(SparkParticle.class);
			p.reset(x, y, COLOR, Random.Float(0.2f, 0.5f));
			p.speed.set(Random.Float(-50, 50), Random.Float(-50, 50));
			p.acc.set(0, 100);
		}

		@Override
		public boolean lightMode() {
			return true;
		}
	};
}
