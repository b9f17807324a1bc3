/*
 * Defines the potion of mind vision: Russian name, sprite, neuter gender and case forms are set at
 * construction, and desc() returns a fixed text.
 */
package com.teltevo.pixeldungeon.items.potions;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class PotionOfMindVision extends Potion {

	{
		name = "зелье ясновидения";
		image = ItemSpriteSheet.POTION_MIND_VISION;

		gender = Gender.NEUTER;
		nameGenetive = "зелья ясновидения";
		nameDative = "зелью ясновидения";
		nameAccusative = "зелье ясновидения";
		nameAblative = "зельем ясновидения";
		nameAbout = "зелье ясновидения";
	}

	@Override
	public String desc() {
		// The description says the drinker senses every creature around for a time.
		return "Выпивший это зелье на время почувствует всех существ вокруг.";
	}
}
