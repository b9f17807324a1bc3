package com.teltevo.pixeldungeon.actors.mobs.npcs;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.mobs.Mob;

/**
 * A peaceful character the hero talks to by tapping it.
 */
public abstract class NPC extends Mob {

	{
		HP = HT = 1;
		EXP = 0;

		state = WANDERING;
	}

	@Override
	public void beckon( int cell ) {
	}

	@Override
	protected Char chooseEnemy() {
		return null;
	}

	abstract public void interact();
}
