/*
 * Gives the reach wand its sprite, feminine gender, six declined names and a description. It adds
 * no methods of its own beyond desc, so charges, status and saving come from Wand.
 */
package com.teltevo.pixeldungeon.items.wands;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class WandOfReach extends Wand {

	{
		name = "палочка досягаемости";
		image = ItemSpriteSheet.WAND_REACH;

		gender = Gender.FEMININE;
		nameGenetive = "палочки досягаемости";
		nameDative = "палочке досягаемости";
		nameAccusative = "палочку досягаемости";
		nameAblative = "палочкой досягаемости";
		nameAbout = "палочке досягаемости";
	}

	@Override
	public String desc() {
		return "Эта палочка притягивает далёкое к своему владельцу.";
	}
}
