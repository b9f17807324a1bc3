/*
 * Gives the firebolt wand its sprite, its feminine gender and Russian name forms, and a
 * description text; its charges, status line and bundle state are all Wand's.
 */
package com.teltevo.pixeldungeon.items.wands;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class WandOfFirebolt extends Wand {

	{
		name = "палочка огня";
		image = ItemSpriteSheet.WAND_FIREBOLT;

		gender = Gender.FEMININE;
		nameGenetive = "палочки огня";
		nameDative = "палочке огня";
		nameAccusative = "палочку огня";
		nameAblative = "палочкой огня";
		nameAbout = "палочке огня";
	}

	@Override
	public String desc() {
		return "Эта палочка выпускает огненный заряд.";
	}
}
