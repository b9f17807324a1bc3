package com.teltevo.pixeldungeon.actors.buffs;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.pixeldungeon.utils.Utils;
import com.teltevo.utils.Bundle;
import com.teltevo.utils.Random;

/**
 * The hero's hunger: it grows by one a turn and food takes it down (satisfy). From HUNGRY on the
 * hero is hungry, from STARVING on he starves and loses HP. It is neither good nor bad in itself,
 * so nothing that clears bad effects takes it away.
 */
public class Hunger extends Buff {

	public static final float HUNGRY	= 260f;
	public static final float STARVING	= 360f;

	// halfway between hungry and starving
	private static final float WEAK		= 310f;

	private static final String TXT_HUNGRY		= "Ты проголодался.";
	private static final String TXT_WEAK		= "Ты очень голоден.";
	private static final String TXT_STARVING	= "Ты умираешь от голода!";
	private static final String TXT_DEATH		= "Ты умер от голода...";

	private float level;

	private static final String LEVEL	= "level";

	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
		bundle.put( LEVEL, level );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		level = bundle.getFloat( LEVEL );
	}

	@Override
	public boolean act() {

		if (!target.isAlive()) {
			diactivate();
			return true;
		}

		if (target == Dungeon.hero) {

			if (isStarving()) {

				// about one HP in three turns
				if (Random.Int( 3 ) == 0) {
					target.damage( 1, this );
					if (!target.isAlive()) {
						Dungeon.fail( Utils.format( "Умер от голода на уровне %d", Dungeon.depth ) );
						GLog.n( TXT_DEATH );
					}
				}

			} else {

				float newLevel = Math.min( level + TICK, STARVING );

				if (level < HUNGRY && newLevel >= HUNGRY) {
					GLog.w( TXT_HUNGRY );
				} else if (level < WEAK && newLevel >= WEAK) {
					GLog.w( TXT_WEAK );
				} else if (newLevel >= STARVING) {
					GLog.n( TXT_STARVING );
				}

				level = newLevel;
			}
		}

		spend( TICK );
		return true;
	}

	/**
	 * Food eaten: hunger falls by its energy, never below none.
	 */
	public void satisfy( float energy ) {
		level = Math.max( 0, level - energy );
	}

	public boolean isStarving() {
		return level >= STARVING;
	}

	public boolean isHungry() {
		return level >= HUNGRY;
	}

	@Override
	public int icon() {
		if (level < HUNGRY) {
			return NONE;
		} else if (level < STARVING) {
			return HUNGER;
		} else {
			return STARVATION;
		}
	}

	@Override
	public String toString() {
		return level < STARVING ? "Голод" : "Истощение";
	}
}
