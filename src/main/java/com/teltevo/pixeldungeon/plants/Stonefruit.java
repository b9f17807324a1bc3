/*
 * A plant that withers when trodden on and paralyses whoever trod on it for DURATION, logging a
 * warning only for the hero; its Seed names the class that couch builds.
 */
package com.teltevo.pixeldungeon.plants;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.buffs.Paralysis;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.GLog;

public class Stonefruit extends Plant {

	public static final float DURATION = 3f;

	{
		image = ItemSpriteSheet.STONEFRUIT;
		plantName = "камнеплод";
	}

	@Override
	public void activate( Char ch ) {
		super.activate( ch );

		// activate may be called with no char, and then the plant only withers.
		if (ch != null) {
			// turned to stone for a while
			Buff.prolong( ch, Paralysis.class, DURATION );
			if (ch == Dungeon.hero) {
				GLog.w( "Ты окаменел!" );
			}
		}
	}

	@Override
	public String desc() {
		return "Тот, кто наступит на этот каменный плод, ненадолго сам обратится в камень.";
	}

	public static class Seed extends Plant.Seed {
		{
			name = "семя камнеплода";
			image = ItemSpriteSheet.SEED_STONEFRUIT;

			// couch creates the plant from this class through its no-argument constructor, which
			// Stonefruit has by default.
			plantClass = Stonefruit.class;

			nameGenetive = "семени камнеплода";
			nameDative = "семени камнеплода";
			nameAccusative = "семя камнеплода";
			nameAblative = "семенем камнеплода";
			nameAbout = "семени камнеплода";
		}

		@Override
		public String desc() {
			return "Из этого семени вырастет камнеплод.";
		}
	}
}
