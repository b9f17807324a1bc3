package com.teltevo.pixeldungeon.objects;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.sprites.ObjectSprite;
import com.teltevo.utils.Bundlable;
import com.teltevo.utils.Bundle;

/**
 * Something standing on a cell of the level: a barricade, a trap, a vent, a workbench. While it
 * stands, its flags (if not negative) replace the terrain flags of its cell.
 */
public class LevelObject implements Bundlable {

	/**
	 * How the object is used: not at all, by stepping on it, or by the hero next to it.
	 */
	public enum Interaction {
		NONE,
		PRESS,
		USE
	}

	public String name = "";
	public int image = 0;

	public int pos = -1;

	public int flags = -1;

	public Interaction interactionType = Interaction.USE;

	public boolean breakable = true;
	public Class<?> breakItem = null;

	public ObjectSprite sprite;

	public void everyTurn() {
	}

	public void interact( Char ch ) {
	}

	/**
	 * Takes the object off the current level.
	 */
	public void destroy() {
		Dungeon.level.removeObject( this );
	}

	/**
	 * Applies the object's flags to its cell.
	 */
	public void setFlags() {
		if (flags >= 0) {
			Level.applyFlags( pos, flags );
		}
	}

	/**
	 * Gives the cell back the flags of its terrain.
	 */
	public void restoreFlags() {
		Level.applyFlags( pos, com.teltevo.pixeldungeon.levels.Terrain.flags[Dungeon.level.map[pos]] );
	}

	public String desc() {
		return "";
	}

	private static final String POS		= "pos";

	@Override
	public void storeInBundle( Bundle bundle ) {
		bundle.put( POS, pos );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		pos = bundle.getInt( POS );
	}
}
