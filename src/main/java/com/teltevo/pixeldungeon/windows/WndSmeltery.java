/*
 * Shows a crafting window with a scrollable three-column grid of recipes, where picking one shows
 * its result's name, icon and description, the required materials and a craft button. init fills
 * the grid through addRecipe and pads it with empty cells up to at least five rows. A RecipeButton
 * click calls showRecipe, which rebuilds the detail area on the right. The CraftButton's active
 * flag comes from canProcess when the button is built, and process removes the materials from the
 * hero's belongings, collects the result and calls showRecipe again to refresh. The fields curX,
 * curY and curSlot drive grid placement, and showRecipe reuses curX as the running x for material
 * slots.
 */
package com.teltevo.pixeldungeon.windows;

import com.teltevo.input.Touchscreen;
import com.teltevo.noosa.BitmapText;
import com.teltevo.noosa.BitmapTextMultiline;
import com.teltevo.noosa.Camera;
import com.teltevo.noosa.ColorBlock;
import com.teltevo.noosa.Image;
import com.teltevo.noosa.NinePatch;
import com.teltevo.noosa.TouchArea;
import com.teltevo.noosa.audio.Sample;
import com.teltevo.noosa.ui.Button;
import com.teltevo.noosa.ui.Component;
import com.teltevo.pixeldungeon.Chrome;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.armor.Armor;
import com.teltevo.pixeldungeon.items.weapon.Weapon;
import com.teltevo.pixeldungeon.items.weapon.melee.MeleeWeapon;
import com.teltevo.pixeldungeon.objects.worktables.Recipe;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.scenes.PixelScene;
import com.teltevo.pixeldungeon.sprites.ItemSprite;
import com.teltevo.pixeldungeon.ui.HealthBar;
import com.teltevo.pixeldungeon.ui.ItemSlot;
import com.teltevo.pixeldungeon.ui.Window;
import com.teltevo.pixeldungeon.utils.ErrorLog;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.pixeldungeon.utils.Utils;
import com.teltevo.utils.Point;
import com.teltevo.utils.PointF;

import java.util.ArrayList;

public class WndSmeltery extends Window {
	/**
	 * Window size in pixels; HEIGHT also anchors the craft button and the material row to the
	 * bottom edge in showRecipe.
	 */
	private static final int WIDTH		= 160;
	private static final int HEIGHT		= 108;
	private static final int BTN_HEIGHT = 14;
	
	private static final String TXT_SELECT_RECIPE	= "Выберите рецепт";
	private static final String TXT_TITLE	= "Плавильня";
	/**
	 * Filled with the capitalized accusative name of the crafted result.
	 */
	private static final String TXT_SUCCESSFULL		= "Ты создал %s.";
	private static final String TXT_CRAFT = "Выплавить";
	
	BitmapText selectRecipe;
	RecipeTitle name;
	BitmapTextMultiline desc;
	BitmapText title;
	
	CraftButton btnCraft;
	
	BoundScrollPane list;
	ArrayList<RecipeButton> buttons = new ArrayList<RecipeButton>();
	
	/**
	 * Index in buttons of the last clicked non-empty RecipeButton; it keeps this initial value
	 * until the first such click.
	 */
	int currentBtn = 999;
	/**
	 * curSlot counts buttons added so far, and curX/curY hold the next cell position, stepping by
	 * 23 pixels (a 22-pixel button plus a 1-pixel gap).
	 */
	int curSlot = 0;
	int curX = 0;
	int curY = 0;
	/**
	 * Minimum row count; the grid is padded with empty cells to at least defRows * cols buttons.
	 */
	int defRows = 5;
	int cols = 3;
	
	ArrayList<MaterialSlot> slots = new ArrayList<MaterialSlot>();
	
	public Recipe[] availableRecipes;
	
