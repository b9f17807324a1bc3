/*
 * Heals the attacker by a random share of the damage it just dealt, capped at its missing HP, with
 * a larger possible share at higher weapon levels. When it heals, it plays a healing particle
 * burst and shows the amount as a floating number. It returns true only if some HP was restored.
 * The name methods form case-inflected "vampiric" phrases.
 */
package com.teltevo.pixeldungeon.items.weapon.enchantments;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.effects.Speck;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.GenderManager;
import com.teltevo.pixeldungeon.items.weapon.Weapon;
import com.teltevo.pixeldungeon.sprites.ItemSprite;
import com.teltevo.utils.Random;

public class Leech extends Weapon.Enchantment {

	private static final String TXT_VAMPIRIC = "%s %s";
	
	/**
	 * One static glow instance is shared by every Leech enchantment.
	 */
	private static ItemSprite.Glowing RED = new ItemSprite.Glowing( 0x660022 );
	
	@Override
	public boolean proc( Weapon weapon, Char attacker, Char defender, int damage ) {
		
		boolean procced = true;
		
		// Negative effective levels are clamped to 0, so the cap never falls below damage*2/6.
		int level = Math.max( 0, weapon.effectiveLevel() );
		
		// lvl 0 - 33%
		// lvl 1 - 43%
		// lvl 2 - 50%
		int maxValue = (damage * (level + 2)) / (6 + level);
		
		// Example: damage 12 at level 1 gives maxValue 36/7 = 5 by integer division. The roll is
		// then 0..5, lowered to HT - HP if the attacker is missing fewer points. An attacker at
		// full health therefore gets 0.
		int effValue = Math.min( 	// random amount from 0 to maxValue, capped by missing HP
				Random.IntRange( 0, maxValue ), 
				attacker.HT - attacker.HP);
		
		// A zero roll or full health skips both the heal and the effects, so proc reports false.
		if (effValue > 0) {
			attacker.HP += effValue;
			attacker.sprite.emitter().start( Speck.factory( Speck.HEALING ), 0.4f, 1 );
			// The status text is green and shows the exact HP restored.
			attacker.sprite.showStatus( 0xff00, Integer.toString( effValue ) );
		} else {
			procced = false;
		}
		return procced;
	}
	
	@Override
	public ItemSprite.Glowing glowing() {
		return RED;
	}
	
	@Override
	public String name( String weaponName, Gender gender ) {
		return String.format( TXT_VAMPIRIC, GenderManager.byGender(gender, "вампирический", "вампирическая", "вампирическое", "вампирические"), weaponName );
	}

	@Override
	public String nameObjective( String weaponName, Gender gender ) {
		return String.format( TXT_VAMPIRIC, GenderManager.byGender(gender, "вампирического", "вампирической", "вампирического", "вампирических"), weaponName );
	}

	@Override
	public String nameDative( String weaponName, Gender gender ) {
		return String.format( TXT_VAMPIRIC, GenderManager.byGender(gender, "вампирическому", "вампирической", "вампирическому", "вампирическим"), weaponName );
	}

	@Override
	public String nameAccusative( String weaponName, Gender gender ) {
		return String.format( TXT_VAMPIRIC, GenderManager.byGender(gender, "вампирический", "вампирическую", "вампирическое", "вампирические"), weaponName );
	}

	@Override
	public String nameAblative( String weaponName, Gender gender ) {
		return String.format( TXT_VAMPIRIC, GenderManager.byGender(gender, "вампирическим", "вампирической", "вампирическим", "вампирическими"), weaponName );
	}

	@Override
	public String nameAbout( String weaponName, Gender gender ) {
		// The last case form; like the others it only swaps the adjective ending.
		return String.format( TXT_VAMPIRIC, GenderManager.byGender(gender, "вампирическом", "вампирической", "вампирическом", "вампирических"), weaponName );
	}
}
