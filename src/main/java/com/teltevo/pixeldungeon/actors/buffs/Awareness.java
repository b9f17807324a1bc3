package com.teltevo.pixeldungeon.actors.buffs;

import com.teltevo.pixeldungeon.Dungeon;

/**
 * The hero sees the whole level while it lasts (Dungeon.observe asks for it).
 */
public class Awareness extends FlavourBuff {

	public static final float DURATION = 2f;

	{
		type = BuffType.POSITIVE;
	}

	@Override
	public void detach() {
		boolean on = target != null && target.buffs().contains( this );
		super.detach();
		if (on && target == Dungeon.hero && Dungeon.level != null) {
			Dungeon.observe();
		}
	}

	@Override
	public int icon() {
		return AWARENESS;
	}

	@Override
	public String toString() {
		return "Прозрение";
	}
}
