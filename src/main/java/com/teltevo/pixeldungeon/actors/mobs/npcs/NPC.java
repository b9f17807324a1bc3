package com.teltevo.pixeldungeon.actors.mobs.npcs;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.items.Heap;

/**
 * A peaceful character the hero talks to by tapping it.
 */
public abstract class NPC extends Mob {

	{
		HP = HT = 1;
		EXP = 0;

		state = WANDERING;
	}

	/**
	 * Steps off a heap, so that the items under it can be picked up.
	 */
	protected void throwItem() {
		Heap heap = Dungeon.level.heaps.get( pos );
		if (heap != null) {
			int n;
			do {
				n = pos + com.teltevo.pixeldungeon.levels.Level.NEIGHBOURS8[com.teltevo.utils.Random.Int( 8 )];
			} while (!com.teltevo.pixeldungeon.levels.Level.passable[n] && !com.teltevo.pixeldungeon.levels.Level.avoid[n]);
			Dungeon.level.drop( heap.pickUp(), n ).sprite.drop( pos );
		}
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
