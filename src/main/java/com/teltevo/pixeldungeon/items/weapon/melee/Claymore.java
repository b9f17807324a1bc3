/*
 * A tier-5 melee weapon with masculine Russian case forms and a description.
 */
package com.teltevo.pixeldungeon.items.weapon.melee;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class Claymore extends MeleeWeapon {

	{
		name = "клеймор";
		image = ItemSpriteSheet.CLAYMORE;
		
		gender = Gender.MASCULINE;
		nameGenetive = "клеймора";
		nameDative = "клеймору";
		nameAccusative = "клеймор";
		nameAblative = "клеймором";
		nameAbout = "клейморе";
	}
	
	public Claymore() {
		// Tier 5 gives 5-22 damage at level 0 and needs 18 strength; accuracy and blow time stay
		// at 1.
		super( 5, 1f, 1f );
	}

	@Override
	public String desc() {
		return "Огромный двуручный меч, с которым справится только очень сильный боец.";
	}
}
