// Stand-in for the engine's Visual: position, size, scale, motion and colour fields of a drawable; draws nothing.
package com.teltevo.noosa;

import com.teltevo.utils.PointF;

public class Visual extends Gizmo {

	public float x;
	public float y;
	public float width;
	public float height;

	public PointF scale = new PointF( 1, 1 );

	public PointF speed = new PointF();
	public PointF acc = new PointF();

	public float angle;
	public float angularSpeed;

	// Colour: multipliers (1) and additions (0) per channel.
	public float rm = 1;
	public float gm = 1;
	public float bm = 1;
	public float am = 1;
	public float ra = 0;
	public float ga = 0;
	public float ba = 0;
	public float aa = 0;

	public Visual( float x, float y, float width, float height ) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public void update() {
		float elapsed = Game.elapsed;
		speed.x += acc.x * elapsed;
		speed.y += acc.y * elapsed;
		x += speed.x * elapsed;
		y += speed.y * elapsed;
		angle += angularSpeed * elapsed;
	}

	public float width() {
		return width * scale.x;
	}

	public float height() {
		return height * scale.y;
	}

	public PointF center() {
		return new PointF( x + width() / 2, y + height() / 2 );
	}

	// Moves the visual so that its centre is p.
	public PointF center( PointF p ) {
		x = p.x - width() / 2;
		y = p.y - height() / 2;
		return p;
	}

	public void point( PointF p ) {
		x = p.x;
		y = p.y;
	}

	public PointF point() {
		return new PointF( x, y );
	}

	public void alpha( float value ) {
		am = value;
		aa = 0;
	}

	public float alpha() {
		return am + aa;
	}

	public void brightness( float value ) {
		rm = gm = bm = value;
	}

	public void tint( float r, float g, float b, float strength ) {
		rm = gm = bm = 1f - strength;
		ra = r * strength;
		ga = g * strength;
		ba = b * strength;
	}

	public void hardlight( float r, float g, float b ) {
		ra = ga = ba = 0;
		rm = r;
		gm = g;
		bm = b;
	}

	public void hardlight( int color ) {
		hardlight( red( color ), green( color ), blue( color ) );
	}

	public void resetColor() {
		rm = gm = bm = am = 1;
		ra = ga = ba = aa = 0;
	}

	// A point in this visual's camera units.
	public boolean overlapsPoint( float x, float y ) {
		return x >= this.x && x < this.x + width() && y >= this.y && y < this.y + height();
	}

	private static float red( int color ) {
		return ((color >> 16) & 0xFF) / 255f;
	}

	private static float green( int color ) {
		return ((color >> 8) & 0xFF) / 255f;
	}

	private static float blue( int color ) {
		return (color & 0xFF) / 255f;
	}
}
