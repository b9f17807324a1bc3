package com.teltevo.pixeldungeon.items.wands;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.bags.Bag;
import com.teltevo.pixeldungeon.items.bags.WandHolster;
import com.teltevo.utils.Bundle;

/**
 * A magic wand. It holds up to maxCharges charges; while charging it gains one every
 * Charger.TIME_TO_CHARGE turns. It charges in its owner's wand holster: put into the holster, it
 * starts; leaving it, it stops. The holster starts and stops its wands itself when it is
 * collected or detached.
 */
public class Wand extends Item {

	private static final String TXT_STATUS = "%d/%d";

	public int maxCharges = 2;
	public int curCharges = maxCharges;

	protected Charger charger;

	/**
	 * Starts charging on the owner's clock. A wand charges for one owner at a time.
	 */
	public void charge( Char owner ) {
		stopCharging();
		charger = new Charger();
		charger.wand = this;
		charger.attachTo( owner );
	}

	public void stopCharging() {
		if (charger != null) {
			charger.detach();
			charger = null;
		}
	}

	/**
	 * A wand put into its owner's holster (one picked up later too) starts charging there.
	 */
	@Override
	public boolean collect( Bag container ) {
		if (super.collect( container )) {
			if (container instanceof WandHolster && container.owner != null) {
				charge( container.owner );
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void onDetach() {
		stopCharging();
	}

	@Override
	public String status() {
		return String.format( TXT_STATUS, curCharges, maxCharges );
	}

	private static final String MAX_CHARGES = "maxCharges";
	private static final String CUR_CHARGES = "curCharges";

	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
		bundle.put( MAX_CHARGES, maxCharges );
		bundle.put( CUR_CHARGES, curCharges );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		maxCharges = bundle.getInt( MAX_CHARGES );
		curCharges = bundle.getInt( CUR_CHARGES );
	}

	/**
	 * Adds a charge to its wand every TIME_TO_CHARGE turns, up to maxCharges. It is not kept over
	 * a save: one restored with the hero has no wand and is not attached again; the wand starts a
	 * new one when it is collected.
	 */
	public static class Charger extends Buff {

		public static final float TIME_TO_CHARGE = 40f;

		public Wand wand;

		@Override
		public boolean attachTo( Char target ) {
			if (wand != null && super.attachTo( target )) {
				spend( TIME_TO_CHARGE );
				return true;
			} else {
				return false;
			}
		}

		@Override
		public boolean act() {
			if (wand.curCharges < wand.maxCharges) {
				wand.curCharges++;
				wand.updateQuickslot();
			}

			spend( TIME_TO_CHARGE );
			return true;
		}
	}
}
