/*
 * Shows a crafting window: a scrollable three-column grid of recipe buttons on the left and, on
 * the right, the picked recipe's result, its material slots and a craft button. init fills the
 * grid through addRecipe, pads it with blank buttons, then adds a prompt that the first showRecipe
 * call removes. Clicking a recipe button calls showRecipe with true. The craft button calls
 * process, which rechecks materials with canProcess, detaches them from the hero's belongings,
 * collects the result and refreshes the panel with showRecipe false. The fields curX and curY are
 * shared: addRecipe uses them for grid placement and showRecipe reuses curX to place material
 * slots.
 */
package com.teltevo.pixeldungeon.windows.objects;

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
import com.teltevo.pixeldungeon.windows.WndInfoItem;
import com.teltevo.utils.Point;
import com.teltevo.utils.PointF;

import java.util.ArrayList;

public class WndSmeltery extends Window {
	/**
	 * Success message logged by process, filled with the capitalized accusative name of the
	 * crafted item.
	 */
	private static final String TXT_SUCCESSFULL = "Ты создал %s.";

	/**
	 * One grid button is created per entry, in array order, before the blank padding buttons.
	 */
	public Recipe[] availableRecipes;

	/**
	 * Window size in pixels. The recipe list sits at the left, and the details panel starts at
	 * WIDTH / 2 = 80.
	 */
	private static final int WIDTH = 160;
	private static final int HEIGHT = 108;
	
	private static final String TXT_TITLE = "Плавильня";
	
	private static final String TXT_SELECT_RECIPE = "Выберите рецепт";
	private static final String TXT_CRAFT = "Выплавить";
	
	private static final int BTN_HEIGHT = 14;
	
	/**
	 * name is created on the first recipe pick and reused. desc and btnCraft are replaced on each
	 * pick.
	 */
	RecipeTitle name;
	BoundScrollPane list;
	BitmapTextMultiline desc;
	CraftButton btnCraft;

	/**
	 * Prompt shown until the first showRecipe call, which removes it and sets the field to null.
	 */
	BitmapText selectRecipe;
	BitmapText title;
	
	/**
	 * init reads availableRecipes, so the field must be set before the call.
	 */
	public WndSmeltery(Recipe[] recipes) {
		super();
		
		this.availableRecipes = recipes;
		
		init();
	}

	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Holds every grid button, blanks included, in grid order. Clicks use it to find the selected
	 * index and to deselect the others.
	 */
	ArrayList<RecipeButton> buttons = new ArrayList<RecipeButton>();
	
	/**
	 * Set to the clicked button's index; 999 before any pick.
	 */
	int currentBtn = 999;
	
	/**
	 * curSlot counts buttons added so far. curX and curY are the next grid cell in content
	 * coordinates. showRecipe later reuses curX as the running x of material slots.
	 */
	int curSlot = 0;
	int curX = 0;
	int curY = 0;
	
	int defRows = 5;
	
	int cols = 3;
	
	/**
	 * Material slots currently on screen. showRecipe removes them and builds a new list each call.
	 */
	ArrayList<MaterialSlot> slots = new ArrayList<MaterialSlot>();

