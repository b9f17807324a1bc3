/*
 * Makes a char unseen by raising its invisible counter on attach and lowering it on detach. The
 * counter lets several buffs overlap, and the INVISIBLE sprite state goes only once the count
 * falls to zero. dispel detaches every Invisibility the hero holds.
 */
package com.teltevo.pixeldungeon.actors.buffs;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.sprites.CharSprite;

/**
 * Makes the char unseen while it lasts.
 */
public class Invisibility extends FlavourBuff {

	{
		type = BuffType.POSITIVE;
	}

	@Override
	public boolean attachTo( Char target ) {
		if (super.attachTo( target )) {
			target.invisible++;
			if (target.sprite != null) {
				target.sprite.add( CharSprite.State.INVISIBLE );
			}
			return true;
		}
		return false;
	}

	@Override
	public void detach() {
		// on is read before super.detach, so each attached buff lowers the counter once and a
		// repeat detach does not lower it again.
		boolean on = target != null && target.buffs().contains( this );
		super.detach();
		if (on) {
			target.invisible--;
			if (target.invisible <= 0 && target.sprite != null) {
				target.sprite.remove( CharSprite.State.INVISIBLE );
			}
		}
	}

	/**
	 * Ends the hero's invisibility, if he has any.
	 */
	public static void dispel() {
		if (Dungeon.hero != null) {
			for (Invisibility buff : Dungeon.hero.buffs( Invisibility.class )) {
				buff.detach();
			}
		}
	}

	@Override
	public int icon() {
		return INVISIBLE;
	}

	@Override
	public String toString() {
		return "Невидимость";
	}
}
