/*
 * Defines the ring of accuracy, which gets its equip or unequip action from Ring; the initializer
 * sets its Russian name, sprite, neuter gender and case forms.
 */
package com.teltevo.pixeldungeon.items.rings;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class RingOfAccuracy extends Ring {

	{
		name = "кольцо точности";
		image = ItemSpriteSheet.RING_ACCURACY;

		gender = Gender.NEUTER;
		nameGenetive = "кольца точности";
		nameDative = "кольцу точности";
		nameAccusative = "кольцо точности";
		nameAblative = "кольцом точности";
		nameAbout = "кольце точности";
	}

	@Override
	public String desc() {
		return "Это кольцо делает удары точнее.";
	}
}
