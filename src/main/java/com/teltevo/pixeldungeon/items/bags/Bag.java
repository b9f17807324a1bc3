package com.teltevo.pixeldungeon.items.bags;

import java.util.ArrayList;
import java.util.Iterator;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.utils.Bundlable;
import com.teltevo.utils.Bundle;

/**
 * A container in the backpack. When collected, it takes the items of its kind (those that grab
 * accepts) out of the container it goes into.
 */
public class Bag extends Item implements Iterable<Item> {

	public Char owner;

	public ArrayList<Item> items = new ArrayList<Item>();

	public int size = 1;

	{
		image = 11;

		defaultAction = null;

		unique = true;
	}

	@Override
	public ArrayList<String> actions( Hero hero ) {
		return super.actions( hero );
	}

	@Override
	public boolean collect( Bag container ) {
		if (super.collect( container )) {

			owner = container.owner;

			for (Item item : container.items.toArray( new Item[0] )) {
				if (item != this && grab( item )) {
					item.detachAll( container );
					item.collect( this );
				}
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onDetach() {
		this.owner = null;
	}

	@Override
	public boolean isUpgradable() {
		return false;
	}

	@Override
	public boolean isIdentified() {
		return true;
	}

	public void clear() {
		items.clear();
	}

	private static final String ITEMS	= "inventory";

	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
		bundle.put( ITEMS, items );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		for (Bundlable item : bundle.getCollection( ITEMS )) {
			if (item != null) {
				((Item)item).collect( this );
			}
		}
	}

	/**
	 * Whether the item is in this bag or in a bag inside it.
	 */
	public boolean contains( Item item ) {
		for (Item i : items) {
			if (i == item) {
				return true;
			} else if (i instanceof Bag && ((Bag)i).contains( item )) {
				return true;
			}
		}
		return false;
	}

	public boolean grab( Item item ) {
		return false;
	}

	/**
	 * Walks the bag and the bags inside it, the inner bag's items right after the bag.
	 */
	@Override
	public Iterator<Item> iterator() {
		ArrayList<Item> all = new ArrayList<Item>();
		for (Item item : items) {
			all.add( item );
			if (item instanceof Bag) {
				for (Item inner : (Bag)item) {
					all.add( inner );
				}
			}
		}
		return all.iterator();
	}
}
