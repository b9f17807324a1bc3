/*
 * Leather armour: tier 2 body armour with feminine name forms, which pick the feminine rune word
 * when it is inscribed.
 */
package com.teltevo.pixeldungeon.items.armor;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class LeatherArmor extends Armor {

	{
		name = "кожаная броня";
		image = ItemSpriteSheet.ARMOR_LEATHER;
		
		gender = Gender.FEMININE;
		nameGenetive = "кожаной брони";
		nameDative = "кожаной броне";
		nameAccusative = "кожаную броню";
		nameAblative = "кожаной бронёй";
		nameAbout = "кожаной броне";
	}
	
	public LeatherArmor() {
		// Tier 2 gives a DR of 4 plus the level and a typical strength of 7 + 4 = 11.
		super( 2 );
	}

	@Override
	public String desc() {
		return "Лёгкая броня из дублёной кожи.";
	}
}
