/*
 * Defines the scroll of challenge, a stackable Scroll: the initializer sets its Russian name,
 * sprite, masculine gender and case forms, with a fixed desc().
 */
package com.teltevo.pixeldungeon.items.scrolls;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class ScrollOfChallenge extends Scroll {

	{
		name = "свиток вызова";
		image = ItemSpriteSheet.SCROLL_CHALLENGE;

		gender = Gender.MASCULINE;
		nameGenetive = "свитка вызова";
		nameDative = "свитку вызова";
		nameAccusative = "свиток вызова";
		nameAblative = "свитком вызова";
		nameAbout = "свитке вызова";
	}

	@Override
	public String desc() {
		// The description says the reader challenges every inhabitant of the floor.
		return "Прочитавший этот свиток бросит вызов всем обитателям этажа.";
	}
}
