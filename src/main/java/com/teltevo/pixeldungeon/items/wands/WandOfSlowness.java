/*
 * Sets the slowness wand's sprite, feminine gender, Russian name in all six cases and its
 * description, leaving charges, the charge status string and save data to Wand.
 */
package com.teltevo.pixeldungeon.items.wands;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class WandOfSlowness extends Wand {

	{
		name = "палочка замедления";
		image = ItemSpriteSheet.WAND_SLOWNESS;

		gender = Gender.FEMININE;
		nameGenetive = "палочки замедления";
		nameDative = "палочке замедления";
		nameAccusative = "палочку замедления";
		nameAblative = "палочкой замедления";
		nameAbout = "палочке замедления";
	}

	@Override
	public String desc() {
		return "Эта палочка замедляет врагов.";
	}
}
