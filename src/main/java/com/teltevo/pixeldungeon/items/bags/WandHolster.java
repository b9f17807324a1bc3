/*
 * Bag that grab lets take only Wand items, with size 12. It links its wands' charging to the bag's
 * life: collect starts charging when the bag gets an owner, and onDetach stops it.
 */
package com.teltevo.pixeldungeon.items.bags;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.wands.Wand;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class WandHolster extends Bag {
	{
    name = "чехол для палочек";
    image = ItemSpriteSheet.HOLSTER;
		
		size = 12;

    gender= Gender.MASCULINE;
    nameGenetive="чехла для палочек";
    nameDative="чехлу для палочек";
    nameAccusative="чехол для палочек";
    nameAblative="чехлом для палочек";
    nameAbout="чехле для палочек";
	}
	
	@Override
	public boolean grab( Item item ){
		return item instanceof Wand;
	}
	
	@Override
	public boolean collect( Bag container ) {
		// Wands start charging only if the base collect succeeds and an owner is set; a failed
		// collect returns false and touches no wand.
		if (super.collect( container )) {
			if (owner != null) {
				// The Wand cast relies on grab admitting only Wand instances.
				for (Item item : items) {
					((Wand)item).charge( owner );
				}
			}
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public void onDetach( ) {
		// Each wand stops charging when the holster itself is detached.
		for (Item item : items) {
			((Wand)item).stopCharging();
		}
	}
	
	@Override
	public int price() {
		return 50;
	}
	
	@Override
	public String info(){
		return 
			"Этот тонкий чехол сделан из шкуры какого-то экзотичного животного. В нём ты можешь " +
			"нести до " + size + " волшебных палочек.";
	}
}
