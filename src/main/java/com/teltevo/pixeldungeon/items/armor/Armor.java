package com.teltevo.pixeldungeon.items.armor;

import com.teltevo.pixeldungeon.items.EquipableItem;
import com.teltevo.pixeldungeon.items.GenderManager;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.utils.Bundle;
import com.teltevo.utils.Random;

/**
 * Body armour. Its tier sets the damage it turns away and the strength it asks for. An inscribed
 * armour carries a rune, which its name tells.
 */
public class Armor extends EquipableItem {

	private static final String TXT_INSCRIBED = "%s %s";

	public int tier;

	public int STR;

	public boolean inscribed = false;

	public Armor( int tier ) {
		this.tier = tier;

		STR = typicalSTR();
	}

	// damage reduction: 2 a tier, 1 a level
	public int DR() {
		return tier * 2 + level();
	}

	public int typicalSTR() {
		return 7 + tier * 2;
	}

	public Item inscribe() {
		inscribed = true;
		return this;
	}

	@Override
	public Item random() {
		// A third of the armours come upgraded, one in ten inscribed.
		if (Random.Int( 3 ) == 0) {
			upgrade();
		}
		if (Random.Int( 10 ) == 0) {
			inscribe();
		}
		return this;
	}

	// the forms of "рунический" by gender, for the case the name is in
	private String rune( String name, String m, String f, String n, String plural ) {
		return inscribed ? String.format( TXT_INSCRIBED, GenderManager.byGender( gender, m, f, n, plural ), name ) : name;
	}

	@Override
	public String name() {
		return rune( super.name(), "рунический", "руническая", "руническое", "рунические" );
	}

	@Override
	public String nameGenitive() {
		return rune( super.nameGenitive(), "рунического", "рунической", "рунического", "рунических" );
	}

	@Override
	public String nameDative() {
		return rune( super.nameDative(), "руническому", "рунической", "руническому", "руническим" );
	}

	@Override
	public String nameAccusative() {
		return rune( super.nameAccusative(), "рунический", "руническую", "руническое", "рунические" );
	}

	@Override
	public String nameAblative() {
		return rune( super.nameAblative(), "руническим", "рунической", "руническим", "руническими" );
	}

	@Override
	public String nameAbout() {
		return rune( super.nameAbout(), "руническом", "рунической", "руническом", "рунических" );
	}

	private static final String INSCRIBED = "inscribed";

	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
		bundle.put( INSCRIBED, inscribed );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		inscribed = bundle.getBoolean( INSCRIBED );
	}
}
