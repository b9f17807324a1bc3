package com.teltevo.pixeldungeon;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

import com.teltevo.input.Touchscreen;
import com.teltevo.noosa.BitmapText;
import com.teltevo.noosa.Camera;
import com.teltevo.noosa.Game;
import com.teltevo.noosa.Gizmo;
import com.teltevo.noosa.Group;
import com.teltevo.noosa.ui.Component;
import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.blobs.Blob;
import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.objects.LevelObject;
import com.teltevo.pixeldungeon.objects.Vent;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.utils.Point;

/**
 * Starts the game the way the start does (the title, a tap on play) and drives it: frames, taps
 * on map cells, the log it printed.
 */
public class TestGame {

	public static final String PLAY = "240 360\n";

	private static ByteArrayOutputStream out;

	// The save folder of the last start; the next start, or the end of the run, deletes it.
	private static File dir;

	/**
	 * A new game at depth 1, with the hero waiting for a command.
	 */
	public static PixelDungeon start() {
		return start( false );
	}

	/**
	 * A new game at depth 1 of a released build, or of a developer build (PixelDungeon.DevBuild).
	 */
	public static PixelDungeon start( boolean dev ) {
		try {
			if (dir == null) {
				Runtime.getRuntime().addShutdownHook( new Thread( TestGame::deleteDir ) );
			} else {
				deleteDir();
			}
			dir = Files.createTempDirectory( "game" ).toFile();
			System.setProperty( "game.dir", dir.getPath() );
		} catch (Exception e) {
			throw new RuntimeException( e );
		}
		return boot( PLAY, dev );
	}

	public static PixelDungeon boot( String taps ) {
		return boot( taps, false );
	}

	/**
	 * Boots the game in the current save folder and feeds it the taps.
	 */
	public static PixelDungeon boot( String taps, boolean dev ) {
		out = new ByteArrayOutputStream();
		System.setOut( new PrintStream( out, true, StandardCharsets.UTF_8 ) );
		PixelDungeon.DevBuild = dev;
		PixelDungeon game = new PixelDungeon();
		game.run( new ByteArrayInputStream( taps.getBytes( StandardCharsets.UTF_8 ) ) );
		if (Game.scene() instanceof GameScene) {
			idle();
		}
		return game;
	}

	private static void deleteDir() {
		for (File f : dir.listFiles()) {
			f.delete();
		}
		dir.delete();
	}

	public static String log() {
		return out.toString( StandardCharsets.UTF_8 );
	}

	public static void clearLog() {
		out.reset();
	}

	public static void frames( int n ) {
		for (int i = 0; i < n; i++) {
			Game.instance.step();
		}
	}

	/**
	 * Runs frames until the hero waits for a command again.
	 */
	public static void idle() {
		frames( 2 );
		for (int i = 0; i < 3000 && !(Dungeon.hero.ready && !Dungeon.hero.sprite.isMoving) && Dungeon.hero.isAlive(); i++) {
			Game.instance.step();
		}
	}

	/**
	 * Taps the map cell on the screen, where the world camera shows it.
	 */
	public static void tap( int cell ) {
		Point p = Camera.main.cameraToScreen( (cell % Level.WIDTH) * 16 + 8, (cell / Level.WIDTH) * 16 + 8 );
		Touchscreen.down( p.x, p.y );
		Game.instance.step();
		Touchscreen.up();
		Game.instance.step();
	}

	/**
	 * A passable cell next to the given one with no char, heap or object on it.
	 */
	public static int freeNear( int cell ) {
		for (int n : Level.NEIGHBOURS8) {
			int c = cell + n;
			if (Level.passable[c] && !Level.pit[c] && Actor.findChar( c ) == null
					&& Dungeon.level.heaps.get( c ) == null && Dungeon.level.getObjects( c ).length == 0
					&& Dungeon.level.map[c] == 1) {
				return c;
			}
		}
		return -1;
	}

