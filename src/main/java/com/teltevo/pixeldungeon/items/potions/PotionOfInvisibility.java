/*
 * Defines the potion of invisibility: the initializer sets its Russian name, sprite, neuter gender
 * and case forms, and desc() returns a fixed text.
 */
package com.teltevo.pixeldungeon.items.potions;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class PotionOfInvisibility extends Potion {

	{
		name = "зелье невидимости";
		image = ItemSpriteSheet.POTION_INVISIBILITY;

		gender = Gender.NEUTER;
		nameGenetive = "зелья невидимости";
		nameDative = "зелью невидимости";
		nameAccusative = "зелье невидимости";
		nameAblative = "зельем невидимости";
		nameAbout = "зелье невидимости";
	}

	@Override
	public String desc() {
		// The description says the drinker becomes invisible for a time.
		return "Выпивший это зелье на время станет невидим.";
	}
}
