package com.teltevo.pixeldungeon.actors.blobs;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.buffs.Awareness;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.utils.GLog;

/**
 * Its drinker learns the whole level: the map is known and for a moment he sees everything on it.
 */
public class WaterOfAwareness extends WellWater {

	private static final String TXT_PROCCED =
		"Ты делаешь глоток, и перед твоим взором на миг встаёт весь этот этаж.";

	@Override
	protected boolean affectHero( Hero hero ) {

		boolean[] mapped = Dungeon.level.mapped;
		for (int i = 0; i < Level.LENGTH; i++) {
			mapped[i] = true;
		}

		Buff.affect( hero, Awareness.class, Awareness.DURATION );
		Dungeon.observe();

		GLog.p( TXT_PROCCED );

		return true;
	}

	@Override
	public String tileDesc() {
		return "Сила знания наполняет воду этого колодца. Глоток из него откроет тайны этого этажа.";
	}
}