	/**
	 * Lays plain floor around the hero (radius r), so that a test's moves don't meet traps, walls
	 * or plants, and empties the level's blobs, its vents gone, so that no gas drifts in.
	 */
	public static void clearAround( int r ) {
		int hx = Dungeon.hero.pos % Level.WIDTH;
		int hy = Dungeon.hero.pos / Level.WIDTH;
		for (int y = Math.max( 1, hy - r ); y <= Math.min( Level.HEIGHT - 2, hy + r ); y++) {
			for (int x = Math.max( 1, hx - r ); x <= Math.min( Level.WIDTH - 2, hx + r ); x++) {
				int c = x + y * Level.WIDTH;
				if (c != Dungeon.hero.pos) {
					Level.set( c, 1 );
					Dungeon.level.heaps.remove( c );
					Dungeon.level.uproot( c );
					for (LevelObject o : Dungeon.level.getObjects( c )) {
						Dungeon.level.removeObject( o );
					}
				}
			}
		}
		for (LevelObject o : Dungeon.level.objects.toArray( new LevelObject[0] )) {
			if (o instanceof Vent) {
				Dungeon.level.removeObject( o );
			}
		}
		for (Blob blob : Dungeon.level.blobs.values()) {
			for (int c = 0; c < Level.LENGTH; c++) {
				blob.clear( c );
			}
		}
		for (Mob mob : Dungeon.level.mobs.toArray( new Mob[0] )) {
			if (Level.distance( mob.pos, Dungeon.hero.pos ) <= r + 1) {
				mob.destroy( true );
			}
		}
		Dungeon.observe();
	}

	public static <T extends Mob> T spawn( T mob, int cell ) {
		mob.pos = cell;
		GameScene.add( mob );
		return mob;
	}

	/**
	 * Feeds the host's own input (Game.run) with lines made as it reads them, so that a tap can aim
	 * at what the screen shows by then.
	 */
	@SafeVarargs
	public static void input( Supplier<String>... lines ) {
		Iterator<Supplier<String>> next = Arrays.asList( lines ).iterator();
		Game.instance.run( new InputStream() {
			private byte[] line = {};
			private int at;

			@Override
			public int read() {
				byte[] b = new byte[1];
				return read( b, 0, 1 ) < 0 ? -1 : b[0] & 0xFF;
			}

			@Override
			public int read( byte[] b, int off, int len ) {
				if (at == line.length) {
					if (!next.hasNext()) {
						return -1;
					}
					line = (next.next().get() + "\n").getBytes( StandardCharsets.UTF_8 );
					at = 0;
				}
				int n = Math.min( len, line.length - at );
				System.arraycopy( line, at, b, off, n );
				at += n;
				return n;
			}
		} );
	}

	// "x y": the screen point of the map cell's middle, where the world camera shows it now
	public static String at( int cell ) {
		Point p = Camera.main.cameraToScreen( (cell % Level.WIDTH) * 16 + 8, (cell / Level.WIDTH) * 16 + 8 );
		return p.x + " " + p.y;
	}

	// "x y": the screen point of the middle of a button or slot
	public static String at( Component c ) {
		Point p = c.camera().cameraToScreen( c.x + c.width / 2, c.y + c.height / 2 );
		return p.x + " " + p.y;
	}

	// The scene's members of the class, depth first, in the order they were added
	public static <T extends Gizmo> List<T> find( Class<T> c ) {
		return find( Game.scene(), c );
	}

	public static <T extends Gizmo> List<T> find( Group g, Class<T> c ) {
		List<T> found = new ArrayList<>();
		for (Gizmo m : g.members) {
			if (m != null && m.exists && c.isInstance( m )) {
				found.add( c.cast( m ) );
			}
			if (m instanceof Group) {
				found.addAll( find( (Group)m, c ) );
			}
		}
		return found;
	}

	// The text a label shows: the project only sets it, so this reads the stand-in's own field
	public static String text( BitmapText b ) {
		try {
			Field f = BitmapText.class.getDeclaredField( "text" );
			f.setAccessible( true );
			return (String)f.get( b );
		} catch (ReflectiveOperationException e) {
			throw new AssertionError( e );
		}
	}
}
