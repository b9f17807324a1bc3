/*
 * Shows a crafting window: a scrollable grid of recipe buttons on the left, and on the right the
 * chosen recipe's result, description, material slots and a craft button. Tapping a RecipeButton
 * calls showRecipe, which rebuilds the right-hand side from fresh reflective instances of the
 * recipe's result and material classes. Tapping the craft button runs process, which checks the
 * hero's belongings through canProcess and playerHasItem. It then removes the materials and
 * collects the result. Finally it calls showRecipe again without a new title, so only the button,
 * slots and counts refresh.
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

public class WndWorkbench extends Window {

	private static final String TXT_TITLE = "Верстак";
	private static final String TXT_SUCCESSFULL = "Ты создал %s.";

	private static final int WIDTH = 160;
	private static final int HEIGHT = 108;
	private static final int BTN_HEIGHT = 14;
	private static final String TXT_CRAFT = "Создать";
	private static final String TXT_SELECT_RECIPE = "Выберите рецепт";

	ArrayList<RecipeButton> buttons = new ArrayList<RecipeButton>();

	RecipeTitle name;
	BitmapTextMultiline desc;
	BoundScrollPane list;
	BitmapText selectRecipe;
	BitmapText title;
	int currentBtn = 999;
	CraftButton btnCraft;
	int curSlot = 0;
	int curX = 0;
	int curY = 0;
	/**
	 * The grid shows at least this many rows, padding with empty buttons when there are few
	 * recipes.
	 */
	int defRows = 5;
	/**
	 * Grid columns; addRecipe wraps to a new row after every cols buttons.
	 */
	int cols = 3;
	ArrayList<MaterialSlot> slots = new ArrayList<MaterialSlot>();
	/**
	 * Each entry becomes one RecipeButton, in array order.
	 */
	public Recipe[] availableRecipes;

	public WndWorkbench(Recipe[] availableRecipes) {
		super();
		this.availableRecipes = availableRecipes;
		init();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Must create list before any addRecipe call, because addRecipe and the RecipeButton
	 * constructor both read list.
	 */
	private void init() {
		resize(WIDTH, HEIGHT);

		list = new BoundScrollPane(new Component()) {
		};

		for (int i = 0; i < availableRecipes.length; i++) {
			addRecipe(availableRecipes[i]);
		}

		// The loop steps i by cols, so rows is filled / cols rounded down, and the check below
		// adds one for a partial row. With 7 recipes and 3 columns: rows becomes 2, 7 % 6 = 1 adds
		// a third, and max(3, 5) gives 5 rows. That leaves 15 - 7 = 8 empty buttons.
		int filled = curSlot;
		int rows = 0;
		for (int i = 0; i + cols <= filled; i++) {
			i += cols - 1;
			rows++;
		}
		// With rows already floor(filled / cols), cols * rows is at most filled, so a nonzero
		// remainder means a partly filled last row.
		if ((rows != 0) && ((filled % (cols * rows)) != 0)) {
			rows++;
		}
		rows = Math.max(rows, defRows);
		// Empty buttons fill the last rows so the grid is always a full rectangle of cols * rows
		// cells.
		int empty = cols * rows - filled;
		for (int i = 0; i < empty; i++) {
			addRecipe(null);
		}

		// Each cell is SIZE plus a 1-pixel gap, so 3 columns give 69 pixels of content width. 5
		// rows give 115 pixels of height, which is more than HEIGHT and makes the scroll thumb
		// appear.
		list.content().setSize(cols * (RecipeButton.SIZE + 1), rows
				* (RecipeButton.SIZE + 1));

		add(list);
		// Two extra pixels of width leave room for the 2-pixel-wide scroll thumb at the right
		// edge.
		list.setRect(0, 0, cols * (RecipeButton.SIZE + 1) + 2, HEIGHT);

		// Quantity labels are filled only after all buttons exist; showRecipe repeats this after
		// each change.
		for (RecipeButton b : buttons) {
			b.updateQa();
		}

		// Placeholder text on the right half, removed by the first showRecipe call.
		selectRecipe = PixelScene.createMultiline(TXT_SELECT_RECIPE, 9);
		selectRecipe.measure();
		selectRecipe.x = PixelScene.align(camera, WIDTH / 2);
		selectRecipe.y = HEIGHT / 2 - selectRecipe.height() / 2;
		add(selectRecipe);

		title = PixelScene.createMultiline(TXT_TITLE, 9);
		title.measure();
		title.x = WIDTH / 2 - title.width() / 2;
		title.y = -7;
		add(title);
	}

	/**
	 * Places one button at the running cursor (curX, curY) and then advances it. With cols 3 and
	 * SIZE 22, the first row sits at x 0, 23 and 46, and the fourth button starts the next row at
	 * y 23.
	 */
	private void addRecipe(Recipe recipe) {
		Component content = list.content();
		RecipeButton btn = new RecipeButton(recipe, this);

		btn.setPos(curX, curY);
		content.add(btn);

		buttons.add(btn);

		curSlot++;
		// When curSlot reaches a multiple of cols, the row is full, so the cursor returns to
		// column 0 one row lower.
		if ((curSlot % cols == 0) || (curSlot == cols)) {
			curY += RecipeButton.SIZE + 1;
			curX = 0;
		} else {
			curX += RecipeButton.SIZE + 1;
		}
	}

	/**
	 * Builds the result and material items by calling newInstance on the recipe's classes;
	 * quantities is read in parallel with materials by index. When newRecipe is false, as after
	 * crafting, the title and description are kept and only the button, slots and counts are
	 * rebuilt.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void showRecipe(Recipe recipe, boolean newRecipe) {
		try {
			// Only the first call finds the placeholder; afterwards the field is null.
			if (selectRecipe != null) {
				selectRecipe.killAndErase();
				selectRecipe = null;
			}

			Item itemResult = (Item) recipe.result.newInstance();
			itemResult.quantity(recipe.resultQa);

			ArrayList<Item> matList = new ArrayList<Item>();
			Class[] mats = recipe.materials;
			int current = 0;
			for (Class c : mats) {
				Item item = (Item) c.newInstance();
				item.quantity(recipe.quantities[current]);
				matList.add(item);
				current++;
			}

			// The title component is created once and reused; the description is replaced each
			// time because its text is measured at creation.
			if (newRecipe) {
				if (name == null) {
					name = new RecipeTitle();
					add(name);
				}
				name.tfLabel.maxWidth = 80;
				name.label(Utils.capitalize(itemResult.name()));
				name.icon(new ItemSprite(itemResult.image(), itemResult
						.glowing(), itemResult.imageFile()));
				// (WIDTH + 160) / 4 is 80, the left edge of the right half.
				name.setRect(PixelScene.align(camera, (WIDTH + 160) / 4),
						0, WIDTH / 2, 0);

				remove(desc);
				desc = PixelScene.createMultiline(itemResult.info(), 6);
				desc.maxWidth = 80;
				desc.measure();
				desc.x = (WIDTH + 160) / 4;
				desc.y = name.height() + 1;
				add(desc);

			}

			// craft btn
			remove(btnCraft);
			if (recipe != null) {
				// A new button is built for every call, because CraftButton decides its background
				// and active state only once, in its init.
				btnCraft = new CraftButton(TXT_CRAFT, 6f, recipe) {
					@Override
					public void onClick() {
						if (btnCraft.active) {
							process(btnCraft.recipe);
						}
					}
				};
			}
			add(btnCraft);
			btnCraft.setRect(WIDTH / 2 + 8, HEIGHT - BTN_HEIGHT, 53,
					BTN_HEIGHT);

			// ingredients
			for (MaterialSlot slot : slots) {
				// Old material slots are removed before the list is replaced, so repeated calls do
				// not stack slots.
				remove(slot);
			}
			slots = new ArrayList<MaterialSlot>();

			// Slots start at the craft button's left edge and run rightwards, each one icon width
			// plus 1 pixel apart.
			curX = Math.round(btnCraft.centerX() - btnCraft.width() / 2);

			for (Item item : matList) {
				MaterialSlot slot = new MaterialSlot();
				slots.add(slot);
				slot.item(item);
				// A dimmed icon with a red count marks a material the hero cannot supply from a
				// single stack.
				if (!playerHasItem(item)) {
					slot.icon.alpha(MaterialSlot.DISABLED);
					slot.topLeft.hardlight(0xFF0000);
				}
				// HEIGHT - 2 * BTN_HEIGHT is 80, the row just above the craft button.
				slot.setPos(curX, HEIGHT - BTN_HEIGHT * 2);
				add(slot);
				curX += slot.icon.width() + 1;
			}

			for (RecipeButton b : buttons) {
				b.updateQa();
			}
		} catch (java.lang.InstantiationException e) {
			// A failed reflective construction is only logged, so the right side may stay partly
			// rebuilt.
			ErrorLog.log(e);
		} catch (IllegalAccessException e) {
			ErrorLog.log(e);
		}
	}

	/**
	 * Runs only when canProcess passes. For each material it removes units from the first matching
	 * stack, then creates the result with resultQa and collects it. It then plays a sound, logs
	 * the message and refreshes through showRecipe.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void process(Recipe recipe) {
		if (!canProcess(recipe)) {
			return;
		}
		try {
			if (recipe != null) {
				ArrayList<Item> matList = new ArrayList<Item>();
				Class[] mats = recipe.materials;
				int current = 0;
				for (Class c : mats) {
					Item item = (Item) c.newInstance();
					item.quantity(recipe.quantities[current]);
					matList.add(item);
					current++;
				}

				current = 0;
				for (Item material : matList) {

					// Removes the required count one unit at a time from the first stack whose
					// class matches and which alone holds enough.
					for (Item itemh : Dungeon.hero.belongings) {
						if ((itemh.getClass() == material.getClass())
								&& (itemh.quantity() >= material.quantity())) {
							for (int w = 0; w < material.quantity(); w++) {
								itemh.detach(Dungeon.hero.belongings.backpack);
							}
							break;
						}
					}
					current++;
				}
				// The result is a fresh instance rather than one shown in the window, so the
				// displayed items are never handed out.
				Item itemResult = (Item) recipe.result.newInstance();
				itemResult.quantity(recipe.resultQa);
				itemResult.collect();

				Sample.INSTANCE.play("snd_evoke.mp3");
				GLog.p(Utils.format(TXT_SUCCESSFULL, Utils
						.capitalize(itemResult.nameAccusative())));

				// Passing false keeps the title and description but rebuilds the button, so it
				// goes inactive if the hero can no longer afford a second craft.
				showRecipe(recipe, false);
			}
		} catch (Exception e) {
			ErrorLog.log(e);
		}

	}

	/**
	 * Returns true only when every material passes playerHasItem. A null recipe, or a failed
	 * instantiation, returns false. A recipe with no materials returns true, since zero matches
	 * equals zero materials.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private boolean canProcess(Recipe recipe) {
		boolean result = false;
		if (recipe != null) {
			try {
				ArrayList<Item> matList = new ArrayList<Item>();
				Class[] mats = recipe.materials;
				int current = 0;
				for (Class c : mats) {
					Item item = (Item) c.newInstance();
					item.quantity(recipe.quantities[current]);
					matList.add(item);
					current++;
				}

				current = 0;
				int has = 0;
				for (Item material : matList) {
					if (playerHasItem(material)) {
						has++;
					}
					current++;
				}
				// Counting matches and comparing with the list size means one missing material
				// makes the whole recipe fail.
				if (has == matList.size()) {
					result = true;
				}
			} catch (Exception e) {
				ErrorLog.log(e);
			}
		}
		return result;
	}

	/**
	 * A material counts as held only if a single stack in belongings has the exact same class and
	 * at least the required quantity. Stacks of subclasses, or several smaller stacks, do not add
	 * up.
	 */
	private boolean playerHasItem(Item item) {
		boolean result = false;
		for (Item itemh : Dungeon.hero.belongings) {
			if ((itemh.getClass() == item.getClass())
					&& (itemh.quantity() >= item.quantity())) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * One grid cell. An empty cell has a null recipe and item, draws at half alpha and ignores
	 * taps.
	 */
	private class RecipeButton extends Button {

		public static final int SIZE = 22;

		private ColorBlock bg;

		protected ItemSlot slot;

		boolean dragged = false;
		boolean active = false;

		protected Item item;

		protected Recipe recipe;

		protected WndWorkbench wnd;

		protected BoundScrollPane sp;

		/**
		 * The displayed item is built from the recipe's result class with resultQa, only to supply
		 * icon and tint. Background tint goes by priority: known curse first, then unidentified,
		 * then equipped.
		 */
		public RecipeButton(Recipe recipe, WndWorkbench wnd) {
			try {
				if (recipe != null) {
					item = (Item) recipe.result.newInstance();
					item.quantity(recipe.resultQa);
				} else {
					item = null;
				}
				this.recipe = recipe;
				this.wnd = wnd;
				this.sp = wnd.list;
				slot.item(item);
				if (item != null) {
					if (item.cursed && item.cursedKnown) {
						bg.ra = 0.2f;
						bg.ga = -0.1f;
					} else if (!item.isIdentified()) {
						bg.ra = 0.1f;
						bg.ba = 0.1f;
					} else if (item.isEquipped(Dungeon.hero)) {
						bg.ba = 0.1f;
						bg.ga = 0.1f;
						bg.ra = 0.1f;
					}
				} else {
					bg.alpha(0.5f);
				}
			} catch (java.lang.IllegalAccessException e) {
				ErrorLog.log(e);
			} catch (java.lang.InstantiationException e) {
				ErrorLog.log(e);
			}
		}

		@Override
		protected void createChildren() {
			bg = new ColorBlock(SIZE, SIZE, 0xFF4A4D44);
			add(bg);

			slot = new ItemSlot();
			add(slot);

			super.createChildren();

			// The custom touch area passes every down and up signal to the scroll pane's
			// controller, so dragging across buttons still scrolls the list.
			hotArea = new TouchArea(0, 0, 0, 0) {
				@Override
				public void onTouchDown(Touchscreen.Touch touch) {
					pressed = true;
					pressTime = 0;
					processed = false;
					RecipeButton.this.onTouchDown();
					dragged = false;
					sp.controller.onSignal(touch);
				}

				@Override
				public void onTouchUp(Touchscreen.Touch touch) {
					RecipeButton.this.onTouchUp();
					pressed = false;
					sp.controller.onSignal(touch);
				}

				@Override
				public void onClick(Touchscreen.Touch touch) {
					if (!processed) {
						if (!dragged) {
							RecipeButton.this.onClick();
						} else if (pressTime < 0.17F) {
							RecipeButton.this.onClick();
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
		 * Shows how many of the result the hero holds. When several stacks match, the loop
		 * overwrites the text, so the last matching stack's quantity is shown.
		 */
		public void updateQa() {
			if (item != null) {
				boolean found = false;
				for (Item itemh : Dungeon.hero.belongings) {
					if (itemh.getClass() == item.getClass()) {
						found = true;
						slot.topLeft.text(Integer.toString(itemh.quantity()));
					}
				}
				if (!found) {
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
			width = SIZE;
			height = SIZE;
			super.layout();
			slot.setRect(x, y, SIZE, SIZE);
		}

		@Override
		public void onTouchDown() {
			// The selected button keeps its stronger highlight, so press feedback is skipped for
			// it.
			if ((item != null) && !active) {
				bg.brightness(1.25f);
				Sample.INSTANCE.play("snd_click.mp3", 0.7f, 0.7f, 1.2f);
			}
		}

		@Override
		public void onTouchUp() {
			if ((item != null) && !active) {
				bg.brightness(1f);
			}
		}

		/**
		 * Selecting a button resets every button's brightness and active flag, then marks only
		 * this one, so at most one button stays highlighted.
		 */
		@Override
		public void onClick() {
			if (item != null) {
				if (recipe != null) {
					wnd.showRecipe(recipe, true);
				}
				currentBtn = buttons.indexOf(this);
				for (RecipeButton b : buttons) {
					b.bg.brightness(1f);
					b.active = false;
				}
				bg.brightness(1.6f);
				active = true;
			}
		}
	}

	/**
	 * Header row holding an icon, a yellow label and an optional health bar, used here as the
	 * recipe title.
	 */
	public class RecipeTitle extends Component {

		private static final float FONT_SIZE = 6;
		private static final float GAP = 2;

		protected BitmapTextMultiline tfLabel;
		protected Image imIcon;
		protected HealthBar health;

		/**
		 * NaN means no health was ever set, which keeps the bar hidden until health() is called.
		 */
		private float healthLvl = Float.NaN;

		public RecipeTitle() {
			super();
		}

		public RecipeTitle(Image icon, String label) {
			this();
			icon(icon);
			label(label);
		}

		public RecipeTitle(Item item) {
			this(new ItemSprite(item.image(), item.glowing(), item.imageFile()),
					Utils.capitalize(item.toString()));
		}

		@Override
		protected void createChildren() {

			imIcon = new Image();
			add(imIcon);

			tfLabel = PixelScene.createMultiline(FONT_SIZE);
			tfLabel.hardlight(0xFFFF44);
			add(tfLabel);

			health = new HealthBar();
			add(health);
		}

		@Override
		protected void layout() {

			// Visibility is recomputed on each layout, so a call to health() also changes the
			// height the component reports.
			health.visible = !Float.isNaN(healthLvl);

			imIcon.x = x;
			imIcon.y = y;
			tfLabel.x = PixelScene.align(PixelScene.uiCamera, imIcon.x
					+ imIcon.width() + GAP);

			tfLabel.maxWidth = (int) (x + width - tfLabel.x);
			tfLabel.measure();
			// When the icon is taller than the text, the label is centred on the icon by its
			// baseline; otherwise it aligns with the icon's top.
			tfLabel.y = PixelScene.align(PixelScene.uiCamera,
					(imIcon.height > tfLabel.height()) ? imIcon.y
							+ (imIcon.height() - tfLabel.baseLine()) / 2
							: imIcon.y);

			// The bar goes below the label, but at least low enough that its bottom lines up with
			// the icon's bottom.
			if (health.visible) {
				health.setRect(tfLabel.x, Math.max(tfLabel.y + tfLabel.height(),
						imIcon.y + imIcon.height() - health.height()),
						tfLabel.maxWidth, 0);
				height = health.bottom();
			} else {
				height = Math.max(imIcon.y + imIcon.height(), tfLabel.y
						+ tfLabel.height());
			}
		}

		public void icon(Image icon) {
			remove(imIcon);
			imIcon = icon;
			add(icon);
		}

		public void label(String label) {
			tfLabel.text(label);
		}

		public void label(String label, int color) {
			tfLabel.text(label);
			tfLabel.hardlight(color);
		}

		public void color(int color) {
			tfLabel.hardlight(color);
		}

		public void health(float value) {
			healthLvl = value;
			health.level(value);
			layout();
		}
	}

	/**
	 * Scrollable container that draws its content through a separate Camera, clipped to the pane's
	 * rectangle.
	 */
	private class BoundScrollPane extends Component {

		/** Поверхность объекта */
		public Component content;

		public TouchController controller;

		public ColorBlock thumb;

		protected float maxX, minX;
		protected float maxY, minY;

		public static final int THUMB_COLOR = 0xFF7b8073;
		public static final float THUMB_ALPHA = 0.5f;

		public BoundScrollPane(Component content) {
			super();

			this.content = content;
			addToBack(content);

			width = content.width();
			height = content.height();

			// The 1x1 camera gets its real position and size in layout; destroy removes it from
			// the global camera list again.
			content.camera = new Camera(0, 0, 1, 1, PixelScene.defaultZoom);
			Camera.add(content.camera);
		}

		@Override
		public void destroy() {
			super.destroy();
			Camera.remove(content.camera);
		}

		public void scrollTo(float x, float y) {
			content.camera.scroll.set(x, y);
		}

		@Override
		protected void createChildren() {
			controller = new TouchController();
			add(controller);

			thumb = new ColorBlock(1, 1, THUMB_COLOR);
			thumb.am = THUMB_ALPHA;
			add(thumb);
		}

		@Override
		protected void layout() {
			content.setPos(0, 0);

			controller.x = x;
			controller.y = y;
			controller.width = width;
			controller.height = height;

			// Converts the pane's corner to screen coordinates, so the content camera's viewport
			// covers exactly the pane.
			Point p = camera().cameraToScreen(x, y);

			Camera cs = content.camera;

			cs.x = p.x;
			cs.y = p.y;
			cs.resize((int) width, (int) height);

			// The thumb shows only when content is taller than the pane. Its length is height *
			// height / contentHeight: for 108 over 115 that is about 101 pixels.
			thumb.visible = height < content.height();
			if (thumb.visible) {
				thumb.scale.set(2, height * height / content.height());
				thumb.x = right() - thumb.width();
				thumb.y = y;
			}
		}

		public Component content() {
			return content;
		}

		public void onClick(float x, float y) {
		}

		/**
		 * Turns finger motion into scrolling after a threshold, and turns taps into content-space
		 * clicks.
		 */
		public class TouchController extends TouchArea {

			private boolean dragging = false;

			private PointF lastPos = new PointF();

			/**
			 * Movement below this many screen pixels from the touch start is still treated as a
			 * possible tap.
			 */
			private float dragThreshold = PixelScene.defaultZoom * 8;

			public TouchController() {
				super(0, 0, 0, 0);
			}

			@Override
			public void onClick(Touchscreen.Touch touch) {
				// A tap that ends a drag only restores the thumb's faint alpha and is not treated
				// as a click.
				if (dragging) {
					dragging = false;
					thumb.am = THUMB_ALPHA;
				} else {
					PointF p = content.camera.screenToCamera(
							(int) touch.current.x, (int) touch.current.y);
					BoundScrollPane.this.onClick(p.x, p.y);
				}
				// Inactive buttons may still be brightened from a touch that turned into a drag,
				// so each gets a touch-up and has its processed flag cleared.
				for (RecipeButton b : buttons) {
					if (!b.active) {
						b.onTouchUp();
						b.processed = false;
					}
				}
			}

			@Override
			public void onDrag(Touchscreen.Touch t) {

				// Scroll moves by the finger's movement divided by the zoom, keeping content under
				// the finger.
				if (dragging) {

					Camera c = content.camera;

					c.scroll.offset(PointF.diff(lastPos, t.current).invScale(
							c.zoom));
					// The upper clamp runs before the lower one, so when content is smaller than
					// the pane the scroll ends at 0 rather than negative.
					if ((c.scroll.x + width) > content.width()) {
						c.scroll.x = content.width() - width;
					}
					if (c.scroll.x < 0) {
						c.scroll.x = 0;
					}
					if ((c.scroll.y + height) > content.height()) {
						c.scroll.y = content.height() - height;
					}
					if (c.scroll.y < 0) {
						c.scroll.y = 0;
					}

					// The thumb moves in proportion to scroll. With content 115 and pane 108, the
					// maximum scroll of 7 moves it by about 6.6, so its bottom meets the pane's
					// bottom.
					thumb.y = y + height * c.scroll.y / content.height();
					lastPos.set(t.current);

				} else if (PointF.distance(t.current, t.start) > dragThreshold) {

					// Entering drag mode makes the thumb fully opaque until the closing tap.
					dragging = true;
					lastPos.set(t.current);
					thumb.am = 1.0f;
				}
			}
		}
	}

	/**
	 * Shows one item with its quantity top-left, strength top-right and upgrade level
	 * bottom-right, and opens the item's info on tap.
	 */
	public class MaterialSlot extends Button {
		public static final int WARNING = 0xFF8800;
		public static final int DEGRADED = 0xFF4444;
		public static final int UPGRADED = 0x44ff44;

		private static final String TXT_TYPICAL_STR = "%d?";
		private static final String TXT_STRENGTH = ":%d";
		private static final String TXT_LEVEL = "%+d";
		private static final String TXT_CURSED = "";

		protected ItemSprite icon;

		protected BitmapText topLeft;
		protected BitmapText topRight;
		protected BitmapText bottomRight;

		public Item item;

		public final Item CHEST = new Item() {
			public int image() {
				return 2;
			}
		};

		public final Item LOCKED_CHEST = new Item() {
			public int image() {
				return 3;
			}
		};

		public final Item TOMB = new Item() {
			public int image() {
				return 4;
			}
		};

		public final Item SKELETON = new Item() {
			public int image() {
				return 0;
			}
		};

		public final Item REMAINS = new Item() {
			public int image() {
				return 1;
			}
		};

		/**
		 * Alpha values used by enable, and by showRecipe to dim materials the hero lacks.
		 */
		private static final float DISABLED = 0.3f;
		private static final float ENABLED = 1.0f;

		public MaterialSlot() {
			super();
		}

		public MaterialSlot(Item item) {
			this();
			item(item);
		}

		@Override
		protected void createChildren() {
			super.createChildren();

			icon = new ItemSprite();
			add(icon);

			topLeft = PixelScene.createMultiline("", 5);
			add(topLeft);

			topRight = PixelScene.createMultiline("", 5);
			add(topRight);

			bottomRight = PixelScene.createMultiline("", 5);
			add(bottomRight);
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

			// Only the icon's rectangle reacts to taps, not the whole slot.
			hotArea.x = icon.x;
			hotArea.y = icon.y;
			hotArea.width = icon.width();
			hotArea.height = icon.height();
		}

		/**
		 * A null item hides every child and deactivates the slot; otherwise the labels are
		 * refilled from the item.
		 */
		public void item(Item item) {

			if (item == null) {

				this.item = null;
				active = false;

				icon.visible = topLeft.visible = topRight.visible = bottomRight.visible = false;

			} else {

				this.item = item;
				active = true;

				icon.visible = topLeft.visible = topRight.visible = bottomRight.visible = true;

				icon.view(item.image(), item.glowing(), item.imageFile());

				topLeft.text(Integer.toString(item.quantity()));

				boolean isArmor = item instanceof Armor;
				boolean isWeapon = item instanceof Weapon;

				if (isArmor || isWeapon) {

					// Exact strength is shown when the level is known, or for weapons that are not
					// melee. Otherwise a typical strength with a question mark is shown in orange.
					if (item.levelKnown || (isWeapon && !(item instanceof MeleeWeapon))) {

						int str = isArmor ? ((Armor) item).STR
								: ((Weapon) item).STR;
						topRight.text(Utils.format(TXT_STRENGTH, str));
						// Red marks a strength requirement above the hero's current strength.
						if (str > Dungeon.hero.STR()) {
							topRight.hardlight(DEGRADED);
						} else {
							topRight.resetColor();
						}

					} else {
						topRight.text(Utils.format(TXT_TYPICAL_STR, isArmor ? ((Armor) item).typicalSTR()
								: ((MeleeWeapon) item).typicalSTR()));
						topRight.hardlight(WARNING);
					}

					topRight.measure();
				} else {
					topRight.text(null);
				}

				int level = item.visiblyUpgraded();
				// Bottom-right text appears for a nonzero visible level or a known curse. An
				// unknown level shows TXT_CURSED instead of a number.
				if (level != 0 || (item.cursed && item.cursedKnown)) {

					bottomRight.text(item.levelKnown ? Utils.format(TXT_LEVEL,
							level) : TXT_CURSED);
					bottomRight.measure();

					// A positive level is green, or orange when the item is broken; zero or
					// negative levels are red.
					bottomRight
							.hardlight(level > 0 ? (item.isBroken() ? WARNING
									: UPGRADED) : DEGRADED);

				} else {

					bottomRight.text(null);

				}

				layout();
			}
		}

		@Override
		public void onClick() {

			// Opens the info window for whatever item is in the slot.
			GameScene.show(new WndInfoItem(item));
		}

		public void enable(boolean value) {

			// Dims the icon and all three labels together, to 0.3 when disabled and 1.0 when
			// enabled.
			active = value;

			float alpha = value ? ENABLED : DISABLED;
			icon.alpha(alpha);
			topLeft.alpha(alpha);
			topRight.alpha(alpha);
			bottomRight.alpha(alpha);
		}

		/**
		 * Hides strength and level by detaching their text objects; topLeft stays.
		 */
		public void showParams(boolean value) {
			if (value) {
				add(topRight);
				add(bottomRight);
			} else {
				remove(topRight);
				remove(bottomRight);
			}
		}
	}

	/**
	 * Button whose background and active flag reflect, at construction time, whether the recipe
	 * can be crafted now.
	 */
	public class CraftButton extends Button {

		public NinePatch bg;

		public BitmapText label;
		public Image icon;

		/**
		 * Set in init from canProcess, and checked by onTouchDown, onTouchUp and the window's
		 * click handler.
		 */
		public boolean active = true;

		public Recipe recipe;

		public CraftButton(String label, Recipe recipe) {

			super();

			// the label itself is created and filled in init()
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
		 * canProcess is evaluated twice here, once for the background and once for active, so both
		 * use the hero's belongings as they are during construction.
		 */
		protected void init(String lab) {
			bg = WndWorkbench.this.canProcess(recipe) ? Chrome
					.get(Chrome.Type.BUTTON) : Chrome
					.get(Chrome.Type.INACTIVE_BUTTON);
			add(bg);

			label = PixelScene.createText(7);
			if (lab != null) {
				label.text(lab);
				label.measure();
			}
			add(label);

			// An inactive button keeps its inactive look and ignores presses, since onTouchDown
			// and onTouchUp do nothing.
			active = WndWorkbench.this.canProcess(recipe);
		}

		protected Float textScale;

		@Override
		protected void createChildren() {
			super.createChildren();

			// A null scale falls back to 9.
			if (textScale == null) {
				textScale = 9f;
			}

		}

		@Override
		protected void layout() {
			super.layout();

			// bounds
			bg.x = x;
			bg.y = y;
			bg.size(width, height);

			// text
			label.x = x + (int) (width - label.width()) / 2;
			// The label is centred vertically by its baseline rather than its full height.
			label.y = y + (int) (height - label.baseLine()) / 2;

			if (icon != null) {
				icon.x = x + label.x - icon.width() - 2;
				icon.y = y + (height - icon.height()) / 2;
			}

		}

		@Override
		public void onTouchDown() {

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
		 * Preferred size is the label plus 4 pixels of padding in each dimension.
		 */
		public float reqWidth() {
			return label.width() + 4;
		}

		public float reqHeight() {
			return label.baseLine() + 4;
		}
	}
}
