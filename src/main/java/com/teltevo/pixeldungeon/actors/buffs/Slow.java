package com.teltevo.pixeldungeon.actors.buffs;

/**
 * A slowed char moves at half speed (Char.speed asks for it).
 */
public class Slow extends FlavourBuff {

	{
		type = BuffType.NEGATIVE;
	}

	@Override
	public int icon() {
		return SLOW;
	}

	@Override
	public String toString() {
		return "Замедление";
	}
}
