/*
 * Configures the magic missile wand's sprite, feminine gender and the Russian phrase in every
 * case, where only палочка declines and the tail стрелы stays fixed; everything else is Wand's.
 */
package com.teltevo.pixeldungeon.items.wands;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class WandOfMagicMissile extends Wand {

	{
		name = "палочка магической стрелы";
		image = ItemSpriteSheet.WAND_MAGIC_MISSILE;

		gender = Gender.FEMININE;
		nameGenetive = "палочки магической стрелы";
		nameDative = "палочке магической стрелы";
		nameAccusative = "палочку магической стрелы";
		nameAblative = "палочкой магической стрелы";
		nameAbout = "палочке магической стрелы";
	}

	@Override
	public String desc() {
		return "Эта палочка выпускает простые магические стрелы.";
	}
}
