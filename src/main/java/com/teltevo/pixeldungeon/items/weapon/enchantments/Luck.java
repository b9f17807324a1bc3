/*
 * Gives the attacker extra chances at a higher damage roll. It rerolls damage level + 1 times,
 * subtracting the reroll's index from each roll. If the best result beats the damage already
 * dealt, only the difference is applied to the defender as a separate hit from this enchantment.
 * The name methods form case-inflected "lucky" phrases.
 */
package com.teltevo.pixeldungeon.items.weapon.enchantments;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.GenderManager;
import com.teltevo.pixeldungeon.items.weapon.Weapon;
import com.teltevo.pixeldungeon.sprites.ItemSprite;

public class Luck extends Weapon.Enchantment {

	private static final String TXT_LUCKY = "%s %s";
	
	/**
	 * A single shared green glow is used for every Luck enchantment.
	 */
	private static ItemSprite.Glowing GREEN = new ItemSprite.Glowing( 0x00FF00 );
	
	@Override
	public boolean proc( Weapon weapon, Char attacker, Char defender, int damage ) {

		boolean procced = false;
		
		// A negative effective level counts as 0, so there is always at least one reroll.
		int level =	Math.max( 0, weapon.effectiveLevel() );
		
		// reroll damage level + 1 times, each reroll reduced by its index; keep the best
		int dmg = damage;
		// Example: at level 1 there are two rerolls. With damage 7, rolls of 9 and 10 become 8 and
		// 8, so dmg is 8 and the defender takes 1 extra. Later rerolls carry bigger penalties.
		for( int i = 1; i <= level + 1; i++)
		{
			dmg = Math.max( dmg, attacker.damageRoll() - i);
		}

		// The original damage is not dealt again here; only the surplus is added, and a tie or a
		// lower roll does nothing.
		if(dmg > damage)
		{
			// Passing this as the source tags the extra damage as coming from the enchantment.
			defender.damage( dmg - damage , this );
			procced = true;
		}
		return procced;
	}
	
	@Override
	public ItemSprite.Glowing glowing() {
		return GREEN;
	}
	
	@Override
	public String name( String weaponName, Gender gender ) {
		return String.format( TXT_LUCKY, GenderManager.byGender(gender, "счастливый", "счастливая", "счастливое", "счастливые"), weaponName );
	}

	@Override
	public String nameObjective( String weaponName, Gender gender ) {
		return String.format( TXT_LUCKY, GenderManager.byGender(gender, "счастливого", "счастливой", "счастливого", "счастливых"), weaponName );
	}

	@Override
	public String nameDative( String weaponName, Gender gender ) {
		return String.format( TXT_LUCKY, GenderManager.byGender(gender, "счастливому", "счастливой", "счастливому", "счастливым"), weaponName );
	}

	@Override
	public String nameAccusative( String weaponName, Gender gender ) {
		return String.format( TXT_LUCKY, GenderManager.byGender(gender, "счастливый", "счастливую", "счастливое", "счастливые"), weaponName );
	}

	@Override
	public String nameAblative( String weaponName, Gender gender ) {
		return String.format( TXT_LUCKY, GenderManager.byGender(gender, "счастливым", "счастливой", "счастливым", "счастливыми"), weaponName );
	}

	@Override
	public String nameAbout( String weaponName, Gender gender ) {
		// The final case form, built the same way as the others.
		return String.format( TXT_LUCKY, GenderManager.byGender(gender, "счастливом", "счастливой", "счастливом", "счастливых"), weaponName );
	}
}
