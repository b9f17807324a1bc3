package com.teltevo.pixeldungeon.actors.blobs;

import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.utils.GLog;

/**
 * The water of change. It does nothing to the one who drinks it; it stays in the well.
 */
public class WaterOfTransmutation extends WellWater {

	private static final String TXT_STILL =
		"Вода в колодце неподвижна. Пить её ты не решаешься.";

	@Override
	protected boolean affectHero( Hero hero ) {
		GLog.i( TXT_STILL );
		return false;
	}

	@Override
	public String tileDesc() {
		return "Сила перемен наполняет воду этого колодца. Всё, что в неё попадёт, может стать чем-то иным.";
	}
}