	private void init() {
		resize(WIDTH, HEIGHT);
		
		// The list must exist before addRecipe runs, because each RecipeButton reads wnd.list and
		// is added to list.content().
		list = new BoundScrollPane(new Component()) {};
		
		for(int i = 0; i < availableRecipes.length; i++) {
			addRecipe(availableRecipes[i]);
		}
		
		// Pads the grid with blank buttons so it is at least defRows rows tall. With 7 recipes,
		// filled is 7, rows comes out 3 and is raised to 5, and 8 blanks are added.
		int filled = curSlot;
		int rows = 0;
		// Each pass advances i by cols, since the body adds cols - 1 and the loop header adds one
		// more.
		for (int i = 0; i + cols <= filled; i++) {
			i += cols - 1;
			rows++;
		}
		
		// The rows != 0 guard avoids a modulo by zero when there are fewer than cols recipes. For
		// example, with 2 recipes rows stays 0 and defRows then raises it to 5.
		if (rows != 0 && filled % (cols * rows) != 0)
			rows++;
		
		rows = Math.max(rows, defRows);
		
		// Blank cells needed to complete the grid, e.g. 3 * 5 - 7 = 8.
		int empty = cols * rows - filled;
		
		for(int i = 0; i < empty; i++) {
			addRecipe(null);
		}
		
		// Each cell is SIZE plus a 1-pixel gap, matching addRecipe's 23-pixel step. Five rows give
		// 22 * 3 + 3 = 69 by 22 * 5 + 5 = 115.
		list.content().setSize((RecipeButton.SIZE * cols) + cols, (RecipeButton.SIZE * rows) + rows);
		add(list);
		// Two extra pixels of width leave room for the scroll thumb, which is 2 pixels wide. With
		// 5 rows the content is 115 tall against a 108-pixel pane, so the thumb is shown.
		list.setRect(0, 0, (RecipeButton.SIZE * cols) + cols + 2, HEIGHT);
		
		// Fills each button's count with how many of that result the hero already holds.
		for(RecipeButton button : buttons) {
			button.updateQa();
		}
		
		selectRecipe = PixelScene.createMultiline(TXT_SELECT_RECIPE, 9);
		selectRecipe.measure();
		selectRecipe.x = PixelScene.align(camera, (WIDTH / 2));
		// The prompt's left edge is at the middle of the window and it is centred vertically.
		selectRecipe.y = ((float)HEIGHT / 2) - (selectRecipe.height() / 2);
		add(selectRecipe);
		
		title = PixelScene.createMultiline(TXT_TITLE, 9);
		title.measure();
		
		title.x = (WIDTH / 2) - (title.width() / 2);
		// A negative y places the title above the window's content origin.
		title.y = -7;
		add(title);
	}
	
	private void addRecipe(Recipe recipe) {
		Component content = list.content();
		
		// A null recipe yields a blank placeholder button.
		RecipeButton b = new RecipeButton(recipe, this);
		b.setPos(curX, curY);
		content.add(b);
		
		buttons.add(b);

		curSlot++;
		// After every cols-th button the cursor drops one 23-pixel row and returns to x 0;
		// otherwise it moves one cell right.
		if (this.curSlot % this.cols == 0 || this.curSlot == this.cols) {
			this.curY += 23;
			this.curX = 0;
		} else {
			this.curX += 23;
		}
	}

