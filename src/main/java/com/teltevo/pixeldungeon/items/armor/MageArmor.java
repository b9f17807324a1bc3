/*
 * Mage robe: tier 6 body armour with feminine name forms, which pick the feminine rune word when
 * it is inscribed.
 */
package com.teltevo.pixeldungeon.items.armor;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class MageArmor extends Armor {

	{
		name = "мантия мага";
		image = ItemSpriteSheet.ARMOR_MAGE;
		
		gender = Gender.FEMININE;
		nameGenetive = "мантии мага";
		nameDative = "мантии мага";
		nameAccusative = "мантию мага";
		nameAblative = "мантией мага";
		nameAbout = "мантии мага";
	}
	
	public MageArmor() {
		// Tier 6 gives a DR of 12 plus the level and a typical strength of 7 + 12 = 19.
		super( 6 );
	}

	@Override
	public String desc() {
		return "Мантия, сотканная с чарами. Защищает не хуже стали.";
	}
}
