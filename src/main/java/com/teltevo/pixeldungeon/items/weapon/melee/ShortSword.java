/*
 * A tier-1 melee weapon with masculine Russian case forms and a description.
 */
package com.teltevo.pixeldungeon.items.weapon.melee;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class ShortSword extends MeleeWeapon {

	{
		name = "короткий меч";
		image = ItemSpriteSheet.SHORT_SWORD;
		
		gender = Gender.MASCULINE;
		nameGenetive = "короткого меча";
		nameDative = "короткому мечу";
		nameAccusative = "короткий меч";
		nameAblative = "коротким мечом";
		nameAbout = "коротком мече";
	}
	
	public ShortSword() {
		// Tier 1 gives 1-6 damage and needs 10 strength at level 0; with the full three polish
		// levels from Tempering it reaches 4-12.
		super( 1, 1f, 1f );
	}

	@Override
	public String desc() {
		return "Короткий и лёгкий клинок, которым управится любой.";
	}
}
