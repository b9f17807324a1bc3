/*
 * Defines the ring of detection: a Ring with its Russian name, sprite, neuter gender and case
 * forms set at construction and a fixed desc() text.
 */
package com.teltevo.pixeldungeon.items.rings;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class RingOfDetection extends Ring {

	{
		name = "кольцо обнаружения";
		image = ItemSpriteSheet.RING_DETECTION;

		gender = Gender.NEUTER;
		nameGenetive = "кольца обнаружения";
		nameDative = "кольцу обнаружения";
		nameAccusative = "кольцо обнаружения";
		nameAblative = "кольцом обнаружения";
		nameAbout = "кольце обнаружения";
	}

	@Override
	public String desc() {
		return "Это кольцо помогает находить тайное.";
	}
}
