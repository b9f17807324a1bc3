/*
 * Base for thrown darts, where subclasses set MIN and MAX and add an on-hit effect through
 * arrowProc, and damage bounds grow with the hero's level.
 */
package com.teltevo.pixeldungeon.items.weapon.missiles;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;

public abstract class Arrow extends MissileWeapon {

	protected float ACU = 1;
	protected float DLY = 1;
	
	protected int MAX = 1;
	protected int MIN = 1;
	
	{
		STR = 10;
	}
	
	public Arrow( int number ) {
		super();
		STR = 10;
		quantity( number );
	}

	public Arrow() {
		this( 1 );
	}

	@Override
	public void proc( Char attacker, Char defender, int damage ) {
		// The base hit handling runs before the subclass effect.
		super.proc( attacker, defender, damage );
		arrowProc( attacker, defender, damage );
	}
	
	public abstract void arrowProc( Char attacker, Char defender, int damage );
	
	@Override
	public int min(){
		// Adds 5 for each hero level above 1, so MIN 2 at level 3 gives 2 + 10 = 12; Dungeon.hero
		// must be set.
		return MIN + (Dungeon.hero.lvl * 5 - 5);
	}
	
	@Override
	public int max(){
		return MAX + (Dungeon.hero.lvl * 5 - 5);
	}
}
