/*
 * Defines the potion of experience: the initializer sets its Russian name, sprite, neuter gender
 * and case forms, and desc() returns fixed text; stacking comes from Potion.
 */
package com.teltevo.pixeldungeon.items.potions;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class PotionOfExperience extends Potion {

	{
		name = "зелье опыта";
		image = ItemSpriteSheet.POTION_EXPERIENCE;

		gender = Gender.NEUTER;
		nameGenetive = "зелья опыта";
		nameDative = "зелью опыта";
		nameAccusative = "зелье опыта";
		nameAblative = "зельем опыта";
		// The prepositional form "зелье" matches the nominative name.
		nameAbout = "зелье опыта";
	}

	@Override
	public String desc() {
		return "Жидкость, в которой растворён чужой опыт. Выпивший её многому научится.";
	}
}
