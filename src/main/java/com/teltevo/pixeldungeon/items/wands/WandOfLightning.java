/*
 * Holds only presentation for the lightning wand: sprite, feminine gender, the six Russian name
 * forms and desc; charge handling is the inherited Wand logic.
 */
package com.teltevo.pixeldungeon.items.wands;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class WandOfLightning extends Wand {

	{
		name = "палочка молний";
		image = ItemSpriteSheet.WAND_LIGHTNING;

		gender = Gender.FEMININE;
		nameGenetive = "палочки молний";
		nameDative = "палочке молний";
		nameAccusative = "палочку молний";
		nameAblative = "палочкой молний";
		nameAbout = "палочке молний";
	}

	@Override
	public String desc() {
		return "Эта палочка бьёт молниями.";
	}
}
