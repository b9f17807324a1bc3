/*
 * Defines the potion of liquid flame: the initializer sets its Russian name, sprite, neuter gender
 * and case forms, and desc() returns a fixed text.
 */
package com.teltevo.pixeldungeon.items.potions;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class PotionOfLiquidFlame extends Potion {

	{
		name = "зелье жидкого пламени";
		image = ItemSpriteSheet.POTION_LIQUID_FLAME;

		gender = Gender.NEUTER;
		nameGenetive = "зелья жидкого пламени";
		nameDative = "зелью жидкого пламени";
		nameAccusative = "зелье жидкого пламени";
		nameAblative = "зельем жидкого пламени";
		nameAbout = "зелье жидкого пламени";
	}

	@Override
	public String desc() {
		// The description speaks of flame seething in the flask, ready to break out.
		return "В этом сосуде бурлит пламя, готовое вырваться наружу.";
	}
}
