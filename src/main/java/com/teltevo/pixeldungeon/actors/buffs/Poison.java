package com.teltevo.pixeldungeon.actors.buffs;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.pixeldungeon.utils.Utils;
import com.teltevo.utils.Bundle;

/**
 * Poison hurts the char every turn, the more the longer it has left to run.
 */
public class Poison extends Buff {

	{
		type = BuffType.NEGATIVE;
	}

	protected float left;

	private static final String LEFT	= "left";

	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
		bundle.put( LEFT, left );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		left = bundle.getFloat( LEFT );
	}

	public void set( float duration ) {
		this.left = duration;
	}

	/**
	 * How long a poison lasts on this char, as a share of the usual; no char resists it so far.
	 */
	public static float durationFactor( Char ch ) {
		return 1;
	}

	@Override
	public boolean act() {
		if (target.isAlive() && left > 0) {

			target.damage( (int)(left / 3) + 1, this );

			if (target == Dungeon.hero && !target.isAlive()) {
				Dungeon.fail( Utils.format( "Отравлен на уровне %d", Dungeon.depth ) );
				GLog.n( "Ты умер от яда..." );
			}

			left -= TICK;
			spend( TICK );

		} else {
			detach();
		}

		return true;
	}

	@Override
	public int icon() {
		return POISON;
	}

	@Override
	public String toString() {
		return "Отравление";
	}
}
