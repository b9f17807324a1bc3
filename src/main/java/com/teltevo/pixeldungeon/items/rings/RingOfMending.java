/*
 * Defines the ring of mending, whose initializer sets its Russian name, sprite, neuter gender and
 * case forms, and desc() returns a fixed text.
 */
package com.teltevo.pixeldungeon.items.rings;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class RingOfMending extends Ring {

	{
		name = "кольцо исцеления";
		image = ItemSpriteSheet.RING_MENDING;

		gender = Gender.NEUTER;
		nameGenetive = "кольца исцеления";
		nameDative = "кольцу исцеления";
		nameAccusative = "кольцо исцеления";
		nameAblative = "кольцом исцеления";
		nameAbout = "кольце исцеления";
	}

	@Override
	public String desc() {
		return "Это кольцо быстрее затягивает раны.";
	}
}