	/**
	 * newRecipe true rebuilds the title and description for a newly picked recipe. process
	 * passes false after crafting, so only the craft button, material slots and counts are
	 * refreshed.
	 */
	private void showRecipe(Recipe recipe, boolean newRecipe) {
		try {
			// The prompt is removed only once, and the null check lets later calls skip this step.
			if (this.selectRecipe != null) {
				this.selectRecipe.killAndErase();
				this.selectRecipe = null;
			}
			
			// Result and materials are built by reflection. Reflection failures are logged and the
			// rest of the refresh is skipped.
			Item item = ((Item) recipe.result.newInstance());
			item.quantity(recipe.resultQa);
			ArrayList<Item> materials = new ArrayList<Item>();
			
			// recipe.materials and recipe.quantities are parallel arrays indexed by i.
			int i = 0;
			for(Class mat : recipe.materials) {
				Item m = ((Item) mat.newInstance());
				m.quantity(recipe.quantities[i]);
				materials.add(m);
				
				i++;
			}
			
			if (newRecipe) {
				if (this.name == null) {
					this.name = new RecipeTitle();
					add(name);
				}
				
				name.tfLabel.maxWidth = 80;
				name.label(Utils.capitalize(item.name()));
				name.icon(new ItemSprite(item.image(), item.glowing(), item.imageFile()));
				// The title fills the right half: it starts at x 80 and is 80 wide.
				name.setRect(PixelScene.align(camera, WIDTH / 2), 0, WIDTH / 2, 0);
				
				remove(desc);
				desc = PixelScene.createMultiline(item.info(), 6);
				desc.maxWidth = WIDTH / 2;
				desc.measure();
				desc.x = (WIDTH / 2);
				// The description starts 1 pixel below the title's computed height.
				desc.y = name.height() + 1;
				add(desc);
			}
			
			// The craft button is rebuilt each time so that its background and active flag reflect
			// canProcess after any change to belongings.
			remove(btnCraft);
			if (recipe != null) {
				btnCraft = new CraftButton(TXT_CRAFT, 6.0f, recipe) {
					@Override
					public void onClick() {
						// An inactive button, which means materials are missing, ignores clicks.
						if (btnCraft.active) {
							process(btnCraft.recipe);
						}
					}
				};
			}
			add(btnCraft);
			
			// The button spans y 94 to 108, so it sits flush with the window's bottom edge.
			btnCraft.setRect((WIDTH / 2) + 8, 94, 53, BTN_HEIGHT);
			
			for(MaterialSlot slot : this.slots) {
				remove(slot);
			}
			this.slots = new ArrayList<MaterialSlot>();
			
			// Slots start at the craft button's left edge (x 88), since centerX minus half the
			// width is the left x.
			this.curX = Math.round(this.btnCraft.centerX() - (this.btnCraft.width() / 2));
			
			for(Item mat : materials) {
				MaterialSlot slot = new MaterialSlot();
				this.slots.add(slot);
				slot.item(mat);
				// A missing material is dimmed to DISABLED alpha and its count is tinted red.
				if (!playerHasItem(mat)) {
					slot.icon.alpha(MaterialSlot.DISABLED);
					slot.topLeft.hardlight(0xFF0000);
				}
				// Slots form a row at y 80, just above the craft button. Each one advances curX by
				// its icon width plus 1.
				slot.setPos(curX, 80);
				
				add(slot);
				
				curX += slot.icon.width() + 1;
			}
			
			// Counts are refreshed because crafting may have changed what the hero holds.
			for (RecipeButton button : this.buttons) {
				button.updateQa();
			}
		} catch (InstantiationException e) {
			ErrorLog.log(e);
		} catch (IllegalAccessException e) {
			ErrorLog.log(e);
		}
	}
	
	private void process(Recipe recipe) {
		if (!canProcess(recipe)) return;
		
		if (recipe == null) return;

		try {
			ArrayList<Item> materials = new ArrayList<Item>();
			
			int i = 0;
			for(Class mat : recipe.materials) {
				Item m = ((Item) mat.newInstance());
				m.quantity(recipe.quantities[i]);
				materials.add(m);
				
				i++;
			}
			
			i = 0;
			// Materials are consumed in recipe order, and the inner search stops at the first
			// stack that satisfied the requirement.
			for(Item mat : materials) {
				for(Item item : Dungeon.hero.belongings) {
					// Only an exact class match with a stack at least as large counts. One unit is
					// detached per required item, from the first such stack only.
					if (item.getClass() == mat.getClass() && item.quantity() >= mat.quantity()) {
						for (int b = 0; b < mat.quantity(); b++)
							item.detach(Dungeon.hero.belongings.backpack);
						break;
					}
				}
				
				i++;
			}
			
			// A fresh result item with the recipe's quantity is collected into the hero's
			// inventory. Only then is the message logged.
			Item item = ((Item) recipe.result.newInstance());
			item.quantity(recipe.resultQa);
			item.collect();
			GLog.p(Utils.format(TXT_SUCCESSFULL, Utils.capitalize(item.nameAccusative())));
			
			// Passing false keeps the title and description but rebuilds the craft button and
			// slots against the reduced belongings.
			this.showRecipe(recipe, false);
		} catch (Exception e) {
			ErrorLog.log(e);
		}
	}
	
