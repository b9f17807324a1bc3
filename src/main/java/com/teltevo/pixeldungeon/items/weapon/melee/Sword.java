/*
 * Defines the sword melee item with its sprite, masculine Russian name forms, MeleeWeapon
 * constructor values and description.
 */
package com.teltevo.pixeldungeon.items.weapon.melee;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class Sword extends MeleeWeapon {

	{
		name = "меч";
		image = ItemSpriteSheet.SWORD;
		
		gender = Gender.MASCULINE;
		nameGenetive = "меча";
		nameDative = "мечу";
		nameAccusative = "меч";
		nameAblative = "мечом";
		nameAbout = "мече";
	}
	
	public Sword() {
		// The first value, 3, sits between Spear's 2 and WarHammer's 5.
		super( 3, 1f, 1f );
	}

	@Override
	public String desc() {
		return "Отблеск острого как бритва клинка внушает уверенность.";
	}
}