	public WndSmeltery(Recipe[] availableRecipes) {
		super();
		this.availableRecipes = availableRecipes;
		
		init();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	/**
	 * The scroll pane must exist before any recipe is added, because addRecipe puts buttons into
	 * list.content() and the RecipeButton constructor reads wnd.list.
	 */
	private void init() {
		resize(WIDTH, HEIGHT);
		
		list = new BoundScrollPane(new Component());
		
		for (int i = 0; i < availableRecipes.length; i++ ) {
			addRecipe(availableRecipes[i]);
		}
		
		
		// Counts full rows by stepping i by cols per pass, then adds one for a partial row; for 7
		// recipes this gives 2 full rows, 7 % 6 = 1 makes it 3, and the minimum raises it to 5,
		// leaving 8 empty cells.
		int rows = 0;
		int filled = curSlot;
		for (int i = 0; i+cols <= filled; i++) {
			i += cols - 1;
			rows++;
		}
		if (rows != 0 && filled % (rows*cols) != 0) {
			rows++;
		}
		
		rows = Math.max(rows, defRows);
		
		// fill the rest of the grid with empty cells
		int empty = cols*rows - filled;
		// A null recipe yields a half-transparent button with no item, which ignores clicks and
		// keeps the grid rectangular.
		for (int i = 0; i < empty; i++) {
			addRecipe(null);
		}
		
		// Each cell takes SIZE plus a 1-pixel gap, so 3 columns by 5 rows gives 69 by 115; 115
		// exceeds HEIGHT 108, so the list scrolls and the thumb shows.
		list.content().setSize(cols*RecipeButton.SIZE + cols, rows*RecipeButton.SIZE + rows);
		add(list);
		// Two pixels wider than the content, leaving room for the thumb, which is scaled to 2 wide
		// and placed at the pane's right edge.
		list.setRect(0, 0, cols*RecipeButton.SIZE + cols + 2, HEIGHT);
		
		// Runs after every button exists so each cell shows how many of its result the hero
		// already holds.
		for (RecipeButton b: buttons) {
			b.updateQa();
		}
		
		// Centered prompt shown until the first recipe is picked; showRecipe removes it and sets
		// the field to null so this happens only once.
		selectRecipe = PixelScene.createMultiline(TXT_SELECT_RECIPE, 9);
		selectRecipe.measure();
		selectRecipe.x = PixelScene.align(camera, WIDTH/2);
		selectRecipe.y = HEIGHT/2 - selectRecipe.height()/2;
		add(selectRecipe);
		
		title = PixelScene.createMultiline(TXT_TITLE, 9);
		title.measure();
		title.x = WIDTH/2 - title.width()/2;
		// A negative y puts the title above the window's content area.
		title.y = -7;
		add(title);
	}
	
	/**
	 * Places one button at the current cell, then advances curX, or wraps to the next row after
	 * every cols-th button; with 3 columns the first row is at x 0, 23 and 46, then y moves down
	 * 23.
	 */
	private void addRecipe(Recipe recipe) {
		Component content = list.content();
		
		RecipeButton b = new RecipeButton(recipe, this);
		b.setPos(curX, curY);
		content.add(b);
		buttons.add(b);
		
		curSlot++;
		
		if (curSlot % cols == 0 || curSlot == cols) {
			curY += 23;
			curX = 0;
		} else {
			curX += 23;
		}
	}
	
	/**
	 * newRecipe is true when the player picks a recipe and rebuilds the title and description;
	 * false, as after crafting, refreshes only the craft button, the material slots and the
	 * counts. Any reflection failure is logged and skips the rest of the method.
	 */
	private void showRecipe(Recipe recipe, boolean newRecipe) {
		try {
			if (selectRecipe != null ) {
				selectRecipe.killAndErase();
				selectRecipe = null;
			}
			
			// This result instance only supplies the name, icon and description; it is never given
			// to the player.
			Item result = (Item) recipe.result.newInstance();
			result.quantity(recipe.resultQa);
			ArrayList<Item> materials = new ArrayList<Item>();
			
			int n = 0;
			// Materials and quantities are parallel arrays matched by index n.
			for (Class<?> material: recipe.materials) {
				Item backitem = (Item) material.newInstance();
				backitem.quantity(recipe.quantities[n]);
				materials.add(backitem);
				n++;
			}
			
			if (newRecipe) {
				// The title component is made once and reused, while the description is removed
				// and recreated for each recipe.
				if( name == null) {
					name = new RecipeTitle();
					add( name );
				}
				name.tfLabel.maxWidth = 80;
				name.label( Utils.capitalize( result.name() ) );
				name.icon(new ItemSprite(result.image(), result.glowing(), result.imageFile()) );
				// Puts the title in the right half of the 160-pixel window, starting at x 80 with
				// width 80.
				name.setRect(
						PixelScene.align(camera, 80),
					0, 80, 0);
				remove(desc);
				desc = PixelScene.createMultiline(result.info(), 6);
				desc.maxWidth = 80;
				desc.measure();
				desc.x = 80;
				// Reads the title's height, which its layout computed, so the description starts
				// just below it.
				desc.y = name.height() + 1;
				add(desc);
				
			}

			// The old button is dropped and a new one built, because a CraftButton fixes its
			// background and active state from canProcess only when it is constructed.
			remove(btnCraft);

			if (recipe != null) {
				btnCraft = new CraftButton(TXT_CRAFT, 6f, recipe) {

					@Override
					public void onClick() {
						
						// btnCraft is the window field, which at click time refers to this same
						// button.
						if (btnCraft.active) {
							process(btnCraft.recipe);
						}
					}
					
				};
			}
			
			add(btnCraft);
			// The 53 by 14 button sits on the bottom edge, at y = 108 - 14 = 94.
			btnCraft.setRect(88, HEIGHT - BTN_HEIGHT, 53, BTN_HEIGHT);
			
			// Old material slots are detached and the list replaced, so slots never pile up across
			// selections.
			for (MaterialSlot s : slots) {
				remove(s);
			}
			
			slots = new ArrayList<MaterialSlot>();
			
			// Starts the material row at the craft button's left edge (x 88), and each slot then
			// advances by its icon width plus 1.
			curX = Math.round( btnCraft.centerX()-btnCraft.width()/2 );
			
			for (Item mat : materials) {
				MaterialSlot slot = new MaterialSlot();
				slots.add(slot);
				slot.item(mat);

				// A material the hero lacks in one large enough stack is faded to 0.3 alpha and
				// its count tinted red.
				if (!playerHasItem(mat)) {
					slot.icon.alpha(MaterialSlot.DISABLED);
					slot.topLeft.hardlight(0xFF0000);
				}

				// Places the material row at y 80, just above the craft button.
				slot.setPos( curX, HEIGHT - 28);
				add( slot );
				curX += slot.icon.width() + 1;
			}

			// Refreshes held counts in the grid, which matters after process has used up
			// materials.
			for (RecipeButton b : buttons) {
				b.updateQa();
			}
		} catch (InstantiationException e) {
			ErrorLog.log(e);
		} catch (IllegalAccessException e) {
			ErrorLog.log(e);
		}
		
	}

	/**
	 * Text button tied to one recipe. In this class, active is set only in init from canProcess,
	 * so an inactive button neither lights up nor crafts when touched.
	 */
	public class CraftButton extends Button {
		public NinePatch bg;
		public Image icon;
		public BitmapText label;
		public boolean active = true;
		public Recipe recipe = null;
		protected Float textScale;

		public CraftButton(String label, Recipe recipe) {
			super();
			
			this.recipe = recipe;
			
			init(label);
		}
		
		public CraftButton(String label, Float textScale, Recipe recipe) {
			super();
			
			this.textScale = textScale;
			
			this.recipe = recipe;
			
			init(label);
		}
		
		/**
		 * Picks the normal or the inactive chrome from the same canProcess check that sets active.
		 */
		protected void init(String label) {
			bg = canProcess(this.recipe) ? Chrome.get(Chrome.Type.BUTTON) : 
				Chrome.get(Chrome.Type.INACTIVE_BUTTON);
			add(bg);

			this.label = PixelScene.createText(7);
			
			if (label != null) {
				this.label.text(label);
				this.label.measure();
			}
			add(this.label);
			
			active = canProcess(recipe);
		}
		
		@Override
		protected void createChildren() {
			super.createChildren();
			
			if (textScale == null) {
				textScale = 9f;
			}
		}
		
		@Override
		protected void layout() {
			super.layout();

			bg.x = x;
			bg.y = y;
			bg.size(width, height);

			label.x = x + (int)(width - label.width()) / 2;
			label.y = y + (int)(height - label.baseLine()) / 2;

			if (icon != null) {
				icon.x = x + label.x - icon.width() - 2;
				icon.y = y + (height - icon.height()) / 2;
			}
		}

		@Override
		public void onTouchDown() {
			// Press feedback (brighter background and click sound) is given only while active.
			if (active) {
				bg.brightness(1.2f);
				Sample.INSTANCE.play("snd_click.mp3");
			}
		}

		@Override
		public void onTouchUp() {
			if (active) {
				bg.resetColor();
			}
		}

		public void text(String value) {
			label.text(value);
			label.measure();
			layout();
		}

		public void textColor(int value) {
			label.hardlight(value);
		}

		public void icon(Image icon) {
			if (this.icon != null) {
				remove(this.icon);
			}
			this.icon = icon;
			if (this.icon != null) {
				add(this.icon);
				layout();
			}
		}

		/**
		 * Label size plus 2 pixels of padding on each side.
		 */
		public float reqWidth() {
			return label.width() + 2 * 2;
		}

		public float reqHeight() {
			return label.baseLine() + 2 * 2;
		}
	};
	
	/**
	 * Row with an icon and a yellow label. It also holds a health bar that stays hidden until
	 * health() gives it a value; this window sets only the icon and the label.
	 */
	public class RecipeTitle extends Component {
		
		private static final float FONT_SIZE	= 6;
		private static final float GAP			= 2f;
		
		protected Image	imIcon;
		protected BitmapTextMultiline tfLabel;
		protected HealthBar health;
		
		/**
		 * NaN means no health value, which layout uses to hide the bar.
		 */
		private float healthLvl = Float.NaN;
		
		public RecipeTitle() {
			super();
		}
		
		public RecipeTitle( Image icon, String label ) {
			super();
			
			icon( icon );
			label( label );
		}
		
		public RecipeTitle( Item item ) {
			this(
				new ItemSprite( item.image(), item.glowing(), item.imageFile() ),
				Utils.capitalize( item.toString() )
			);
		}
		
		@Override
		protected void createChildren() {
			imIcon = new Image();
			add( imIcon );
			
			tfLabel = PixelScene.createMultiline( FONT_SIZE );
			tfLabel.hardlight( 0xFFFF44 );
			add( tfLabel );
			
			health = new HealthBar();
			add( health );
		}

		/**
		 * Puts the label 2 pixels right of the icon, with its width limited to the space left, and
		 * centers it vertically on the icon when the icon is taller. height ends at the lowest
		 * child, which showRecipe uses to place the description.
		 */
		@Override
		protected void layout() {
			health.visible = !Float.isNaN( healthLvl );
			
			imIcon.x = x;
			imIcon.y = y;

			tfLabel.x = PixelScene.align( PixelScene.uiCamera, imIcon.x + imIcon.width() + GAP );
			tfLabel.maxWidth = (int)(x + width - tfLabel.x);
			tfLabel.measure();
			tfLabel.y = PixelScene.align( PixelScene.uiCamera,
				imIcon.height > tfLabel.height() ?
					imIcon.y + (imIcon.height() - tfLabel.baseLine()) / 2 :
					imIcon.y );
			
			if (health.visible) {
				health.setRect(
					tfLabel.x,
					Math.max( tfLabel.y + tfLabel.height(), imIcon.y + imIcon.height() - health.height() ),
					tfLabel.maxWidth,
					0 );
				
				height = health.bottom();
			} else {
				height = Math.max( imIcon.y + imIcon.height(), tfLabel.y + tfLabel.height() );
			}
		}

		/**
		 * Swaps the icon child for the given image.
		 */
		public void icon( Image icon ) {
			remove( imIcon );
			add( imIcon = icon );
		}

		public void label( String label ) {
			tfLabel.text( label );
		}
		
		public void label( String label, int color ) {
			tfLabel.text( label );
			tfLabel.hardlight( color );
		}
		
		public void color( int color ) {
			tfLabel.hardlight( color );
		}
		
		/**
		 * Stores the level so the bar becomes visible, then lays out again to place it.
		 */
		public void health( float value ) {
			health.level( healthLvl = value );
			layout();
		}
	}
	
	/**
	 * Scroll view that draws its content through a camera of its own placed over the pane.
	 * Scrolling moves that camera rather than the content, and a drag thumb shows the position.
	 * The camera is registered in the constructor and unregistered in destroy.
	 */
	private class BoundScrollPane extends Component {
		public ColorBlock thumb;
		public Component content;
		
		protected float minX;
		protected float maxX;
		protected float minY;
		protected float maxY;
		
		public BoundScrollPane(Component content) {
			super();
			
			this.content = content;
			addToBack( content );
			
			width = content.width();
			height = content.height();
			
			// Created at 1 by 1; layout moves and sizes it to the pane's screen rectangle.
			content.camera = new Camera( 0, 0, 1, 1, PixelScene.defaultZoom );
			Camera.add( content.camera );
		}
		
		@Override
		public void destroy() {
			super.destroy();
			Camera.remove( content.camera );
		}
		
		public void scrollTo( float x, float y ) {
			content.camera.scroll.set( x, y );
		}
		
		@Override
		protected void createChildren() {
			controller = new TouchController();
			add( controller );

			thumb = new ColorBlock( 1, 1, 0xFF7B8073 );
			thumb.am = 0.5f;
			add( thumb );
		}

		@Override
		protected void layout() {
			// Content stays at the origin of its camera space; only the camera's scroll changes.
			content.setPos(0, 0);
			
			controller.x = x;
			controller.y = y;
			controller.width = width;
			controller.height = height;
			
			Point p = camera().cameraToScreen( x, y );
			Camera cs = content.camera;
			cs.x = p.x;
			cs.y = p.y;
			cs.resize( (int)width, (int)height );
			
			// The thumb appears only when the content is taller than the pane; its length is
			// height squared over content height, for example 108 * 108 / 115 ≈ 101.
			thumb.visible = height < content.height();
			if (thumb.visible) {
				thumb.scale.set( 2, height * height / content.height() );
				thumb.x = right() - thumb.width();
				thumb.y = y;
			}
		}
		
		public TouchController controller;
		
		public Component content() {
			return content;
		}
		
		public class TouchController extends TouchArea {
			private boolean dragging = false;
			private PointF lastPos = new PointF();
			/**
			 * A touch must move more than 8 zoomed pixels from where it started before it counts
			 * as a drag; anything shorter is a tap.
			 */
			private float dragThreshold = PixelScene.defaultZoom * 8;
			
			public TouchController() {
				super( 0, 0, 0, 0 );
			}
			
			@Override
			public void onClick( Touchscreen.Touch touch ) {
				// Releasing after a drag only ends it and dims the thumb; a tap is converted into
				// content coordinates and passed to onClick.
				if (dragging) {
					dragging = false;
					thumb.am = 0.5f;
				} else {
					PointF p = content.camera.screenToCamera( (int)touch.current.x, (int)touch.current.y );
					BoundScrollPane.this.onClick( p.x, p.y );
				}
				
				// Clears the pressed look and the processed flag on every unselected button, so a
				// drag that began on a button leaves no lit cell.
				for (RecipeButton b: WndSmeltery.this.buttons) {
					if (!b.active) {
						b.onTouchUp();
						b.processed = false;
					}
				}
			}
			
			@Override
			public void onDrag( Touchscreen.Touch t ) {
				if (dragging) {
					Camera c = content.camera;
					
				    // Moves the scroll by the finger's motion since the last event, divided by
				    // zoom to get camera pixels, then clamps it to 0..(content size minus pane
				    // size). The upper clamp runs first, so content smaller than the pane keeps
				    // scroll at 0. With 115-pixel content in a 108-pixel pane, y stays within
				    // 0..7.
				    c.scroll.offset( PointF.diff(lastPos, t.current).invScale( c.zoom ) );
				    if (c.scroll.x + width > content.width()) {
				    	c.scroll.x = content.width() - width;
				    }
				    if (c.scroll.x < 0) {
				    	c.scroll.x = 0;
				    }
				    if (c.scroll.y + height > content.height()) {
				    	c.scroll.y = content.height() - height;
				    }
				    if (c.scroll.y < 0) {
				    	c.scroll.y = 0;
				    }
				    
				    // Moves the thumb in proportion, for example a scroll of 7 gives y + 108 * 7 /
				    // 115 ≈ y + 6.6.
				    thumb.y = y + height * c.scroll.y / content.height();
				    
				    lastPos.set(t.current);
					
				} else if (PointF.distance(t.current, t.start) > dragThreshold) {
					dragging = true;
					lastPos.set( t.current );
					thumb.am = 1f;
				}
			}
		}
	
	
		public void onClick( float x, float y ) {
		}
	}
	
	/**
	 * Grid cell showing a recipe's result item, or an empty cell when the recipe is null. active
	 * marks the selected cell, which is excluded from press highlighting.
	 */
	private class RecipeButton extends Button {
		public static final int SIZE	= 22;
		
		
		private ColorBlock bg;
		protected ItemSlot slot;
		boolean dragged = false;
		boolean active = false;
		protected Item item;
		protected Recipe recipe;
		protected WndSmeltery wnd;
		protected BoundScrollPane sp;
		
		@Override
		protected void createChildren() {

			// 22 by 22 dark background whose brightness shows pressed and selected states.
			bg = new ColorBlock( SIZE, SIZE, 0xFF4A4D44 );
			add( bg );
			
			slot = new ItemSlot();
			
			add( slot );
			
			super.createChildren();
			
			// forwards touches to the scroll pane so the list can be dragged over buttons
			hotArea = new TouchArea( 0, 0, 0, 0 ) {
				
				@Override
				public void onTouchDown(Touchscreen.Touch touch) {
					// Does the press bookkeeping itself, then passes the same touch to the pane's
					// controller so the drag can start over a button.
					RecipeButton.this.pressed = true;
					RecipeButton.this.pressTime = 0;

					RecipeButton.this.processed = false;

					RecipeButton.this.onTouchDown();
					
					// dragged is cleared on every press and set by onDrag; a dragged press still
					// clicks when pressTime, zeroed here, is below 0.17.
					dragged = false;
					
					sp.controller.onSignal(touch);
				}

				@Override
				public void onTouchUp(Touchscreen.Touch touch) {
					RecipeButton.this.onTouchUp();
					RecipeButton.this.pressed = false;
					
					sp.controller.onSignal(touch);
				}

				@Override
				public void onClick(Touchscreen.Touch touch) {
					// No click is made while processed is set.
					if (!RecipeButton.this.processed) {
						if (!dragged) {
							RecipeButton.this.onClick();
						} else {
							if (RecipeButton.this.pressTime < 0.17f) {
								RecipeButton.this.onClick();
							}
						}
					}
				}

				@Override
				public void onDrag(Touchscreen.Touch touch) {
					dragged = true;
				}
				
				
			};
			
			add(hotArea);
			
		}
		
		/**
		 * Shows the quantity of a held item whose class matches the result exactly; if several
		 * stacks match, the last one found sets the text, and the text is blank when none match or
		 * the cell is empty.
		 */
		public void updateQa() {
			if (item != null) {
				boolean have = false;
				for (Item i : Dungeon.hero.belongings) {
					if (i.getClass() == item.getClass()) {
						have = true;
						slot.topLeft.text(Integer.toString(i.quantity()));
					}
				}
				
				if (!have) {
					slot.topLeft.text("");
				}
			} else {
				slot.topLeft.text("");
			}
		}
		
		@Override
		protected void layout() {
			bg.x = x;
			bg.y = y;
			
			// Size is forced to 22 by 22 whatever setPos or setRect passed.
			width = SIZE;
			height = SIZE;
			super.layout();
			
			slot.setRect( x, y, SIZE, SIZE );
			
		}

		@Override
		public void onTouchDown() {
			// Empty cells and the selected cell neither brighten nor play the click sound.
			if (item != null && !active) {
				bg.brightness(1.25f);
				Sample.INSTANCE.play( "snd_click.mp3", 0.7f, 0.7f, 1.2f );
			}
		}

		@Override
		public void onTouchUp() {
			if (item != null && !active) {
				bg.brightness( 1f );
			}
		}
		
		/**
		 * Uses bg and slot right after super(), so they must already be made by createChildren.
		 */
		public RecipeButton(Recipe recipe, WndSmeltery wnd) {
			super();

			try {
				if (recipe != null) {
					this.item = (Item) recipe.result.newInstance();
					this.item.quantity(recipe.resultQa);
				} else {
					this.item = null;
				}

				this.recipe = recipe;
				this.wnd = wnd;
				// Reads the window's list, which is why init makes the scroll pane before any
				// button.
				this.sp = wnd.list;

				slot.item(item);

				if (item != null) {

					// Background tint follows the first matching state only: known cursed, then
					// unidentified, then equipped.
					if (item.cursed && item.cursedKnown) {

						bg.ra = +0.2f;
						bg.ga = -0.1f;

					} else if (!item.isIdentified()) {

						bg.ra = +0.1f;
						bg.ba = +0.1f;

					} else if (item.isEquipped(Dungeon.hero)) {

						bg.ba = +0.1f;
						bg.ga = +0.1f;
						bg.ra = +0.1f;

					}
				} else {
					bg.alpha(0.5f);
				}
			} catch (IllegalAccessException e) {
				ErrorLog.log(e);
			} catch (InstantiationException e) {
				ErrorLog.log(e);
			}
		}
		
		@Override
		public void onClick() {
			// Empty cells ignore clicks; otherwise the recipe is shown and every cell is reset
			// before this one is lit at 1.6 and marked active, so only one cell is selected at a
			// time.
			if (item != null) {
				if (recipe != null) {
					wnd.showRecipe(recipe, true);
				}

				currentBtn = wnd.buttons.indexOf(this);
				
				for (RecipeButton btn: wnd.buttons) {
					btn.bg.brightness(1f);
					btn.active = false;
				}
				
				bg.brightness( 1.6f );
				active = true;
			}
		}
		
	}
	
	
	/**
	 * Shows one required material: its icon, the quantity top-left, strength top-right for armor
	 * and weapons, and level bottom-right. Clicking opens the item's info window.
	 */
	public class MaterialSlot extends Button {

		public static final int DEGRADED	= 0xFF4444;
		public static final int UPGRADED	= 0x44FF44;
		public static final int WARNING		= 0xFF8800;
		
		private static final String TXT_CURSED		= "";
		
		private static final String TXT_LEVEL		= "%+d";
		private static final String TXT_TYPICAL_STR	= "%d?";
		private static final String TXT_STRENGTH	= ":%d";
		
		private static final float ENABLED	= 1.0f;
		/**
		 * Alpha for missing or disabled materials; showRecipe applies it directly to the icon.
		 */
		private static final float DISABLED	= 0.3f;
		
		public final Item CHEST = new Item() {
			@Override
			public int image() {
				return 2;
			}
		};
		
		public final Item LOCKED_CHEST = new Item() {
			@Override
			public int image() {
				return 3;
			}
		};
		
		public final Item TOMB = new Item() {
			@Override
			public int image() {
				return 4;
			}
		};
		
		public final Item SKELETON = new Item() {
			@Override
			public int image() {
				return 0;
			}
		};
		
		public final Item REMAINS = new Item() {
			@Override
			public int image() {
				return 1;
			}
		};
		
		protected ItemSprite icon;
		protected BitmapText topLeft;
		protected BitmapText topRight;
		protected BitmapText bottomRight;
		
		public Item item;
		
		public MaterialSlot() {
			super();
		}
		
		public MaterialSlot( Item item ) {
			this();
			
			item( item );
		}
		
		@Override
		protected void createChildren() {
			super.createChildren();
			
			icon = new ItemSprite();
			add( icon );
			
			topLeft = PixelScene.createMultiline( "", 5 );
			add( topLeft );
			
			topRight = PixelScene.createMultiline( "", 5 );
			add( topRight );
			
			bottomRight = PixelScene.createMultiline( "", 5 );
			add( bottomRight );
		}
		
		@Override
		protected void layout() {
			super.layout();
			
			// Centers the icon, then shrinks the hot area to the icon so only the icon takes
			// touches.
			icon.x = x + (width - icon.width) / 2;
			icon.y = y + (height - icon.height) / 2;
			
			if (topLeft != null) {
				topLeft.x = x;
				topLeft.y = y;
			}
			
			if (topRight != null) {
				topRight.x = x + (width - topRight.width());
				topRight.y = y;
			}
			
			if (bottomRight != null) {
				bottomRight.x = x + (width - bottomRight.width());
				bottomRight.y = y + (height - bottomRight.height());
			}
			
			hotArea.x = icon.x;
			hotArea.y = icon.y;
			hotArea.width = icon.width();
			hotArea.height = icon.height();
		}
		
		public void item( Item value ) {
			ItemSprite icon = this.icon;
			BitmapText topLeft = this.topLeft;
			BitmapText topRight = this.topRight;
			
			// A null item hides all parts and deactivates the slot.
			if (value == null) {
				
				item = null;
				
				active = false;
				this.bottomRight.visible = this.topRight.visible = this.topLeft.visible = this.icon.visible = false;
				
			} else {
				
				item = value;
				
				active = true;
				this.bottomRight.visible = this.topRight.visible = this.topLeft.visible = this.icon.visible = true;
				
				this.icon.view( value.image(), value.glowing(), value.imageFile() );

				// Here the quantity is the amount the recipe needs, not the amount the hero holds.
				topLeft.text( Integer.toString( value.quantity() ) );
				
				boolean isArmor = value instanceof Armor;
				boolean isWeapon = value instanceof Weapon;
				if (isArmor || isWeapon) {
					
					int str = -1;
					
					// Armor, and weapons that are melee, with an unknown level show typical
					// strength as "13?" in orange; otherwise the actual STR shows, red when it
					// exceeds the hero's, so 15 against 12 gives ":15" in red.
					if (!value.levelKnown && (!isWeapon || value instanceof MeleeWeapon)) {
						topRight.text( Utils.format( TXT_TYPICAL_STR,
							isArmor ?
								((Armor)value).typicalSTR() :
								((MeleeWeapon)value).typicalSTR() ) );
						this.topRight.hardlight( WARNING );
					} else {
						
						
						if (isArmor) {
							str = ((Armor)value).STR;
						} else {
							str = ((Weapon)value).STR;
						}
							
						topRight.text( Utils.format( TXT_STRENGTH, str ) );
						
						if (str > Dungeon.hero.STR()) {
							this.topRight.hardlight( DEGRADED );
						} else {
							this.topRight.resetColor();
						}
					}

					this.topRight.measure();
				} else {
					topRight.text( null );
				}
				
				int level = value.visiblyUpgraded();
				// A nonzero level shows signed, such as "+2" or "-1". A positive level is green,
				// or orange when broken, and zero or negative is red.
				if (level != 0 || value.cursed && value.cursedKnown) {
					this.bottomRight.text( value.levelKnown ? Utils.format( TXT_LEVEL, level ) : TXT_CURSED );
					this.bottomRight.measure();
					this.bottomRight.hardlight( level > 0 ? (
							value.isBroken() ? WARNING : UPGRADED
							) : DEGRADED );
				} else {
					this.bottomRight.text( null );
				}
				
				layout();
			}
		}
		
		@Override
		public void onClick() {
			GameScene.show( new WndInfoItem( item ) );
		}
		
		/**
		 * Applies the same alpha to the icon and all three labels.
		 */
		public void enable( boolean value ) {
			active = value;
			
			float alpha = value ? ENABLED : DISABLED;
			
			this.icon.alpha( alpha );
			this.topLeft.alpha( alpha );
			this.topRight.alpha( alpha );
			this.bottomRight.alpha( alpha );
		}
		
		/**
		 * Shows or hides the strength and level labels by attaching or detaching them.
		 */
		public void showParams( boolean value ) {
			if (value) {
				add( this.topRight );
				add( this.bottomRight );
			} else {
				remove( this.topRight );
				remove( this.bottomRight );
			}
		}
	}
	
	
	/**
	 * Builds the material list the same way as showRecipe and counts how many pass playerHasItem;
	 * true only when all pass. A null recipe or any exception gives false, and a recipe with no
	 * materials gives true because 0 equals the size.
	 */
	private boolean canProcess(Recipe recipe) {
		boolean canProcess = false;
		if (recipe != null) {
			try {
				ArrayList<Item> materials = new ArrayList<Item>();
				
				int n = 0;
				for (Class<?> material: recipe.materials) {
					Item backitem = (Item) material.newInstance();
					backitem.quantity(recipe.quantities[n]);
					materials.add(backitem);
					n++;
				}
				
				n = 0;
				int q = 0;
				for (Item m : materials) {
					if (playerHasItem(m)) {
						q++;
					}
					
					n++;
				}
				
				if (q == materials.size()) {
					canProcess = true;
				}

			} catch (Exception e) {
				ErrorLog.log(e);
			}
		}
		
		return canProcess;
	}
	
	/**
	 * True when any single stack of exactly the same class holds at least the required amount;
	 * stacks are not summed, so needing 3 with two stacks of 2 gives false.
	 */
	private boolean playerHasItem(Item item) {
		boolean have = false;
		for (Item i : Dungeon.hero.belongings) {
			if (i.getClass() == item.getClass() && i.quantity() >= item.quantity()) {
				have = true;
			}
		}
		return have;
	}
	
	private void process(Recipe recipe) {
		// Checks again at click time, since the craft button's active flag was fixed when it was
		// built.
		if (canProcess(recipe))
		{
			if (recipe != null) {
				try {
					ArrayList<Item> materials = new ArrayList<Item>();
					int n = 0;
					for (Class<?> material: recipe.materials) {
						Item backitem = (Item) material.newInstance();
						backitem.quantity(recipe.quantities[n]);
						materials.add(backitem);
						n++;
					}
					
					n = 0;
					// For each material, takes the amount from the first stack of its class that
					// is large enough.
					for (Item m : materials) {
						for (Item i : Dungeon.hero.belongings) {
							if (i.getClass() == m.getClass() && i.quantity() >= m.quantity()) {
								int q = m.quantity();
								// Calls detach on the stack once per required unit, so a quantity
								// of 3 gives three calls. Only the first such stack pays.
								for (int j = 0; j < q; j++ ) {
									
									i.detach(Dungeon.hero.belongings.backpack);
								}
								break;
							}
						}
						
						n++;
					}
					
					// A fresh result with resultQa is collected into the hero's inventory.
					Item result = (Item) recipe.result.newInstance();
					result.quantity(recipe.resultQa);
					result.collect();
					
					GLog.p( Utils.format( TXT_SUCCESSFULL, Utils.capitalize(result.nameAccusative()) ) );
					
					// Passing false refreshes the material slots, the craft button and the counts
					// without rebuilding the title and description.
					showRecipe(recipe, false);	
					
				} catch (Exception e) {
					ErrorLog.log(e);
				}
			}
		}
	}
}
