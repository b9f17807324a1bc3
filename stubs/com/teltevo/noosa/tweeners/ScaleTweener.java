// Stand-in for the engine's ScaleTweener: scales a visual to a value over time.
package com.teltevo.noosa.tweeners;

import com.teltevo.noosa.Visual;
import com.teltevo.utils.PointF;

public class ScaleTweener extends Tweener {

	private final Visual visual;

	private final PointF start;
	private final PointF delta;

	public ScaleTweener( Visual visual, PointF scale, float time ) {
		super( visual, time );
		this.visual = visual;
		start = new PointF( visual.scale );
		delta = PointF.diff( scale, start );
	}

	@Override
	protected void updateValues( float progress ) {
		visual.scale.set( start.x + delta.x * progress, start.y + delta.y * progress );
	}
}
