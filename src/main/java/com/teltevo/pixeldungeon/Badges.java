package com.teltevo.pixeldungeon;

import java.util.HashSet;

import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.utils.GLog;

/**
 * Achievements: each is earned once, and the player is told when.
 */
public class Badges {

	public enum Badge {
		ITEM_LEVEL_1( "Предмет +3" ),
		ITEM_LEVEL_2( "Предмет +6" ),
		ITEM_LEVEL_3( "Предмет +9" ),
		BISQUITON( "Печенька съедена" );

		public final String description;

		private Badge( String description ) {
			this.description = description;
		}
	}

	private static final String TXT_NEW_BADGE	= "Новый значок: %s";

	private static HashSet<Badge> earned = new HashSet<Badge>();

	private static void award( Badge badge ) {
		if (earned.add( badge )) {
			GLog.h( TXT_NEW_BADGE, badge.description );
		}
	}

	/**
	 * An identified item of a high enough level earns the item-level badges up to its level.
	 */
	public static void validateItemLevelAquired( Item item ) {

		if (!item.levelKnown) {
			return;
		}

		int level = item.level();
		if (level >= 3) {
			award( Badge.ITEM_LEVEL_1 );
		}
		if (level >= 6) {
			award( Badge.ITEM_LEVEL_2 );
		}
		if (level >= 9) {
			award( Badge.ITEM_LEVEL_3 );
		}
	}

	public static void validateBisquiton() {
		award( Badge.BISQUITON );
	}
}
