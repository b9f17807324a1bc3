/*
 * Defines the scroll of remove curse, a stackable Scroll whose initializer sets its Russian name,
 * sprite, masculine gender and case forms, with a fixed desc().
 */
package com.teltevo.pixeldungeon.items.scrolls;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class ScrollOfRemoveCurse extends Scroll {

	{
		name = "свиток снятия проклятия";
		image = ItemSpriteSheet.SCROLL_REMOVE_CURSE;

		gender = Gender.MASCULINE;
		nameGenetive = "свитка снятия проклятия";
		nameDative = "свитку снятия проклятия";
		nameAccusative = "свиток снятия проклятия";
		nameAblative = "свитком снятия проклятия";
		nameAbout = "свитке снятия проклятия";
	}

	@Override
	public String desc() {
		// The description says it lifts curses from belongings.
		return "Этот свиток снимает проклятия с вещей.";
	}
}
