// Stand-in for the engine's ui Button: a component whose touch area turns a press and release into onClick.
package com.teltevo.noosa.ui;

import com.teltevo.input.Touchscreen.Touch;
import com.teltevo.noosa.Game;
import com.teltevo.noosa.TouchArea;

public class Button extends Component {

	public TouchArea hotArea;

	public boolean pressed;
	public float pressTime;
	// Set when the press has been handled, so its release is no click.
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
			pressTime += Game.elapsed;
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
}
