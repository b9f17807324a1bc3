/*
 * Defines the ring of elements, which takes its equip or unequip action from Ring and sets its
 * Russian name, sprite, neuter gender and case forms.
 */
package com.teltevo.pixeldungeon.items.rings;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class RingOfElements extends Ring {

	{
		name = "кольцо стихий";
		image = ItemSpriteSheet.RING_ELEMENTS;

		gender = Gender.NEUTER;
		nameGenetive = "кольца стихий";
		nameDative = "кольцу стихий";
		nameAccusative = "кольцо стихий";
		nameAblative = "кольцом стихий";
		nameAbout = "кольце стихий";
	}

	@Override
	public String desc() {
		return "Это кольцо защищает от стихий.";
	}
}
