package com.teltevo.pixeldungeon.effects;

import com.teltevo.noosa.tweeners.AlphaTweener;
import com.teltevo.noosa.tweeners.Tweener;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.sprites.ItemSprite;

/**
 * The picture of an item rising over a character and fading out, as when it is picked up.
 */
public class ItemSplash {

	private static final float TIME = 0.5f;

	public static void show(Char ch, Item item) {
		if (ch.sprite == null || ch.sprite.parent == null) {
			return;
		}

		final ItemSprite sprite = new ItemSprite(item);
		sprite.center(ch.sprite.center());
		sprite.speed.set(0, -20);
		ch.sprite.parent.add(sprite);

		AlphaTweener fade = new AlphaTweener(sprite, 0, TIME);
		fade.listener = new Tweener.Listener() {
			@Override
			public void onComplete(Tweener tweener) {
				tweener.killAndErase();
				sprite.killAndErase();
			}
		};
		ch.sprite.parent.add(fade);
	}
}
