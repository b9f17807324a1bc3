/*
 * Defines the scroll of lullaby: the initializer sets its Russian name, sprite, masculine gender
 * and case forms, and desc() returns a fixed text.
 */
package com.teltevo.pixeldungeon.items.scrolls;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class ScrollOfLullaby extends Scroll {

	{
		name = "свиток колыбельной";
		image = ItemSpriteSheet.SCROLL_LULLABY;

		gender = Gender.MASCULINE;
		nameGenetive = "свитка колыбельной";
		nameDative = "свитку колыбельной";
		nameAccusative = "свиток колыбельной";
		nameAblative = "свитком колыбельной";
		nameAbout = "свитке колыбельной";
	}

	@Override
	public String desc() {
		// The description says its words put everyone who hears them to sleep.
		return "Слова этого свитка усыпляют всех, кто их слышит.";
	}
}
