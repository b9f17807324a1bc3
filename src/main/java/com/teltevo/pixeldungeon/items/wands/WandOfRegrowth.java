/*
 * Holds just the regrowth wand's sprite, feminine gender, name forms in each case and its desc
 * text; charge counting and holster charging are inherited from Wand.
 */
package com.teltevo.pixeldungeon.items.wands;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class WandOfRegrowth extends Wand {

	{
		name = "палочка роста";
		image = ItemSpriteSheet.WAND_REGROWTH;

		gender = Gender.FEMININE;
		nameGenetive = "палочки роста";
		nameDative = "палочке роста";
		nameAccusative = "палочку роста";
		nameAblative = "палочкой роста";
		nameAbout = "палочке роста";
	}

	@Override
	public String desc() {
		return "Эта палочка заставляет траву расти.";
	}
}
