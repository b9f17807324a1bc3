package com.teltevo.pixeldungeon.items.potions;

import com.teltevo.pixeldungeon.items.Item;

/**
 * A potion. Potions of a kind stack, and the potion belt takes them.
 */
public class Potion extends Item {

	{
		stackable = true;
	}

	@Override
	public boolean isUpgradable() {
		return false;
	}
}
