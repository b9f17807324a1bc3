/*
 * A tier-3 melee weapon with feminine Russian case forms and a description.
 */
package com.teltevo.pixeldungeon.items.weapon.melee;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class Mace extends MeleeWeapon {

	{
		name = "булава";
		image = ItemSpriteSheet.MACE;
		
		gender = Gender.FEMININE;
		nameGenetive = "булавы";
		nameDative = "булаве";
		nameAccusative = "булаву";
		nameAblative = "булавой";
		nameAbout = "булаве";
	}
	
	public Mace() {
		// Tier 3 gives 3-14 damage and asks 14 strength; blows take 0.8 of the normal time, at
		// plain accuracy.
		super( 3, 1f, 0.8f );
	}

	@Override
	public String desc() {
		return "Тяжёлое железное навершие на короткой рукояти. Бьёт быстро и больно.";
	}
}
