/*
 * Paints a fixed 6x6 garden: high grass inside the walls, a 2x2 patch of short grass in each inner
 * corner, and one random seed planted on a random cell of each patch. Only minConnects is set
 * here, so the room may have several doors, and every connected door is made regular.
 */
package com.teltevo.pixeldungeon.levels.painters.special;

import com.teltevo.pixeldungeon.items.Generator;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.Room;
import com.teltevo.pixeldungeon.levels.Terrain;
import com.teltevo.pixeldungeon.levels.painters.Painter;
import com.teltevo.pixeldungeon.plants.Plant;
import com.teltevo.utils.Random;

public class GreenhousePainter extends Painter {
	
	public GreenhousePainter() {
		super();
		
		minConnects = 1;
		minW = 6;
		minH = 6;
		maxW = 6;
		maxH = 6;
	}
	
	public static void paint( Level level, Room room ) {
	    fill(level, room, Terrain.WALL);
	    fill(level, room, 1, Terrain.HIGH_GRASS);
	    
	    //fill a 2x2 patch in each corner
	    fill(level, room.left+1, room.top+1, 2, 2, Terrain.GRASS);
	    // Starting at room.right-2 makes the two columns end at room.right-1, the last cell inside
	    // the wall; the bottom patches use room.bottom-2 the same way.
	    fill(level, room.right-2, room.top+1, 2, 2, Terrain.GRASS);
	    fill(level, room.left+1, room.bottom-2, 2, 2, Terrain.GRASS);
	    fill(level, room.right-2, room.bottom-2, 2, 2, Terrain.GRASS);
	    
	    //plant a random seed in each corner patch
	    int a = Level.toLength(room.left + Random.IntRange(1, 2), room.top + Random.IntRange(1, 2));
	    int b = Level.toLength(room.right - Random.IntRange(1, 2), room.top + Random.IntRange(1, 2));
	    int c = Level.toLength(room.left + Random.IntRange(1, 2), room.bottom - Random.IntRange(1, 2));
	    int d = Level.toLength(room.right - Random.IntRange(1, 2), room.bottom - Random.IntRange(1, 2));
	    // The cast to Plant.Seed rests on the SEED category being requested.
	    level.plant((Plant.Seed)Generator.random( Generator.Category.SEED ), a);
	    level.plant((Plant.Seed)Generator.random( Generator.Category.SEED ), b);
	    level.plant((Plant.Seed)Generator.random( Generator.Category.SEED ), c);
	    level.plant((Plant.Seed)Generator.random( Generator.Category.SEED ), d);
	    
		for (Room.Door door : room.connected.values()) {
			door.set(Room.Door.Type.REGULAR);
		}
	}
	
	/**
	 * Draws an item with no category given.
	 */
	public static Item prize() {
		return Generator.random();
	}
}
