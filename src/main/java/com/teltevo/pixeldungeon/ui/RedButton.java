package com.teltevo.pixeldungeon.ui;

import com.teltevo.noosa.BitmapText;
import com.teltevo.noosa.NinePatch;
import com.teltevo.noosa.audio.Sample;
import com.teltevo.noosa.ui.Button;
import com.teltevo.pixeldungeon.Chrome;
import com.teltevo.pixeldungeon.scenes.PixelScene;

/**
 * A framed button with a centred label. What it does is its onClick(), which users override.
 */
public class RedButton extends Button {

	private static final float DEFAULT_SIZE = 9;

	protected NinePatch bg;
	protected BitmapText text;

	public RedButton( String label ) {
		this( label, DEFAULT_SIZE );
	}

	/**
	 * The label is made here rather than in createChildren, which runs before the size is known.
	 */
	public RedButton( String label, float size ) {
		super();

		text = PixelScene.createText( label, size );
		add( text );
	}

	@Override
	protected void createChildren() {
		super.createChildren();

		bg = Chrome.get( Chrome.Type.BUTTON );
		add( bg );
	}

	@Override
	protected void layout() {
		super.layout();

		bg.x = x;
		bg.y = y;
		bg.size( width, height );

		if (text != null) {
			text.x = PixelScene.align( camera(), x + (width - text.width()) / 2 );
			text.y = PixelScene.align( camera(), y + (height - text.baseLine()) / 2 );
		}
	}

	@Override
	public void onTouchDown() {
		bg.brightness( 1.2f );
		Sample.INSTANCE.play( "snd_click.mp3" );
	}

	@Override
	public void onTouchUp() {
		bg.resetColor();
	}

	// A disabled button ignores taps and shows its label dimmed
	public void enable( boolean value ) {
		active = value;
		text.alpha( value ? 1.0f : 0.3f );
	}

	public void text( String value ) {
		text.text( value );
		text.measure();
		layout();
	}

	public void textColor( int value ) {
		text.hardlight( value );
	}

	public float reqWidth() {
		return text.width() + 4;
	}

	public float reqHeight() {
		return text.baseLine() + 4;
	}
}
