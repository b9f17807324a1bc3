package com.teltevo.pixeldungeon.scenes;

import com.teltevo.noosa.Camera;
import com.teltevo.noosa.ColorBlock;
import com.teltevo.noosa.Game;
import com.teltevo.noosa.Group;
import com.teltevo.noosa.Gizmo;
import com.teltevo.noosa.particles.Emitter;
import com.teltevo.noosa.tweeners.AlphaTweener;
import com.teltevo.noosa.ui.Button;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.blobs.Blob;
import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.items.Heap;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.objects.LevelObject;
import com.teltevo.pixeldungeon.sprites.CharSprite;
import com.teltevo.pixeldungeon.sprites.HeroSprite;
import com.teltevo.pixeldungeon.sprites.ItemSprite;
import com.teltevo.pixeldungeon.sprites.ObjectSprite;
import com.teltevo.pixeldungeon.ui.BuffIndicator;
import com.teltevo.pixeldungeon.ui.Window;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.pixeldungeon.windows.WndBag;
import com.teltevo.pixeldungeon.windows.WndTitledMessage;

/**
 * The dungeon on screen: the level's sprites, the cell selector over the map and the windows.
 * Each frame the actors run as far as they are due, until the hero waits for a command.
 */
public class GameScene extends PixelScene {

	private static final String TXT_WELCOME	= "Добро пожаловать на %d уровень подземелья!";
	private static final String TXT_EXAMINE	= "Выберите существо для осмотра";

	private static final int BACKPACK_SIZE	= 24;

	private static GameScene scene;

	private Group objects;
	private Group heaps;
	private Group mobs;
	private Group effects;

	private CellSelector cellSelector;

	@Override
	public void create() {

		super.create();

		scene = this;

		objects = new Group();
		add( objects );

		heaps = new Group();
		add( heaps );

		mobs = new Group();
		add( mobs );

		effects = new Group();
		add( effects );

		for (LevelObject obj : Dungeon.level.objects) {
			addObjectSprite( obj );
		}

		for (Heap heap : Dungeon.level.heaps.values()) {
			addHeapSprite( heap );
		}

		for (Mob mob : Dungeon.level.mobs) {
			addMobSprite( mob );
		}

		HeroSprite hero = new HeroSprite();
		hero.link( Dungeon.hero );
		mobs.add( hero );

		cellSelector = new CellSelector();
		cellSelector.camera = Camera.main;
		add( cellSelector );

		add( new BuffIndicator( Dungeon.hero ) );

		// the backpack button, in the bottom right corner: screen pixels (432, 752)-(480, 800)
		Button btnBackpack = new Button() {
			@Override
			protected void onClick() {
				show( WndBag.lastBag( null, WndBag.Mode.ALL, null ) );
			}
		};
		btnBackpack.camera = uiCamera;
		btnBackpack.setRect( uiCamera.width - BACKPACK_SIZE, uiCamera.height - BACKPACK_SIZE, BACKPACK_SIZE, BACKPACK_SIZE );
		add( btnBackpack );

		// the examine button, in the bottom left corner: screen pixels (0, 752)-(48, 800)
		Button btnExamine = new Button() {
			@Override
			protected void onClick() {
				selectCell( examiner );
			}
		};
		btnExamine.camera = uiCamera;
		btnExamine.setRect( 0, uiCamera.height - BACKPACK_SIZE, BACKPACK_SIZE, BACKPACK_SIZE );
		add( btnExamine );

		// the world camera follows the hero, so that the cells around him can be tapped
		Camera.main.target = hero;
		Camera.main.focusOn( hero );

		Dungeon.observe();

		GLog.i( TXT_WELCOME, Dungeon.depth );
	}

	// a picked mob the hero sees is shown with its description
	private static final CellSelector.Listener examiner = new CellSelector.Listener() {
		@Override
		public void onSelect( Integer cell ) {
			Char ch = cell == null ? null : Actor.findChar( cell );
			if (ch instanceof Mob && Dungeon.visible[cell]) {
				show( new WndTitledMessage( null, ch.name, ((Mob)ch).description() ) );
			}
		}

		@Override
		public String prompt() {
			return TXT_EXAMINE;
		}
	};

	@Override
	public void destroy() {
		scene = null;
		super.destroy();
	}

