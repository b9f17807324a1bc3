/*
 * Defines the spear melee item: its sprite, its Russian name declined by gender and case, three
 * MeleeWeapon constructor values, and its description.
 */
package com.teltevo.pixeldungeon.items.weapon.melee;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class Spear extends MeleeWeapon {
	
	{
		name = "копьё";
		image = ItemSpriteSheet.SPEAR;
		
		gender = Gender.NEUTER;
		nameGenetive = "копья";
		nameDative = "копью";
		nameAccusative = "копьё";
		nameAblative = "копьём";
		nameAbout = "копье";
	}
	
	public Spear() {
		// The third value is 1.5f, where Sword and WarHammer pass 1f.
		super( 2, 1f, 1.5f );
	}

	@Override
	public String desc() {
		return "Тонкое древко с острым железным наконечником.";
	}
}
