package com.teltevo.pixeldungeon.ui;

import com.teltevo.noosa.ColorBlock;
import com.teltevo.noosa.ui.Component;

/**
 * A thin bar: the filled part shows a level from 0 (empty) to 1 (full).
 */
public class HealthBar extends Component {

	private static final int COLOR_BG	= 0xFFCC0000;
	private static final int COLOR_LVL	= 0xFF00EE00;

	private static final int HEIGHT = 2;

	// Made in createChildren, which runs inside super(); no initializers.
	private ColorBlock bg;
	private ColorBlock lvl;

	private float level;

	@Override
	protected void createChildren() {
		bg = new ColorBlock( 1, 1, COLOR_BG );
		add( bg );

		lvl = new ColorBlock( 1, 1, COLOR_LVL );
		add( lvl );

		height = HEIGHT;
	}

	@Override
	protected void layout() {
		// The bar is always HEIGHT high, whatever height it is given.
		height = HEIGHT;

		bg.x = lvl.x = x;
		bg.y = lvl.y = y;

		bg.size( width, HEIGHT );
		lvl.size( width * level, HEIGHT );
	}

	public void level( float value ) {
		level = Math.max( 0, Math.min( 1, value ) );
		layout();
	}
}
