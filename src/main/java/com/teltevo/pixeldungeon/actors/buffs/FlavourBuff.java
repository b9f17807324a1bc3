package com.teltevo.pixeldungeon.actors.buffs;

/**
 * A timed buff: it acts once, when its time is up, and that ends it.
 */
public class FlavourBuff extends Buff {

	@Override
	public boolean act() {
		detach();
		return true;
	}
}
