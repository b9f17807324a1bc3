package com.teltevo.pixeldungeon.actors.blobs;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.buffs.Vertigo;

/**
 * A char in this gas gets dizzy and walks where its legs take it.
 */
public class ConfusionGas extends Blob {

	private static final float DURATION = 3f;

	@Override
	protected void affect( Char ch, int cell ) {
		Buff.prolong( ch, Vertigo.class, DURATION );
	}

	@Override
	public String tileDesc() {
		return "Здесь клубится дурманящий газ.";
	}
}
