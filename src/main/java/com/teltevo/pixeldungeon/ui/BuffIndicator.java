package com.teltevo.pixeldungeon.ui;

import com.teltevo.noosa.Image;
import com.teltevo.noosa.ui.Component;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.buffs.Buff;

import java.util.ArrayList;

/**
 * A row of icons, one for each of a character's buffs that has one. The indicator of the hero is
 * remembered, so that code changing the hero's buffs can refresh it.
 */
public class BuffIndicator extends Component {

	private static final String BUFFS = "buffs.png";

	public static final int SIZE = 7;
	private static final int GAP = 1;

	private static BuffIndicator heroInstance;

	private Char ch;

	public BuffIndicator( Char ch ) {
		super();

		this.ch = ch;
		if (ch == Dungeon.hero) {
			heroInstance = this;
		}

		refresh();
	}

	@Override
	public void destroy() {
		super.destroy();

		if (this == heroInstance) {
			heroInstance = null;
		}
	}

	@Override
	protected void layout() {
		refresh();
	}

	// Rebuilds the row from the character's buffs as they are now
	private void refresh() {
		clear();

		if (ch == null) {
			return;
		}

		int pos = 0;
		for (Buff buff : new ArrayList<Buff>( ch.buffs() )) {
			int icon = buff.icon();
			if (icon != Buff.NONE) {
				Image img = new Image( BUFFS, icon * SIZE, 0, SIZE, SIZE );
				img.x = x + pos * (SIZE + GAP);
				img.y = y;
				add( img );
				pos++;
			}
		}
	}

	public static void refreshHero() {
		if (heroInstance != null) {
			heroInstance.refresh();
		}
	}
}
