/*
 * Bag that grab lets take only Scroll items, with size 14 and a fixed price of 50. The initializer
 * also sets the Russian case forms of its name.
 */
package com.teltevo.pixeldungeon.items.bags;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.scrolls.Scroll;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class ScrollHolder extends Bag {
	{
    name = "футляр для свитков";
    image = ItemSpriteSheet.HOLDER;
		
		size = 14;
    gender= Gender.MASCULINE;

    nameGenetive="футляра для свитков";
    nameDative="футляру для свитков";
    nameAccusative="футляр для свитков";
    nameAblative="футляром для свитков";
    nameAbout="футляре для свитков";
	}
	
	@Override
	public boolean grab( Item item ){
		// Scroll and any subclass of it pass this test; other items and null are refused.
		return item instanceof Scroll;
	}
	
	@Override
	public int price() {
		return 50;
	}
	
	@Override
	public String info(){
		return "В этот футляр ты можешь положить все твои свитки. Он защитит их от огня и сохранит место в твоём рюкзаке для других вещей.";
	}
}
