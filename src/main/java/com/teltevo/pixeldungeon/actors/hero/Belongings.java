package com.teltevo.pixeldungeon.actors.hero;

import java.util.ArrayList;
import java.util.Iterator;

import com.teltevo.pixeldungeon.items.EquipableItem;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.KindOfMisc;
import com.teltevo.pixeldungeon.items.armor.Armor;
import com.teltevo.pixeldungeon.items.artifacts.Artifact;
import com.teltevo.pixeldungeon.items.bags.Bag;
import com.teltevo.pixeldungeon.items.wands.Wand;
import com.teltevo.pixeldungeon.items.weapon.Weapon;
import com.teltevo.utils.Bundle;

/**
 * What the hero carries: the backpack and the four slots. Iterating goes over the slots, then
 * the backpack and the bags in it; it walks a copy, so an item may leave inside the loop.
 */
public class Belongings implements Iterable<Item> {

	public static final int BACKPACK_SIZE	= 19;

	private Hero owner;

	public Bag backpack;

	public Weapon weapon = null;
	public Armor armor = null;
	public KindOfMisc misc1 = null;
	public KindOfMisc misc2 = null;

	public Belongings( Hero owner ) {
		this.owner = owner;

		backpack = new Backpack();
		backpack.owner = owner;
	}

	public static class Backpack extends Bag {
		{
			name = "рюкзак";
			size = BACKPACK_SIZE;
		}
	}

	private static final String WEAPON		= "weapon";
	private static final String ARMOR		= "armor";
	private static final String MISC1		= "misc1";
	private static final String MISC2		= "misc2";

	public void storeInBundle( Bundle bundle ) {

		backpack.storeInBundle( bundle );

		bundle.put( WEAPON, weapon );
		bundle.put( ARMOR, armor );
		bundle.put( MISC1, misc1 );
		bundle.put( MISC2, misc2 );
	}

	public void restoreFromBundle( Bundle bundle ) {

		backpack.clear();
		backpack.restoreFromBundle( bundle );

		weapon = (Weapon)bundle.get( WEAPON );
		armor = (Armor)bundle.get( ARMOR );
		misc1 = (KindOfMisc)bundle.get( MISC1 );
		misc2 = (KindOfMisc)bundle.get( MISC2 );

		if (misc1 != null) {
			misc1.activate( owner );
		}
		if (misc2 != null) {
			misc2.activate( owner );
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends Item> T getItem( Class<T> itemClass ) {

		for (Item item : this) {
			if (itemClass.isInstance( item )) {
				return (T)item;
			}
		}

		return null;
	}

	/**
	 * Puts the item in its slot and returns what the slot held before. A misc item takes a free
	 * misc slot, or replaces the first one.
	 */
	public EquipableItem equip( EquipableItem item ) {
		EquipableItem previous = null;
		if (item instanceof Weapon) {
			previous = weapon;
			weapon = (Weapon)item;
		} else if (item instanceof Armor) {
			previous = armor;
			armor = (Armor)item;
		} else if (item instanceof KindOfMisc) {
			if (misc1 == null) {
				misc1 = (KindOfMisc)item;
			} else if (misc2 == null) {
				misc2 = (KindOfMisc)item;
			} else {
				previous = misc1;
				misc1 = (KindOfMisc)item;
			}
		}
		return previous;
	}

	public void unequip( EquipableItem item ) {
		if (weapon == item) {
			weapon = null;
		} else if (armor == item) {
			armor = null;
		} else if (misc1 == item) {
			misc1 = null;
		} else if (misc2 == item) {
			misc2 = null;
		}
	}

	public boolean isEquipped( Item item ) {
		return item != null && (item == weapon || item == armor || item == misc1 || item == misc2);
	}

	/**
	 * The equipped items of the class.
	 */
	@SuppressWarnings("unchecked")
	public <T extends Item> ArrayList<T> equipped( Class<T> c ) {
		ArrayList<T> result = new ArrayList<T>();
		for (Item item : new Item[]{ weapon, armor, misc1, misc2 }) {
			if (c.isInstance( item )) {
				result.add( (T)item );
			}
		}
		return result;
	}

	/**
	 * The artifacts that work now: the equipped ones, and those in the backpack that need not
	 * be equipped.
	 */
	public ArrayList<Artifact> activeArtifacts() {
		ArrayList<Artifact> result = equipped( Artifact.class );
		for (Item item : backpack) {
			if (item instanceof Artifact && !((Artifact)item).mustBeEquipped) {
				result.add( (Artifact)item );
			}
		}
		return result;
	}

	public void identify() {
		for (Item item : this) {
			item.identify();
		}
	}

	/**
	 * Gives the wands a charge each, or fills them up.
	 */
	public void charge( boolean full ) {
		for (Item item : this) {
			if (item instanceof Wand) {
				Wand wand = (Wand)item;
				if (full) {
					wand.curCharges = wand.maxCharges;
				} else if (wand.curCharges < wand.maxCharges) {
					wand.curCharges++;
				}
				wand.updateQuickslot();
			}
		}
	}

	@Override
	public Iterator<Item> iterator() {
		ArrayList<Item> all = new ArrayList<Item>();
		for (Item item : new Item[]{ weapon, armor, misc1, misc2 }) {
			if (item != null) {
				all.add( item );
			}
		}
		for (Item item : backpack) {
			all.add( item );
		}
		return all.iterator();
	}
}
