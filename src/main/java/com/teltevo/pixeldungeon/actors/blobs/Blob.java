package com.teltevo.pixeldungeon.actors.blobs;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.utils.Bundle;

/**
 * Something spread over the cells of a level, a gas or a liquid: cur holds the amount on each
 * cell. Once a turn it evolves (a gas spreads to its passable neighbours and thins out) and then
 * acts on the chars standing in it. A level keeps one blob of each class.
 */
public class Blob extends Actor {

	public int volume = 0;

	public int[] cur;
	public int[] off;

	public Blob() {
		cur = new int[Level.LENGTH];
		off = new int[Level.LENGTH];
	}

	private static final String CUR		= "cur";

	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
		bundle.put( CUR, cur );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );

		int[] data = bundle.getIntArray( CUR );
		cur = new int[Level.LENGTH];
		off = new int[Level.LENGTH];
		volume = 0;
		if (data != null) {
			for (int i = 0; i < data.length && i < Level.LENGTH; i++) {
				cur[i] = data[i];
				volume += data[i];
			}
		}
	}

	@Override
	public boolean act() {

		spend( TICK );

		if (volume > 0) {

			volume = 0;
			evolve();

			int[] tmp = off;
			off = cur;
			cur = tmp;

			if (volume > 0) {
				for (int i = 0; i < Level.LENGTH; i++) {
					if (cur[i] > 0) {
						// found cell by cell, so a char that dies here drops out of the search
						Char ch = Actor.findChar( i );
						if (ch != null && ch.isAlive() && !ch.immunities().contains( getClass() )) {
							affect( ch, i );
						}
					}
				}
			}
		}

		return true;
	}

	/**
	 * Writes the next turn's amounts to off and sums them up in volume. A gas evens out with its
	 * passable neighbours (up, down, left, right) and every cell that holds some loses one, so a
	 * cloud spreads and fades away; nothing goes into a cell that can't be walked.
	 */
	protected void evolve() {

		boolean[] passable = Level.passable;
		int w = Level.WIDTH;

		for (int i = 0; i < Level.LENGTH; i++) {

			if (!passable[i]) {
				off[i] = 0;
				continue;
			}

			int sum = cur[i];
			int count = 1;

			if (i % w > 0 && passable[i - 1]) {
				sum += cur[i - 1];
				count++;
			}
			if (i % w < w - 1 && passable[i + 1]) {
				sum += cur[i + 1];
				count++;
			}
			if (i >= w && passable[i - w]) {
				sum += cur[i - w];
				count++;
			}
			if (i < Level.LENGTH - w && passable[i + w]) {
				sum += cur[i + w];
				count++;
			}

			int value = sum / count;
			if (value > 0) {
				value--;
			}

			off[i] = value;
			volume += value;
		}
	}

	/**
	 * Keeps every amount where it is (for what does not spread or fade).
	 */
	protected void stay() {
		System.arraycopy( cur, 0, off, 0, Level.LENGTH );
		for (int i = 0; i < Level.LENGTH; i++) {
			volume += cur[i];
		}
	}

	/**
	 * What the blob does to a char standing in it, once a turn; the char is not immune to it.
	 */
	protected void affect( Char ch, int cell ) {
	}

	public void seed( int cell, int amount ) {
		if (amount > 0) {
			cur[cell] += amount;
			volume += amount;
		}
	}

	public void clear( int cell ) {
		volume -= cur[cell];
		cur[cell] = 0;
	}

	/**
	 * What the player is told of a cell that holds this blob.
	 */
	public String tileDesc() {
		return null;
	}

	/**
	 * Puts amount of the blob on the cell of the current level: into the level's blob of this
	 * class, or a new one that goes on the level and on the clock. Adding the result to the scene
	 * again does no harm.
	 */
	public static <T extends Blob> T seed( int cell, int amount, Class<T> type ) {

		T blob = type.cast( Dungeon.level.blobs.get( type ) );
		boolean fresh = blob == null;

		if (fresh) {
			try {
				blob = type.getDeclaredConstructor().newInstance();
			} catch (Exception e) {
				throw new RuntimeException( e );
			}
			Dungeon.level.blobs.put( type, blob );
		}

		blob.seed( cell, amount );

		if (fresh) {
			GameScene.add( blob );
		}

		return blob;
	}
}
