/*
 * Heals the drinking hero in full: HP is set to HT, every buff of type NEGATIVE is detached, a
 * green status shows over the sprite when there is one, and a log line is written. Returning true
 * lets WellWater.affectCell clear the water from the cell.
 */
package com.teltevo.pixeldungeon.actors.blobs;

import java.util.ArrayList;

import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.utils.GLog;

/**
 * Its drinker is healed in full and rid of every harmful effect.
 */
public class WaterOfHealth extends WellWater {

	private static final String TXT_PROCCED =
		"Ты делаешь глоток, и твои раны затягиваются. Ты чувствуешь себя полностью здоровым.";

	@Override
	protected boolean affectHero( Hero hero ) {

		hero.HP = hero.HT;

		// gathered first: detaching changes the set
		ArrayList<Buff> harmful = new ArrayList<Buff>();
		for (Buff buff : hero.buffs()) {
			// Buffs left SILENT or POSITIVE stay, so Hunger and Hero.Upkeep survive the drink.
			if (buff.type == Buff.BuffType.NEGATIVE) {
				harmful.add( buff );
			}
		}
		for (Buff buff : harmful) {
			buff.detach();
		}

		if (hero.sprite != null) {
			hero.sprite.showStatus( 0x00FF00, "здоров" );
		}
		GLog.p( TXT_PROCCED );

		return true;
	}

	@Override
	public String tileDesc() {
		return "Сила жизни наполняет воду этого колодца. Глоток из него исцелит любые раны.";
	}
}
