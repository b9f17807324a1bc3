/*
 * Dart that sets the target burning on hit: Buff.prolongCommon yields the target's Burning buff,
 * and reignite is then called on it with the defender. Bounds are fixed at 1 to 3 whatever the
 * MIN, MAX or hero level, and generated stacks hold 2 to 15.
 */
package com.teltevo.pixeldungeon.items.weapon.missiles;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.buffs.Burning;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.utils.Random;

public class FireDart extends Arrow {

	{
		name = "огненный дротик";
		image = ItemSpriteSheet.FLAME_ARROW;
		
		MIN = 2;
		MAX = 5;
		
		gender = Gender.MASCULINE;
		nameGenetive = "огненного дротика";
		nameDative = "огненному дротику";
		nameAccusative = "огненный дротик";
		nameAblative = "огненным дротиком";
		nameAbout = "огненном дротике";
	}
	
	/**
	 * The Burning length is an int here, where DisorientDart uses a float.
	 */
	public static final int DURATION = 5;
	
	public FireDart(int number) {
		quantity = number;
	}
	
	public FireDart() {
		this( 1 );
	}
	
	@Override
	public int min() {
		return 1;
	}
	
	@Override
	public int max() {
		return 3;
	}

	@Override
	public String desc() {
		return "Метни этот дротик во врага, чтобы поджечь его.";
	}

	@Override
	public void arrowProc( Char attacker, Char defender, int damage ) {
		Buff.prolongCommon( defender, Burning.class, DURATION ).reignite( defender );
	}

	@Override
	public Item random() {
		quantity = Random.IntRange( 2, 15 );
		return this;
	}
	
	@Override
	public int price() {
		// One per dart, so a stack of 8 is priced 8.
		return 1 * quantity;
	}
}
