package com.teltevo.pixeldungeon.windows;

import com.teltevo.noosa.BitmapTextMultiline;
import com.teltevo.noosa.Image;
import com.teltevo.pixeldungeon.scenes.PixelScene;
import com.teltevo.pixeldungeon.ui.Window;

/**
 * A message under a title with an icon. The window is as wide as its text needs, up to WIDTH,
 * and as tall as the text.
 */
public class WndTitledMessage extends Window {

	private static final int WIDTH	= 120;
	private static final int GAP	= 2;

	private static final float TITLE_SIZE	= 9;
	private static final float TEXT_SIZE	= 6;

	public WndTitledMessage( Image icon, String title, String message ) {
		super();

		float iconWidth = 0;
		float iconHeight = 0;
		if (icon != null) {
			icon.x = 0;
			icon.y = 0;
			add( icon );
			iconWidth = icon.width() + GAP;
			iconHeight = icon.height();
		}

		BitmapTextMultiline tfTitle = PixelScene.createMultiline( title, TITLE_SIZE );
		tfTitle.hardlight( 0xFFFF44 );
		tfTitle.maxWidth = (int)(WIDTH - iconWidth);
		tfTitle.measure();
		tfTitle.x = iconWidth;
		// Centred on a taller icon, else level with its top.
		tfTitle.y = iconHeight > tfTitle.height() ? PixelScene.align( camera, (iconHeight - tfTitle.height()) / 2 ) : 0;
		add( tfTitle );

		float titleBottom = Math.max( iconHeight, tfTitle.y + tfTitle.height() );

		BitmapTextMultiline tfMessage = PixelScene.createMultiline( message, TEXT_SIZE );
		tfMessage.maxWidth = WIDTH;
		tfMessage.measure();
		tfMessage.x = 0;
		tfMessage.y = titleBottom + GAP;
		add( tfMessage );

		int w = (int)Math.ceil( Math.max( iconWidth + tfTitle.width(), tfMessage.width() ) );
		resize( Math.min( w, WIDTH ), (int)Math.ceil( tfMessage.y + tfMessage.height() ) );
	}
}
