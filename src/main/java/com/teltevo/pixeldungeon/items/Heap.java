/*
 * Holds the items on one cell as a linked list whose head is the top item. drop pushes onto the
 * front, merging stackable items, and pickUp takes from the front; image and glowing show the head
 * for plain and for-sale heaps. When pickUp takes the last item, destroy removes the heap from the
 * level's map by pos and sets items to null, so an emptied heap must not be used again. The bundle
 * methods save pos, type and items.
 */
package com.teltevo.pixeldungeon.items;

import java.util.Collection;
import java.util.LinkedList;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.sprites.ItemSprite;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.utils.Bundlable;
import com.teltevo.utils.Bundle;

/**
 * Items lying on one cell: a plain heap, or a chest of some kind.
 */
public class Heap implements Bundlable {

	public enum Type {
		HEAP,
		FOR_SALE,
		CHEST,
		LOCKED_CHEST,
		CRYSTAL_CHEST,
		TOMB,
		SKELETON,
		MIMIC
	}
	public Type type = Type.HEAP;

	public int pos = 0;

	public ItemSprite sprite;

	public boolean droppedByPlayer = false;

	public LinkedList<Item> items = new LinkedList<Item>();

	public int image() {
		switch (type) {
		case HEAP:
		case FOR_SALE:
			// An empty plain heap shows image 0. Chest and mimic heaps show the chest image
			// whatever they hold.
			return size() > 0 ? items.peek().image() : 0;
		case CHEST:
		case MIMIC:
			return ItemSpriteSheet.CHEST;
		case LOCKED_CHEST:
			return ItemSpriteSheet.LOCKED_CHEST;
		default:
			return 0;
		}
	}

	public ItemSprite.Glowing glowing() {
		// Only plain and for-sale heaps glow, and they take the glow of their top item.
		return (type == Type.HEAP || type == Type.FOR_SALE) && items.size() > 0 ? items.peek().glowing() : null;
	}

	public int size() {
		return items.size();
	}

	public Item pickUp() {

		// removeFirst throws NoSuchElementException on an empty list, so pickUp must only be
		// called while size() is above 0.
		Item item = items.removeFirst();
		// After the last item is taken, items is null: isEmpty still works, but size() and drop
		// would throw.
		if (items.isEmpty()) {
			destroy();
		} else if (sprite != null) {
			sprite.view( image(), glowing() );
		}

		return item;
	}

	public Item peek() {
		return items.peek();
	}

	public void drop( Item item ) {

		// A stackable item merges into the first similar item: the quantities are added, and that
		// entry is moved to the front by remove and addFirst. For example, dropping 5 darts on a
		// heap with 3 similar darts leaves one entry of 8 on top. If nothing matches, the new item
		// is added as its own entry.
		if (item.stackable) {
			for (Item i : items) {
				if (i.isSimilar( item )) {
					i.quantity += item.quantity;
					item = i;
					break;
				}
			}
			items.remove( item );
		}

		items.addFirst( item );

		if (sprite != null) {
			sprite.view( image(), glowing() );
		}
	}

	/**
	 * b takes a's exact place in the list. If a is not in the heap, nothing changes.
	 */
	public void replace( Item a, Item b ) {
		int index = items.indexOf( a );
		if (index != -1) {
			items.remove( index );
			items.add( index, b );
		}
	}

	public void destroy() {
		// The level's heap map is keyed by cell, so pos must still match the cell where the heap
		// is stored.
		Dungeon.level.heaps.remove( this.pos );
		if (sprite != null) {
			sprite.kill();
		}
		items.clear();
		items = null;
	}

	public boolean isEmpty() {
		// A null list counts as empty, which covers a heap that has been destroyed.
		return items == null || items.size() == 0;
	}

	private static final String POS		= "pos";
	private static final String TYPE	= "type";
	private static final String ITEMS	= "items";

	@SuppressWarnings("unchecked")
	@Override
	public void restoreFromBundle( Bundle bundle ) {
		pos = bundle.getInt( POS );
		// Type.valueOf throws on a name that matches no constant; the name comes from
		// type.toString(), which for an enum is its constant name.
		type = Type.valueOf( bundle.getString( TYPE ) );
		items = new LinkedList<Item>( (Collection<Item>)((Collection<?>)bundle.getCollection( ITEMS )) );
		// Null entries are removed, so the rest of the class can treat every element as an item.
		items.removeAll( java.util.Collections.singleton( null ) );
	}

	/**
	 * sprite and droppedByPlayer are not saved, so after a restore they are back to null and
	 * false.
	 */
	@Override
	public void storeInBundle( Bundle bundle ) {
		bundle.put( POS, pos );
		bundle.put( TYPE, type.toString() );
		bundle.put( ITEMS, items );
	}
}
