package com.teltevo.pixeldungeon.actors.blobs;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.scenes.GameScene;

/**
 * The water of a magic well. It stays in the well's cell; the hero who steps on the well drinks
 * it, and water that has done its work is gone.
 */
public abstract class WellWater extends Blob {

	@Override
	protected void evolve() {
		stay();
	}

	/**
	 * What the water does to the hero who drinks it; true if it is used up.
	 */
	protected abstract boolean affectHero( Hero hero );

	/**
	 * The hero has stepped on the cell: if a well's water is there, he drinks it. True if the
	 * water was used up. A mob on the cell leaves the water alone.
	 */
	public static boolean affectCell( int cell ) {

		Char ch = Actor.findChar( cell );
		if (Dungeon.hero == null || (ch != null && ch != Dungeon.hero)) {
			return false;
		}

		for (Blob blob : Dungeon.level.blobs.values()) {
			if (blob instanceof WellWater && blob.cur[cell] > 0) {
				WellWater water = (WellWater)blob;
				if (water.affectHero( Dungeon.hero )) {
					water.clear( cell );
					GameScene.updateMap( cell );
					return true;
				}
				return false;
			}
		}

		return false;
	}
}
