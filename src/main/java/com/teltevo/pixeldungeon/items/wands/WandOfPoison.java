/*
 * Gives the poison wand its sprite, feminine gender, declined names and description. No method
 * besides desc is overridden, so charges and saving follow Wand.
 */
package com.teltevo.pixeldungeon.items.wands;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class WandOfPoison extends Wand {

	{
		name = "палочка яда";
		image = ItemSpriteSheet.WAND_POISON;

		gender = Gender.FEMININE;
		nameGenetive = "палочки яда";
		nameDative = "палочке яда";
		nameAccusative = "палочку яда";
		nameAblative = "палочкой яда";
		nameAbout = "палочке яда";
	}

	@Override
	public String desc() {
		return "Эта палочка отравляет врагов.";
	}
}
