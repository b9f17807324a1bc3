/*
 * Sets up the disintegration wand's look and words: sprite, feminine gender, each case of its
 * Russian name, and description. It overrides nothing of Wand's charging or saving logic.
 */
package com.teltevo.pixeldungeon.items.wands;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class WandOfDisintegration extends Wand {

	{
		name = "палочка распада";
		image = ItemSpriteSheet.WAND_DISINTEGRATION;

		gender = Gender.FEMININE;
		nameGenetive = "палочки распада";
		nameDative = "палочке распада";
		nameAccusative = "палочку распада";
		nameAblative = "палочкой распада";
		nameAbout = "палочке распада";
	}

	@Override
	public String desc() {
		return "Луч этой палочки разрушает всё на своём пути.";
	}
}
