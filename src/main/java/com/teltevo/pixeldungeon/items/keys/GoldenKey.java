/*
 * A golden key that has masculine name forms and whose text gives the depth it belongs to.
 */
package com.teltevo.pixeldungeon.items.keys;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class GoldenKey extends Key {

	{
		name = "золотой ключ";
		image = ItemSpriteSheet.GOLDEN_KEY;

		gender = Gender.MASCULINE;
		nameGenetive = "золотого ключа";
		nameDative = "золотому ключу";
		nameAccusative = "золотой ключ";
		nameAblative = "золотым ключом";
		nameAbout = "золотом ключе";
	}

	@Override
	public String info() {
		// depth is taken from Dungeon.depth when the key is made and is restored from the bundle
		// after loading.
		return "Этот золотой ключ открывает запертый сундук на глубине " + depth + ".";
	}
}
