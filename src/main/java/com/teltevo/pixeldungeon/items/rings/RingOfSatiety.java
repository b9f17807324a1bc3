/*
 * Defines the ring of satiety: a Ring with Russian name, sprite, neuter gender and case forms set
 * at construction and a fixed desc() text.
 */
package com.teltevo.pixeldungeon.items.rings;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class RingOfSatiety extends Ring {

	{
		name = "кольцо сытости";
		image = ItemSpriteSheet.RING_SATIETY;

		gender = Gender.NEUTER;
		nameGenetive = "кольца сытости";
		nameDative = "кольцу сытости";
		nameAccusative = "кольцо сытости";
		nameAblative = "кольцом сытости";
		nameAbout = "кольце сытости";
	}

	@Override
	public String desc() {
		return "С этим кольцом голод приходит реже.";
	}
}