	/**
	 * Returns true only when every material passes playerHasItem. A null recipe or any exception
	 * gives false.
	 */
	private boolean canProcess(Recipe recipe) {
		boolean res = false;
		
		if (recipe == null) return res;
		
		try {
			ArrayList<Item> materials = new ArrayList<Item>();
			
			int i = 0;
			for(Class mat : recipe.materials) {
				Item m = ((Item) mat.newInstance());
				m.quantity(recipe.quantities[i]);
				materials.add(m);
				
				i++;
			}
			
			i = 0;
			int ing = 0;
			for(Item mat : materials) {
				if (this.playerHasItem(mat)) {
					ing++;
				}
				i++;
			}
			
			// A recipe with no materials gives 0 == 0 and counts as craftable.
			if (ing == materials.size()) res = true;
		} catch (Exception e) {
			ErrorLog.log(e);
		}
		
		return res;
	}
	
	/**
	 * Exact class match only, so subclasses do not count. Each stack is checked alone, so two
	 * stacks of 2 do not satisfy a need of 3.
	 */
	private boolean playerHasItem(Item item) {
		boolean res = false;
		
		for(Item i : Dungeon.hero.belongings) {
			if (i.getClass() == item.getClass() && i.quantity() >= item.quantity()) {
				res = true;
			}
		}
		
		return res;
	}
	
	/**
	 * Material icon with its required quantity at the top left, strength at the top right for
	 * armor and weapons, and level at the bottom right.
	 */
	public class MaterialSlot extends Button {
		public static final int UPGRADED = 0x44FF44;
		public static final int DEGRADED = 0xFF4444;
		public static final int WARNING = 0xFF8800;
		
		private static final String TXT_STRENGTH	= ":%d";
		private static final String TXT_LEVEL		= "%+d";
		private static final String TXT_CURSED		= "";
		private static final String TXT_TYPICAL_STR = "%d?";
		
		private static final float ENABLED	= 1.0f;
		private static final float DISABLED	= 0.3f;

		public Item item;
		
		protected ItemSprite icon;
		protected BitmapText topLeft;
		protected BitmapText topRight;
		protected BitmapText bottomRight;
		
		public MaterialSlot() {
			super();
		}
		
		public MaterialSlot(Item item) {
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
			
			// The touch area is narrowed to the sprite's bounds, so only taps on the icon open the
			// info window.
			hotArea.x = icon.x;
			hotArea.y = icon.y;
			hotArea.width = icon.width();
			hotArea.height = icon.height();
		}

		public void item( Item item ) {
			// A null item deactivates the slot and hides the icon and all three labels.
			if (item == null) {
				this.item = null;
				
				active = false;
				
				bottomRight.visible = topRight.visible = topLeft.visible = icon.visible = false;
			} else {
				this.item = item;
				
				active = true;
				
				ItemSprite icon = this.icon;
				BitmapText topLeft = this.topLeft;
				BitmapText topRight = this.topRight;
				
				bottomRight.visible = topRight.visible = topLeft.visible = icon.visible = true;
	
				icon.view(item.image(), item.glowing(), item.imageFile());
				topLeft.text(Integer.toString(item.quantity()));
				
				boolean isArmor = item instanceof Armor;
				boolean isWeapon = item instanceof Weapon;
				
				if (isArmor || isWeapon) {
					
					// Exact strength is shown when the level is known, or for weapons that are not
					// melee weapons. It turns red when it exceeds the hero's strength.
					if (item.levelKnown || (isWeapon && !(item instanceof MeleeWeapon))) {
						int STR = isArmor ? ((Armor) item).STR : ((Weapon) item).STR;
						
						topRight.text( Utils.format( TXT_STRENGTH, STR ) );
						if (STR > Dungeon.hero.STR()) {
							topRight.hardlight( DEGRADED );
						} else {
							topRight.resetColor();
						}
					} else {
						// This branch is reached only for armor or melee weapons with an unknown
						// level, so the MeleeWeapon cast matches. The value gets a question mark
						// and is shown in orange.
						topRight.text( Utils.format( TXT_TYPICAL_STR, isArmor ? ((Armor) item).typicalSTR() : ((MeleeWeapon) item).typicalSTR()) );
						topRight.hardlight( WARNING );
					}
					
					topRight.measure();
				} else {
					topRight.text( null );
				}
				
				int level = item.visiblyUpgraded();
				// A label appears for a nonzero level or a known curse. A positive level is orange
				// if broken and green otherwise; zero or negative is red. For example, an unbroken
				// +2 shows green "+2".
				if (level != 0 || (item.cursed && item.cursedKnown)) {					
					bottomRight.text( item.levelKnown ? Utils.format( TXT_LEVEL, level) : TXT_CURSED );
					bottomRight.measure();
					bottomRight.hardlight( level > 0 ? item.isBroken() ? WARNING : UPGRADED : DEGRADED );
				} else {
					bottomRight.text( null );
				}
	
				// Re-laid out after the text changes, so the right-aligned labels use their new
				// widths.
				layout();
			}
		}
		
