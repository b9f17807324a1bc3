/*
 * Defines the ring of power, a Ring whose description says it strengthens the magic of wands; the
 * initializer sets its name, sprite, gender and case forms.
 */
package com.teltevo.pixeldungeon.items.rings;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class RingOfPower extends Ring {

	{
		name = "кольцо силы";
		image = ItemSpriteSheet.RING_POWER;

		gender = Gender.NEUTER;
		nameGenetive = "кольца силы";
		nameDative = "кольцу силы";
		nameAccusative = "кольцо силы";
		nameAblative = "кольцом силы";
		nameAbout = "кольце силы";
	}

	@Override
	public String desc() {
		return "Это кольцо усиливает магию волшебных палочек.";
	}
}
