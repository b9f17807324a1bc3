// Stand-in for the engine's ui Button: a component whose touch area turns a press and release into onClick.
package com.teltevo.noosa.ui;

import com.teltevo.input.Touchscreen.Touch;
import com.teltevo.noosa.Game;
import com.teltevo.noosa.TouchArea;

public class Button extends Component {

	// Seconds a press lasts before it counts as a long click
	public static float longClick = 1f;

	public TouchArea hotArea;

	public boolean pressed;
	public float pressTime;
	// Set when a long click has handled the press, so its release is no click.
	public boolean processed;

	@Override
	protected void createChildren() {
		hotArea = new TouchArea( 0, 0, 0, 0 ) {
			@Override
			protected void onTouchDown( Touch touch ) {
				pressed = true;
				pressTime = 0;
				processed = false;
				Button.this.onTouchDown();
			}

			@Override
			protected void onTouchUp( Touch touch ) {
				pressed = false;
				Button.this.onTouchUp();
			}

			@Override
			protected void onClick( Touch touch ) {
				if (!processed) {
					Button.this.onClick();
				}
			}
		};
		add( hotArea );
	}

	@Override
	public void update() {
		super.update();

		hotArea.active = visible;

		if (pressed) {
			float before = pressTime;
			pressTime += Game.elapsed;
			if (before < longClick && pressTime >= longClick) {
				processed = onLongClick();
			}
		}
	}

	@Override
	protected void layout() {
		hotArea.x = x;
		hotArea.y = y;
		hotArea.width = width;
		hotArea.height = height;
	}

	protected void onTouchDown() {
	}

	protected void onTouchUp() {
	}

	protected void onClick() {
	}

	protected boolean onLongClick() {
		return false;
	}
}
