package com.teltevo.pixeldungeon.actors.blobs;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.buffs.Paralysis;

/**
 * A char in this gas can't move, and stays so for a few turns after it clears.
 */
public class ParalyticGas extends Blob {

	private static final float DURATION = 3f;

	@Override
	protected void affect( Char ch, int cell ) {
		Buff.prolong( ch, Paralysis.class, DURATION );
	}

	@Override
	public String tileDesc() {
		return "Здесь клубится парализующий газ.";
	}
}
