/*
 * Defines the ring of haste, which takes its equip or unequip action from Ring and sets its
 * Russian name, sprite, neuter gender and case forms.
 */
package com.teltevo.pixeldungeon.items.rings;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class RingOfHaste extends Ring {

	{
		name = "кольцо скорости";
		image = ItemSpriteSheet.RING_HASTE;

		gender = Gender.NEUTER;
		nameGenetive = "кольца скорости";
		nameDative = "кольцу скорости";
		nameAccusative = "кольцо скорости";
		nameAblative = "кольцом скорости";
		nameAbout = "кольце скорости";
	}

	@Override
	public String desc() {
		return "Это кольцо ускоряет шаг.";
	}
}
