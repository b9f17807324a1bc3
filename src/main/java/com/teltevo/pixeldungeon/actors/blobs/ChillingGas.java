package com.teltevo.pixeldungeon.actors.blobs;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.buffs.Frost;
import com.teltevo.pixeldungeon.actors.buffs.Slow;
import com.teltevo.pixeldungeon.levels.Level;

/**
 * A freezing cloud: it slows every char in it, and freezes one that stands in water.
 */
public class ChillingGas extends Blob {

	private static final float SLOW_DURATION	= 3f;
	private static final float FROST_DURATION	= 2f;

	@Override
	protected void affect( Char ch, int cell ) {
		if (Level.water[cell] && !ch.flying) {
			Buff.prolong( ch, Frost.class, FROST_DURATION );
		} else {
			Buff.prolong( ch, Slow.class, SLOW_DURATION );
		}
	}

	@Override
	public String tileDesc() {
		return "Здесь стелется ледяной замедляющий газ.";
	}
}
