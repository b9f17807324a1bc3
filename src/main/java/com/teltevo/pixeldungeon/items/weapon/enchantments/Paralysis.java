/*
 * Sometimes paralyses the defender on a hit. Both the chance and the longest possible duration
 * grow with the weapon's effective level. proc returns true only when the paralysis buff is
 * applied. The name methods form case-inflected "stunning" phrases.
 */
package com.teltevo.pixeldungeon.items.weapon.enchantments;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.GenderManager;
import com.teltevo.pixeldungeon.items.weapon.Weapon;
import com.teltevo.pixeldungeon.sprites.ItemSprite;
import com.teltevo.utils.Random;

public class Paralysis extends Weapon.Enchantment {

	private static final String TXT_STUNNING = "%s %s";
	
	/**
	 * One static glow instance is shared by every enchantment of this type.
	 */
	private static ItemSprite.Glowing YELLOW = new ItemSprite.Glowing( 0xCCAA44 );
	
	@Override
	public boolean proc( Weapon weapon, Char attacker, Char defender, int damage ) {
		
		boolean procced = false;
		
		int level = Math.max( 0, weapon.effectiveLevel() );
		
		// The threshold stays at 7 while the range grows by one per level. Level 0 draws from
		// Random.Int(8) and level 3 from Random.Int(11), and only values of 7 or more pass.
		if (Random.Int( level + 8 ) >= 7) {
			// The buff class is fully qualified because it shares the simple name Paralysis with
			// this enchantment. The duration's upper bound rises with level: 1.0 to 1.5 at level
			// 0, and 1.0 to 3.5 at level 2.
			Buff.prolong( defender, com.teltevo.pixeldungeon.actors.buffs.Paralysis.class, Random.Float( 1.0f, 1.5f + level ) );
			procced = true;
		}
		return procced;	
	}
	
	@Override
	public ItemSprite.Glowing glowing() {
		return YELLOW;
	}
	
	@Override
	public String name( String weaponName, Gender gender ) {
		return String.format( TXT_STUNNING, GenderManager.byGender(gender, "ошеломляющий", "ошеломляющая", "ошеломляющее", "ошеломляющие"), weaponName );
	}

	@Override
	public String nameObjective( String weaponName, Gender gender ) {
		return String.format( TXT_STUNNING, GenderManager.byGender(gender, "ошеломляющего", "ошеломляющей", "ошеломляющего", "ошеломляющих"), weaponName );
	}

	@Override
	public String nameDative( String weaponName, Gender gender ) {
		return String.format( TXT_STUNNING, GenderManager.byGender(gender, "ошеломляющему", "ошеломляющей", "ошеломляющему", "ошеломляющим"), weaponName );
	}

	@Override
	public String nameAccusative( String weaponName, Gender gender ) {
		return String.format( TXT_STUNNING, GenderManager.byGender(gender, "ошеломляющий", "ошеломляющую", "ошеломляющее", "ошеломляющие"), weaponName );
	}

	@Override
	public String nameAblative( String weaponName, Gender gender ) {
		return String.format( TXT_STUNNING, GenderManager.byGender(gender, "ошеломляющим", "ошеломляющей", "ошеломляющим", "ошеломляющими"), weaponName );
	}

	@Override
	public String nameAbout( String weaponName, Gender gender ) {
		// The last case form; only the adjective endings differ from the other name methods.
		return String.format( TXT_STUNNING, GenderManager.byGender(gender, "ошеломляющем", "ошеломляющей", "ошеломляющем", "ошеломляющих"), weaponName );
	}
}
