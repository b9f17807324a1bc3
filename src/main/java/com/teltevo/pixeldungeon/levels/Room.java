package com.teltevo.pixeldungeon.levels;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;

import com.teltevo.pixeldungeon.levels.painters.Painter;
import com.teltevo.pixeldungeon.levels.painters.special.AltarPainter;
import com.teltevo.pixeldungeon.levels.painters.special.ChasmVaultPainter;
import com.teltevo.pixeldungeon.levels.painters.special.GreenhousePainter;
import com.teltevo.pixeldungeon.levels.painters.special.MagicWellPainter;
import com.teltevo.pixeldungeon.levels.painters.special.RailsPainter;
import com.teltevo.pixeldungeon.levels.painters.special.VentPainter;
import com.teltevo.utils.Point;
import com.teltevo.utils.Random;
import com.teltevo.utils.Rect;

/**
 * A rectangle of the map, walls included: left, top, right and bottom are the wall lines.
 */
public class Room extends Rect {

	public HashSet<Room> neigbours = new HashSet<Room>();
	public HashMap<Room, Door> connected = new HashMap<Room, Door>();

	public int distance;

	public Type type = Type.NULL;

	/**
	 * The kinds of room, each with the painter that draws it.
	 */
	public enum Type {
		NULL( null ),
		STANDARD( null ),
		ENTRANCE( null ),
		EXIT( null ),
		TUNNEL( null ),
		ALTAR( AltarPainter.class ),
		CHASM_VAULT( ChasmVaultPainter.class ),
		GREENHOUSE( GreenhousePainter.class ),
		MAGIC_WELL( MagicWellPainter.class ),
		RAILS( RailsPainter.class ),
		VENT( VentPainter.class );

		public final Class<? extends Painter> painter;
		private Method paint;

		private Type( Class<? extends Painter> painter ) {
			this.painter = painter;
		}

		public boolean special() {
			return painter != null;
		}

		/**
		 * A painter made for its limits on size and connections.
		 */
		public Painter limits() {
			try {
				return painter.newInstance();
			} catch (Exception e) {
				return null;
			}
		}

		public void paint( Level level, Room room ) {
			try {
				if (paint == null) {
					paint = painter.getMethod( "paint", Level.class, Room.class );
				}
				paint.invoke( null, level, room );
			} catch (Exception e) {
				throw new RuntimeException( e );
			}
		}
	}

	/**
	 * A random cell inside the walls.
	 */
	public int random() {
		return Random.IntRange( left + 1, right - 1 ) + Random.IntRange( top + 1, bottom - 1 ) * Level.WIDTH;
	}

	public void addNeigbour( Room other ) {

		Rect i = intersect( other );
		if ((i.width() == 0 && i.height() >= 3) ||
			(i.height() == 0 && i.width() >= 3)) {
			neigbours.add( other );
			other.neigbours.add( this );
		}
	}

	public void connect( Room room ) {
		if (!connected.containsKey( room )) {
			connected.put( room, null );
			room.connected.put( this, null );
		}
	}

	public Door entrance() {
		return connected.values().iterator().next();
	}

	public Point center() {
		return new Point(
			(left + right) / 2 + (((right - left) & 1) == 1 ? Random.Int( 2 ) : 0),
			(top + bottom) / 2 + (((bottom - top) & 1) == 1 ? Random.Int( 2 ) : 0) );
	}

	/**
	 * A door in the wall between two rooms.
	 */
	public static class Door extends Point {

		public static enum Type {
			EMPTY, TUNNEL, REGULAR, UNLOCKED, HIDDEN, BARRICADE, LOCKED
		}
		public Type type = Type.EMPTY;

		public Door( int x, int y ) {
			super( x, y );
		}

		/**
		 * A door only ever becomes a stronger kind; a locked one stays locked.
		 */
		public void set( Type type ) {
			if (type.compareTo( this.type ) > 0) {
				this.type = type;
			}
		}
	}
}
