/*
 * Scale armour: tier 4 body armour with feminine name forms, which pick the feminine rune word
 * when it is inscribed.
 */
package com.teltevo.pixeldungeon.items.armor;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class ScaleArmor extends Armor {

	{
		name = "чешуйчатая броня";
		image = ItemSpriteSheet.ARMOR_SCALE;
		
		gender = Gender.FEMININE;
		nameGenetive = "чешуйчатой брони";
		nameDative = "чешуйчатой броне";
		nameAccusative = "чешуйчатую броню";
		nameAblative = "чешуйчатой бронёй";
		nameAbout = "чешуйчатой броне";
	}
	
	public ScaleArmor() {
		// Tier 4 gives a DR of 8 plus the level and a typical strength of 7 + 8 = 15.
		super( 4 );
	}

	@Override
	public String desc() {
		return "Железные пластины, нашитые внахлёст на кожаную основу.";
	}
}
