package com.teltevo.pixeldungeon.actors.buffs;

/**
 * A crippled char moves at half speed (Char.speed asks for it).
 */
public class Cripple extends FlavourBuff {

	{
		type = BuffType.NEGATIVE;
	}

	@Override
	public int icon() {
		return CRIPPLE;
	}

	@Override
	public String toString() {
		return "Хромота";
	}
}
