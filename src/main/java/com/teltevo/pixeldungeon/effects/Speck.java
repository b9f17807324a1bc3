package com.teltevo.pixeldungeon.effects;

import com.teltevo.noosa.Game;
import com.teltevo.noosa.Image;
import com.teltevo.noosa.particles.Emitter;
import com.teltevo.utils.Random;

/**
 * Small symbol particle (a heart, a note, a star...). There is no art: every type is the same
 * blank placeholder; the type only chooses how it moves and how long it lives. Any int is a valid
 * type; an unknown one behaves like a plain sparkle.
 */
public class Speck extends Image {

	public static final int HEALING		= 0;
	public static final int STAR		= 1;
	public static final int LIGHT		= 2;
	public static final int QUESTION	= 3;
	public static final int UP			= 4;
	public static final int SCREAM		= 5;
	public static final int BONE		= 6;
	public static final int WOOL		= 7;
	public static final int ROCK		= 8;
	public static final int NOTE		= 9;
	public static final int CHANGE		= 10;
	public static final int HEART		= 11;
	public static final int BUBBLE		= 12;
	public static final int STEAM		= 13;
	public static final int COIN		= 14;

	public static final int DISCOVER	= 101;
	public static final int EVOKE		= 102;
	public static final int MASTERY		= 103;
	public static final int KIT			= 104;
	public static final int RATTLE		= 105;
	public static final int JET			= 106;
	public static final int TOXIC		= 107;
	public static final int PARALYSIS	= 108;
	public static final int DUST		= 109;
	public static final int STENCH		= 110;
	public static final int CONFUSION	= 111;
	public static final int FORGE		= 115;

	// Side of a speck
	private static final int SIZE = 7;

	private float lifespan;
	private float left;

	public Speck() {
		super();
		width = height = SIZE;
	}

	public void reset(int index, float x, float y, int type) {
		revive();

		this.x = x - SIZE / 2f;
		this.y = y - SIZE / 2f;
		speed.set(0, 0);
		acc.set(0, 0);
		angle = 0;
		angularSpeed = 0;
		resetColor();

		switch (type) {
			case HEALING:
			case UP:
			case HEART:
			case NOTE:
			case BUBBLE:
			case STEAM:
				// rises
				speed.set(0, -20);
				lifespan = 1f;
				break;
			case SCREAM:
			case QUESTION:
				lifespan = 1f;
				break;
			case BONE:
			case WOOL:
			case ROCK:
			case COIN:
			case DUST:
				// flies up and falls
				speed.set(Random.Float(-20, 20), Random.Float(-40, -20));
				acc.set(0, 80);
				lifespan = 0.5f;
				break;
			case TOXIC:
			case PARALYSIS:
			case STENCH:
			case CONFUSION:
			case JET:
				// a drifting cloud
				speed.set(Random.Float(-8, 8), Random.Float(-8, 8));
				lifespan = Random.Float(1f, 2f);
				break;
			default:
				lifespan = 0.5f;
				break;
		}
		left = lifespan;
	}

	@Override
	public void update() {
		super.update();

		if ((left -= Game.elapsed) <= 0) {
			kill();
		} else {
			alpha(left / lifespan);
		}
	}

	public static Emitter.Factory factory(int type) {
		return factory(type, false);
	}

	public static Emitter.Factory factory(final int type, final boolean lightMode) {
		return new Emitter.Factory() {
			@Override
			public void emit(Emitter emitter, int index, float x, float y) {
				Speck p = (Speck) emitter.recycle(Speck.class);
				p.reset(index, x, y, type);
			}

			@Override
			public boolean lightMode() {
				return lightMode;
			}
		};
	}
}
