package com.teltevo.pixeldungeon.title;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.teltevo.input.Touchscreen;
import com.teltevo.noosa.BitmapText;
import com.teltevo.noosa.Game;
import com.teltevo.noosa.Gizmo;
import com.teltevo.noosa.Group;
import com.teltevo.noosa.Image;
import com.teltevo.pixeldungeon.PixelDungeon;
import com.teltevo.pixeldungeon.TestGame;
import com.teltevo.pixeldungeon.ui.Icons;
import com.teltevo.pixeldungeon.windows.WndChangelog;
import com.teltevo.pixeldungeon.windows.WndDonate;
import com.teltevo.pixeldungeon.windows.WndError;

public class TitleWindowsTest {

	// Taps in screen pixels: the title's changelog button; its donate button, then the donate
	// window's button. In the changelog (centred on the 480 x 800 screen) the second version
	// button is at 240 314, "К версиям" at 240 536.
	private static final String CHANGELOG = "240 410\n";
	private static final String DONATE = "240 460\n240 473\n";

	private static final String NOT_PAID = "Платёж не прошёл. Деньги не списаны, попробуйте ещё раз позже.";

	// J4: the changelog lists the versions newest first; a version opens its notes; back returns
	@Test
	public void changelogListsVersionsAndOpensNotes() {
		TestGame.boot( CHANGELOG );
		List<String> list = texts( one( WndChangelog.class ) );
		assertEquals( "Список изменений", list.get( 0 ) );
		assertEquals( 1 + PixelDungeon.versionID, list.size() );
		assertEquals( "0.3.0 Fix 6", list.get( 1 ) );
		assertEquals( "0.3.0 Fix 5", list.get( 2 ) );
		assertEquals( "0.1.0", list.get( list.size() - 1 ) );

		tap( 240, 314 );
		List<String> notes = texts( one( WndChangelog.class ) );
		assertEquals( "0.3.0 Fix 5", notes.get( 0 ) );
		assertTrue( String.join( "\n", notes ).contains( "Исправлен баг с флакончиком" ) );
		assertTrue( notes.contains( "К версиям" ) );

		tap( 240, 536 );
		assertEquals( list, texts( one( WndChangelog.class ) ) );
	}

	// The list is taller than its pane: the host's drags scroll it (no further than its end, and
	// one let go outside the pane keeps no hold on the next tap), a tap then opens the version
	// under the finger, and a tap on the notes closes the window
	@Test
	public void changelogScrollsToTheOldestVersion() {
		TestGame.boot( CHANGELOG + "240 540 240 280\n240 540 240 5\n240 534\n" );
		assertEquals( "0.1.0", texts( one( WndChangelog.class ) ).get( 0 ) );

		tap( 240, 400 );
		assertTrue( TestGame.find( WndChangelog.class ).isEmpty() );
	}

	// J5: the donate button starts the purchase; the stand-in answers unpaid, an error window
	// tells the player, and nothing is granted
	@Test
	public void donateTellsThePlayerNothingWasPaid() {
		TestGame.boot( DONATE );
		assertTrue( TestGame.find( WndDonate.class ).isEmpty() );
		assertTrue( texts( one( WndError.class ) ).contains( NOT_PAID ) );
		assertFalse( PixelDungeon.goldenUI );
	}

	// Only a paid answer for the golden pack grants the golden interface, with no error window
	@Test
	public void paidPurchaseGrantsTheGoldenInterface() {
		PixelDungeon game = TestGame.boot( "" );
		try {
			game.mPurchaseFinishedListener.onPurchaseFinished( true, PixelDungeon.SKU_GOLDEN_PACK );
			assertTrue( PixelDungeon.goldenUI );
			assertTrue( TestGame.find( WndError.class ).isEmpty() );
		} finally {
			PixelDungeon.goldenUI = false;
		}
	}

	// J6: the error window shows the message under its fixed title, with the warning icon; a tap
	// outside closes it
	@Test
	public void errorWindowShowsTheMessageUnderItsTitle() {
		TestGame.boot( "" );
		WndError wnd = new WndError( "Файл сохранения повреждён" );
		Game.scene().add( wnd );

		Image icon = TestGame.find( wnd, Image.class ).get( 0 );
		assertEquals( Icons.WARNING.get().width, icon.width, 0 );
		List<BitmapText> t = TestGame.find( wnd, BitmapText.class );
		assertEquals( "ОШИБКА", TestGame.text( t.get( 0 ) ) );
		assertEquals( "Файл сохранения повреждён", TestGame.text( t.get( 1 ) ) );
		assertTrue( t.get( 0 ).x >= icon.x + icon.width );
		assertTrue( t.get( 1 ).y >= Math.max( icon.y + icon.height, t.get( 0 ).y + t.get( 0 ).height ) );

		tap( 240, 10 );
		assertTrue( TestGame.find( WndError.class ).isEmpty() );
	}

	private static void tap( float x, float y ) {
		Touchscreen.down( x, y );
		TestGame.frames( 1 );
		Touchscreen.up();
		TestGame.frames( 2 );
	}

	private static <T extends Gizmo> T one( Class<T> c ) {
		List<T> found = TestGame.find( c );
		assertEquals( 1, found.size() );
		return found.get( 0 );
	}

	private static List<String> texts( Group g ) {
		List<String> t = new ArrayList<>();
		for (BitmapText b : TestGame.find( g, BitmapText.class )) {
			t.add( TestGame.text( b ) );
		}
		return t;
	}
}
