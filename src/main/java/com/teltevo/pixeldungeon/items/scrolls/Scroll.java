package com.teltevo.pixeldungeon.items.scrolls;

import com.teltevo.pixeldungeon.items.Item;

/**
 * A scroll. Scrolls of a kind stack, the scroll holder takes them and the enchanted feather copies
 * them.
 */
public class Scroll extends Item {

	{
		stackable = true;
	}

	@Override
	public boolean isUpgradable() {
		return false;
	}
}
