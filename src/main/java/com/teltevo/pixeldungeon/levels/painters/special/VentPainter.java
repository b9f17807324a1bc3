/*
 * Paints a plain room with a special-floor center holding one randomly chosen vent, toxic,
 * chilling or confusion, with lifetime set to -1, and drops one random item on a random room cell
 * with no level objects. If building the vent throws, the error is logged and painting continues
 * without it. The entrance and every connected door are made regular.
 */
package com.teltevo.pixeldungeon.levels.painters.special;

import com.teltevo.pixeldungeon.items.Generator;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.Room;
import com.teltevo.pixeldungeon.levels.Terrain;
import com.teltevo.pixeldungeon.levels.painters.Painter;
import com.teltevo.pixeldungeon.objects.ChillingVent;
import com.teltevo.pixeldungeon.objects.ConfusionVent;
import com.teltevo.pixeldungeon.objects.LevelObject;
import com.teltevo.pixeldungeon.objects.ToxicVent;
import com.teltevo.pixeldungeon.objects.Vent;
import com.teltevo.pixeldungeon.utils.ErrorLog;
import com.teltevo.utils.Point;
import com.teltevo.utils.Random;

public class VentPainter extends Painter {

	private static final Class<?>[] VENTS = new Class<?>[]{
		ToxicVent.class,
		ChillingVent.class,
		ConfusionVent.class
	};

	public VentPainter() {
		super();

		minW = 4;
		minH = 4;
	}

	public static void paint(Level level, Room room) {

		fill(level, room, Terrain.WALL);
		fill(level, room, 1, Terrain.EMPTY);

		Point c = room.center();
		set(level, c.x, c.y, Terrain.EMPTY_SP);

		Class<? extends LevelObject> ventClass = (Class<? extends LevelObject>) Random.element(VENTS);

		try {
			Vent vent = (Vent ) ventClass.newInstance();
			vent.lifetime = -1;

			// The vent sits on the center's cell index, the same cell given EMPTY_SP above.
			level.placeObject(vent, Level.toLength(c.x, c.y), false);

		} catch (Exception e) {
			ErrorLog.log(e);
		}
		
		Item item = Generator.random();
		int pos;
		// Redraws while the cell already holds objects, which keeps the item off the vent's cell.
		do {
			pos = room.random();
		} while (level.getObjects( pos ).length != 0 );
		
		level.drop( item, pos );

		room.entrance().set(Room.Door.Type.REGULAR);
		for (Room.Door door : room.connected.values()) {
			door.set(Room.Door.Type.REGULAR);
		}
	}
}
