/*
 * Paints a fixed 6x6 locked vault: a chasm floor with one special-floor tile at the center, where
 * a locked chest holds a random wand, ring or artifact. The single entrance is locked, and an iron
 * key, a golden key and a potion of levitation are queued with level.addItemToSpawn for placement
 * elsewhere on the level.
 */
package com.teltevo.pixeldungeon.levels.painters.special;

import com.teltevo.pixeldungeon.items.Generator;
import com.teltevo.pixeldungeon.items.Heap;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.keys.GoldenKey;
import com.teltevo.pixeldungeon.items.keys.IronKey;
import com.teltevo.pixeldungeon.items.potions.PotionOfLevitation;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.Room;
import com.teltevo.pixeldungeon.levels.Terrain;
import com.teltevo.pixeldungeon.levels.painters.Painter;
import com.teltevo.utils.Random;

public class ChasmVaultPainter extends Painter {
	
	public ChasmVaultPainter(){
		super();
		
		minConnects = 1;
		maxConnects = 1;
		
		minW = 6;
		minH = 6;
		
		maxW = 6;
		maxH = 6;
	}
	
	public static void paint( Level level, Room room ) {
		
		fill(level, room, Terrain.WALL);
		fill(level, room, 1, Terrain.CHASM);
		
		set(level, room.center(), Terrain.EMPTY_SP);
		
		// Level.toLength converts the center to the cell index drop needs, and the returned heap
		// is then marked as a locked chest.
		level.drop(prize(level), Level.toLength(room.center().x, room.center().y)).type = Heap.Type.LOCKED_CHEST;
		
		room.entrance().set(Room.Door.Type.LOCKED);
		level.addItemToSpawn(new IronKey());
		level.addItemToSpawn(new GoldenKey());
		
		level.addItemToSpawn(new PotionOfLevitation());
	}
	
	private static Item prize( Level level ) {
		
		// Random.oneOf picks one of the three categories and Generator.random draws an item from
		// it.
		return Generator.random(
				Random.oneOf(new Generator.Category[]{Generator.Category.WAND,
							Generator.Category.RING,
							Generator.Category.ARTIFACTS}));
		
	}
}
