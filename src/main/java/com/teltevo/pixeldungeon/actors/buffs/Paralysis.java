/*
 * Holds a char still by setting its paralysed flag on attach. When the last Paralysis is detached,
 * the PARALYSED sprite state is removed and unfreeze works the flag out again, so a Frost still on
 * the char keeps it held.
 */
package com.teltevo.pixeldungeon.actors.buffs;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.sprites.CharSprite;

/**
 * The char can't act while it lasts.
 */
public class Paralysis extends FlavourBuff {

	{
		type = BuffType.NEGATIVE;
	}

	@Override
	public boolean attachTo( Char target ) {
		if (super.attachTo( target )) {
			target.paralysed = true;
			if (target.sprite != null) {
				target.sprite.add( CharSprite.State.PARALYSED );
			}
			return true;
		}
		return false;
	}

	@Override
	public void detach() {
		boolean on = target != null && target.buffs().contains( this );
		super.detach();
		if (on && target.buff( Paralysis.class ) == null) {
			if (target.sprite != null) {
				target.sprite.remove( CharSprite.State.PARALYSED );
			}
			unfreeze( target );
		}
	}

	/**
	 * The char moves again unless another paralysing buff still holds it.
	 */
	static void unfreeze( Char ch ) {
		// Frost.detach calls this too, so both buffs share this one flag.
		ch.paralysed = ch.buff( Paralysis.class ) != null || ch.buff( Frost.class ) != null;
	}

	@Override
	public int icon() {
		return PARALYSIS;
	}

	@Override
	public String toString() {
		return "Паралич";
	}
}
