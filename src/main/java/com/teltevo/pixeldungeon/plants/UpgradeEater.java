/*
 * A plant that, once trodden on and withered, eats the top item of the heap on its cell if that
 * item's level is above zero, and drops an UpgradeGoo holding that level in its place. The item
 * check does not depend on who trod on it, so it runs even with a null char.
 */
package com.teltevo.pixeldungeon.plants;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.items.Heap;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.misc.UpgradeGoo;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.pixeldungeon.utils.Utils;

public class UpgradeEater extends Plant {

	{
		image = ItemSpriteSheet.UPGRADE_EATER;
		plantName = "поедатель";
	}

	@Override
	public void activate( Char ch ) {
		super.activate( ch );

		// It eats the upgraded item lying on its cell and leaves a goo holding the item's levels.
		Heap heap = Dungeon.level.heaps.get( pos );
		Item food = heap != null ? heap.peek() : null;
		// A +3 item gives a goo with contains = 3. An item at level 0 or below, or a cell with no
		// heap, is left alone, and only the hero is told the plant found nothing.
		if (food != null && food.level() > 0) {
			heap.pickUp();
			UpgradeGoo goo = new UpgradeGoo();
			goo.contains = food.level();
			Dungeon.level.drop( goo, pos );
			GLog.i( Utils.format( "Поедатель переварил %s.", food.nameAccusative() ) );
		} else if (ch == Dungeon.hero) {
			GLog.i( "Поедатель не нашёл ничего съедобного и увял." );
		}
	}

	@Override
	public String desc() {
		return "Это растение питается магией предметов. Улучшенную вещь, оставленную на нём, оно переработает в слизь улучшения.";
	}

	public static class Seed extends Plant.Seed {
		{
			name = "семя поедателя";
			image = ItemSpriteSheet.SEED_UPGRADE_EATER;

			plantClass = UpgradeEater.class;

			nameGenetive = "семени поедателя";
			nameDative = "семени поедателя";
			nameAccusative = "семя поедателя";
			nameAblative = "семенем поедателя";
			nameAbout = "семени поедателя";
		}

		@Override
		public String desc() {
			return "Из этого семени вырастет поедатель.";
		}
	}
}
