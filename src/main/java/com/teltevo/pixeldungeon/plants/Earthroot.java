package com.teltevo.pixeldungeon.plants;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.utils.Bundle;

public class Earthroot extends Plant {

	{
		image = ItemSpriteSheet.EARTHROOT;
		plantName = "земляной корень";
	}

	@Override
	public void activate( Char ch ) {
		super.activate( ch );

		if (ch != null) {
			// The bark takes as much damage as the char has health at most.
			Buff.affect( ch, Armor.class ).level( ch.HT );
			if (ch == Dungeon.hero) {
				GLog.p( "Твою кожу покрыла крепкая кора." );
			}
		}
	}

	@Override
	public String desc() {
		return "Корни этого растения покрывают корой того, кто на него наступит. Кора принимает удары на себя.";
	}

	public static class Seed extends Plant.Seed {
		{
			name = "семя земляного корня";
			image = ItemSpriteSheet.SEED_EARTHROOT;

			plantClass = Earthroot.class;

			nameGenetive = "семени земляного корня";
			nameDative = "семени земляного корня";
			nameAccusative = "семя земляного корня";
			nameAblative = "семенем земляного корня";
			nameAbout = "семени земляного корня";
		}

		@Override
		public String desc() {
			return "Из этого семени вырастет земляной корень.";
		}
	}

	/**
	 * Bark on the char's skin. It takes damage in the char's place until level points are used up,
	 * then falls away.
	 */
	public static class Armor extends Buff {

		private int level;

		{
			type = BuffType.POSITIVE;
		}

		/**
		 * Returns the damage left over for the char: none while the bark holds, the rest once it
		 * breaks.
		 */
		public int absorb( int damage ) {
			if (level <= damage) {
				detach();
				return damage - level;
			} else {
				level -= damage;
				return 0;
			}
		}

		// new bark only ever thickens the old
		public void level( int value ) {
			if (level < value) {
				level = value;
			}
		}

		@Override
		public String toString() {
			return "Кора";
		}

		private static final String LEVEL = "level";

		@Override
		public void storeInBundle( Bundle bundle ) {
			super.storeInBundle( bundle );
			bundle.put( LEVEL, level );
		}

		@Override
		public void restoreFromBundle( Bundle bundle ) {
			super.restoreFromBundle( bundle );
			level = bundle.getInt( LEVEL );
		}
	}
}
