/*
 * Defines the potion of purity: the initializer sets its Russian name, sprite, neuter gender and
 * case forms, and desc() returns a fixed text.
 */
package com.teltevo.pixeldungeon.items.potions;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class PotionOfPurity extends Potion {

	{
		name = "зелье очищения";
		image = ItemSpriteSheet.POTION_PURITY;

		gender = Gender.NEUTER;
		nameGenetive = "зелья очищения";
		nameDative = "зелью очищения";
		nameAccusative = "зелье очищения";
		nameAblative = "зельем очищения";
		nameAbout = "зелье очищения";
	}

	@Override
	public String desc() {
		// The description says it clears the surrounding air of any gas.
		return "Это зелье очищает воздух вокруг от любых газов.";
	}
}
