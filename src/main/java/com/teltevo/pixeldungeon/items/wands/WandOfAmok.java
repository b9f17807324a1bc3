/*
 * Gives the amok wand its sprite, feminine gender, declined Russian names and a description;
 * charging, the charge status and saving come unchanged from Wand, starting with its default of
 * two charges.
 */
package com.teltevo.pixeldungeon.items.wands;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class WandOfAmok extends Wand {

	{
		name = "палочка безумия";
		image = ItemSpriteSheet.WAND_AMOK;

		gender = Gender.FEMININE;
		nameGenetive = "палочки безумия";
		nameDative = "палочке безумия";
		nameAccusative = "палочку безумия";
		nameAblative = "палочкой безумия";
		nameAbout = "палочке безумия";
	}

	@Override
	public String desc() {
		return "Существо, поражённое этой палочкой, в ярости бросается на всех вокруг.";
	}
}
