/*
 * Defines the haggler's ring, a Ring whose initializer sets its Russian name, sprite, neuter
 * gender and case forms, with a fixed desc() text.
 */
package com.teltevo.pixeldungeon.items.rings;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class RingOfHaggler extends Ring {

	{
		name = "кольцо торговца";
		image = ItemSpriteSheet.RING_HAGGLER;

		gender = Gender.NEUTER;
		nameGenetive = "кольца торговца";
		nameDative = "кольцу торговца";
		nameAccusative = "кольцо торговца";
		nameAblative = "кольцом торговца";
		nameAbout = "кольце торговца";
	}

	@Override
	public String desc() {
		return "Владелец этого кольца умеет торговаться.";
	}
}
