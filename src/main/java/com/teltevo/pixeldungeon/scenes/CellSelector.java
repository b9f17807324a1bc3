package com.teltevo.pixeldungeon.scenes;

import com.teltevo.input.Touchscreen.Touch;
import com.teltevo.noosa.Game;
import com.teltevo.noosa.TouchArea;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.DungeonTilemap;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.utils.PointF;

/**
 * Turns a tap on the map into a cell and hands it to the listener waiting for one; with no such
 * listener the hero takes the tap as a command.
 */
public class CellSelector extends TouchArea {

	public Listener listener = null;

	public CellSelector() {
		super( 0, 0, Level.WIDTH * DungeonTilemap.SIZE, Level.HEIGHT * DungeonTilemap.SIZE );
	}

	@Override
	protected void onClick( Touch touch ) {
		PointF p = camera().screenToCamera( (int)touch.current.x, (int)touch.current.y );
		int x = (int)(p.x / DungeonTilemap.SIZE);
		int y = (int)(p.y / DungeonTilemap.SIZE);
		if (x >= 0 && x < Level.WIDTH && y >= 0 && y < Level.HEIGHT) {
			GameScene.handleCell( x + y * Level.WIDTH );
		}
	}

	/**
	 * The cell was picked: the waiting listener gets it, else the hero acts on it. Once the hero
	 * is dead, the game is over and a tap goes back to the title.
	 */
	public void select( int cell ) {
		if (listener != null) {
			Listener l = listener;
			listener = null;
			l.onSelect( cell );
		} else if (!Dungeon.hero.isAlive()) {
			Game.switchScene( TitleScene.class );
		} else if (Dungeon.hero.ready) {
			Dungeon.hero.handle( cell );
		}
	}

	/**
	 * The selection was given up: the listener gets null.
	 */
	public void cancel() {
		if (listener != null) {
			Listener l = listener;
			listener = null;
			l.onSelect( null );
		}
	}

	public interface Listener {
		void onSelect( Integer cell );
		String prompt();
	}
}
