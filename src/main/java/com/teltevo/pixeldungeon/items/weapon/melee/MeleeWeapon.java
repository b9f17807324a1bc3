package com.teltevo.pixeldungeon.items.weapon.melee;

import com.teltevo.pixeldungeon.items.weapon.Weapon;

/**
 * A weapon for hitting at hand. Its tier sets damage and the strength it asks for; acu and dly
 * are its accuracy and the time one blow takes.
 */
public class MeleeWeapon extends Weapon {

	protected int tier;

	public MeleeWeapon( int tier, float acu, float dly ) {
		super();

		this.tier = tier;

		ACU = acu;
		DLY = dly;

		STR = typicalSTR();
	}

	// tier 1: 1-6, tier 3: 3-14, tier 5: 5-22 at level 0; each effective level adds 1 and 2
	@Override
	public int min() {
		return tier + effectiveLevel();
	}

	@Override
	public int max() {
		return tier * 4 + 2 + effectiveLevel() * 2;
	}

	public int typicalSTR() {
		return 8 + tier * 2;
	}
}
