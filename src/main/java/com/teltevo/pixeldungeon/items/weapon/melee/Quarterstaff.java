/*
 * A tier-2 melee weapon with masculine Russian case forms and a description.
 */
package com.teltevo.pixeldungeon.items.weapon.melee;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class Quarterstaff extends MeleeWeapon {

	{
		name = "боевой посох";
		image = ItemSpriteSheet.QUARTERSTAFF;
		
		gender = Gender.MASCULINE;
		nameGenetive = "боевого посоха";
		nameDative = "боевому посоху";
		nameAccusative = "боевой посох";
		nameAblative = "боевым посохом";
		nameAbout = "боевом посохе";
	}
	
	public Quarterstaff() {
		// Tier 2 works out to min 2, max 2·4+2 = 10 and a strength need of 2·2+8 = 12; accuracy
		// and blow time stay at 1.
		super( 2, 1f, 1f );
	}

	@Override
	public String desc() {
		return "Крепкий деревянный шест, окованный железом на концах.";
	}
}
