/*
 * A tier-1 melee weapon with plural Russian name forms and plural gender.
 */
package com.teltevo.pixeldungeon.items.weapon.melee;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class Knuckles extends MeleeWeapon {

	{
		name = "кастеты";
		image = ItemSpriteSheet.KNUCKLES;
		
		gender = Gender.PLURAL;
		nameGenetive = "кастетов";
		nameDative = "кастетам";
		nameAccusative = "кастеты";
		nameAblative = "кастетами";
		nameAbout = "кастетах";
	}
	
	public Knuckles() {
		// Tier 1 gives 1-6 damage and needs 10 strength; a blow delay of 0.5 fits two blows into
		// the time of one normal blow.
		super( 1, 1f, 0.5f );
	}

	@Override
	public String desc() {
		return "Кусок железа на пальцы. Бьёт слабо, но очень быстро.";
	}
}
