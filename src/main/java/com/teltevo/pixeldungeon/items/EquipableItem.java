/*
 * Base for items that take a slot in the hero's belongings. The action list offers equip or
 * unequip, depending on what the belongings report. Equipping, unequipping and dropping all go
 * through doEquip and doUnequip. Both spend time2equip of the hero's time and call the onEquip and
 * onUnequip hooks that subclasses override.
 */
package com.teltevo.pixeldungeon.items;

import java.util.ArrayList;

import com.teltevo.noosa.audio.Sample;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.utils.GLog;

/**
 * An item that takes one of the hero's slots: the weapon, the armour or a misc slot.
 */
public abstract class EquipableItem extends Item {

	private static final String TXT_UNEQUIP_CURSED	= "Ты не можешь снять проклятую вещь!";

	public static final String AC_EQUIP		= "НАДЕТЬ";
	public static final String AC_UNEQUIP	= "СНЯТЬ";

	@Override
	public ArrayList<String> actions( Hero hero ) {
		ArrayList<String> actions = super.actions( hero );
		actions.add( isEquipped( hero ) ? AC_UNEQUIP : AC_EQUIP );
		return actions;
	}

	@Override
	public void execute( Hero hero, String action ) {
		if (action.equals( AC_EQUIP )) {
			doEquip( hero );
		} else if (action.equals( AC_UNEQUIP )) {
			doUnequip( hero, true );
		} else {
			super.execute( hero, action );
		}
	}

	@Override
	public void doDrop( Hero hero ) {
		// An equipped item is dropped only once doUnequip succeeds. A cursed one fails, so it
		// stays equipped and is not dropped. collect is false because the item goes to the floor,
		// not the backpack.
		if (!isEquipped( hero ) || doUnequip( hero, false )) {
			super.doDrop( hero );
		}
	}

	@Override
	public boolean isEquipped( Hero hero ) {
		return hero.belongings.isEquipped( this );
	}

	/**
	 * Moves the item from the backpack into its slot; what the slot held goes back to the
	 * backpack.
	 */
	public boolean doEquip( Hero hero ) {

		// The item leaves the backpack before it is equipped, so it is never in both the backpack
		// and a slot.
		detachAll( hero.belongings.backpack );

		EquipableItem previous = hero.belongings.equip( this );
		if (previous != null) {
			previous.onUnequip( hero );
			// If the backpack can't take the replaced item, it falls on the hero's cell instead of
			// being lost.
			if (!previous.collect( hero.belongings.backpack )) {
				com.teltevo.pixeldungeon.Dungeon.level.drop( previous, hero.pos );
			}
		}

		onEquip( hero );

		hero.spendAndNext( time2equip( hero ) );
		return true;
	}

	public boolean doUnequip( Hero hero, boolean collect ) {

		// A cursed item refuses to come off: it spends no time, calls no hook and stays in its
		// slot.
		if (cursed) {
			GLog.w( TXT_UNEQUIP_CURSED );
			return false;
		}

		hero.belongings.unequip( this );
		onUnequip( hero );

		hero.spendAndNext( time2equip( hero ) );

		if (collect && !collect( hero.belongings.backpack )) {
			com.teltevo.pixeldungeon.Dungeon.level.drop( this, hero.pos );
		}

		return true;
	}

	protected void onEquip( Hero hero ) {
		Sample.INSTANCE.play( "snd_item.mp3" );
	}

	protected void onUnequip( Hero hero ) {
	}

	/**
	 * One unit of time by default; subclasses can override it to make equipping slower or faster.
	 */
	protected float time2equip( Hero hero ) {
		return 1;
	}
}
