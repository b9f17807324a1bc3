package com.teltevo.pixeldungeon.sprites;

import java.util.EnumSet;

import com.teltevo.noosa.Game;
import com.teltevo.noosa.Image;
import com.teltevo.noosa.MovieClip;
import com.teltevo.noosa.Visual;
import com.teltevo.noosa.particles.Emitter;
import com.teltevo.noosa.tweeners.PosTweener;
import com.teltevo.noosa.tweeners.Tweener;
import com.teltevo.pixeldungeon.DungeonTilemap;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.utils.Callback;
import com.teltevo.utils.PointF;
import com.teltevo.utils.Random;

/**
 * Sprite of a character. There is no art: the frames are blank placeholders, but the animations
 * run by time and their ends are real, because the game waits on them: the end of an attack calls
 * ch.onAttackComplete(), the end of operate ch.onOperateComplete() and the end of a move
 * ch.onMotionComplete().
 */
public class CharSprite extends MovieClip implements MovieClip.Listener {

	public enum State {
		BURNING, LEVITATING, INVISIBLE, PARALYSED, FROZEN, ILLUMINATED
	}

	// Colours of status texts
	public static final int NEGATIVE	= 0xFF0000;
	public static final int WARNING		= 0xFF8800;
	public static final int NEUTRAL		= 0xFFFF00;

	// Seconds a step to the next cell takes
	protected static final float MOVE_INTERVAL = 0.1f;
	// Seconds a jump takes
	protected static final float JUMP_INTERVAL = 0.25f;
	// Seconds the white flash of a hit lasts
	protected static final float FLASH_INTERVAL = 0.05f;
	// A standing character is drawn this many world pixels above its tile's bottom
	protected static final float PERSPECTIVE_RAISE = 5;
	// Alpha of an invisible character
	protected static final float INVISIBLE_ALPHA = 0.4f;

	protected Animation idle;
	protected Animation run;
	protected Animation attack;
	protected Animation operate;
	protected Animation zap;
	protected Animation die;

	public Char ch;

	public boolean isMoving = false;

	// Champion glow drawn under the sprite; null for an ordinary character
	public Visual aura;

	// Facing, set by turnTo; nothing is mirrored since nothing is drawn
	protected boolean flipHorizontal = false;

	protected EnumSet<State> states = EnumSet.noneOf(State.class);

	// The running move and the cell it ends on
	protected PosTweener motion;
	private int motionTo;
	// Whether the running move reports its end to ch (see move(int, int, boolean))
	private boolean motionNotifies;

	// Called instead of ch.onAttackComplete() when set by attack(int, Callback)
	protected Callback animCallback;

	private float flashTime = 0;

	public CharSprite() {
		super();
		// A blank tile-sized frame
		width = height = DungeonTilemap.SIZE;

		idle = new Animation(1, true).frames(1);
		run = new Animation(10, true).frames(2);
		attack = new Animation(15, false).frames(3);
		operate = new Animation(8, false).frames(2);
		zap = new Animation(15, false).frames(3);
		die = new Animation(10, false).frames(3);

		listener = this;
		play(idle);
	}

	public void link(Char ch) {
		this.ch = ch;
		ch.sprite = this;

		place(ch.pos);
		turnTo(ch.pos, Random.Int(Level.LENGTH));

		ch.updateSpriteState();
	}

	// The top-left corner that stands this sprite on the cell
	public PointF worldToCamera(int cell) {
		final int csize = DungeonTilemap.SIZE;
		return new PointF(
			(cell % Level.WIDTH + 0.5f) * csize - width() * 0.5f,
			(cell / Level.WIDTH + 1.0f) * csize - height() - PERSPECTIVE_RAISE);
	}

	public void place(int cell) {
		point(worldToCamera(cell));
	}

	// The floating status text is not shown in this build; nothing is kept or logged.
	public void showStatus(int color, String text, Object... args) {
	}

	public void idle() {
		play(idle);
	}

	public void move(int from, int to) {
		move(from, to, true);
	}

	/**
	 * Slides the sprite to the cell. walk is true when the character moves by itself: the run
	 * animation plays and the end is reported through ch.onMotionComplete(). It is false when the
	 * character is carried (a rail platform moves its rider during the platform's turn): the
	 * sprite slides standing, and nothing is reported, since no turn of the rider waits for it. A
	 * move that replaces an unfinished one still reports if the replaced one had to.
	 */
	public void move(int from, int to, boolean walk) {
		boolean notify = walk || (motion != null && motionNotifies);
		stopMotion();

		turnTo(from, to);
		if (walk) {
			play(run);
		}

		isMoving = true;
		motionTo = to;
		motionNotifies = notify;

		if (parent == null) {
			// Not in a scene, so no frame would ever end the move: it ends at once.
			endMotion();
			return;
		}

		motion = new PosTweener(this, worldToCamera(to), MOVE_INTERVAL);
		motion.listener = new Tweener.Listener() {
			@Override
			public void onComplete(Tweener tweener) {
				if (tweener == motion) {
					motion = null;
					tweener.killAndErase();
					endMotion();
				}
			}
		};
		parent.add(motion);
	}

