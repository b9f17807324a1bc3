/*
 * Plate: tier 5 body armour, named in the plural, so an inscribed one takes the plural forms of
 * the rune word.
 */
package com.teltevo.pixeldungeon.items.armor;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class PlateArmor extends Armor {

	{
		name = "латы";
		image = ItemSpriteSheet.ARMOR_PLATE;
		
		gender = Gender.PLURAL;
		nameGenetive = "лат";
		nameDative = "латам";
		nameAccusative = "латы";
		nameAblative = "латами";
		nameAbout = "латах";
	}
	
	public PlateArmor() {
		// Tier 5 gives a DR of 10 plus the level and a typical strength of 7 + 10 = 17.
		super( 5 );
	}

	@Override
	public String desc() {
		return "Тяжёлые стальные латы. Защищают от всего, но носить их по силам немногим.";
	}
}
