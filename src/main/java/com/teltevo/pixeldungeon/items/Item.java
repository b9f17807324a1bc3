package com.teltevo.pixeldungeon.items;

import java.util.ArrayList;

import com.teltevo.noosa.audio.Sample;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.effects.Speck;
import com.teltevo.pixeldungeon.items.bags.Bag;
import com.teltevo.pixeldungeon.items.weapon.missiles.MissileWeapon;
import com.teltevo.pixeldungeon.mechanics.Ballistica;
import com.teltevo.pixeldungeon.scenes.CellSelector;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.sprites.ItemSprite;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.pixeldungeon.utils.Utils;
import com.teltevo.utils.Bundlable;
import com.teltevo.utils.Bundle;

/**
 * Anything the hero can carry. Names are declined by case: the subclasses set the case forms and
 * the gender.
 */
public class Item implements Bundlable {

	private static final String TXT_PACK_FULL	= "В твоём рюкзаке нет места для %s";
	private static final String TXT_TO_THROW	= "Выбери, куда бросить";

	protected static final float TIME_TO_THROW		= 1.0f;
	protected static final float TIME_TO_PICK_UP	= 1.0f;
	protected static final float TIME_TO_DROP		= 0.5f;

	public static final String AC_DROP		= "ВЫБРОСИТЬ";
	public static final String AC_THROW		= "БРОСИТЬ";

	public String defaultAction;

	public String name = "предмет";
	public String nameGenetive;
	public String nameDative;
	public String nameAccusative;
	public String nameAblative;
	public String nameAbout;
	public Gender gender = Gender.MASCULINE;

	public int image = 0;

	public boolean stackable = false;
	protected int quantity = 1;

	public int level = 0;
	public boolean levelKnown = false;

	public boolean cursed;
	public boolean cursedKnown;

	// Unique items persist through revival
	public boolean unique = false;

	public int reinforced = 0;
	public int durability = maxDurability();

	public static Hero curUser = null;
	public static Item curItem = null;

	// the stack this item was added to when collected, if it was
	private Item stack = null;

	public ArrayList<String> actions( Hero hero ) {
		ArrayList<String> actions = new ArrayList<String>();
		actions.add( AC_DROP );
		actions.add( AC_THROW );
		return actions;
	}

	public boolean doPickUp( Hero hero ) {
		return doPickUp( hero, true );
	}

	/**
	 * Takes the item into the backpack; spendTime false picks it up without costing a turn.
	 */
	public boolean doPickUp( Hero hero, boolean spendTime ) {
		if (collect( hero.belongings.backpack )) {

			GameScene.pickUp( this );
			Sample.INSTANCE.play( "snd_item.mp3" );
			Dungeon.library.encounter( this );
			if (spendTime) {
				hero.spendAndNext( TIME_TO_PICK_UP );
			}
			return true;

		} else {
			return false;
		}
	}

	public void doDrop( Hero hero ) {
		hero.spendAndNext( TIME_TO_DROP );
		Dungeon.level.drop( detachAll( hero.belongings.backpack ), hero.pos ).droppedByPlayer = true;
	}

	public void doThrow( Hero hero ) {
		GameScene.selectCell( thrower );
	}

	public void execute( Hero hero, String action ) {

		curUser = hero;
		curItem = this;

		if (action.equals( AC_DROP )) {

			doDrop( hero );

		} else if (action.equals( AC_THROW )) {

			doThrow( hero );

		}
	}

	public void execute( Hero hero ) {
		execute( hero, defaultAction );
	}

	/**
	 * Where a thrown item lands: it lies on the cell as a heap.
	 */
	protected void onThrow( int cell ) {
		Heap heap = Dungeon.level.drop( this, cell );
		if (!heap.isEmpty()) {
			heap.sprite.drop( cell );
		}
	}

