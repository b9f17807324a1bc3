package com.teltevo.pixeldungeon;

import com.teltevo.noosa.Game;
import com.teltevo.noosa.Scene;
import com.teltevo.pixeldungeon.scenes.TitleScene;
import com.teltevo.pixeldungeon.support.PurchaseList;
import com.teltevo.pixeldungeon.windows.WndError;

/**
 * The game itself: boots into the title scene and keeps the few app-wide settings the rest of the
 * code reads.
 */
public class PixelDungeon extends Game {

	/**
	 * The newest version WndChangelog knows (its ids run 1 to 21). The changelog lists the
	 * versions from this id down to 1.
	 */
	public static int versionID = 21;

	/**
	 * A developer build unlocks the debug tools (OmegaDebugger). Released code keeps it false;
	 * only a developer build sets it.
	 */
	public static boolean DevBuild = false;

	/**
	 * The gift WndDonate promises for a paid donation: the golden interface.
	 */
	public static boolean goldenUI = false;

	// The product WndDonate asks the store for
	public static final String SKU_GOLDEN_PACK = "golden_pack";

	private static final String TXT_NOT_PAID = "Платёж не прошёл. Деньги не списаны, попробуйте ещё раз позже.";

	/**
	 * Answers the store's billing flow. An unpaid answer is reported to the player in an error
	 * window on the current scene; a paid one for the golden pack turns the golden interface on.
	 */
	public PurchaseList.Listener mPurchaseFinishedListener = new PurchaseList.Listener() {
		@Override
		public void onPurchaseFinished( boolean paid, String sku ) {
			if (paid) {
				if (SKU_GOLDEN_PACK.equals( sku )) {
					goldenUI = true;
				}
			} else {
				Scene scene = Game.scene();
				if (scene != null) {
					scene.add( new WndError( TXT_NOT_PAID ) );
				}
			}
		}
	};

	public PixelDungeon() {
		super( TitleScene.class );
	}

	// Hands the game to the host, which reads taps ("x y" in screen pixels) from standard input
	public static void main( String[] args ) {
		new PixelDungeon().run( System.in );
	}
}
