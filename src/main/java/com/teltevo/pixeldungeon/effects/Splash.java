/*
 * Scatters a burst of n coloured dots from a cell's tile centre or from a world point, using the
 * game scene's shared emitter. Each dot is recycled from the emitter, lives 0.5 to 1 second, and
 * is thrown sideways and upward, then pulled down, so it arcs and falls.
 */
package com.teltevo.pixeldungeon.effects;

import com.teltevo.noosa.particles.Emitter;
import com.teltevo.pixeldungeon.DungeonTilemap;
import com.teltevo.pixeldungeon.effects.particles.DotParticle;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.utils.PointF;
import com.teltevo.utils.Random;

/**
 * A splash of n drops of a colour flying apart from a point.
 */
public class Splash {

	public static void at(int cell, int color, int n) {
		at(DungeonTilemap.tileCenterToWorld(cell), color, n);
	}

	public static void at(PointF p, final int color, int n) {
		// With n of zero or less, or with no scene emitter, no splash is made.
		if (n <= 0) {
			return;
		}

		Emitter emitter = GameScene.emitter();
		if (emitter == null) {
			return;
		}

		// The shared emitter is moved to the point first, so the burst starts from there.
		emitter.pos(p.x, p.y);
		emitter.burst(new Emitter.Factory() {
			@Override
			public void emit(Emitter emitter, int index, float x, float y) {
				DotParticle p = (DotParticle) emitter.recycle(DotParticle.class);
				p.reset(x, y, color, Random.Float(0.5f, 1f));
				p.speed.set(Random.Float(-30, 30), Random.Float(-40, 0));
				p.acc.set(0, 100);
			}
		}, n);
	}
}
