/*
 * Defines the potion of might, a stackable Potion whose initializer sets its Russian name, sprite,
 * neuter gender and case forms, with a fixed desc().
 */
package com.teltevo.pixeldungeon.items.potions;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class PotionOfMight extends Potion {

	{
		name = "зелье могущества";
		image = ItemSpriteSheet.POTION_MIGHT;

		gender = Gender.NEUTER;
		nameGenetive = "зелья могущества";
		nameDative = "зелью могущества";
		nameAccusative = "зелье могущества";
		nameAblative = "зельем могущества";
		nameAbout = "зелье могущества";
	}

	@Override
	public String desc() {
		// The description calls the effect permanent.
		return "Это зелье делает тело крепче и сильнее навсегда.";
	}
}
