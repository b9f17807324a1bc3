package com.teltevo.pixeldungeon.windows;

import com.teltevo.noosa.BitmapText;
import com.teltevo.noosa.ColorBlock;
import com.teltevo.noosa.Group;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.hero.Belongings;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.armor.Armor;
import com.teltevo.pixeldungeon.items.bags.Bag;
import com.teltevo.pixeldungeon.items.food.Food;
import com.teltevo.pixeldungeon.items.scrolls.Scroll;
import com.teltevo.pixeldungeon.items.wands.Wand;
import com.teltevo.pixeldungeon.items.weapon.Weapon;
import com.teltevo.pixeldungeon.items.weapon.melee.MeleeWeapon;
import com.teltevo.pixeldungeon.plants.Plant;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.scenes.PixelScene;
import com.teltevo.pixeldungeon.ui.ItemSlot;
import com.teltevo.pixeldungeon.ui.Window;
import com.teltevo.pixeldungeon.utils.Utils;

import java.util.ArrayList;

/**
 * A bag's contents as a grid of slots. The hero's backpack also shows what the hero wears in its
 * first row. Only the items that fit the mode can be tapped.
 *
 * With a listener the window picks an item: a tap closes it and hands the item to the listener;
 * closing it without a choice hands null, once. Without a listener a tap opens the item's window.
 * A bag in the grid opens its own contents, with the same listener and mode.
 */
public class WndBag extends Window {

	public enum Mode {
		ALL,
		UNIDENTIFED,
		UPGRADEABLE,
		QUICKSLOT,
		FOR_SALE,
		WEAPON,
		ARMOR,
		ENCHANTABLE,
		WAND,
		SEED,
		FOOD,
		SCROLL,
		REINFORCEABLE
	}

	public interface Listener {
		void onSelect( Item item );
	}

	private static final int COLS		= 4;
	private static final int SLOT_SIZE	= 28;
	private static final int SLOT_GAP	= 1;
	private static final int TITLE_HEIGHT	= 12;

	private static final int SLOT_COLOR	= 0xFF4A4D44;

	protected Bag bag;
	protected Listener listener;
	protected Mode mode;
	protected String title;

	private int count;

	public WndBag( Bag bag, Listener listener, Mode mode, String title ) {
		super();

		this.bag = bag;
		this.listener = listener;
		this.mode = mode != null ? mode : Mode.ALL;
		this.title = title;

		BitmapText txtTitle = PixelScene.createText( title != null ? title : Utils.capitalize( bag.name() ), 9 );
		txtTitle.hardlight( 0xFFFF44 );
		txtTitle.measure();
		txtTitle.x = PixelScene.align( camera, (gridWidth() - txtTitle.width()) / 2 );
		txtTitle.y = PixelScene.align( camera, (TITLE_HEIGHT - txtTitle.height()) / 2 );
		add( txtTitle );

		// The backpack's first row is the hero's equipment; an empty place stays a blank slot.
		Belongings belongings = Dungeon.hero != null ? Dungeon.hero.belongings : null;
		if (belongings != null && bag == belongings.backpack) {
			placeItem( belongings.weapon );
			placeItem( belongings.armor );
			placeItem( belongings.misc1 );
			placeItem( belongings.misc2 );
		}
		int capacity = count;

		// A copy, so the grid does not depend on the bag changing later
		ArrayList<Item> items = new ArrayList<Item>( bag.items );
		for (Item item : items) {
			placeItem( item );
		}

		// Free places of the bag, then blanks to the end of the row
		capacity += Math.max( bag.size, items.size() );
		while (count < capacity || count % COLS != 0) {
			placeItem( null );
		}

		int rows = count / COLS;
		resize( gridWidth(), TITLE_HEIGHT + rows * (SLOT_SIZE + SLOT_GAP) - SLOT_GAP );
	}

	// The grid's width; the window is as wide as its slots
	private static int gridWidth() {
		return COLS * (SLOT_SIZE + SLOT_GAP) - SLOT_GAP;
	}

	private void placeItem( Item item ) {
		int x = (count % COLS) * (SLOT_SIZE + SLOT_GAP);
		int y = TITLE_HEIGHT + (count / COLS) * (SLOT_SIZE + SLOT_GAP);

		ColorBlock bg = new ColorBlock( SLOT_SIZE, SLOT_SIZE, SLOT_COLOR );
		bg.x = x;
		bg.y = y;
		add( bg );

		ItemButton btn = new ItemButton( item );
		btn.setRect( x, y, SLOT_SIZE, SLOT_SIZE );
		add( btn );

		if (item == null) {
			bg.alpha( 0.5f );
		} else {
			btn.enable( item instanceof Bag || fits( item ) );
		}

		count++;
	}

	// Whether the mode lets this item be chosen
	private boolean fits( Item item ) {
		switch (mode) {
		case UNIDENTIFED:
			return !item.isIdentified();
		case UPGRADEABLE:
			return item.isUpgradable();
		case QUICKSLOT:
			return item.defaultAction != null;
		case FOR_SALE:
			// A cursed item the hero wears cannot be taken off to be sold.
			return item.price() > 0 && !(item.cursed && item.isEquipped( Dungeon.hero ));
		case WEAPON:
			return item instanceof Weapon;
		case ARMOR:
			return item instanceof Armor;
		case ENCHANTABLE:
			return item instanceof MeleeWeapon || item instanceof Armor;
		case WAND:
			return item instanceof Wand;
		case SEED:
			return item instanceof Plant.Seed;
		case FOOD:
			return item instanceof Food;
		case SCROLL:
			return item instanceof Scroll;
		case REINFORCEABLE:
			// Adamantite raises an item's reinforcement and durability: anything that wears out,
			// and the weapons and armour it is meant for.
			return item.isBreakable() || item instanceof Weapon || item instanceof Armor;
		case ALL:
		default:
			return true;
		}
	}

	protected void onItemClick( Item item ) {
		if (item instanceof Bag && item != bag) {

			// The listener goes on to the bag's own window, so this one closes silently.
			Listener l = listener;
			listener = null;
			Group scene = parent;
			hide();

			WndBag wnd = new WndBag( (Bag)item, l, mode, title );
			if (scene != null) {
				scene.add( wnd );
			} else {
				GameScene.show( wnd );
			}

		} else if (listener != null) {

			Listener l = listener;
			listener = null;
			hide();
			l.onSelect( item );

		} else {

			GameScene.show( new WndItem( this, item ) );

		}
	}

	@Override
	public void onBackPressed() {
		Listener l = listener;
		listener = null;
		hide();
		if (l != null) {
			l.onSelect( null );
		}
	}

	/**
	 * A window over the hero's backpack. It is only made here: the caller shows it
	 * (GameScene.selectItem).
	 */
	public static WndBag lastBag( Listener listener, Mode mode, String title ) {
		return new WndBag( Dungeon.hero.belongings.backpack, listener, mode, title );
	}

	private class ItemButton extends ItemSlot {

		// Not initialised here: ItemSlot's constructor runs first and fields are set after it.
		private Item item;

		public ItemButton( Item item ) {
			super( item );
			this.item = item;
		}

		@Override
		public void onClick() {
			if (item != null) {
				onItemClick( item );
			}
		}
	}
}
