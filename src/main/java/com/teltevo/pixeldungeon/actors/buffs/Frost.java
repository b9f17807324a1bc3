package com.teltevo.pixeldungeon.actors.buffs;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.sprites.CharSprite;

/**
 * The char is frozen solid: it can't act while it lasts. Frost puts out a fire; a blow breaks
 * the ice (Char.damage detaches it).
 */
public class Frost extends FlavourBuff {

	{
		type = BuffType.NEGATIVE;
	}

	@Override
	public boolean attachTo( Char target ) {
		if (super.attachTo( target )) {
			target.paralysed = true;
			Buff.detach( target, Burning.class );
			if (target.sprite != null) {
				target.sprite.add( CharSprite.State.FROZEN );
			}
			return true;
		}
		return false;
	}

	@Override
	public void detach() {
		boolean on = target != null && target.buffs().contains( this );
		super.detach();
		if (on && target.buff( Frost.class ) == null) {
			if (target.sprite != null) {
				target.sprite.remove( CharSprite.State.FROZEN );
			}
			Paralysis.unfreeze( target );
		}
	}

	@Override
	public int icon() {
		return FROST;
	}

	@Override
	public String toString() {
		return "Заморозка";
	}
}
