package com.teltevo.pixeldungeon.ui;

import com.teltevo.input.Touchscreen.Touch;
import com.teltevo.noosa.Camera;
import com.teltevo.noosa.ColorBlock;
import com.teltevo.noosa.TouchArea;
import com.teltevo.noosa.ui.Component;
import com.teltevo.pixeldungeon.scenes.PixelScene;
import com.teltevo.utils.Point;
import com.teltevo.utils.PointF;

/**
 * A pane that shows a part of its content. The content is drawn through its own camera, placed
 * over the pane on the screen; scrolling moves that camera, never the content. A drag scrolls
 * within the content's bounds, and a tap is handed to onClick in content coordinates.
 */
public class ScrollPane extends Component {

	private static final float THUMB_ALPHA	= 0.5f;
	private static final int THUMB_COLOR	= 0xFF7B8073;

	protected Component content;
	protected TouchController controller;
	protected ColorBlock thumb;

	public ScrollPane( Component content ) {
		super();

		this.content = content;
		addToBack( content );

		width = content.width();
		height = content.height();

		// The real place and size are set in layout. The camera is registered globally, so
		// destroy removes it again.
		content.camera = new Camera( 0, 0, 1, 1, PixelScene.defaultZoom );
		Camera.add( content.camera );
	}

	@Override
	public void destroy() {
		Camera own = content.camera;
		super.destroy();
		Camera.remove( own );
	}

	public void scrollTo( float x, float y ) {
		content.camera.scroll.set( x, y );
		updateThumb();
	}

	@Override
	protected void createChildren() {
		controller = new TouchController();
		add( controller );

		thumb = new ColorBlock( 1, 1, THUMB_COLOR );
		thumb.am = THUMB_ALPHA;
		add( thumb );
	}

	@Override
	protected void layout() {
		content.setPos( 0, 0 );

		controller.x = x;
		controller.y = y;
		controller.width = width;
		controller.height = height;

		placeCamera();
		content.camera.resize( (int)width, (int)height );

		// The thumb shows only when the content is taller than the pane.
		thumb.visible = height < content.height();
		if (thumb.visible) {
			thumb.scale.set( 2, height * height / content.height() );
			thumb.x = right() - thumb.width();
			updateThumb();
		}
	}

	// Keeps the content camera over the pane, also after the window's camera has moved
	@Override
	public void update() {
		super.update();
		placeCamera();
	}

	private void placeCamera() {
		Point p = camera().cameraToScreen( x, y );
		content.camera.x = p.x;
		content.camera.y = p.y;
	}

	private void updateThumb() {
		if (content.height() > 0) {
			thumb.y = y + height * content.camera.scroll.y / content.height();
		}
	}

	public Component content() {
		return content;
	}

	// For clients to override; x and y are in content coordinates
	public void onClick( float x, float y ) {
	}

	public class TouchController extends TouchArea {

		private boolean dragging = false;
		private PointF lastPos = new PointF();

		// Movement is measured in screen pixels, so the threshold scales with the zoom
		private float dragThreshold = PixelScene.defaultZoom * 8;

		public TouchController() {
			super( 0, 0, 0, 0 );
		}

		@Override
		public void onClick( Touch touch ) {
			if (dragging) {
				// The end of a drag is not a tap.
				dragging = false;
				thumb.am = THUMB_ALPHA;
			} else {
				PointF p = content.camera.screenToCamera( (int)touch.current.x, (int)touch.current.y );
				ScrollPane.this.onClick( p.x, p.y );
			}
		}

		// A new touch starts no drag, even if the last one was let go outside the pane.
		@Override
		public void onTouchDown( Touch t ) {
			dragging = false;
		}

		@Override
		public void onDrag( Touch t ) {
			if (dragging) {
				Camera c = content.camera;
				c.scroll.offset( PointF.diff( lastPos, t.current ).invScale( c.zoom ) );

				// The upper bound goes first, so content shorter than the pane stays at 0.
				if (c.scroll.x + width > content.width()) {
					c.scroll.x = content.width() - width;
				}
				if (c.scroll.x < 0) {
					c.scroll.x = 0;
				}
				if (c.scroll.y + height > content.height()) {
					c.scroll.y = content.height() - height;
				}
				if (c.scroll.y < 0) {
					c.scroll.y = 0;
				}

				updateThumb();
				lastPos.set( t.current );

			} else if (PointF.distance( t.current, t.start ) > dragThreshold) {
				dragging = true;
				lastPos.set( t.current );
				thumb.am = 1;
			}
		}
	}
}
