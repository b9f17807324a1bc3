package com.teltevo.pixeldungeon.actors.buffs;

/**
 * A dizzy char steps in a random direction whatever way it meant to go (the hero's and the mobs'
 * move code ask for it).
 */
public class Vertigo extends FlavourBuff {

	{
		type = BuffType.NEGATIVE;
	}

	@Override
	public int icon() {
		return VERTIGO;
	}

	@Override
	public String toString() {
		return "Головокружение";
	}
}
