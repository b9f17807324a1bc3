/*
 * Builds a mob whose stats all come from one level number and which carries a list of items that
 * it drops on its own cell when it dies. spawnAt creates one on a free cell from the given items,
 * scaled to the current depth, at full health and hunting. Saving keeps the items and the level,
 * and restoring rebuilds the derived stats through adjustStats.
 */
package com.teltevo.pixeldungeon.actors.mobs;

import java.util.ArrayList;
import java.util.List;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.sprites.MimicSprite;
import com.teltevo.utils.Bundlable;
import com.teltevo.utils.Bundle;
import com.teltevo.utils.Random;

/**
 * A chest that was a monster all along. It keeps the chest's items and drops them when it dies.
 */
public class Mimic extends Mob {

	private int level;

	{
		name = "мимик";
		nameGenitive = "мимика";
		nameDative = "мимику";
		nameAccusative = "мимика";
		nameAblative = "мимиком";
		nameAbout = "мимике";
		gender = Gender.MASCULINE;

		spriteClass = MimicSprite.class;
	}

	public ArrayList<Item> items;

	private static final String LEVEL	= "level";
	private static final String ITEMS	= "items";

	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
		bundle.put( ITEMS, items );
		bundle.put( LEVEL, level );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		items = new ArrayList<Item>();
		for (Bundlable item : bundle.getCollection( ITEMS )) {
			items.add( (Item)item );
		}
		adjustStats( bundle.getInt( LEVEL ) );
	}

	@Override
	public int damageRoll() {
		// Damage runs from a tenth to a quarter of HT: level 5 gives HT 32 and a range of 3 to 8.
		return Random.NormalIntRange( HT / 10, HT / 4 );
	}

	@Override
	public int attackSkill( Char target ) {
		return 9 + level;
	}

	public void adjustStats( int level ) {
		this.level = level;

		// Level 5 gives HT 32, EXP 2 + 8 / 5 = 3, attack skill 14 and defense skill 7.
		HT = (3 + level) * 4;
		EXP = 2 + 2 * (level - 1) / 5;
		// attackSkill does not use its argument, so passing null works here.
		defenseSkill = attackSkill( null ) / 2;

		// With enemySeen set, defenseSkill( Char ) returns the stat instead of 0 unless the mimic
		// is paralysed.
		enemySeen = true;
	}

	@Override
	public void die( Object cause ) {

		super.die( cause );

		if (items != null) {
			for (Item item : items) {
				Dungeon.level.drop( item, pos ).sprite.drop();
			}
		}
	}

	@Override
	public boolean reset() {
		// Returns true where the base mob returns false, after switching to wandering.
		state = WANDERING;
		return true;
	}

	@Override
	public String description() {
		return "Мимики - это существа, которые могут принимать любую форму. В подземелье они почти всегда " +
				"выбирают форму сундука с сокровищами, чтобы приманивать ничего не подозревающих искателей приключений.";
	}

	/**
	 * A mimic on the cell of a mimic heap, holding its items; null when the cell is taken.
	 */
	public static Mimic spawnAt( int pos, List<Item> items ) {
		Char ch = Actor.findChar( pos );
		if (ch != null) {
			return null;
		}

		Mimic m = new Mimic();
		// The copy keeps later changes to the caller's list out of the mimic's drops.
		m.items = new ArrayList<Item>( items );
		m.adjustStats( Dungeon.depth );
		// HT is only known after adjustStats, so HP is filled in afterwards.
		m.HP = m.HT;
		m.pos = pos;
		m.state = m.HUNTING;
		GameScene.add( m, 1 );

		m.sprite.turnTo( pos, Dungeon.hero.pos );

		return m;
	}
}
