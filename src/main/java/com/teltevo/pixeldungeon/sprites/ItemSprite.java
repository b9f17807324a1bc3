package com.teltevo.pixeldungeon.sprites;

import com.teltevo.noosa.Game;
import com.teltevo.noosa.Image;
import com.teltevo.noosa.tweeners.PosTweener;
import com.teltevo.noosa.tweeners.Tweener;
import com.teltevo.pixeldungeon.DungeonTilemap;
import com.teltevo.pixeldungeon.items.Heap;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.utils.PointF;

/**
 * Picture of an item: an icon in a window or a heap on the map. There is no art, so it is a blank
 * placeholder of the item's size; a glowing item pulses its tint.
 */
public class ItemSprite extends Image {

	// Side of an item picture
	public static final int SIZE = 16;

	// Seconds a dropped item takes to land on its heap's cell
	private static final float DROP_INTERVAL = 0.2f;

	// The heap this sprite shows on the map, or null for an icon
	public Heap heap;

	private Glowing glowing;
	private float phase;

	private PosTweener dropping;

	public ItemSprite() {
		this(0, null);
	}

	public ItemSprite(Item item) {
		this(item.image(), item.glowing(), item.imageFile());
	}

	public ItemSprite(int image, Glowing glowing) {
		this(image, glowing, null);
	}

	// file is the item's own sheet, null for the common one
	public ItemSprite(int image, Glowing glowing, Object file) {
		super();
		view(image, glowing, file);
	}

	public void link(Heap heap) {
		this.heap = heap;
		view(heap.image(), heap.glowing());
		place(heap.pos);
	}

	// The top-left corner that centres this sprite on the cell
	public PointF worldToCamera(int cell) {
		final int csize = DungeonTilemap.SIZE;
		return new PointF(
			cell % Level.WIDTH * csize + (csize - width()) * 0.5f,
			cell / Level.WIDTH * csize + (csize - height()) * 0.5f);
	}

	public void place(int cell) {
		point(worldToCamera(cell));
	}

	// The heap's item falls onto its own cell
	public void drop() {
		if (heap == null || heap.isEmpty()) {
			return;
		}
		drop(heap.pos);
	}

	// The heap's item flies from the cell (or, from its own cell, falls a little) onto the heap
	public void drop(int from) {
		if (heap == null) {
			return;
		}

		if (dropping != null) {
			dropping.listener = null;
			dropping.killAndErase();
			dropping = null;
		}

		place(from);
		if (from == heap.pos) {
			y -= SIZE / 2;
		}

		if (parent == null) {
			place(heap.pos);
			return;
		}

		dropping = new PosTweener(this, worldToCamera(heap.pos), DROP_INTERVAL);
		dropping.listener = new Tweener.Listener() {
			@Override
			public void onComplete(Tweener tweener) {
				if (tweener == dropping) {
					dropping = null;
					tweener.killAndErase();
					if (heap != null) {
						place(heap.pos);
					}
				}
			}
		};
		parent.add(dropping);
	}

	public ItemSprite view(Item item) {
		return view(item.image(), item.glowing(), item.imageFile());
	}

	public ItemSprite view(int image, Glowing glowing) {
		return view(image, glowing, null);
	}

	public ItemSprite view(int image, Glowing glowing, Object file) {
		texture(file);
		frame(0, 0, SIZE, SIZE);

		this.glowing = glowing;
		phase = 0;
		if (glowing == null) {
			rm = gm = bm = 1;
			ra = ga = ba = 0;
		}
		return this;
	}

	@Override
	public void update() {
		super.update();

		if (visible && glowing != null) {
			phase += Game.elapsed;
			float value = (float) Math.abs(Math.sin(phase * Math.PI / glowing.period)) * 0.6f;
			tint(glowing.red, glowing.green, glowing.blue, value);
		}
	}

	public static class Glowing {

		public int color;
		public float red;
		public float green;
		public float blue;
		// Seconds of one pulse
		public float period;

		public Glowing(int color) {
			this(color, 1f);
		}

		public Glowing(int color, float period) {
			this.color = color;

			red = ((color >> 16) & 0xFF) / 255f;
			green = ((color >> 8) & 0xFF) / 255f;
			blue = (color & 0xFF) / 255f;

			this.period = period;
		}
	}
}
