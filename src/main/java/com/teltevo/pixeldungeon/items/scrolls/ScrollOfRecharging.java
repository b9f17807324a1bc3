/*
 * Defines the scroll of recharging: Russian name, sprite, masculine gender and case forms are set
 * at construction, and desc() returns a fixed text.
 */
package com.teltevo.pixeldungeon.items.scrolls;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class ScrollOfRecharging extends Scroll {

	{
		name = "свиток перезарядки";
		image = ItemSpriteSheet.SCROLL_RECHARGING;

		gender = Gender.MASCULINE;
		nameGenetive = "свитка перезарядки";
		nameDative = "свитку перезарядки";
		nameAccusative = "свиток перезарядки";
		nameAblative = "свитком перезарядки";
		nameAbout = "свитке перезарядки";
	}

	@Override
	public String desc() {
		// The description says its power fills wands with charges.
		return "Сила этого свитка наполняет зарядами волшебные палочки.";
	}
}
