/*
 * A tier-4 melee weapon with feminine Russian case forms and a description.
 */
package com.teltevo.pixeldungeon.items.weapon.melee;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class Halberd extends MeleeWeapon {

	{
		name = "алебарда";
		image = ItemSpriteSheet.HALBERD;
		
		gender = Gender.FEMININE;
		nameGenetive = "алебарды";
		nameDative = "алебарде";
		nameAccusative = "алебарду";
		nameAblative = "алебардой";
		nameAbout = "алебарде";
	}
	
	public Halberd() {
		// Tier 4 yields 4-18 damage and a strength need of 16; accuracy is plain, but each blow
		// takes 1.2 times the normal time.
		super( 4, 1f, 1.2f );
	}

	@Override
	public String desc() {
		return "Топор, копьё и крюк на одном древке. Тяжела и медлительна.";
	}
}
