/*
 * Paints a rail room whose interior is chasm apart from a floor strip along the entrance wall and
 * a decorated strip along the opposite wall. Two Rail objects go into the chasm beside the two
 * ends of the floor strip, each given its own start cell and a heading toward the far strip. A
 * prize is dropped on the far strip near its middle, and one random far-strip tile becomes the
 * rail end.
 */
package com.teltevo.pixeldungeon.levels.painters.special;

import com.teltevo.pixeldungeon.items.Generator;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.armor.Armor;
import com.teltevo.pixeldungeon.items.weapon.melee.MeleeWeapon;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.Room;
import com.teltevo.pixeldungeon.levels.Terrain;
import com.teltevo.pixeldungeon.levels.painters.Painter;
import com.teltevo.pixeldungeon.objects.Rail;
import com.teltevo.utils.Random;

public class RailsPainter extends Painter {
	
	public RailsPainter() {
		super();
		
		minConnects = 1;
		maxConnects = 1;
		
		minW = 6;
		minH = 6;
	}
	
	public static void paint( Level level, Room room ) {
		
		fill(level, room, Terrain.WALL);
		fill(level, room, 1, Terrain.EMPTY);
		
		Room.Door entrance = room.entrance();
		fill(level, room.left+1, room.top+1, room.width()-1, room.height()-1, Terrain.CHASM);
		int tile;
		// One decoration terrain is drawn here and used for the whole far strip; the RAIL_END
		// search below finds that strip by these three terrains.
		switch (Random.IntRange(1, 3)){
			case 1:
				tile = Terrain.MOSS;
				break;
			case 2:
				tile = Terrain.RUBBLE;
				break;
			case 3:
				tile = Terrain.EMPTY_DECO;
				break;
			default:
				tile = -1;
				break;
		}
		
		// Left-wall entrance: floor on column left+1, decoration on column right-1, rails at
		// column left+2 in the top and bottom inner rows, heading right; the other branches mirror
		// this for each wall.
		if (entrance.x == room.left){
			fill(level, room.left+1, room.top+1, 1, room.height()-1, Terrain.EMPTY);
			fill(level, room.right-1, room.top+1, 1, room.height()-1, tile);
			
			// The new Rail is read back with getTopObject at the same cell to set its start and
			// heading, so it must be the top object there.
			int railA = Level.toLength(room.left+2, room.bottom-1); 
			level.placeObject(new Rail(), railA, false);
			((Rail)level.getTopObject(railA)).startPos = railA;
			((Rail)level.getTopObject(railA)).direction = "right";
			
			int railB = Level.toLength(room.left+2, room.top+1); 
			level.placeObject(new Rail(), railB, false);
			((Rail)level.getTopObject(railB)).startPos = railB;
			((Rail)level.getTopObject(railB)).direction = "right";
		} else if (entrance.x == room.right){
			fill(level, room.right-1, room.top+1, 1, room.height()-1, Terrain.EMPTY);
			fill(level, room.left+1, room.top+1, 1, room.height()-1, tile);
			
			int railA = Level.toLength(room.right-2, room.bottom-1); 
			level.placeObject(new Rail(), railA, false);
			((Rail)level.getTopObject(railA)).startPos = railA;
			((Rail)level.getTopObject(railA)).direction = "left";
			
			int railB = Level.toLength(room.right-2, room.top+1); 
			level.placeObject(new Rail(), railB, false);
			((Rail)level.getTopObject(railB)).startPos = railB;
			((Rail)level.getTopObject(railB)).direction = "left";
		} else if (entrance.y == room.top){
			fill(level, room.left+1, room.top+1, room.width()-1, 1, Terrain.EMPTY);
			fill(level, room.left+1, room.bottom-1, room.width()-1, 1, tile);
		
			int railA = Level.toLength(room.left+1, room.top+2); 
			level.placeObject(new Rail(), railA, false);
			((Rail)level.getTopObject(railA)).startPos = railA;
			((Rail)level.getTopObject(railA)).direction = "down";
			
			int railB = Level.toLength(room.right-1, room.top+2); 
			level.placeObject(new Rail(), railB, false);
			((Rail)level.getTopObject(railB)).startPos = railB;
			((Rail)level.getTopObject(railB)).direction = "down";
		} else if (entrance.y == room.bottom){
			fill(level, room.left+1, room.bottom-1, room.width()-1, 1, Terrain.EMPTY);
			fill(level, room.left+1, room.top+1, room.width()-1, 1, tile);
		
			int railA = Level.toLength(room.left+1, room.bottom-2); 
			level.placeObject(new Rail(), railA, false);
			((Rail)level.getTopObject(railA)).startPos = railA;
			((Rail)level.getTopObject(railA)).direction = "up";
			
			int railB = Level.toLength(room.right-1, room.bottom-2); 
			level.placeObject(new Rail(), railB, false);
			((Rail)level.getTopObject(railB)).startPos = railB;
			((Rail)level.getTopObject(railB)).direction = "up";
		} 
		
		
		// pos stays 0 only when the entrance lies on none of the four walls.
		int pos =0;
		if (room.entrance().x == room.left){
			// The offsets step one cell in from the far wall and -1 to 1 cells off the center
			// line, e.g. for a left entrance column right-1 and one of the three rows around
			// center.y.
			pos = Level.add(Level.toLength(room.right, room.center().y), -1, Random.IntRange(-1, 1));
		} else if (room.entrance().x == room.right){
			pos = Level.add(Level.toLength(room.left, room.center().y), 1, Random.IntRange(-1, 1));
		} else if (room.entrance().y == room.top){
			pos = Level.add(Level.toLength(room.center().x, room.bottom), Random.IntRange(-1, 1), -1);
		} else if (room.entrance().y == room.bottom){
			pos = Level.add(Level.toLength(room.center().x, room.top), Random.IntRange(-1, 1), 1);
		}
		level.drop(prize(level), pos);
		
		// Random cells are drawn until one holds a decoration terrain; every interior cell was
		// refilled above, so within the room only the far strip carries moss, rubble or
		// EMPTY_DECO.
		do{
			pos = room.random();
		} while (level.map[pos] != Terrain.MOSS &&
				level.map[pos] != Terrain.RUBBLE &&
				level.map[pos] != Terrain.EMPTY_DECO);

		level.map[pos] = Terrain.RAIL_END;
		
		entrance.set(Room.Door.Type.REGULAR);
	}
	
	private static Item prize( Level level ) {
		
		Item prize;
		// Food, a melee weapon or an armor; for the latter two the value returned by enchant() or
		// inscribe() is the prize.
		switch (Random.IntRange(1, 3)){
			case 1:
				prize = Generator.random( Generator.Category.FOOD );
				break;
			case 2:
				prize = ((MeleeWeapon)Generator.random( Generator.Category.WEAPON )).enchant();
				break;
			case 3:
				prize = ((Armor)Generator.random( Generator.Category.ARMOR )).inscribe();
				break;
			default:
				prize = null;
				break;
		}
		return prize;
	}
}
