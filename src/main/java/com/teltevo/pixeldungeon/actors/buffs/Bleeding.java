package com.teltevo.pixeldungeon.actors.buffs;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.pixeldungeon.utils.Utils;
import com.teltevo.utils.Bundle;
import com.teltevo.utils.Random;

/**
 * An open wound. Each turn it takes a part of its level off the char's HP and the level falls by
 * as much, so a bleeding of level n deals n damage in all, most of it early.
 */
public class Bleeding extends Buff {

	{
		type = BuffType.NEGATIVE;
	}

	protected int level;

	private static final String LEVEL	= "level";

	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
		bundle.put( LEVEL, level );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		level = bundle.getInt( LEVEL );
	}

	public void set( int level ) {
		this.level = level;
	}

	@Override
	public boolean act() {
		if (target.isAlive() && level > 0) {

			// at least 1 a turn, at most a third of what is left
			int dmg = Random.IntRange( 1, Math.max( 1, level / 3 ) );
			level -= dmg;
			target.damage( dmg, this );

			if (target == Dungeon.hero && !target.isAlive()) {
				Dungeon.fail( Utils.format( "Истёк кровью на уровне %d", Dungeon.depth ) );
				GLog.n( "Ты истёк кровью..." );
			}

			spend( TICK );

		} else {
			detach();
		}

		return true;
	}

	@Override
	public int icon() {
		return BLEEDING;
	}

	@Override
	public String toString() {
		return "Кровотечение";
	}
}
