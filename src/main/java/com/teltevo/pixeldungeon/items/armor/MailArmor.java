/*
 * Mail: tier 3 body armour with feminine name forms, which pick the feminine rune word when it is
 * inscribed.
 */
package com.teltevo.pixeldungeon.items.armor;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class MailArmor extends Armor {

	{
		name = "кольчуга";
		image = ItemSpriteSheet.ARMOR_MAIL;
		
		gender = Gender.FEMININE;
		nameGenetive = "кольчуги";
		nameDative = "кольчуге";
		nameAccusative = "кольчугу";
		nameAblative = "кольчугой";
		nameAbout = "кольчуге";
	}
	
	public MailArmor() {
		// Tier 3 gives a DR of 6 plus the level and a typical strength of 7 + 6 = 13.
		super( 3 );
	}

	@Override
	public String desc() {
		return "Рубаха из сплетённых железных колец.";
	}
}
