/*
 * Defines the potion of paralytic gas, a stackable Potion with its Russian name, sprite, neuter
 * gender and case forms set in the initializer and a fixed desc().
 */
package com.teltevo.pixeldungeon.items.potions;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class PotionOfParalyticGas extends Potion {

	{
		name = "зелье парализующего газа";
		image = ItemSpriteSheet.POTION_PARALYTIC_GAS;

		gender = Gender.NEUTER;
		nameGenetive = "зелья парализующего газа";
		nameDative = "зелью парализующего газа";
		nameAccusative = "зелье парализующего газа";
		nameAblative = "зельем парализующего газа";
		nameAbout = "зелье парализующего газа";
	}

	@Override
	public String desc() {
		// The description speaks of a compressed gas that makes every living thing go numb.
		return "В этом сосуде сжат газ, от которого цепенеет всё живое.";
	}
}
