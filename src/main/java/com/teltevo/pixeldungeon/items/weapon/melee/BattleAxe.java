/*
 * A tier-4 melee weapon with masculine Russian case forms and a description.
 */
package com.teltevo.pixeldungeon.items.weapon.melee;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class BattleAxe extends MeleeWeapon {

	{
		name = "боевой топор";
		image = ItemSpriteSheet.BATTLE_AXE;
		
		gender = Gender.MASCULINE;
		nameGenetive = "боевого топора";
		nameDative = "боевому топору";
		nameAccusative = "боевой топор";
		nameAblative = "боевым топором";
		nameAbout = "боевом топоре";
	}
	
	public BattleAxe() {
		// Tier 4 gives 4-18 damage and a strength need of 16; accuracy 1.2 drops to 1.2/1.5² ≈
		// 0.53 for a hero with 14 strength.
		super( 4, 1.2f, 1f );
	}

	@Override
	public String desc() {
		return "Тяжёлое лезвие на длинной рукояти. Бьёт точно и сильно.";
	}
}
