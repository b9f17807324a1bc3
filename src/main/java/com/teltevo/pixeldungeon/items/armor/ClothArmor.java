/*
 * Cloth armour: tier 1 body armour whose name forms are declined as feminine, so an inscribed one
 * reads with the feminine rune word.
 */
package com.teltevo.pixeldungeon.items.armor;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class ClothArmor extends Armor {

	{
		name = "тканевая броня";
		image = ItemSpriteSheet.ARMOR_CLOTH;
		
		gender = Gender.FEMININE;
		nameGenetive = "тканевой брони";
		nameDative = "тканевой броне";
		nameAccusative = "тканевую броню";
		nameAblative = "тканевой бронёй";
		nameAbout = "тканевой броне";
	}
	
	public ClothArmor() {
		// Tier 1 gives a DR of 2 plus the level and a typical strength of 7 + 2 = 9.
		super( 1 );
	}

	@Override
	public String desc() {
		return "Слои плотной ткани. Защищают немного, зато почти ничего не весят.";
	}
}
