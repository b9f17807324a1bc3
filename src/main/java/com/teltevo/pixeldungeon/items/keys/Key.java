package com.teltevo.pixeldungeon.items.keys;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.utils.Bundle;

/**
 * A key opens something on one depth only: the one it was made on. Item's detachAll finds it in
 * the keyring as well as in the backpack.
 */
public class Key extends Item {

	public int depth;

	{
		depth = Dungeon.depth;
	}

	@Override
	public boolean isUpgradable() {
		return false;
	}

	@Override
	public boolean isIdentified() {
		return true;
	}

	private static final String DEPTH = "depth";

	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
		bundle.put( DEPTH, depth );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		depth = bundle.getInt( DEPTH );
	}
}
