package com.teltevo.pixeldungeon.levels.features;

import com.teltevo.noosa.audio.Sample;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.Terrain;
import com.teltevo.pixeldungeon.scenes.GameScene;

/**
 * A door opens when a char steps into it and closes behind it, unless something lies in it.
 */
public class Door {

	public static void enter( int pos ) {
		Level.set( pos, Terrain.OPEN_DOOR );
		GameScene.updateMap( pos );
		if (Dungeon.visible[pos]) {
			Sample.INSTANCE.play( "snd_door_open.mp3" );
		}
	}

	public static void leave( int pos ) {
		if (Dungeon.level.heaps.get( pos ) == null) {
			Level.set( pos, Terrain.DOOR );
			GameScene.updateMap( pos );
		}
	}
}
