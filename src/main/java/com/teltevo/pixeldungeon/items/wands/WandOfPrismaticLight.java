/*
 * Gives the prismatic light wand its sprite, feminine gender and description, with the fixed tail
 * призматического света repeated in every case field. Charging and saving behave as in Wand.
 */
package com.teltevo.pixeldungeon.items.wands;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class WandOfPrismaticLight extends Wand {

	{
		name = "палочка призматического света";
		image = ItemSpriteSheet.WAND_PRISMATIC_LIGHT;

		gender = Gender.FEMININE;
		nameGenetive = "палочки призматического света";
		nameDative = "палочке призматического света";
		nameAccusative = "палочку призматического света";
		nameAblative = "палочкой призматического света";
		nameAbout = "палочке призматического света";
	}

	@Override
	public String desc() {
		return "Эта палочка ослепляет врагов радужным светом.";
	}
}