	public boolean collect( Bag container ) {

		if (quantity <= 0) {
			return true;
		}

		ArrayList<Item> items = container.items;

		// an item the bag already holds, itself or added to a stack there, stays as it is
		if (container.contains( this ) || (stack != null && container.contains( stack ))) {
			return true;
		}

		for (Item item : items) {
			if (item instanceof Bag && ((Bag)item).grab( this )) {
				return collect( (Bag)item );
			}
		}

		if (stackable) {
			for (Item item : items) {
				if (isSimilar( item )) {
					item.quantity += quantity;
					item.updateQuickslot();
					stack = item;
					return true;
				}
			}
		}

		if (items.size() < container.size) {

			items.add( this );
			updateQuickslot();
			return true;

		} else {

			GLog.n( TXT_PACK_FULL, nameGenitive() );
			return false;

		}
	}

	/**
	 * Collects the item; notify false leaves out the message of a full backpack.
	 */
	public boolean collect( Bag container, boolean notify ) {
		if (notify || container.items.size() < container.size || container.contains( this )) {
			return collect( container );
		}
		for (Item item : container.items) {
			if ((item instanceof Bag && ((Bag)item).grab( this )) || (stackable && isSimilar( item ))) {
				return collect( container );
			}
		}
		return false;
	}

	public boolean collect() {
		return collect( Dungeon.hero.belongings.backpack );
	}

	/**
	 * Takes one off the stack and returns it as an item of its own; the last one leaves the bag.
	 */
	public Item detach( Bag container ) {

		if (quantity <= 0) {

			return null;

		} else if (quantity == 1) {

			return detachAll( container );

		} else {

			quantity--;
			updateQuickslot();

			try {
				Item detached = getClass().newInstance();
				detached.level = level;
				detached.levelKnown = levelKnown;
				detached.onDetach();
				return detached;
			} catch (Exception e) {
				return null;
			}
		}
	}

	public Item detachAll( Bag container ) {

		for (Item item : container.items) {
			if (item == this) {
				container.items.remove( this );
				item.onDetach();
				updateQuickslot();
				return this;
			} else if (item instanceof Bag) {
				Bag bag = (Bag)item;
				if (bag.contains( this )) {
					return detachAll( bag );
				}
			}
		}

		return this;
	}

	protected void onDetach() {
	}

	public boolean isSimilar( Item item ) {
		return getClass() == item.getClass();
	}

	public Item upgrade() {

		cursed = false;
		level++;

		updateQuickslot();

		return this;
	}

	final public Item upgrade( int n ) {
		for (int i = 0; i < n; i++) {
			upgrade();
		}
		return this;
	}

	public int level() {
		return level;
	}

	public int visiblyUpgraded() {
		return levelKnown ? level : 0;
	}

	public boolean isUpgradable() {
		return true;
	}

	public boolean isIdentified() {
		return levelKnown && cursedKnown;
	}

	public boolean isEquipped( Hero hero ) {
		return false;
	}

	public Item identify() {
		levelKnown = true;
		cursedKnown = true;
		return this;
	}

	public static void evoke( Hero hero ) {
		hero.sprite.emitter().burst( Speck.factory( Speck.EVOKE ), 5 );
	}

	/**
	 * Whether picking the item up is worth a highlighted message: unique or upgraded items and
	 * the things the hero wears.
	 */
	public static boolean important( Item item ) {
		return item.unique || item.level() > 0 || item instanceof EquipableItem;
	}

	@Override
	public String toString() {

		if (levelKnown && level != 0) {
			if (quantity > 1) {
				return Utils.format( "%s%+d (%d)", name(), level, quantity );
			} else {
				return Utils.format( "%s%+d", name(), level );
			}
		} else {
			if (quantity > 1) {
				return Utils.format( "%s (%d)", name(), quantity );
			} else {
				return name();
			}
		}
	}

	public String name() {
		return name;
	}

	public String nameGenitive() {
		return nameGenetive != null ? nameGenetive : name();
	}

	public String nameDative() {
		return nameDative != null ? nameDative : name();
	}

