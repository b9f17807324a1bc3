/*
 * Defines the ring of thorns: the initializer sets its Russian name, sprite, neuter gender and
 * case forms, and desc() returns a fixed text.
 */
package com.teltevo.pixeldungeon.items.rings;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class RingOfThorns extends Ring {

	{
		name = "кольцо шипов";
		image = ItemSpriteSheet.RING_THORNS;

		gender = Gender.NEUTER;
		nameGenetive = "кольца шипов";
		nameDative = "кольцу шипов";
		nameAccusative = "кольцо шипов";
		nameAblative = "кольцом шипов";
		nameAbout = "кольце шипов";
	}

	@Override
	public String desc() {
		return "Это кольцо возвращает врагу часть его ударов.";
	}
}
