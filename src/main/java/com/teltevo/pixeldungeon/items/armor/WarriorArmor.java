/*
 * Warrior's armour: tier 6 body armour with masculine name forms, which pick the masculine rune
 * word when it is inscribed.
 */
package com.teltevo.pixeldungeon.items.armor;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class WarriorArmor extends Armor {

	{
		name = "доспех воина";
		image = ItemSpriteSheet.ARMOR_WARRIOR;
		
		gender = Gender.MASCULINE;
		nameGenetive = "доспеха воина";
		nameDative = "доспеху воина";
		nameAccusative = "доспех воина";
		nameAblative = "доспехом воина";
		nameAbout = "доспехе воина";
	}
	
	public WarriorArmor() {
		// Tier 6 gives a DR of 12 plus the level and a typical strength of 7 + 12 = 19.
		super( 6 );
	}

	@Override
	public String desc() {
		return "Доспех, выкованный для настоящего воина.";
	}
}
