package com.teltevo.pixeldungeon.ui;

import com.teltevo.noosa.BitmapText;
import com.teltevo.noosa.ui.Button;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.scenes.PixelScene;
import com.teltevo.pixeldungeon.sprites.ItemSprite;
import com.teltevo.pixeldungeon.utils.Utils;

/**
 * A slot showing an item: its picture in the middle, the stack size top left, the item's status
 * (charges, durability) top right and its known level bottom right. An empty slot shows nothing
 * and takes no taps.
 */
public class ItemSlot extends Button {

	public static final int UPGRADED	= 0x44FF44;
	public static final int DEGRADED	= 0xFF4444;
	public static final int WARNING		= 0xFF8800;

	private static final String TXT_LEVEL	= "%+d";

	private static final float ENABLED	= 1.0f;
	private static final float DISABLED	= 0.3f;

	private static final float FONT_SIZE = 6;

	// Made in createChildren, which runs inside super(); none of these may have an initializer.
	public ItemSprite icon;
	public BitmapText topLeft;
	public BitmapText topRight;
	public BitmapText bottomRight;

	public ItemSlot() {
		super();
	}

	public ItemSlot( Item item ) {
		this();
		item( item );
	}

	@Override
	protected void createChildren() {
		super.createChildren();

		icon = new ItemSprite();
		add( icon );

		topLeft = PixelScene.createText( FONT_SIZE );
		add( topLeft );

		topRight = PixelScene.createText( FONT_SIZE );
		add( topRight );

		bottomRight = PixelScene.createText( FONT_SIZE );
		add( bottomRight );
	}

	@Override
	protected void layout() {
		super.layout();

		icon.x = x + (width - icon.width()) / 2;
		icon.y = y + (height - icon.height()) / 2;

		topLeft.x = x;
		topLeft.y = y;

		topRight.x = x + (width - topRight.width());
		topRight.y = y;

		bottomRight.x = x + (width - bottomRight.width());
		bottomRight.y = y + (height - bottomRight.height());
	}

	public void item( Item item ) {
		if (item == null) {

			active = false;
			icon.visible = topLeft.visible = topRight.visible = bottomRight.visible = false;

		} else {

			active = true;
			icon.visible = topLeft.visible = topRight.visible = bottomRight.visible = true;

			icon.view( item.image(), item.glowing(), item.imageFile() );

			topLeft.text( item.quantity() > 1 ? Integer.toString( item.quantity() ) : "" );
			topLeft.resetColor();

			String status = item.status();
			topRight.text( status != null ? status : "" );

			int level = item.visiblyUpgraded();
			if (level != 0 || (item.cursed && item.cursedKnown)) {
				// An unknown level of a known curse shows only the colour's warning, no number.
				bottomRight.text( item.levelKnown ? Utils.format( TXT_LEVEL, level ) : "" );
				bottomRight.hardlight( level > 0 ? (item.isBroken() ? WARNING : UPGRADED) : DEGRADED );
			} else {
				bottomRight.text( "" );
			}
		}

		layout();
	}

	// A disabled slot ignores taps and is drawn faded
	public void enable( boolean value ) {
		active = value;

		float alpha = value ? ENABLED : DISABLED;
		icon.alpha( alpha );
		topLeft.alpha( alpha );
		topRight.alpha( alpha );
		bottomRight.alpha( alpha );
	}
}
