package com.teltevo.pixeldungeon.scenes;

import java.io.IOException;

import com.teltevo.noosa.Game;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.utils.ErrorLog;

/**
 * The pause between two levels: leaves the current one (saving it) and makes the next current,
 * then goes on to the game scene.
 */
public class InterlevelScene extends PixelScene {

	public enum Mode {
		DESCEND, ASCEND, CONTINUE, REVENGE
	}

	public static Mode mode;

	@Override
	public void create() {
		super.create();

		try {
			switch (mode) {
			case DESCEND:
				descend();
				break;
			case ASCEND:
				ascend();
				break;
			case CONTINUE:
				restore();
				break;
			case REVENGE:
				revenge();
				break;
			}
		} catch (IOException e) {
			ErrorLog.log( e );
			Game.switchScene( TitleScene.class );
			return;
		}

		Game.switchScene( GameScene.class );
	}

	/**
	 * One depth down: the level left is saved, the next is loaded if the hero has been there.
	 */
	private void descend() throws IOException {

		Actor.fixTime();
		if (Dungeon.level != null) {
			Dungeon.saveLevel();
		}

		Dungeon.depth++;
		Level level = Dungeon.levelExists( Dungeon.depth ) ? Dungeon.loadLevel() : Dungeon.newLevel();
		Dungeon.switchLevel( level, level.entrance );
		Dungeon.saveGame();
	}

	private void ascend() throws IOException {

		Actor.fixTime();
		Dungeon.saveLevel();

		Dungeon.depth--;
		Level level = Dungeon.loadLevel();
		Dungeon.switchLevel( level, level.exit );
		Dungeon.saveGame();
	}

	private void restore() throws IOException {

		Dungeon.loadGame();
		Level level = Dungeon.loadLevel();
		Dungeon.switchLevel( level, Dungeon.hero.pos );
	}

	/**
	 * The current depth built anew; the old level is forgotten.
	 */
	private void revenge() throws IOException {

		Actor.fixTime();
		Level level = Dungeon.newLevel();
		Dungeon.switchLevel( level, level.entrance );
		Dungeon.saveAll();
	}
}
