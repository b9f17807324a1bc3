/*
 * Defines the scroll of identify, a stackable Scroll whose initializer sets its Russian name,
 * sprite, masculine gender and case forms, with a fixed desc().
 */
package com.teltevo.pixeldungeon.items.scrolls;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class ScrollOfIdentify extends Scroll {

	{
		name = "свиток опознания";
		image = ItemSpriteSheet.SCROLL_IDENTIFY;

		gender = Gender.MASCULINE;
		nameGenetive = "свитка опознания";
		nameDative = "свитку опознания";
		nameAccusative = "свиток опознания";
		nameAblative = "свитком опознания";
		nameAbout = "свитке опознания";
	}

	@Override
	public String desc() {
		// The description says it reveals every secret of a single item.
		return "Этот свиток раскрывает все тайны одного предмета.";
	}
}
