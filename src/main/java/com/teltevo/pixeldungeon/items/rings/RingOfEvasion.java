/*
 * Defines the ring of evasion: the initializer sets its Russian name, sprite, neuter gender and
 * case forms, and desc() returns a fixed text.
 */
package com.teltevo.pixeldungeon.items.rings;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class RingOfEvasion extends Ring {

	{
		name = "кольцо уклонения";
		image = ItemSpriteSheet.RING_EVASION;

		gender = Gender.NEUTER;
		nameGenetive = "кольца уклонения";
		nameDative = "кольцу уклонения";
		nameAccusative = "кольцо уклонения";
		nameAblative = "кольцом уклонения";
		nameAbout = "кольце уклонения";
	}

	@Override
	public String desc() {
		return "Это кольцо помогает уклоняться от ударов.";
	}
}
