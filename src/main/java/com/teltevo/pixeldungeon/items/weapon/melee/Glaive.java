/*
 * A tier-5 melee weapon with feminine Russian case forms and a description.
 */
package com.teltevo.pixeldungeon.items.weapon.melee;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class Glaive extends MeleeWeapon {

	{
		name = "глефа";
		image = ItemSpriteSheet.GLAIVE;
		
		gender = Gender.FEMININE;
		nameGenetive = "глефы";
		nameDative = "глефе";
		nameAccusative = "глефу";
		nameAblative = "глефой";
		nameAbout = "глефе";
	}
	
	public Glaive() {
		// Tier 5 gives 5-22 damage and needs 18 strength; each blow takes 1.2 times as long.
		super( 5, 1f, 1.2f );
	}

	@Override
	public String desc() {
		return "Широкий клинок на древке. Медленна, но каждый её удар страшен.";
	}
}
