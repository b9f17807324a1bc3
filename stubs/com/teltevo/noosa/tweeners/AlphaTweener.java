// Stand-in for the engine's AlphaTweener: fades a visual's alpha to a value over time.
package com.teltevo.noosa.tweeners;

import com.teltevo.noosa.Visual;

public class AlphaTweener extends Tweener {

	private final Visual image;

	private final float start;
	private final float delta;

	public AlphaTweener( Visual image, float alpha, float time ) {
		super( image, time );
		this.image = image;
		start = image.alpha();
		delta = alpha - start;
	}

	@Override
	protected void updateValues( float progress ) {
		image.alpha( start + delta * progress );
	}
}
