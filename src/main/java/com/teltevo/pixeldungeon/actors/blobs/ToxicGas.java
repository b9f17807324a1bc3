package com.teltevo.pixeldungeon.actors.blobs;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.pixeldungeon.utils.Utils;

/**
 * A poisonous cloud: it hurts every char in it each turn, more at greater depths and the bigger
 * the char is.
 */
public class ToxicGas extends Blob {

	@Override
	protected void affect( Char ch, int cell ) {

		int dmg = Math.max( 1, (ch.HT + Dungeon.depth * 5) / 40 );
		ch.damage( dmg, this );

		if (ch == Dungeon.hero && !ch.isAlive()) {
			Dungeon.fail( Utils.format( "Задохнулся в токсичном газе на уровне %d", Dungeon.depth ) );
			GLog.n( "Ты задохнулся в токсичном газе..." );
		}
	}

	@Override
	public String tileDesc() {
		return "Здесь клубится зелёный ядовитый газ.";
	}
}
