package com.teltevo.pixeldungeon.windows;

import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.sprites.ItemSprite;
import com.teltevo.pixeldungeon.utils.Utils;

/**
 * What an item is: its picture and name over its description.
 */
public class WndInfoItem extends WndTitledMessage {

	public WndInfoItem( Item item ) {
		super(
			new ItemSprite( item.image(), item.glowing(), item.imageFile() ),
			Utils.capitalize( item.toString() ),
			item.info() );
	}
}
