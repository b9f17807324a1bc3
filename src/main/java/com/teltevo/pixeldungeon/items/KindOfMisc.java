package com.teltevo.pixeldungeon.items;

import java.util.ArrayList;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.hero.Hero;

/**
 * What goes into the two misc slots: artifacts and rings.
 */
public abstract class KindOfMisc extends EquipableItem {

	/**
	 * The subclasses offer their own equip action, so the one EquipableItem adds is taken out.
	 */
	@Override
	public ArrayList<String> actions( Hero hero ) {
		ArrayList<String> actions = super.actions( hero );
		actions.remove( AC_EQUIP );
		actions.remove( AC_UNEQUIP );
		return actions;
	}

	@Override
	protected void onEquip( Hero hero ) {
		super.onEquip( hero );
		activate( hero );
	}

	@Override
	protected void onUnequip( Hero hero ) {
		unequip( hero );
	}

	public void activate( Char ch ) {
	}

	protected void unequip( Hero hero ) {
	}

	/**
	 * Experience the hero earned while this is worn; charging items override it.
	 */
	public void accu( int exp ) {
	}

	public boolean isUpgradableByScroll() {
		return isUpgradable();
	}

	/**
	 * Mends what upgrading may have broken: an upgraded item is no longer cursed.
	 */
	public void fix() {
		cursed = false;
	}

	/**
	 * Picks the word for the item's gender: masculine, feminine, neuter or plural.
	 */
	public String byGender( String m, String f, String n, String plural ) {
		return GenderManager.byGender( gender, m, f, n, plural );
	}
}
