package com.teltevo.pixeldungeon.items.rings;

import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.items.KindOfMisc;

import java.util.ArrayList;

/**
 * A ring, worn in one of the two misc slots like an artifact.
 */
public class Ring extends KindOfMisc {

	// KindOfMisc leaves the equip action to its subclasses
	@Override
	public ArrayList<String> actions( Hero hero ) {
		ArrayList<String> actions = super.actions( hero );
		actions.add( isEquipped( hero ) ? AC_UNEQUIP : AC_EQUIP );
		return actions;
	}
}
