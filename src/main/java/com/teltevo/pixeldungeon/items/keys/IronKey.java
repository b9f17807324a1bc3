/*
 * An iron key that has masculine name forms and whose text gives the depth it belongs to.
 */
package com.teltevo.pixeldungeon.items.keys;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class IronKey extends Key {

	{
		name = "железный ключ";
		image = ItemSpriteSheet.IRON_KEY;

		gender = Gender.MASCULINE;
		nameGenetive = "железного ключа";
		nameDative = "железному ключу";
		nameAccusative = "железный ключ";
		nameAblative = "железным ключом";
		nameAbout = "железном ключе";
	}

	@Override
	public String info() {
		// depth is taken from Dungeon.depth when the key is made and is restored from the bundle
		// after loading.
		return "Этот железный ключ открывает запертую дверь на глубине " + depth + ".";
	}
}
