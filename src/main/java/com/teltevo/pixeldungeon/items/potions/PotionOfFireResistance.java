/*
 * Defines the potion of fire resistance, a stackable Potion with Russian name, sprite, neuter
 * gender and case forms set at construction and a fixed desc() text.
 */
package com.teltevo.pixeldungeon.items.potions;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class PotionOfFireResistance extends Potion {

	{
		name = "зелье огнестойкости";
		image = ItemSpriteSheet.POTION_FIRE_RESISTANCE;

		gender = Gender.NEUTER;
		nameGenetive = "зелья огнестойкости";
		nameDative = "зелью огнестойкости";
		nameAccusative = "зелье огнестойкости";
		nameAblative = "зельем огнестойкости";
		nameAbout = "зелье огнестойкости";
	}

	@Override
	public String desc() {
		// The description promises protection from fire for a while.
		return "Это зелье на время защищает от огня.";
	}
}
