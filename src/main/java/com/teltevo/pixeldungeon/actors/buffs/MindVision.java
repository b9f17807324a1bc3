package com.teltevo.pixeldungeon.actors.buffs;

import com.teltevo.pixeldungeon.Dungeon;

/**
 * The hero senses every mob on the level, through walls too (Dungeon.observe asks for it).
 */
public class MindVision extends FlavourBuff {

	public static final float DURATION = 20f;

	{
		type = BuffType.POSITIVE;
	}

	@Override
	public void detach() {
		boolean on = target != null && target.buffs().contains( this );
		super.detach();
		// the mobs out of sight vanish from view again
		if (on && target == Dungeon.hero && Dungeon.level != null) {
			Dungeon.observe();
		}
	}

	@Override
	public int icon() {
		return MIND_VISION;
	}

	@Override
	public String toString() {
		return "Видение разумов";
	}
}