	@Override
	public void update() {

		if (Dungeon.hero == null) {
			return;
		}

		super.update();

		if (Dungeon.hero.isAlive()) {
			Actor.process();
		}
	}

	@Override
	public void pause() {
		Dungeon.saveAll();
	}

	@Override
	public void onBackPressed() {
		cellSelector.cancel();
	}

	private void addHeapSprite( Heap heap ) {
		ItemSprite sprite = heap.sprite = new ItemSprite();
		sprite.link( heap );
		heaps.add( sprite );
	}

	private void addObjectSprite( LevelObject obj ) {
		objects.add( new ObjectSprite( obj ) );
	}

	private void addMobSprite( Mob mob ) {
		CharSprite sprite = mob.sprite();
		sprite.visible = Dungeon.visible[mob.pos];
		mobs.add( sprite );
		sprite.link( mob );
		if (mob.champion != null) {
			mob.champion.setChampionAura( mob );
			sprite.aura( mob.champion.auraColor, mob.champion.auraBrightness );
		}
	}

	// *********************
	// *** Static methods ***

	public static GameScene scene() {
		return scene;
	}

	public static void add( Heap heap ) {
		if (scene != null) {
			scene.addHeapSprite( heap );
		}
	}

	public static void add( LevelObject obj ) {
		if (scene != null) {
			scene.addObjectSprite( obj );
		}
	}

	public static void add( Mob mob ) {
		add( mob, 0 );
	}

	/**
	 * Puts a new mob on the level and the clock, delay turns from now.
	 */
	public static void add( Mob mob, float delay ) {
		Dungeon.level.mobs.add( mob );
		Actor.addDelayed( mob, delay );
		if (scene != null) {
			scene.addMobSprite( mob );
		}
	}

	public static void add( Blob blob ) {
		Dungeon.level.blobs.put( blob.getClass(), blob );
		Actor.add( blob );
	}

	public static void effect( Gizmo effect ) {
		if (scene != null) {
			scene.effects.add( effect );
		}
	}

	public static Emitter emitter() {
		if (scene != null) {
			Emitter emitter = (Emitter)scene.effects.recycle( Emitter.class );
			emitter.revive();
			return emitter;
		} else {
			return null;
		}
	}

	public static void show( Window wnd ) {
		if (scene != null) {
			scene.add( wnd );
		}
	}

	/**
	 * Waits for a cell: the next tap on the map goes to the listener.
	 */
	public static void selectCell( CellSelector.Listener listener ) {
		if (scene != null) {
			scene.cellSelector.listener = listener;
			GLog.i( listener.prompt() );
		}
	}

	/**
	 * A tapped map cell: it goes to whoever waits for a cell, else to the hero.
	 */
	public static void handleCell( int cell ) {
		if (scene != null) {
			scene.cellSelector.select( cell );
		}
	}

	public static WndBag selectItem( WndBag.Listener listener, WndBag.Mode mode, String title ) {
		WndBag wnd = WndBag.lastBag( listener, mode, title );
		show( wnd );
		return wnd;
	}

	/**
	 * The hero took the item: the toolbar would show it fly into the backpack.
	 */
	public static void pickUp( Item item ) {
	}

	/**
	 * The map's tile on the cell has changed. Nothing is drawn, so nothing to redraw.
	 */
	public static void updateMap( int cell ) {
	}

	public static void discoverTile( int pos, int oldValue ) {
		effect( new com.teltevo.pixeldungeon.effects.Identification( com.teltevo.pixeldungeon.DungeonTilemap.tileCenterToWorld( pos ) ) );
	}

	/**
	 * A flash of the colour over the whole screen, fading at once.
	 */
	public static void flash( int color ) {
		if (scene != null) {
			ColorBlock block = new ColorBlock( Game.width, Game.height, 0xFF000000 | color );
			block.camera = uiCamera;
			scene.add( block );
			scene.add( new AlphaTweener( block, 0, 0.5f ) {
				@Override
				protected void onComplete() {
					super.onComplete();
					block.killAndErase();
				}
			} );
		}
	}

	/**
	 * After the hero looked around: a mob's sprite shows only where he sees.
	 */
	public static void afterObserve() {
		if (scene != null) {
			for (Mob mob : Dungeon.level.mobs) {
				if (mob.sprite != null) {
					mob.sprite.visible = Dungeon.visible[mob.pos];
				}
			}
		}
	}
}
