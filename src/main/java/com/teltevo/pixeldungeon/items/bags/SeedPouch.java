/*
 * Bag that grab lets take only Plant.Seed items, with size 14 and a fixed price of 50. The
 * initializer also sets the Russian case forms of its name.
 */
package com.teltevo.pixeldungeon.items.bags;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.plants.Plant;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class SeedPouch extends Bag {

	{
    name = "мешочек для семян";
    image = ItemSpriteSheet.POUCH;
		
		size = 14;

    gender= Gender.MASCULINE;
    nameGenetive="мешочка для семян";
    nameDative="мешочку для семян";
    nameAccusative="мешочек для семян";
    nameAblative="мешочком для семян";
    nameAbout="мешочке для семян";
	}
	
	@Override
	public boolean grab( Item item ) {
		// Plant.Seed and its subclasses pass; a Plant itself or any other item does not.
		return item instanceof Plant.Seed;
	}
	
	@Override
	public int price() {
		return 50;
	}
	
	@Override
	public String info() {
		return "В этом бархатном мешочке может поместиться любое количество семян. Удобно, правда?";
	}
}
