/*
 * Defines the scroll of enchantment: Russian name, sprite, masculine gender and case forms are set
 * at construction, and desc() returns a fixed text.
 */
package com.teltevo.pixeldungeon.items.scrolls;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class ScrollOfEnchantment extends Scroll {

	{
		name = "свиток зачарования";
		image = ItemSpriteSheet.SCROLL_ENCHANTMENT;

		gender = Gender.MASCULINE;
		nameGenetive = "свитка зачарования";
		nameDative = "свитку зачарования";
		nameAccusative = "свиток зачарования";
		nameAblative = "свитком зачарования";
		nameAbout = "свитке зачарования";
	}

	@Override
	public String desc() {
		// The description says its runes give magic to a weapon or armour.
		return "Руны этого свитка наделяют оружие или броню магией.";
	}
}
