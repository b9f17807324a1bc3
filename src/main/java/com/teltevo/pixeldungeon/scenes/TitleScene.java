package com.teltevo.pixeldungeon.scenes;

import com.teltevo.noosa.BitmapText;
import com.teltevo.noosa.Game;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.ui.RedButton;
import com.teltevo.pixeldungeon.windows.WndChangelog;
import com.teltevo.pixeldungeon.windows.WndDonate;

/**
 * The first screen: the game's name and three buttons, one under another in the middle of the
 * screen.
 *
 * The buttons are placed through the interface camera (zoom defaultZoom = 2). For a 480 x 800
 * screen that camera is 240 x 400 units and each button is 80 x 20 units, centred at x = 120:
 * - play:      units (80, 170)-(160, 190), centre (120, 180) = screen pixels (240, 360);
 * - changelog: units (80, 195)-(160, 215), centre (120, 205) = screen pixels (240, 410);
 * - donate:    units (80, 220)-(160, 240), centre (120, 230) = screen pixels (240, 460).
 */
public class TitleScene extends PixelScene {

	private static final String TXT_TITLE		= "Perfect Pixel Dungeon";
	private static final String TXT_NEW_GAME	= "Новая игра";
	private static final String TXT_CONTINUE	= "Продолжить";
	private static final String TXT_CHANGELOG	= "Изменения";
	private static final String TXT_DONATE		= "Поддержать";

	private static final int BTN_WIDTH		= 80;
	private static final int BTN_HEIGHT		= 20;
	private static final int BTN_GAP		= 5;

	// Top of the play button in interface camera units
	private static final int BTN_TOP		= 170;
	private static final int TITLE_TOP		= 100;

	@Override
	public void create() {
		super.create();

		float centre = uiCamera.width / 2f;

		BitmapText title = createText( TXT_TITLE, 9 );
		title.hardlight( 0xFFFF44 );
		title.measure();
		title.camera = uiCamera;
		title.x = align( uiCamera, centre - title.width() / 2 );
		title.y = TITLE_TOP;
		add( title );

		RedButton btnPlay = new RedButton( Dungeon.gameExists() ? TXT_CONTINUE : TXT_NEW_GAME ) {
			@Override
			public void onClick() {
				// A saved game is continued; otherwise a new one starts at the first depth.
				if (Dungeon.gameExists()) {
					InterlevelScene.mode = InterlevelScene.Mode.CONTINUE;
				} else {
					Dungeon.init();
					InterlevelScene.mode = InterlevelScene.Mode.DESCEND;
				}
				Game.switchScene( InterlevelScene.class );
			}
		};
		place( btnPlay, centre, BTN_TOP );

		RedButton btnChangelog = new RedButton( TXT_CHANGELOG ) {
			@Override
			public void onClick() {
				// Qualified: a bare add() here would put the window inside the button.
				TitleScene.this.add( new WndChangelog( 0, TitleScene.this ) );
			}
		};
		place( btnChangelog, centre, BTN_TOP + BTN_HEIGHT + BTN_GAP );

		RedButton btnDonate = new RedButton( TXT_DONATE ) {
			@Override
			public void onClick() {
				TitleScene.this.add( new WndDonate() );
			}
		};
		place( btnDonate, centre, BTN_TOP + (BTN_HEIGHT + BTN_GAP) * 2 );
	}

	// Puts a button through the interface camera, centred on x, its top at y
	private void place( RedButton btn, float centreX, float top ) {
		btn.camera = uiCamera;
		btn.setRect( centreX - BTN_WIDTH / 2, top, BTN_WIDTH, BTN_HEIGHT );
		add( btn );
	}

	@Override
	public void onBackPressed() {
		Game.instance.finish();
	}
}