	// Ends the running move at once, on its target cell, and reports it as a finished one would.
	public void interruptMotion() {
		if (motion != null) {
			stopMotion();
			endMotion();
		}
	}

	private void stopMotion() {
		if (motion != null) {
			PosTweener m = motion;
			motion = null;
			m.listener = null;
			m.killAndErase();
		}
	}

	private void endMotion() {
		place(motionTo);
		isMoving = false;
		if (curAnim == run) {
			idle();
		}
		if (motionNotifies) {
			motionNotifies = false;
			if (ch != null) {
				ch.onMotionComplete();
			}
		}
	}

	public void attack(int cell) {
		attack(cell, null);
	}

	// With a callback, the end of the attack calls it instead of ch.onAttackComplete().
	public void attack(int cell, Callback callback) {
		if (ch != null) {
			turnTo(ch.pos, cell);
		}
		animCallback = callback;
		play(attack, true);
	}

	public void operate(int cell) {
		if (ch != null) {
			turnTo(ch.pos, cell);
		}
		play(operate, true);
	}

	public void zap(int cell) {
		if (ch != null) {
			turnTo(ch.pos, cell);
		}
		play(zap, true);
	}

	public void turnTo(int from, int to) {
		int fx = from % Level.WIDTH;
		int tx = to % Level.WIDTH;
		if (tx > fx) {
			flipHorizontal = false;
		} else if (tx < fx) {
			flipHorizontal = true;
		}
	}

	// Moves the sprite to the cell in one jump, then calls the callback (if any).
	public void jump(int from, final int to, final Callback callback) {
		turnTo(from, to);

		if (parent == null) {
			place(to);
			if (callback != null) {
				callback.call();
			}
			return;
		}

		PosTweener leap = new PosTweener(this, worldToCamera(to), JUMP_INTERVAL);
		leap.listener = new Tweener.Listener() {
			@Override
			public void onComplete(Tweener tweener) {
				tweener.killAndErase();
				place(to);
				if (callback != null) {
					callback.call();
				}
			}
		};
		parent.add(leap);
	}

	public void die() {
		// A paused (paralysed, frozen) body must still play its death to the end.
		states.clear();
		paused = false;
		alpha(1f);

		if (aura != null) {
			aura.killAndErase();
			aura = null;
		}

		play(die);
	}

	// Particles that follow the sprite
	public Emitter emitter() {
		Emitter emitter = newEmitter();
		emitter.pos(this);
		return emitter;
	}

	public Emitter centerEmitter() {
		Emitter emitter = newEmitter();
		PointF c = center();
		emitter.pos(c.x, c.y);
		return emitter;
	}

	// An emitter that has finished (dead) in the sprite's group is reused
	private Emitter newEmitter() {
		if (parent == null) {
			return new Emitter();
		}
		Emitter emitter = (Emitter) parent.recycle(Emitter.class);
		emitter.revive();
		return emitter;
	}

	public void add(State state) {
		states.add(state);
		updateState();
	}

	public void remove(State state) {
		states.remove(state);
		updateState();
	}

	// A paralysed or frozen character's animation stands still; an invisible one is see-through.
	private void updateState() {
		paused = states.contains(State.PARALYSED) || states.contains(State.FROZEN);
		alpha(states.contains(State.INVISIBLE) ? INVISIBLE_ALPHA : 1f);
	}

	// Glow of a champion, in its colour; brightness is its alpha (0 or less: full).
	public void aura(int color, float brightness) {
		if (aura != null) {
			aura.killAndErase();
		}

		Image glow = new Image();
		glow.width = glow.height = DungeonTilemap.SIZE * 1.5f;
		glow.hardlight(color);
		glow.alpha(brightness > 0 ? brightness : 1f);
		glow.center(center());
		aura = glow;

		if (parent != null) {
			parent.addToBack(glow);
		}
	}

	public void flash() {
		ra = ba = ga = 1f;
		flashTime = FLASH_INTERVAL;
	}

	@Override
	public void update() {
		super.update();

		if (flashTime > 0 && (flashTime -= Game.elapsed) <= 0) {
			ra = ba = ga = 0f;
		}

		if (aura != null) {
			// An aura made before the sprite joined the scene joins it now
			if (aura.parent == null && aura.exists && parent != null) {
				parent.addToBack(aura);
			}
			aura.visible = visible;
			aura.center(center());
		}
	}

	@Override
	public void onComplete(Animation anim) {
		if (anim == attack) {
			idle();
			if (animCallback != null) {
				Callback callback = animCallback;
				animCallback = null;
				callback.call();
			} else if (ch != null) {
				ch.onAttackComplete();
			}
		} else if (anim == operate) {
			idle();
			if (ch != null) {
				ch.onOperateComplete();
			}
		} else if (anim == zap) {
			idle();
		}
	}
}