		@Override
		public void onClick() {
			GameScene.show( new WndInfoItem( item ) );
		}
		
		/**
		 * Toggles clicks and dims or restores the icon and all three labels together.
		 */
		public void enable( boolean value ) {
			
			active = value;
			float alpha = value ? ENABLED : DISABLED;
			icon.alpha( alpha );
			topLeft.alpha( alpha );
			topRight.alpha( alpha );
			bottomRight.alpha( alpha );
		}
		
		/**
		 * Attaches or detaches the strength and level labels. The quantity label is not affected.
		 */
		public void showParams( boolean value ) {
			if (value) {
				add( topRight );
				add( bottomRight );
			} else {
				remove( topRight );
				remove( bottomRight );
			}
		}
		
		public final Item CHEST = new Item() {
			@Override
			public int image() {
				return 2;
			};
		};
		
		public final Item LOCKED_CHEST = new Item() {
			@Override
			public int image() {
				return 3;
			};
		};
		
		public final Item TOMB = new Item() {
			@Override
			public int image() {
				return 4;
			};
		};
		
		public final Item SKELETON = new Item() {
			@Override
			public int image() {
				return 0;
			};
		};
		
		public final Item REMAINS = new Item() {
			@Override
			public int image() {
				return 1;
			};
		};
	}
	
	/**
	 * Its own active flag is computed once, at construction, from canProcess. That is why
	 * showRecipe rebuilds it.
	 */
	public class CraftButton extends Button {
		
		public NinePatch bg;
		public Image icon;
		public BitmapText label;
		
		public boolean active = true;
		
		public Recipe recipe;
		
		protected Float textScale;
		
		public CraftButton( String label, Recipe recipe ) {
			this.recipe = recipe;
			init( label );
		}
		
		public CraftButton( String label, Float fontScale, Recipe recipe ) {
			textScale = fontScale;
			this.recipe = recipe;
			init( label );
		}
		
		protected void init( String lab ) {
			// recipe is assigned before init in both constructors, because this line and the
			// active flag read it.
			bg = canProcess( recipe ) ? Chrome.get( Chrome.Type.BUTTON ) : Chrome.get( Chrome.Type.INACTIVE_BUTTON );
			add( bg );
			
			label = PixelScene.createText( 7 );
			if (lab != null) {
				label.text( lab );
				label.measure();
			}
			add( label );
			
			active = canProcess( recipe );
		}
		
		@Override
		protected void createChildren() {
			super.createChildren();
			
			if (textScale == null) {
				textScale = 9.0f;
			}
		}
		
		@Override
		protected void layout() {
			super.layout();
			
			bg.x = x;
			bg.y = y;
			bg.size( width, height );
			
			// Centres the label within the button, using its baseline for the vertical position.
			label.x = x + (int)(width - label.width()) / 2;
			label.y = y + (int)(height - label.baseLine()) / 2;
			
			if (icon != null) {
				icon.x = x + label.x - icon.width() - 2;
				icon.y = y + (height - icon.height()) / 2;
			}
		}
		
		@Override
		public void onTouchDown() {
			// Press feedback and the click sound happen only when the recipe can be crafted.
			if (active) {
				bg.brightness( 1.2f );
				Sample.INSTANCE.play( "snd_click.mp3" );
			}
		}
		
		@Override
		public void onTouchUp() {
			if (active) {
				bg.resetColor();
			}
		}
		
