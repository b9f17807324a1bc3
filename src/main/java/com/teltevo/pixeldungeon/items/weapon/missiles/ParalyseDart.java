/*
 * Paralytic darts come in stacks: the constructor or random() sets how many, min() and max() give
 * 1 and 3 damage, and each hit's arrowProc prolongs Paralysis on the defender.
 */
package com.teltevo.pixeldungeon.items.weapon.missiles;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.buffs.Paralysis;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.utils.Random;

public class ParalyseDart extends Arrow {

	{
		name = "парализующий дротик";
		image = ItemSpriteSheet.PARALYTIC_ARROW;
		
		MIN = 2;
		MAX = 5;
		
		gender = Gender.MASCULINE;
		nameGenetive = "парализующего дротика";
		nameDative = "парализующему дротику";
		nameAccusative = "парализующий дротик";
		nameAblative = "парализующим дротиком";
		nameAbout = "парализующем дротике";
	}
	
	public static final float DURATION = 3f;
	
	/**
	 * number is stored as quantity; ParalyseDart() is the single-dart shortcut.
	 */
	public ParalyseDart(int number) {
		quantity = number;
	}
	
	public ParalyseDart() {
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
		return "Наконечник этого дротика смазан парализующим ядом.";
	}

	@Override
	public void arrowProc( Char attacker, Char defender, int damage ) {
		// Every hit paralyses the defender for DURATION (3) turns.
		Buff.prolong( defender, Paralysis.class, DURATION );
	}

	@Override
	public Item random() {
		// A random stack holds between 2 and 15 darts and, unlike Weapon.random, is never upgraded
		// or enchanted.
		quantity = Random.IntRange( 2, 15 );
		return this;
	}
	
	@Override
	public int price() {
		// Worth one per dart, so 8 darts are priced at 8.
		return 1 * quantity;
	}
}
