/*
 * Defines the war hammer melee item: its sprite, its masculine Russian name in each case form, the
 * values handed to MeleeWeapon, and its description.
 */
package com.teltevo.pixeldungeon.items.weapon.melee;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class WarHammer extends MeleeWeapon {

	{
		name = "боевой молот";
		image = ItemSpriteSheet.WAR_HAMMER;
		
		gender = Gender.MASCULINE;
		nameGenetive = "боевого молота";
		nameDative = "боевому молоту";
		nameAccusative = "боевой молот";
		nameAblative = "боевым молотом";
		nameAbout = "боевом молоте";
	}
	
	public WarHammer() {
		// This is the only weapon here whose second value is above 1f, and its first value, 5, is
		// the highest of the three.
		super( 5, 1.2f, 1f );
	}

	@Override
	public String desc() {
		return "Очень немногие существа могут пережить удар такого оружия, но и не каждому путешественнику под силу его использовать.";
	}
}