		public void text( String value ) {
			label.text( value );
			label.measure();
			layout();
		}
		
		public void textColor( int value ) {
			label.hardlight( value );
		}
		
		public void icon( Image icon ) {
			if (this.icon != null) {
				remove( this.icon );
			}
			this.icon = icon;
			if (this.icon != null) {
				add( this.icon );
				layout();
			}
		}
		
		/**
		 * Size hints: the label plus 4 pixels of padding.
		 */
		public float reqWidth() {
			return label.width() + 4;
		}
		
		public float reqHeight() {
			return label.baseLine() + 4;
		}
	}
	
	/**
	 * Icon at the left, a yellow label to its right and an optional health bar below. layout
	 * derives the component's height from these.
	 */
	public class RecipeTitle extends Component {

		private static final float FONT_SIZE	= 6;
		private static final float GAP			= 2;
		
		protected Image imIcon;
		protected BitmapTextMultiline tfLabel;
		protected HealthBar health;
		
		/**
		 * NaN means the health bar is hidden. Calling health() sets a level and shows it.
		 */
		private float healthLvl = Float.NaN;
		
		public RecipeTitle() {
			super();	
		}
		
		public RecipeTitle( Image icon, String label ) {
			this();
			icon( icon );
			label( label );
		}
		
		public RecipeTitle( Item item ) {
			this( new ItemSprite( item.image(), item.glowing(), item.imageFile()), 
				Utils.capitalize(item.toString()) );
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
		
		@Override
		protected void layout() {			
			health.visible = !Float.isNaN( healthLvl );
			
			imIcon.x = x;
			imIcon.y = y;
			
			tfLabel.x = PixelScene.align( PixelScene.uiCamera, imIcon.x + imIcon.width() + GAP );
			// The label wraps within whatever width is left to the right of the icon.
			tfLabel.maxWidth = (int)(x + width - tfLabel.x);
			tfLabel.measure();
			
			// When the icon is taller than the text, the label is centred vertically against it;
			// otherwise it aligns with the icon's top.
			tfLabel.y = PixelScene.align( PixelScene.uiCamera,
					imIcon.height > tfLabel.height() ? 
						imIcon.y + (imIcon.height() - tfLabel.baseLine()) / 2 : 
						imIcon.y );
			
			if (health.visible) {
				health.setRect(
					tfLabel.x,
					Math.max( tfLabel.y + tfLabel.height(), imIcon.y + imIcon.height() - health.height() ),
					tfLabel.maxWidth, 0 );
				// Height reaches the bottom of the health bar when it is shown; otherwise it
				// reaches the lower of the icon and the label.
				height = health.bottom();				
			} else {
				height = Math.max( imIcon.y + imIcon.height(), tfLabel.y + tfLabel.height() );
			}
		}
		
		public void icon( Image icon ) {
			remove( imIcon );
			
			imIcon = icon;
			add( icon );
		}
		
		public void label( String label ) {
			tfLabel.text( label );
		}
		
		public void label(String label, int color) {
			tfLabel.text( label );
			tfLabel.hardlight( color );
		}
		
		public void color( int color ) {
			tfLabel.hardlight( color );
		}
		
		public void health( float value ) {
			healthLvl = value;
			health.level( value );
			layout();
		}
	}
	
	/**
	 * Draws its content through a dedicated Camera placed over the pane's screen rectangle.
	 * Scrolling moves that camera, and a 2-pixel thumb on the right shows the position.
	 */
	private class BoundScrollPane extends Component {
		
		public static final float THUMB_ALPHA	= 0.5f;
		public static final int THUMB_COLOR		= 0xFF7B8073;
		
		public Component content;
		public TouchController controller;
		public ColorBlock thumb;
		
		protected float minX;
		protected float minY;
		protected float maxX;
		protected float maxY;
		
