/*
 * A plant that withers when trodden on and, only if the hero trod on it, gives him mind vision for
 * DURATION. Any other char, or none, gets nothing but the uprooting. Its Seed grows it through
 * Plant.Seed.couch.
 */
package com.teltevo.pixeldungeon.plants;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.buffs.MindVision;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.GLog;

public class Starflower extends Plant {

	public static final float DURATION = 10f;

	{
		image = ItemSpriteSheet.STARFLOWER;
		plantName = "звездоцвет";
	}

	@Override
	public void activate( Char ch ) {
		super.activate( ch );

		// No null check is needed here: a null ch simply fails the comparison with the hero.
		if (ch == Dungeon.hero) {
			Buff.affect( ch, MindVision.class, DURATION );
			// The hero's view is refreshed right after the buff is attached.
			Dungeon.observe();
			GLog.p( "Ты чувствуешь всех существ вокруг." );
		}
	}

	@Override
	public String desc() {
		return "Пыльца этого цветка ненадолго открывает тому, кто на него наступит, всех существ на этаже.";
	}

	public static class Seed extends Plant.Seed {
		{
			name = "семя звездоцвета";
			image = ItemSpriteSheet.SEED_STARFLOWER;

			plantClass = Starflower.class;

			nameGenetive = "семени звездоцвета";
			nameDative = "семени звездоцвета";
			nameAccusative = "семя звездоцвета";
			nameAblative = "семенем звездоцвета";
			nameAbout = "семени звездоцвета";
		}

		@Override
		public String desc() {
			return "Из этого семени вырастет звездоцвет.";
		}
	}
}
