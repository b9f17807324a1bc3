/*
 * A tier-4 melee weapon with masculine Russian case forms and a description.
 */
package com.teltevo.pixeldungeon.items.weapon.melee;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class Longsword extends MeleeWeapon {

	{
		name = "длинный меч";
		image = ItemSpriteSheet.LONGSWORD;
		
		gender = Gender.MASCULINE;
		nameGenetive = "длинного меча";
		nameDative = "длинному мечу";
		nameAccusative = "длинный меч";
		nameAblative = "длинным мечом";
		nameAbout = "длинном мече";
	}
	
	public Longsword() {
		// Tier 4 gives 4-18 damage at level 0, and one effective level more makes it 5-20; it
		// needs 16 strength, with plain accuracy and speed.
		super( 4, 1f, 1f );
	}

	@Override
	public String desc() {
		return "Длинный прямой клинок, оружие опытного воина.";
	}
}
