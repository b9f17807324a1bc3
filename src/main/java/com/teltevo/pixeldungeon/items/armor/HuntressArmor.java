/*
 * Huntress armour: tier 6 body armour with masculine name forms, which pick the masculine rune
 * word when it is inscribed.
 */
package com.teltevo.pixeldungeon.items.armor;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class HuntressArmor extends Armor {

	{
		name = "доспех охотницы";
		image = ItemSpriteSheet.ARMOR_HUNTRESS;
		
		gender = Gender.MASCULINE;
		nameGenetive = "доспеха охотницы";
		nameDative = "доспеху охотницы";
		nameAccusative = "доспех охотницы";
		nameAblative = "доспехом охотницы";
		nameAbout = "доспехе охотницы";
	}
	
	public HuntressArmor() {
		// Tier 6 gives a DR of 12 plus the level and a typical strength of 7 + 12 = 19.
		super( 6 );
	}

	@Override
	public String desc() {
		return "Лёгкий доспех охотницы, не стесняющий движений.";
	}
}
