/*
 * Defines the ring of herbalism: a Ring with its Russian name, sprite, neuter gender and case
 * forms set at construction and a fixed desc() text.
 */
package com.teltevo.pixeldungeon.items.rings;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class RingOfHerbalism extends Ring {

	{
		name = "кольцо травника";
		image = ItemSpriteSheet.RING_HERBALISM;

		gender = Gender.NEUTER;
		nameGenetive = "кольца травника";
		nameDative = "кольцу травника";
		nameAccusative = "кольцо травника";
		nameAblative = "кольцом травника";
		nameAbout = "кольце травника";
	}

	@Override
	public String desc() {
		return "Это кольцо помогает находить семена растений.";
	}
}
