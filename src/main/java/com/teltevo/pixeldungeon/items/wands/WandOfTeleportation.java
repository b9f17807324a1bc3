/*
 * Defines the teleportation wand as data only: sprite, feminine gender, case forms of its name and
 * a description text. Like the other wands here it takes its charging and saving from Wand.
 */
package com.teltevo.pixeldungeon.items.wands;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class WandOfTeleportation extends Wand {

	{
		name = "палочка телепортации";
		image = ItemSpriteSheet.WAND_TELEPORTATION;

		gender = Gender.FEMININE;
		nameGenetive = "палочки телепортации";
		nameDative = "палочке телепортации";
		nameAccusative = "палочку телепортации";
		nameAblative = "палочкой телепортации";
		nameAbout = "палочке телепортации";
	}

	@Override
	public String desc() {
		return "Эта палочка переносит врага в другое место этажа.";
	}
}
