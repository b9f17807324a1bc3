/*
 * Holds only naming data: sprite, feminine gender, the Russian name declined in six cases and a
 * description; every behaviour, including charging in the holster, is inherited from Wand.
 */
package com.teltevo.pixeldungeon.items.wands;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class WandOfAvalanche extends Wand {

	{
		name = "палочка обвала";
		image = ItemSpriteSheet.WAND_AVALANCHE;

		gender = Gender.FEMININE;
		nameGenetive = "палочки обвала";
		nameDative = "палочке обвала";
		nameAccusative = "палочку обвала";
		nameAblative = "палочкой обвала";
		nameAbout = "палочке обвала";
	}

	@Override
	public String desc() {
		return "Эта палочка обрушивает на врагов камни.";
	}
}
