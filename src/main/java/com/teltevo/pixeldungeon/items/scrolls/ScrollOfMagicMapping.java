/*
 * Defines the scroll of magic mapping, a stackable Scroll with its Russian name, sprite, masculine
 * gender and case forms set at construction and a fixed desc().
 */
package com.teltevo.pixeldungeon.items.scrolls;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class ScrollOfMagicMapping extends Scroll {

	{
		name = "свиток магической карты";
		image = ItemSpriteSheet.SCROLL_MAGIC_MAPPING;

		gender = Gender.MASCULINE;
		nameGenetive = "свитка магической карты";
		nameDative = "свитку магической карты";
		nameAccusative = "свиток магической карты";
		nameAblative = "свитком магической карты";
		nameAbout = "свитке магической карты";
	}

	@Override
	public String desc() {
		// The description says the reader learns the layout of the whole floor.
		return "Прочитавший этот свиток узнает, как устроен весь этаж.";
	}
}
