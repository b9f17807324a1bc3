package com.teltevo.pixeldungeon.items.weapon.missiles;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.items.weapon.Weapon;

import java.util.ArrayList;

/**
 * A weapon that is thrown, not held. A throw that reaches a mob is the hero's ranged attack with
 * this weapon, and its proc runs on the hit.
 */
public abstract class MissileWeapon extends Weapon {

	{
		stackable = true;

		defaultAction = AC_THROW;
	}

	@Override
	public ArrayList<String> actions( Hero hero ) {
		ArrayList<String> actions = super.actions( hero );
		// thrown, never held
		actions.remove( AC_EQUIP );
		actions.remove( AC_UNEQUIP );
		return actions;
	}

	@Override
	public void proc( Char attacker, Char defender, int damage ) {
		super.proc( attacker, defender, damage );
	}

	@Override
	public boolean isUpgradable() {
		return false;
	}

	@Override
	public boolean isIdentified() {
		return true;
	}
}
