// Stand-in for the engine's PosTweener: moves a visual to a point over time.
package com.teltevo.noosa.tweeners;

import com.teltevo.noosa.Visual;
import com.teltevo.utils.PointF;

public class PosTweener extends Tweener {

	private final Visual visual;

	private final PointF start;
	private final PointF delta;

	public PosTweener( Visual visual, PointF pos, float time ) {
		super( visual, time );
		this.visual = visual;
		start = visual.point();
		delta = PointF.diff( pos, start );
	}

	@Override
	protected void updateValues( float progress ) {
		visual.point( new PointF( start.x + delta.x * progress, start.y + delta.y * progress ) );
	}
}
