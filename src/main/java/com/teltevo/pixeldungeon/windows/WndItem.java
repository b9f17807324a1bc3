package com.teltevo.pixeldungeon.windows;

import com.teltevo.noosa.BitmapTextMultiline;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.scenes.PixelScene;
import com.teltevo.pixeldungeon.sprites.ItemSprite;
import com.teltevo.pixeldungeon.ui.RedButton;
import com.teltevo.pixeldungeon.ui.Window;
import com.teltevo.pixeldungeon.utils.Utils;

/**
 * An item's window: its picture, name and description, and a button for each thing the hero can
 * do with it. A button closes this window and the bag it was opened from, then carries the
 * action out.
 */
public class WndItem extends Window {

	private static final int WIDTH		= 120;
	private static final int GAP		= 2;
	private static final int BTN_HEIGHT	= 16;

	private static final float TITLE_SIZE	= 9;
	private static final float TEXT_SIZE	= 6;

	// The default action's button stands out in the title colour.
	private static final int DEFAULT_COLOR	= 0xFFFF44;

	public WndItem( final WndBag owner, final Item item ) {
		super();

		ItemSprite icon = new ItemSprite( item.image(), item.glowing(), item.imageFile() );
		icon.x = 0;
		icon.y = 0;
		add( icon );

		BitmapTextMultiline tfTitle = PixelScene.createMultiline( Utils.capitalize( item.toString() ), TITLE_SIZE );
		tfTitle.hardlight( DEFAULT_COLOR );
		tfTitle.maxWidth = (int)(WIDTH - icon.width() - GAP);
		tfTitle.measure();
		tfTitle.x = icon.width() + GAP;
		tfTitle.y = icon.height() > tfTitle.height() ? PixelScene.align( camera, (icon.height() - tfTitle.height()) / 2 ) : 0;
		add( tfTitle );

		BitmapTextMultiline tfInfo = PixelScene.createMultiline( item.info(), TEXT_SIZE );
		tfInfo.maxWidth = WIDTH;
		tfInfo.measure();
		tfInfo.x = 0;
		tfInfo.y = Math.max( icon.height(), tfTitle.y + tfTitle.height() ) + GAP;
		add( tfInfo );

		float y = tfInfo.y + tfInfo.height() + GAP;
		float x = 0;
		boolean rowEmpty = true;

		// The buttons flow left to right and wrap to a new row when the next one does not fit.
		for (final String action : item.actions( Dungeon.hero )) {

			RedButton btn = new RedButton( action ) {
				@Override
				public void onClick() {
					hide();
					if (owner != null) {
						owner.hide();
					}
					item.execute( Dungeon.hero, action );
				}
			};

			float w = Math.min( btn.reqWidth() + 2, WIDTH );
			if (!rowEmpty && x + w > WIDTH) {
				x = 0;
				y += BTN_HEIGHT + GAP;
			}
			btn.setRect( x, y, w, BTN_HEIGHT );
			if (action.equals( item.defaultAction )) {
				btn.textColor( DEFAULT_COLOR );
			}
			add( btn );

			x += w + GAP;
			rowEmpty = false;
		}

		if (!rowEmpty) {
			y += BTN_HEIGHT;
		} else {
			y -= GAP;
		}

		resize( WIDTH, (int)Math.ceil( y ) );
	}
}
