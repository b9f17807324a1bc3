/*
 * Defines the potion of frost: Russian name, sprite, neuter gender and case forms are set in the
 * initializer, and desc() returns a fixed text.
 */
package com.teltevo.pixeldungeon.items.potions;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class PotionOfFrost extends Potion {

	{
		name = "зелье холода";
		image = ItemSpriteSheet.POTION_FROST;

		gender = Gender.NEUTER;
		nameGenetive = "зелья холода";
		nameDative = "зелью холода";
		nameAccusative = "зелье холода";
		nameAblative = "зельем холода";
		nameAbout = "зелье холода";
	}

	@Override
	public String desc() {
		// The description says opening the flask covers everything around in ice.
		return "Стоит открыть этот сосуд, и всё вокруг покроется льдом.";
	}
}
