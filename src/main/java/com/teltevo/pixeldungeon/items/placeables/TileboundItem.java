/*
 * The place action stores the hero and item in the shared static curUser and curItem, then opens
 * cell selection. The placer listener reads them back, checks the cell with free(), and on success
 * moves the item's tile onto the level. Subclasses only set tile and their names.
 */
package com.teltevo.pixeldungeon.items.placeables;

import java.util.ArrayList;

import com.teltevo.noosa.audio.Sample;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.objects.LevelObject;
import com.teltevo.pixeldungeon.scenes.CellSelector;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.utils.GLog;

/**
 * An item that is a level object folded up: placed on a free cell next to the hero, it becomes
 * that object and leaves the backpack.
 */
public class TileboundItem extends Item {

	public static final String AC_PLACE	= "ПОСТАВИТЬ";

	private static final String TXT_PROMPT		= "Выбери клетку рядом с собой";
	private static final String TXT_CANT_PLACE	= "Сюда это поставить нельзя.";

	private static final float TIME_TO_PLACE = 1f;

	/**
	 * The level object put on the chosen cell; subclasses assign it in their initializer, and the
	 * placer passes it to placeObject as is.
	 */
	public LevelObject tile;

	{
		defaultAction = AC_PLACE;
	}

	@Override
	public ArrayList<String> actions( Hero hero ) {
		ArrayList<String> actions = super.actions( hero );
		actions.add( AC_PLACE );
		return actions;
	}

	@Override
	public void execute( Hero hero, String action ) {
		if (action.equals( AC_PLACE )) {
			// The listener runs after this method returns and sees only these static fields, so
			// both must be set before selectCell or it would act on a stale item.
			curUser = hero;
			curItem = this;
			GameScene.selectCell( placer );
		} else {
			super.execute( hero, action );
		}
	}

	@Override
	public boolean isUpgradable() {
		return false;
	}

	@Override
	public boolean isIdentified() {
		return true;
	}

	/**
	 * A cell next to the hero with nothing on it.
	 */
	private static boolean free( int cell ) {
		// Every test must pass: adjacent to the hero, passable, not a pit, no character, no item
		// heap and no level object; any one occupant refuses the cell.
		return Level.adjacent( curUser.pos, cell ) && Level.passable[cell] && !Level.pit[cell]
			&& Actor.findChar( cell ) == null && Dungeon.level.heaps.get( cell ) == null
			&& Dungeon.level.getObjects( cell ).length == 0;
	}

	protected static CellSelector.Listener placer = new CellSelector.Listener() {
		@Override
		public void onSelect( Integer target ) {
			// A null target means the selection was cancelled; the instanceof check guards the
			// cast when curItem belongs to another kind of item.
			if (target != null && curItem instanceof TileboundItem) {
				if (free( target )) {
					TileboundItem item = (TileboundItem)curItem;
					item.detach( curUser.belongings.backpack );
					Dungeon.level.placeObject( item.tile, target, true );
					Sample.INSTANCE.play( "snd_item.mp3" );
					curUser.sprite.operate( target );
					// TIME_TO_PLACE, one turn, is spent only on success; a refused cell only logs
					// a warning and costs nothing.
					curUser.spendAndNext( TIME_TO_PLACE );
				} else {
					GLog.w( TXT_CANT_PLACE );
				}
			}
		}
		@Override
		public String prompt() {
			return TXT_PROMPT;
		}
	};
}