	public String nameAccusative() {
		return nameAccusative != null ? nameAccusative : name();
	}

	public String nameAblative() {
		return nameAblative != null ? nameAblative : name();
	}

	public String nameAbout() {
		return nameAbout != null ? nameAbout : name();
	}

	public int image() {
		return image;
	}

	/**
	 * The sheet the image is cut from; every item shares the one blank sheet.
	 */
	public Object imageFile() {
		return "items.png";
	}

	public ItemSprite.Glowing glowing() {
		return null;
	}

	public String info() {
		return desc();
	}

	public String desc() {
		return "";
	}

	public int quantity() {
		return quantity;
	}

	public Item quantity( int value ) {
		quantity = value;
		return this;
	}

	public int price() {
		return 0;
	}

	public Item random() {
		return this;
	}

	public String status() {
		return quantity != 1 ? Integer.toString( quantity ) : null;
	}

	public int maxDurability() {
		return maxDurability( level );
	}

	public int maxDurability( int lvl ) {
		return 100;
	}

	public int durability() {
		return durability;
	}

	public boolean isBreakable() {
		return false;
	}

	public boolean isBroken() {
		return isBreakable() && durability <= 0;
	}

	/**
	 * Durability that each reinforcement adds: 10 per reinforcement made so far.
	 */
	public int reinforceValue() {
		return reinforced * 10;
	}

	/**
	 * Refreshes the item's quick slot. The toolbar reads the item when it draws, so there is
	 * nothing to push here.
	 */
	public void updateQuickslot() {
	}

	/**
	 * Like updateQuickslot, but callable when there is no game scene (while loading or in a
	 * window of the title).
	 */
	public void updateQuickslotSafe() {
		if (GameScene.scene() != null) {
			updateQuickslot();
		}
	}

	private static final String QUANTITY		= "quantity";
	private static final String LEVEL			= "level";
	private static final String LEVEL_KNOWN		= "levelKnown";
	private static final String CURSED			= "cursed";
	private static final String CURSED_KNOWN	= "cursedKnown";
	private static final String DURABILITY		= "durability";
	private static final String REINFORCED		= "reinforced";

	@Override
	public void storeInBundle( Bundle bundle ) {
		bundle.put( QUANTITY, quantity );
		bundle.put( LEVEL, level );
		bundle.put( LEVEL_KNOWN, levelKnown );
		bundle.put( CURSED, cursed );
		bundle.put( CURSED_KNOWN, cursedKnown );
		bundle.put( DURABILITY, durability );
		bundle.put( REINFORCED, reinforced );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		quantity = bundle.getInt( QUANTITY );
		levelKnown = bundle.getBoolean( LEVEL_KNOWN );
		cursedKnown = bundle.getBoolean( CURSED_KNOWN );
		level = bundle.getInt( LEVEL );
		cursed = bundle.getBoolean( CURSED );
		durability = bundle.getInt( DURABILITY );
		reinforced = bundle.getInt( REINFORCED );
	}

	/**
	 * Throws the item from the hero's cell toward dst: it stops at the first char or wall on the
	 * way. A missile weapon that reaches a mob hits it; anything else lands through onThrow.
	 */
	public void cast( final Hero user, int dst ) {

		final int cell = Ballistica.cast( user.pos, dst, false, true );
		user.sprite.zap( cell );
		user.busy();

		Char enemy = Actor.findChar( cell );

		Item item = detach( user.belongings.backpack );
		if (item == null) {
			return;
		}

		if (item instanceof MissileWeapon && enemy != null && enemy != user) {
			user.shoot( enemy, (MissileWeapon)item );
		}
		item.onThrow( cell );

		user.spendAndNext( TIME_TO_THROW );
	}

	protected static CellSelector.Listener thrower = new CellSelector.Listener() {
		@Override
		public void onSelect( Integer target ) {
			if (target != null) {
				curItem.cast( curUser, target );
			}
		}
		@Override
		public String prompt() {
			return TXT_TO_THROW;
		}
	};
}
