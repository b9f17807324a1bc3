/*
 * Defines the scroll of terror, a stackable Scroll with its Russian name, sprite, masculine gender
 * and case forms set at construction and a fixed desc().
 */
package com.teltevo.pixeldungeon.items.scrolls;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class ScrollOfTerror extends Scroll {

	{
		name = "свиток ужаса";
		image = ItemSpriteSheet.SCROLL_TERROR;

		gender = Gender.MASCULINE;
		nameGenetive = "свитка ужаса";
		nameDative = "свитку ужаса";
		nameAccusative = "свиток ужаса";
		nameAblative = "свитком ужаса";
		nameAbout = "свитке ужаса";
	}

	@Override
	public String desc() {
		// The description says it fills nearby enemies with terror.
		return "Этот свиток наполняет ужасом всех врагов поблизости.";
	}
}
