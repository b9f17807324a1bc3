/*
 * Defines the ring of shadows, which takes its equip or unequip action from Ring and sets its
 * Russian name, sprite, neuter gender and case forms.
 */
package com.teltevo.pixeldungeon.items.rings;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class RingOfShadows extends Ring {

	{
		name = "кольцо теней";
		image = ItemSpriteSheet.RING_SHADOWS;

		gender = Gender.NEUTER;
		nameGenetive = "кольца теней";
		nameDative = "кольцу теней";
		nameAccusative = "кольцо теней";
		nameAblative = "кольцом теней";
		nameAbout = "кольце теней";
	}

	@Override
	public String desc() {
		return "Это кольцо помогает прятаться в тенях.";
	}
}