		public BoundScrollPane(Component content) {
			super();
			
			this.content = content;
			this.addToBack(content);
			
			width = content.width();
			height = content.height();
			
			// The camera is registered globally here and unregistered in destroy, so the two must
			// stay paired.
			content.camera = new Camera( 0,0,1,1, PixelScene.defaultZoom );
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
			
			thumb = new ColorBlock( 1, 1, THUMB_COLOR );
			thumb.am = THUMB_ALPHA;
			add( thumb );
		}
		
		@Override
		protected void layout() {
			content.setPos( 0, 0 );

			controller.x = x;
			controller.y = y;
			controller.width = width;
			controller.height = height;
			
			// Maps the pane's top-left to screen coordinates and sizes the camera to the pane, so
			// only that rectangle of the content is visible.
			Point p = camera().cameraToScreen( x, y );
			Camera cs = content.camera;
			cs.x = p.x;
			cs.y = p.y;
			cs.resize( (int)width, (int)height );
			
			// The thumb appears only when the content is taller than the pane, scaled to height² /
			// content height, e.g. 108 * 108 / 115 ≈ 101.
			thumb.visible = height < content.height();
			if (thumb.visible) {
				thumb.scale.set( 2, height * height / content.height() );
				thumb.x = right() - thumb.width();
				thumb.y = y;
			}
		}
		
		public Component content() {
			return content;
		}
		
		// For clients to override
		public void onClick( float x, float y ) {
			
		}
		
		public class TouchController extends TouchArea {
			
			private boolean dragging = false;
			
			private PointF lastPos = new PointF();
			
			/**
			 * A touch must move this many screen pixels, 8 per zoom step, before it counts as a
			 * drag.
			 */
			private float dragThreshold = PixelScene.defaultZoom * 8;
			
			public TouchController() {
				super( 0, 0, 0, 0 );
			}
			
			@Override
			public void onClick( Touchscreen.Touch touch ) {
				// A click that ends a drag only ends it and dims the thumb. Otherwise the point is
				// converted to content coordinates and passed to the pane's onClick.
				if (dragging) {
					
					dragging = false;
					thumb.am = THUMB_ALPHA;
					
				} else {
					PointF p = content.camera.screenToCamera( (int)touch.current.x, (int)touch.current.y );
					BoundScrollPane.this.onClick( p.x, p.y );
				}
				
				// Every unselected button loses its press highlight and has processed reset once a
				// touch ends.
				for(RecipeButton button : buttons) {
					if (!button.active) {		
						button.onTouchUp();
						button.processed = false;
					}
				}
			}
			
			@Override
			public void onDrag( Touchscreen.Touch t ) {
				if (dragging) {
					Camera c = content.camera;
					// The scroll moves by the screen-space finger delta divided by zoom, so
					// content tracks the finger.
					c.scroll.offset( PointF.diff( lastPos, t.current ).invScale( c.zoom ) );

					// The upper clamp runs before the lower one. When content is narrower than the
					// pane (69 against 71), scroll.x becomes -2 and is then reset to 0.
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
					
					// The thumb's offset is scroll.y scaled by height / content height.
					thumb.y = y + (height * c.scroll.y / content.height());
					
					lastPos.set( t.current );
				} else if (PointF.distance( t.current, t.start ) > dragThreshold) {
					
					dragging = true;
					lastPos.set( t.current );
					thumb.am = 1;
				}
			}
			
		}
	}
	
	/**
	 * One square grid cell. It shows a recipe's result via an ItemSlot, or nothing for padding.
	 */
	private class RecipeButton extends Button {
		
		public static final int SIZE = 22;
		
		private ColorBlock bg;
		
		protected Item item;
		protected Recipe recipe;
		protected ItemSlot slot;
		
		protected WndSmeltery wnd;
		
		protected BoundScrollPane sp;
		
		/**
		 * dragged marks a touch that moved. active marks the currently selected button.
		 */
		boolean dragged = false;
		
		boolean active = false;
		
