/*
 * Bag that grab lets take only Potion items, with size 12 and a fixed price of 50. The initializer
 * also sets the Russian case forms of its name.
 */
package com.teltevo.pixeldungeon.items.bags;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.potions.Potion;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class PotionBelt extends Bag {
	{
    name = "пояс для зелий";
    image = ItemSpriteSheet.BELT;
		
		size = 12;
	    gender= Gender.MASCULINE;
    nameGenetive="пояса для зелий";
    nameDative="поясу для зелий";
    nameAccusative="пояс для зелий";
    nameAblative="поясом для зелий";
    nameAbout="поясе для зелий";
	}
	
	@Override
	public boolean grab( Item item ){
		// Potion and any subclass of it pass this test; any other item, and null, is refused.
		return item instanceof Potion;
	}
	
	@Override
	public int price() {
		return 50;
	}
	
	@Override
	public String info(){
		return "Этот пояс позволит тебе нести все твои зелья отдельно от других вещей.";
	}
}
