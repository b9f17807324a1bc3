/*
 * Paints a plain room with a well at the center and attaches one randomly chosen water, awareness,
 * health or transmutation, seeded with amount 1 on the well cell. A blob of the chosen class
 * already on the level is reused and reseeded instead of a new one being added, so each water type
 * stays one blob per level.
 */
package com.teltevo.pixeldungeon.levels.painters.special;

import com.teltevo.pixeldungeon.actors.blobs.WaterOfAwareness;
import com.teltevo.pixeldungeon.actors.blobs.WaterOfHealth;
import com.teltevo.pixeldungeon.actors.blobs.WaterOfTransmutation;
import com.teltevo.pixeldungeon.actors.blobs.WellWater;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.Room;
import com.teltevo.pixeldungeon.levels.Terrain;
import com.teltevo.pixeldungeon.levels.painters.Painter;
import com.teltevo.utils.Point;
import com.teltevo.utils.Random;

public class MagicWellPainter extends Painter {
	
	private static final Class<?>[] WATERS = new Class<?>[]{
		WaterOfAwareness.class,
		WaterOfHealth.class,
		WaterOfTransmutation.class };
	
	public MagicWellPainter() {
		super();
		minConnects = 1;
		maxConnects = 1;
		
		minW = 4;
		minH = 4;
	}
	
	public static void paint( Level level, Room room ) {
			
			fill( level, room, Terrain.WALL );
			fill( level, room, 1, Terrain.EMPTY );
			
			Point c = room.center();
			set( level, c.x, c.y, Terrain.WELL );
			
			Class<? extends WellWater> waterClass = (Class<? extends WellWater>)Random.element( WATERS );
			WellWater water = (WellWater)level.blobs.get( waterClass );
			if (water == null) {
				try {
					// newInstance builds the chosen class by reflection through its no-argument
					// constructor.
					water = waterClass.newInstance();
				} catch (Exception e) {
					water = null;
				}
			}
			// The cell index is row-major: x plus y times Level.WIDTH.
			water.seed( c.x + c.y * Level.WIDTH, 1 );
			level.blobs.put( waterClass, water );
			
			room.entrance().set( Room.Door.Type.REGULAR);
		}
}
