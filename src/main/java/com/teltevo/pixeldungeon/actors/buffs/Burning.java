/*
 * Sets a char on fire: act runs every turn, deals damage and counts down left, and detaches the
 * buff once left reaches zero, the char dies, or it stands in water without flying. attachTo
 * removes any Frost and Frost's attachTo removes any Burning, so a char never holds both. The
 * BURNING sprite state is added on attach and dropped only when no Burning is left. left goes into
 * the bundle, so a loaded game resumes the countdown where it stopped.
 */
package com.teltevo.pixeldungeon.actors.buffs;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.sprites.CharSprite;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.pixeldungeon.utils.Utils;
import com.teltevo.utils.Bundle;
import com.teltevo.utils.Random;

/**
 * The char is on fire: it takes damage every turn for DURATION turns after the last (re)ignition.
 * Stepping into water puts the fire out, and so does frost.
 */
public class Burning extends Buff {

	public static final float DURATION = 8f;

	private static final String TXT_BURNS_UP	= "Ты сгорел заживо...";
	private static final String TXT_OUT			= "Вода погасила огонь.";

	{
		type = BuffType.NEGATIVE;
	}

	private float left;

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

	@Override
	public boolean attachTo( Char target ) {
		if (super.attachTo( target )) {
			Buff.detach( target, Frost.class );
			if (target.sprite != null) {
				target.sprite.add( CharSprite.State.BURNING );
			}
			return true;
		}
		return false;
	}

	@Override
	public void detach() {
		// on is read before super.detach removes the buff, so a repeat detach leaves the sprite
		// alone.
		boolean on = target != null && target.buffs().contains( this );
		super.detach();
		if (on && target.sprite != null && target.buff( Burning.class ) == null) {
			target.sprite.remove( CharSprite.State.BURNING );
		}
	}

	/**
	 * Sets the fire going again for the whole DURATION.
	 */
	public void reignite( Char ch ) {
		left = DURATION;
	}

	@Override
	public boolean act() {

		if (!target.isAlive() || left <= 0) {
			detach();
			return true;
		}

		if (Level.water[target.pos] && !target.flying) {
			if (target == Dungeon.hero) {
				GLog.i( TXT_OUT );
			}
			detach();
			return true;
		}

		// At depth 10, 10 / 4 is 2, so each turn rolls 1 to 5 damage.
		target.damage( Random.NormalIntRange( 1, 3 + Dungeon.depth / 4 ), this );

		if (target == Dungeon.hero && !target.isAlive()) {
			Dungeon.fail( Utils.format( "Сгорел на уровне %d", Dungeon.depth ) );
			GLog.n( TXT_BURNS_UP );
		}

		// left falls by one each turn after the damage, so from left = DURATION the char takes
		// eight hits, with left at 8 down to 1.
		left -= TICK;
		spend( TICK );

		return true;
	}

	@Override
	public int icon() {
		return FIRE;
	}

	@Override
	public String toString() {
		return "Горение";
	}
}
