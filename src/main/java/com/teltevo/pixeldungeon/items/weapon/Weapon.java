package com.teltevo.pixeldungeon.items.weapon;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.items.EquipableItem;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.weapon.enchantments.Instability;
import com.teltevo.pixeldungeon.items.weapon.enchantments.Leech;
import com.teltevo.pixeldungeon.items.weapon.enchantments.Luck;
import com.teltevo.pixeldungeon.items.weapon.enchantments.Paralysis;
import com.teltevo.pixeldungeon.items.weapon.enchantments.Poison;
import com.teltevo.pixeldungeon.items.weapon.enchantments.Shock;
import com.teltevo.pixeldungeon.items.weapon.enchantments.Slow;
import com.teltevo.pixeldungeon.items.weapon.enchantments.Tempering;
import com.teltevo.pixeldungeon.sprites.ItemSprite;
import com.teltevo.pixeldungeon.utils.ErrorLog;
import com.teltevo.utils.Bundlable;
import com.teltevo.utils.Bundle;
import com.teltevo.utils.Random;

/**
 * Anything the hero hits with. Damage comes from min() and max(); a hero weaker than STR hits
 * less often. An enchantment runs on every hit and declines the weapon's name.
 */
public abstract class Weapon extends EquipableItem {

	// Each step of missing strength divides accuracy by this much.
	private static final float ENCUMBRANCE_PENALTY = 1.5f;

	// Tempering polishes the weapon once a hit; this many polishes make one effective level, up to
	// MAX_POLISH_LEVELS levels in all.
	public static final int POLISH_PER_LEVEL	= 20;
	public static final int MAX_POLISH_LEVELS	= 3;

	public int		STR	= 10;
	public float	ACU	= 1;
	public float	DLY	= 1;

	public Enchantment enchantment;

	// polishes gathered from Tempering
	public int polish = 0;

	public abstract int min();

	public abstract int max();

	public int damageRoll( Hero owner ) {
		int min = Math.max( 0, min() );
		return Random.NormalIntRange( min, Math.max( min, max() ) );
	}

	/**
	 * ACU for a hero strong enough; each point of strength he lacks divides it by 1.5.
	 */
	public float accuracyFactor( Hero hero ) {
		int encumbrance = STR - hero.STR();
		return encumbrance > 0 ?
			(float)(ACU / Math.pow( ENCUMBRANCE_PENALTY, encumbrance )) :
			ACU;
	}

	public float speedFactor( Hero hero ) {
		return DLY;
	}

	public void proc( Char attacker, Char defender, int damage ) {
		if (enchantment != null) {
			enchantment.proc( this, attacker, defender, damage );
		}
	}

	public Item enchant( Enchantment ench ) {
		enchantment = ench;
		return this;
	}

	/**
	 * A random enchantment, never the one the weapon already has.
	 */
	public Item enchant() {
		Class<? extends Enchantment> oldClass = enchantment != null ? enchantment.getClass() : null;
		Enchantment ench = Enchantment.random();
		while (ench.getClass() == oldClass) {
			ench = Enchantment.random();
		}
		return enchant( ench );
	}

	/**
	 * The level the enchantments work with: the weapon's level plus what polishing has added.
	 */
	public int effectiveLevel() {
		return level() + Math.min( polish / POLISH_PER_LEVEL, MAX_POLISH_LEVELS );
	}

	public void polish() {
		if (polish < POLISH_PER_LEVEL * MAX_POLISH_LEVELS) {
			polish++;
		}
	}

	@Override
	public Item random() {
		// A third of the weapons come upgraded, one in ten enchanted.
		if (Random.Int( 3 ) == 0) {
			upgrade();
		}
		if (Random.Int( 10 ) == 0) {
			enchant();
		}
		return this;
	}

	@Override
	public ItemSprite.Glowing glowing() {
		return enchantment != null ? enchantment.glowing() : null;
	}

	@Override
	public String name() {
		return enchantment == null ? super.name() : enchantment.name( super.name(), gender );
	}

	@Override
	public String nameGenitive() {
		return enchantment == null ? super.nameGenitive() : enchantment.nameObjective( super.nameGenitive(), gender );
	}

	@Override
	public String nameDative() {
		return enchantment == null ? super.nameDative() : enchantment.nameDative( super.nameDative(), gender );
	}

	@Override
	public String nameAccusative() {
		return enchantment == null ? super.nameAccusative() : enchantment.nameAccusative( super.nameAccusative(), gender );
	}

	@Override
	public String nameAblative() {
		return enchantment == null ? super.nameAblative() : enchantment.nameAblative( super.nameAblative(), gender );
	}

	@Override
	public String nameAbout() {
		return enchantment == null ? super.nameAbout() : enchantment.nameAbout( super.nameAbout(), gender );
	}

	private static final String ENCHANTMENT	= "enchantment";
	private static final String POLISH		= "polish";

	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
		bundle.put( ENCHANTMENT, enchantment );
		bundle.put( POLISH, polish );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		enchantment = (Enchantment)bundle.get( ENCHANTMENT );
		polish = bundle.getInt( POLISH );
	}

	public static abstract class Enchantment implements Bundlable {

		private static final Class<?>[] enchants = new Class<?>[]{
			Instability.class, Leech.class, Luck.class, Paralysis.class,
			Poison.class, Shock.class, Slow.class, Tempering.class };

		private static final float[] chances = new float[]{ 1, 1, 1, 1, 1, 1, 1, 1 };

		private static final ItemSprite.Glowing WHITE = new ItemSprite.Glowing( 0xFFFFFF );

		public abstract boolean proc( Weapon weapon, Char attacker, Char defender, int damage );

		// The name forms: an enchantment declines the weapon name it is given for its case. By
		// default the name stays as it is.
		public String name( String weaponName, Gender gender ) {
			return weaponName;
		}

		// genitive
		public String nameObjective( String weaponName, Gender gender ) {
			return weaponName;
		}

		public String nameDative( String weaponName, Gender gender ) {
			return weaponName;
		}

		public String nameAccusative( String weaponName, Gender gender ) {
			return weaponName;
		}

		public String nameAblative( String weaponName, Gender gender ) {
			return weaponName;
		}

		public String nameAbout( String weaponName, Gender gender ) {
			return weaponName;
		}

		public ItemSprite.Glowing glowing() {
			return WHITE;
		}

		@Override
		public void restoreFromBundle( Bundle bundle ) {
		}

		@Override
		public void storeInBundle( Bundle bundle ) {
		}

		/**
		 * One of the eight enchantments, all equally likely. Static, so an enchantment can call it
		 * unqualified from its own proc, as Instability does.
		 */
		public static Enchantment random() {
			try {
				return (Enchantment)enchants[Random.chances( chances )].getDeclaredConstructor().newInstance();
			} catch (Exception e) {
				ErrorLog.log( e );
				return null;
			}
		}
	}
}
