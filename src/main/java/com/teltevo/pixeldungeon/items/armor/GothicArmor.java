/*
 * Gothic armour: tier 4 body armour with masculine name forms, so Armor puts the masculine rune
 * word before each case of the name.
 */
package com.teltevo.pixeldungeon.items.armor;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class GothicArmor extends Armor {

	{
		name = "готический доспех";
		image = ItemSpriteSheet.ARMOR_GOTHIC;
		
		gender = Gender.MASCULINE;
		nameGenetive = "готического доспеха";
		nameDative = "готическому доспеху";
		nameAccusative = "готический доспех";
		nameAblative = "готическим доспехом";
		nameAbout = "готическом доспехе";
	}
	
	public GothicArmor() {
		// Tier 4 gives a DR of 8 plus the level and a typical strength of 7 + 8 = 15.
		super( 4 );
	}

	@Override
	public String desc() {
		return "Узорчатый доспех с острыми рёбрами. Красив и прочен.";
	}
}
