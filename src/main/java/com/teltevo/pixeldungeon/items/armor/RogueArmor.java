/*
 * Rogue's cloak: tier 6 body armour with masculine name forms, which pick the masculine rune word
 * when it is inscribed.
 */
package com.teltevo.pixeldungeon.items.armor;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class RogueArmor extends Armor {

	{
		name = "плащ разбойника";
		image = ItemSpriteSheet.ARMOR_ROGUE;
		
		gender = Gender.MASCULINE;
		nameGenetive = "плаща разбойника";
		nameDative = "плащу разбойника";
		nameAccusative = "плащ разбойника";
		nameAblative = "плащом разбойника";
		nameAbout = "плаще разбойника";
	}
	
	public RogueArmor() {
		// Tier 6 gives a DR of 12 plus the level and a typical strength of 7 + 12 = 19.
		super( 6 );
	}

	@Override
	public String desc() {
		return "Тёмный плащ с вшитыми пластинами, в котором легко скрыться в тени.";
	}
}
