/*
 * A plant that withers when trodden on and gives whoever trod on it vertigo for DURATION (5),
 * warning only the hero; super.activate runs first, so the plant is uprooted before the effect.
 */
package com.teltevo.pixeldungeon.plants;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.buffs.Vertigo;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.GLog;

public class Stormvine extends Plant {

	public static final float DURATION = 5f;

	{
		image = ItemSpriteSheet.STORMVINE;
		plantName = "грозовая лоза";
	}

	@Override
	public void activate( Char ch ) {
		super.activate( ch );

		// With a null char, nothing beyond the withering happens.
		if (ch != null) {
			Buff.prolong( ch, Vertigo.class, DURATION );
			if (ch == Dungeon.hero) {
				GLog.w( "У тебя закружилась голова." );
			}
		}
	}

	@Override
	public String desc() {
		return "Побеги этой лозы гудят, как грозовое небо. Наступивший на неё теряет равновесие.";
	}

	public static class Seed extends Plant.Seed {
		{
			name = "семя грозовой лозы";
			image = ItemSpriteSheet.SEED_STORMVINE;

			// couch builds this class reflectively, so it needs a no-argument constructor, or
			// couch logs the error and returns null.
			plantClass = Stormvine.class;

			nameGenetive = "семени грозовой лозы";
			nameDative = "семени грозовой лозы";
			nameAccusative = "семя грозовой лозы";
			nameAblative = "семенем грозовой лозы";
			nameAbout = "семени грозовой лозы";
		}

		@Override
		public String desc() {
			return "Из этого семени вырастет грозовая лоза.";
		}
	}
}
