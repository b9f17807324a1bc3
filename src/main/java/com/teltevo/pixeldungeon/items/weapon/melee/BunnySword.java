/*
 * A tier-4 melee weapon with masculine Russian case forms and a description.
 */
package com.teltevo.pixeldungeon.items.weapon.melee;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class BunnySword extends MeleeWeapon {

	{
		name = "кроличий меч";
		image = ItemSpriteSheet.BUNNY_SWORD;
		
		gender = Gender.MASCULINE;
		nameGenetive = "кроличьего меча";
		nameDative = "кроличьему мечу";
		nameAccusative = "кроличий меч";
		nameAblative = "кроличьим мечом";
		nameAbout = "кроличьем мече";
	}
	
	public BunnySword() {
		// Tier 4 gives 4-18 damage and asks 16 strength; accuracy is 1.2 and the blow delay 0.8,
		// so five blows take the time of four.
		super( 4, 1.2f, 0.8f );
	}

	@Override
	public String desc() {
		return "Меч, оставшийся от кролика-убийцы. Лёгкий, быстрый и пугающе острый.";
	}
}
