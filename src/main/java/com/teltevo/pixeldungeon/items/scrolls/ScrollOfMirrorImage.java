/*
 * Defines the scroll of mirror image: the initializer sets its Russian name, sprite, masculine
 * gender and case forms, and desc() returns a fixed text.
 */
package com.teltevo.pixeldungeon.items.scrolls;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class ScrollOfMirrorImage extends Scroll {

	{
		name = "свиток зеркального образа";
		image = ItemSpriteSheet.SCROLL_MIRROR_IMAGE;

		gender = Gender.MASCULINE;
		nameGenetive = "свитка зеркального образа";
		nameDative = "свитку зеркального образа";
		nameAccusative = "свиток зеркального образа";
		nameAblative = "свитком зеркального образа";
		nameAbout = "свитке зеркального образа";
	}

	@Override
	public String desc() {
		// The description says it creates ghostly doubles of the reader.
		return "Этот свиток создаёт призрачных двойников читающего.";
	}
}
