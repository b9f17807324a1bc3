/*
 * Defines the potion of levitation, a stackable Potion with its Russian name, sprite, neuter
 * gender and case forms set at construction and a fixed desc().
 */
package com.teltevo.pixeldungeon.items.potions;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class PotionOfLevitation extends Potion {

	{
		name = "зелье левитации";
		image = ItemSpriteSheet.POTION_LEVITATION;

		gender = Gender.NEUTER;
		nameGenetive = "зелья левитации";
		nameDative = "зелью левитации";
		nameAccusative = "зелье левитации";
		nameAblative = "зельем левитации";
		nameAbout = "зелье левитации";
	}

	@Override
	public String desc() {
		// The description says the drinker rises into the air and can float over a chasm.
		return "Выпивший это зелье на время поднимется в воздух и сможет парить над пропастью.";
	}
}
