package com.teltevo.pixeldungeon.items.wands;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.levels.Terrain;
import com.teltevo.pixeldungeon.levels.features.Door;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class WandOfBlink extends Wand {

	{
		name = "палочка скачка";
		image = ItemSpriteSheet.WAND_BLINK;

		gender = Gender.FEMININE;
		nameGenetive = "палочки скачка";
		nameDative = "палочке скачка";
		nameAccusative = "палочку скачка";
		nameAblative = "палочкой скачка";
		nameAbout = "палочке скачка";
	}

	@Override
	public String desc() {
		return "Эта палочка мгновенно переносит своего владельца на несколько шагов.";
	}

	/**
	 * Puts the char on the cell at once, its sprite shown there without any motion. A char not yet
	 * on the cell is put there first, without pressing it: LloydsWand calls this with the hero
	 * still where he was and presses the cell itself afterwards.
	 */
	public static void appear( Char ch, int pos ) {

		if (ch.pos != pos) {
			if (Dungeon.level.map[ch.pos] == Terrain.OPEN_DOOR) {
				Door.leave( ch.pos );
			}
			ch.pos = pos;
		}

		ch.sprite.interruptMotion();
		ch.sprite.place( pos );
		ch.sprite.visible = true;
	}
}
