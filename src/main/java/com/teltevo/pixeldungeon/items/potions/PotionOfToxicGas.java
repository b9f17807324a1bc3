/*
 * Defines the potion of toxic gas: the initializer sets its Russian name, sprite, neuter gender
 * and case forms, and desc() returns a fixed text.
 */
package com.teltevo.pixeldungeon.items.potions;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class PotionOfToxicGas extends Potion {

	{
		name = "зелье токсичного газа";
		image = ItemSpriteSheet.POTION_TOXIC_GAS;

		gender = Gender.NEUTER;
		nameGenetive = "зелья токсичного газа";
		nameDative = "зелью токсичного газа";
		nameAccusative = "зелье токсичного газа";
		nameAblative = "зельем токсичного газа";
		nameAbout = "зелье токсичного газа";
	}

	@Override
	public String desc() {
		// The description speaks of a compressed poisonous gas.
		return "В этом сосуде сжат ядовитый газ.";
	}
}
