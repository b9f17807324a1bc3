/*
 * Dot particles in one colour, with two emitter factories. FACTORY makes slow motes that live 0.5
 * to 1 second and drift up. BURST makes fast sparks that fly in any direction, live 0.3 to 0.6
 * seconds and turn lightMode on. Both recycle their particles from the emitter.
 */
package com.teltevo.pixeldungeon.effects.particles;

import com.teltevo.noosa.particles.Emitter;
import com.teltevo.utils.Random;

/**
 * Purple sparks of a killer bunny's laser.
 */
public class PurpleParticle extends DotParticle {

	private static final int COLOR = 0xAA44FF;

	// Slow purple motes
	public static final Emitter.Factory FACTORY = new Emitter.Factory() {
		@Override
		public void emit(Emitter emitter, int index, float x, float y) {
			PurpleParticle p = (PurpleParticle) emitter.recycle(PurpleParticle.class);
			p.reset(x, y, COLOR, Random.Float(0.5f, 1f));
			// A vertical speed of -10 to -2 always points up, so the motes rise and sway a little
			// sideways.
			p.speed.set(Random.Float(-5, 5), Random.Float(-10, -2));
		}
	};

	// Purple sparks flying apart
	public static final Emitter.Factory BURST = new Emitter.Factory() {
		@Override
		public void emit(Emitter emitter, int index, float x, float y) {
			PurpleParticle p = (PurpleParticle) emitter.recycle(PurpleParticle.class);
			p.reset(x, y, COLOR, Random.Float(0.3f, 0.6f));
			p.speed.set(Random.Float(-40, 40), Random.Float(-40, 40));
		}

		@Override
		public boolean lightMode() {
			return true;
		}
	};
}
