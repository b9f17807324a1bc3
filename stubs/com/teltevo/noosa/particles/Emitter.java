// Stand-in for the engine's particle Emitter: hands out particles to its factory over time, then stops, and kills itself once its particles are gone.
package com.teltevo.noosa.particles;

import com.teltevo.noosa.Game;
import com.teltevo.noosa.Group;
import com.teltevo.noosa.Visual;
import com.teltevo.utils.Random;

public class Emitter extends Group {

	// The area particles come from, unless target is set
	public float x;
	public float y;
	public float width;
	public float height;

	public Visual target;

	public boolean on = false;

	protected float interval;
	// Particles to emit; 0 is endless
	protected int quantity;

	protected Factory factory;

	private float time;
	private int count;
	private boolean started;

	public void pos( float x, float y ) {
		pos( x, y, 0, 0 );
	}

	public void pos( float x, float y, float width, float height ) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		target = null;
	}

	public void pos( Visual target ) {
		this.target = target;
	}

	// quantity particles at once, on the next update
	public void burst( Factory factory, int quantity ) {
		start( factory, 0, quantity );
	}

	public void start( Factory factory, float interval, int quantity ) {
		this.factory = factory;
		this.interval = interval;
		this.quantity = quantity;
		count = 0;
		time = 0;
		on = true;
		started = true;
		revive();
	}

	@Override
	public void update() {
		if (on) {
			if (interval <= 0) {
				do {
					emit( count++ );
				} while (quantity > 0 && count < quantity);
			} else {
				time += Game.elapsed;
				while (on && time >= interval) {
					time -= interval;
					emit( count++ );
					if (quantity > 0 && count >= quantity) {
						on = false;
					}
				}
			}
			if (quantity > 0 && count >= quantity) {
				on = false;
			}
		} else if (started && countLiving() == 0) {
			kill();
			return;
		}
		super.update();
	}

	private void emit( int index ) {
		if (target == null) {
			factory.emit( this, index,
				x + Random.Float( width ),
				y + Random.Float( height ) );
		} else {
			factory.emit( this, index,
				target.x + Random.Float( target.width() ),
				target.y + Random.Float( target.height() ) );
		}
	}

	public static abstract class Factory {

		public abstract void emit( Emitter emitter, int index, float x, float y );

		public boolean lightMode() {
			return false;
		}
	}
}
