/*
 * Defines the scroll of teleportation: the initializer sets its Russian name, sprite, masculine
 * gender and case forms, and desc() returns a fixed text.
 */
package com.teltevo.pixeldungeon.items.scrolls;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class ScrollOfTeleportation extends Scroll {

	{
		name = "свиток телепортации";
		image = ItemSpriteSheet.SCROLL_TELEPORTATION;

		gender = Gender.MASCULINE;
		nameGenetive = "свитка телепортации";
		nameDative = "свитку телепортации";
		nameAccusative = "свиток телепортации";
		nameAblative = "свитком телепортации";
		nameAbout = "свитке телепортации";
	}

	@Override
	public String desc() {
		// The description says the reader ends up elsewhere on the floor.
		return "Прочитавший этот свиток окажется в другом месте этажа.";
	}
}
