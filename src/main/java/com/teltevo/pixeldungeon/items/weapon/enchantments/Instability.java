/*
 * Each hit triggers one randomly drawn enchantment in place of a fixed effect. proc asks the
 * inherited random() for an enchantment and forwards the hit to it, drawing again whenever the
 * draw is Tempering. The name methods build "adjective weapon" phrases, one per grammatical case.
 * Each passes GenderManager.byGender four adjective forms, in masculine, feminine, neuter and
 * plural order.
 */
package com.teltevo.pixeldungeon.items.weapon.enchantments;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.GenderManager;
import com.teltevo.pixeldungeon.items.weapon.Weapon;

public class Instability extends Weapon.Enchantment {

	/**
	 * The adjective goes in the first slot and the weapon name in the second, so the adjective
	 * always comes before the name.
	 */
	private static final String TXT_UNSTABLE = "%s %s";
	
	@Override
	public boolean proc( Weapon weapon, Char attacker, Char defender, int damage ) {
		
		Weapon.Enchantment ench = random();
		// A Tempering draw re-enters this proc, which makes a new draw; the exact class check
		// means only Tempering itself is rejected. The result is whatever the forwarded
		// enchantment's proc returns.
		return ench.getClass() == Tempering.class ? 
			proc( weapon, attacker, defender, damage ) : 
			ench.proc( weapon, attacker, defender, damage );
	}

	@Override
	public String name( String weaponName, Gender gender ) {
		return String.format( TXT_UNSTABLE, GenderManager.byGender(gender, "нестабильный", "нестабильная", "нестабильное", "нестабильные"), weaponName );
	}

	@Override
	public String nameObjective( String weaponName, Gender gender ) {
		// The same pattern is repeated for each case; only the four adjective endings change
		// between methods.
		return String.format( TXT_UNSTABLE, GenderManager.byGender(gender, "нестабильного", "нестабильной", "нестабильного", "нестабильных"), weaponName );
	}

	@Override
	public String nameDative( String weaponName, Gender gender ) {
		return String.format( TXT_UNSTABLE, GenderManager.byGender(gender, "нестабильному", "нестабильной", "нестабильному", "нестабильным"), weaponName );
	}

	@Override
	public String nameAccusative( String weaponName, Gender gender ) {
		return String.format( TXT_UNSTABLE, GenderManager.byGender(gender, "нестабильный", "нестабильную", "нестабильное", "нестабильные"), weaponName );
	}

	@Override
	public String nameAblative( String weaponName, Gender gender ) {
		return String.format( TXT_UNSTABLE, GenderManager.byGender(gender, "нестабильным", "нестабильной", "нестабильным", "нестабильными"), weaponName );
	}

	@Override
	public String nameAbout( String weaponName, Gender gender ) {
		return String.format( TXT_UNSTABLE, GenderManager.byGender(gender, "нестабильном", "нестабильной", "нестабильном", "нестабильных"), weaponName );
	}
}
