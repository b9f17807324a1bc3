/*
 * A tier-5 melee weapon with masculine Russian case forms and a description.
 */
package com.teltevo.pixeldungeon.items.weapon.melee;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class LaserSword extends MeleeWeapon {

	{
		name = "лазерный меч";
		image = ItemSpriteSheet.LASER_SWORD;
		
		gender = Gender.MASCULINE;
		nameGenetive = "лазерного меча";
		nameDative = "лазерному мечу";
		nameAccusative = "лазерный меч";
		nameAblative = "лазерным мечом";
		nameAbout = "лазерном мече";
	}
	
	public LaserSword() {
		// Tier 5 gives 5-22 damage and asks 18 strength; accuracy is 1.3, and a hero with 16
		// strength gets 1.3/2.25 ≈ 0.58.
		super( 5, 1.3f, 1f );
	}

	@Override
	public String desc() {
		return "Клинок из чистого света. Непонятно, как он оказался в этом подземелье.";
	}
}
