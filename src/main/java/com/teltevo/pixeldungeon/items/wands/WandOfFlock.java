/*
 * Gives the flock wand its sprite, feminine gender, declined names and description text. Holding
 * charges, charging in the holster and saving are left entirely to Wand.
 */
package com.teltevo.pixeldungeon.items.wands;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class WandOfFlock extends Wand {

	{
		name = "палочка стада";
		image = ItemSpriteSheet.WAND_FLOCK;

		gender = Gender.FEMININE;
		nameGenetive = "палочки стада";
		nameDative = "палочке стада";
		nameAccusative = "палочку стада";
		nameAblative = "палочкой стада";
		nameAbout = "палочке стада";
	}

	@Override
	public String desc() {
		return "Эта палочка призывает стадо волшебных овец.";
	}
}
