/*
 * Paints an altar room: walls, then a floor of high grass when the next depth is a boss level or
 * chasm otherwise, a special-floor path from the single entrance to the center, a 3x3 ember patch
 * and a pedestal at the center. A sacrificial fire blob is seeded on the pedestal cell, reusing
 * any fire already in level.blobs so the level keeps one such blob.
 */
package com.teltevo.pixeldungeon.levels.painters.special;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.blobs.SacrificialFire;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.Room;
import com.teltevo.pixeldungeon.levels.Terrain;
import com.teltevo.pixeldungeon.levels.painters.Painter;
import com.teltevo.utils.Point;

public class AltarPainter extends Painter {
	
	public AltarPainter() {
		super();

		// With minConnects and maxConnects both 1, room.entrance() is the only door paint() must
		// reach.
		minConnects = 1;
		maxConnects = 1;
		
		minW = 5;
		minH = 5;
	}
	
	public static void paint( Level level, Room room ) {
		
		fill( level, room, Terrain.WALL );
		fill( level, room, 1, Dungeon.bossLevel(Dungeon.depth + 1) ? Terrain.HIGH_GRASS : Terrain.CHASM );
		
		Point c = room.center();
		Room.Door door = room.entrance();
		// A door off the left and right walls sits on the top or bottom, so the straight run goes
		// vertically and the loop then steps p one column at a time until it matches the center's
		// x.
		if (door.x != room.left && door.x != room.right) {
			// The length passed is the door's distance to the center minus 2.
			Point p = drawInside( level, room, door, Math.abs( door.y - c.y ) - 2, Terrain.EMPTY_SP );
			while (p.x != c.x) {
				set( level, p, Terrain.EMPTY_SP );
				p.x += p.x < c.x ? +1 : -1;
			}
		} else {
			Point p = drawInside( level, room, door, Math.abs( door.x - c.x ) - 2, Terrain.EMPTY_SP );
			while (p.y != c.y) {
				set( level, p, Terrain.EMPTY_SP );
				p.y += p.y < c.y ? +1 : -1;
			}
		}
		fill( level, c.x - 1, c.y - 1, 3, 3, Terrain.EMBERS );
		set( level, c, Terrain.PEDESTAL );
		
		SacrificialFire fire = (SacrificialFire)level.blobs.get( SacrificialFire.class );
		if (fire == null) {
			fire = new SacrificialFire();
		}
		// The amount grows with depth, e.g. depth 4 gives 4*5+5 = 25.
		fire.seed( c.x + c.y * Level.WIDTH, Dungeon.depth * 5 + 5 );
		level.blobs.put( SacrificialFire.class, fire );
		
		door.set( Room.Door.Type.EMPTY );
	}
}
