package com.teltevo.pixeldungeon;

import java.util.ArrayList;

/**
 * Notes of the places and people met in the dungeon.
 */
public class Journal {

	public enum Feature {
		TROLL( "Кузница тролля" );

		public final String desc;

		private Feature( String desc ) {
			this.desc = desc;
		}
	}

	public static class Record {
		public Feature feature;
		public int depth;

		public Record( Feature feature, int depth ) {
			this.feature = feature;
			this.depth = depth;
		}
	}

	public static ArrayList<Record> records = new ArrayList<Record>();

	/**
	 * Strikes the feature out of the journal: its business is done.
	 */
	public static void remove( Feature feature ) {
		for (Record rec : records.toArray( new Record[0] )) {
			if (rec.feature == feature) {
				records.remove( rec );
			}
		}
	}
}