		public RecipeButton(Recipe from, WndSmeltery wnd) {
			super();

			try {
				if (from != null) {
					this.item = ((Item) from.result.newInstance());
					item.quantity(from.resultQa);
				} else {
					this.item = null;
				}
				
				this.recipe = from;
				
				this.wnd = wnd;
				// The pane is taken from the window, which requires list to be assigned before any
				// button is built.
				this.sp = wnd.list;
				
				// slot and bg come from createChildren, which has run by this point.
				slot.item(this.item);
				
				if (this.item != null) {
					// The tint follows a priority order: a known curse first, then unidentified,
					// then equipped. Blank buttons are instead drawn half transparent.
					if (this.item.cursed && this.item.cursedKnown) {
						bg.ra = +0.2f;
						bg.ga = -0.1f;
						
					} else if (!this.item.isIdentified()) {
						bg.ra = +0.1f;
						bg.ba = +0.1f;
						
					} else if (this.item.isEquipped( Dungeon.hero )) {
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
		protected void createChildren() {
			bg = new ColorBlock( SIZE, SIZE, 0xFF4A4D44 );
			add( bg );
			
			slot = new ItemSlot();
			add( slot );
			
			super.createChildren();
			// Replaces the touch area so that down and up signals are also forwarded to the scroll
			// controller. This lets a drag starting on a button scroll the list.
			hotArea = new TouchArea( 0, 0, 0, 0 ) {
				
				@Override
				public void onTouchDown( Touchscreen.Touch t ) {
					pressed = true;
					pressTime = 0;
					processed = false;
					
					RecipeButton.this.onTouchDown();
					
					dragged = false;
					
					sp.controller.onSignal( t );
				}
				
				@Override
				public void onTouchUp( Touchscreen.Touch t ) {
					RecipeButton.this.onTouchUp();
					
					pressed = false;
					
					sp.controller.onSignal( t );
				}

				@Override
				public void onClick( Touchscreen.Touch t ) {

					// A click fires if the touch never dragged, or if it did drag but pressTime,
					// reset to 0 on touch down, is still under 0.17 seconds.
					if (!processed) {
						if (!dragged) {
							RecipeButton.this.onClick();
						} else if (pressTime < 0.17f) {
							RecipeButton.this.onClick();
						}
					}
				}
				
				@Override
				public void onDrag( Touchscreen.Touch t ) {
					dragged = true;
				}
			};
			add( hotArea );
		}
		
		/**
		 * Shows the quantity of the hero's stack of the result's exact class. If several stacks
		 * match, the last one scanned wins. With no match, or on a blank button, the label is
		 * cleared.
		 */
		public void updateQa() {
			if (this.item != null) {
				boolean found = false;
				
				for(Item i : Dungeon.hero.belongings) {
					if (i.getClass() == this.item.getClass()) {
						found = true;
						this.slot.topLeft.text(Integer.toString(i.quantity()));
					}
				}
				
				if (!found) {
					this.slot.topLeft.text("");
				}
			} else {
				this.slot.topLeft.text("");
			}
		}
		
		protected void layout() {
			bg.x = this.x;
			bg.y = this.y;
			// The cell is fixed to SIZE by SIZE whatever size was requested.
			this.height = this.width = SIZE;
			
			super.layout();
			
			slot.setRect( x, y, SIZE, SIZE );
		}
		
		@Override
		public void onTouchDown() {
			// Press feedback only on non-blank buttons that are not already selected.
			if (item != null && !active) {
				bg.brightness( 1.25f );
				Sample.INSTANCE.play( "snd_click.mp3", 0.7f, 0.7f, 1.2f );
			}
		}
		
		@Override
		public void onTouchUp() {
			if (item != null && !active) {
				bg.brightness( 1.0f );
			}
		}
		
		@Override
		public void onClick() {
			// Blank buttons ignore clicks. Otherwise the recipe is shown, every button is
			// deselected and reset, and this one is highlighted at 1.6 brightness.
			if (item != null) {
				if (this.recipe != null) {
					this.wnd.showRecipe(this.recipe, true);
				}
				
				currentBtn = buttons.indexOf(this);
				
				for(RecipeButton button : buttons) {
					button.bg.brightness(1.0f);
					button.active = false;
				}
				
				bg.brightness( 1.6f );
				active = true;
			}
		}
	}
}
