package com.teltevo.pixeldungeon.actors.blobs;

import com.teltevo.pixeldungeon.actors.Char;

/**
 * A healing mist: every char in it regains a little HP each turn, up to its maximum.
 */
public class HealingGas extends Blob {

	@Override
	protected void affect( Char ch, int cell ) {
		int heal = Math.min( Math.max( 1, ch.HT / 15 ), ch.HT - ch.HP );
		if (heal > 0) {
			ch.HP += heal;
			if (ch.sprite != null) {
				ch.sprite.showStatus( 0x00FF00, "+" + heal );
			}
		}
	}

	@Override
	public String tileDesc() {
		return "Здесь клубится целебный туман.";
	}
}
