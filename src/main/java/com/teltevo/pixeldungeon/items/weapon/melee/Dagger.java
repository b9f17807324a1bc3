package com.teltevo.pixeldungeon.items.weapon.melee;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class Dagger extends MeleeWeapon {

	{
		name = "кинжал";
		image = ItemSpriteSheet.DAGGER;
		
		gender = Gender.MASCULINE;
		nameGenetive = "кинжала";
		nameDative = "кинжалу";
		nameAccusative = "кинжал";
		nameAblative = "кинжалом";
		nameAbout = "кинжале";
	}
	
	public Dagger() {
		super( 1, 1.2f, 1f );
	}

	/**
	 * One level up and nothing else: no curse lifted, no quickslot or bag touched, so it works on a
	 * dagger that is in no bag, as UpgradeGoo's level carrier is.
	 */
	public void safeUpgrade() {
		level++;
	}

	@Override
	public String desc() {
		return "Простой железный кинжал с потёртой деревянной рукоятью.";
	}
}
