/*
 * Defines the potion of strength, a stackable Potion with Russian name, sprite, neuter gender and
 * case forms and a fixed desc() text.
 */
package com.teltevo.pixeldungeon.items.potions;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class PotionOfStrength extends Potion {

	{
		name = "зелье силы";
		image = ItemSpriteSheet.POTION_STRENGTH;

		gender = Gender.NEUTER;
		nameGenetive = "зелья силы";
		nameDative = "зелью силы";
		nameAccusative = "зелье силы";
		nameAblative = "зельем силы";
		nameAbout = "зелье силы";
	}

	@Override
	public String desc() {
		// The description calls the strength gain permanent.
		return "Это зелье навсегда прибавляет силы.";
	}
}
