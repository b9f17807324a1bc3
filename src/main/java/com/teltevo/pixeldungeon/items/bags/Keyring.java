/*
 * Bag that grab lets take only Key items, with size 12 and a fixed price of 50. The initializer
 * also sets the Russian case forms of its name.
 */
package com.teltevo.pixeldungeon.items.bags;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.keys.Key;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class Keyring extends Bag {
	{
    name = "кольцо для ключей";
    image = ItemSpriteSheet.KEYRING;

		size = 12;
    gender= Gender.NEUTER;
    nameGenetive="кольца для ключей";
    nameDative="кольцу для ключей";
    nameAccusative="кольцо для ключей";
    nameAblative="кольцом для ключей";
    nameAbout="кольце для ключей";
	}
	
	@Override
	public boolean grab( Item item ){
		// Key and any subclass of it pass this instanceof test; any other item, and null, is
		// refused.
		return item instanceof Key;
	}
	
	@Override
	public int price() {
		return 50;
	}
	
	@Override
	public String info(){
		return "Это медное кольцо позволяет тебе нести все твои ключи отдельно от остальных вещей.";
	}
}
