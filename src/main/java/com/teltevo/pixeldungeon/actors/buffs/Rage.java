package com.teltevo.pixeldungeon.actors.buffs;

/**
 * An enraged mob attacks whoever is near, friend or foe (the mob's AI asks for it).
 */
public class Rage extends FlavourBuff {

	{
		type = BuffType.NEGATIVE;
	}

	@Override
	public int icon() {
		return RAGE;
	}

	@Override
	public String toString() {
		return "Ярость";
	}
}
