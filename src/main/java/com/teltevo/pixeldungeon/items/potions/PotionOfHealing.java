/*
 * Defines the potion of healing, a stackable Potion whose initializer sets its Russian name,
 * sprite, neuter gender and case forms, with a fixed desc().
 */
package com.teltevo.pixeldungeon.items.potions;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class PotionOfHealing extends Potion {

	{
		name = "зелье лечения";
		image = ItemSpriteSheet.POTION_HEALING;

		gender = Gender.NEUTER;
		nameGenetive = "зелья лечения";
		nameDative = "зелью лечения";
		nameAccusative = "зелье лечения";
		nameAblative = "зельем лечения";
		nameAbout = "зелье лечения";
	}

	@Override
	public String desc() {
		// The description speaks of closing wounds and restoring strength.
		return "Целебное зелье, которое закрывает раны и возвращает силы.";
	}
}
