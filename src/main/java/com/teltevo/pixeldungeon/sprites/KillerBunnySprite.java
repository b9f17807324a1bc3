package com.teltevo.pixeldungeon.sprites;

import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.mobs.bosses.KillerBunny;

/**
 * Sprite of the killer bunny. Its attack is a laser: KillerBunny.doAttack only starts the attack
 * animation, and when that ends the normal completion runs first (the mob's attack(enemy), which
 * stores the target cell in attackPos, and the end of its turn), then the laser fires at
 * attackPos.
 */
public class KillerBunnySprite extends MobSprite {

	// Cell the next laser hits; set by KillerBunny.attack, -1 when none is pending
	public int attackPos = -1;

	// Played while the shield is up
	public Animation shielded;
	// Played on landing after a jump
	public Animation jump;

	public KillerBunnySprite() {
		super();

		shielded = new Animation(2, true).frames(2);
		jump = new Animation(10, false).frames(3);
	}

	// A shielded bunny rests with its shield up
	@Override
	public void idle() {
		if (ch instanceof KillerBunny && ((KillerBunny) ch).shielded) {
			play(shielded);
		} else {
			super.idle();
		}
	}

	@Override
	public void onComplete(Animation anim) {
		if (anim == attack) {
			super.onComplete(anim);

			int cell = attackPos;
			attackPos = -1;
			// laser() needs a character on the cell
			if (cell >= 0 && ch instanceof KillerBunny && ch.isAlive() && Actor.findChar(cell) != null) {
				((KillerBunny) ch).laser(cell);
			}
		} else if (anim == jump) {
			idle();
		} else {
			super.onComplete(anim);
		}
	}
}
