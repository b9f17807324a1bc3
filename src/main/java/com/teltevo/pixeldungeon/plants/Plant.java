package com.teltevo.pixeldungeon.plants;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.utils.ErrorLog;
import com.teltevo.utils.Bundlable;
import com.teltevo.utils.Bundle;

/**
 * A plant growing on a cell of the level. Whoever treads on it sets it off: it withers and does
 * what its kind does to the one who trod on it.
 */
public class Plant implements Bundlable {

	public String plantName;

	public int image;
	public int pos;

	/**
	 * Trodden on by ch (the level presses the cell). The plant withers; subclasses add their
	 * effect on ch.
	 */
	public void activate( Char ch ) {
		wither();
	}

	// the plant is gone from the level
	public void wither() {
		Dungeon.level.uproot( pos );
	}

	public String desc() {
		return "";
	}

	private static final String POS = "pos";

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		pos = bundle.getInt( POS );
	}

	@Override
	public void storeInBundle( Bundle bundle ) {
		bundle.put( POS, pos );
	}

	/**
	 * The seed of a plant. Seeds stack, and the seed pouch takes them.
	 */
	public static class Seed extends Item {

		protected Class<? extends Plant> plantClass;

		{
			stackable = true;

			gender = Gender.NEUTER;
		}

		/**
		 * A new plant of the seed's kind on the cell. Putting it into the level is the caller's.
		 */
		public Plant couch( int pos ) {
			try {
				Plant plant = plantClass.getDeclaredConstructor().newInstance();
				plant.pos = pos;
				return plant;
			} catch (Exception e) {
				ErrorLog.log( e );
				return null;
			}
		}

		@Override
		public boolean isUpgradable() {
			return false;
		}

		@Override
		public boolean isIdentified() {
			return true;
		}
	}
}
