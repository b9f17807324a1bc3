package com.teltevo.pixeldungeon.objects;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.Test;

import com.teltevo.input.Touchscreen;
import com.teltevo.noosa.Camera;
import com.teltevo.noosa.Game;
import com.teltevo.noosa.Gizmo;
import com.teltevo.noosa.Group;
import com.teltevo.noosa.TouchArea;
import com.teltevo.noosa.ui.Button;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.TestGame;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.misc.materials.GoldIngot;
import com.teltevo.pixeldungeon.items.misc.materials.IronIngot;
import com.teltevo.pixeldungeon.items.misc.materials.IronNugget;
import com.teltevo.pixeldungeon.items.misc.materials.Plank;
import com.teltevo.pixeldungeon.items.misc.materials.RoyalIngot;
import com.teltevo.pixeldungeon.items.placeables.BarricadeI;
import com.teltevo.pixeldungeon.objects.worktables.Recipe;
import com.teltevo.pixeldungeon.objects.worktables.Smeltery;
import com.teltevo.pixeldungeon.objects.worktables.Workbench;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.ui.Window;
import com.teltevo.pixeldungeon.windows.objects.WndSmeltery;
import com.teltevo.pixeldungeon.windows.objects.WndWorkbench;
import com.teltevo.utils.Point;

public class CraftingTest {

	private static final String CRAFTED = "Ты создал ";

	// The hero taps the table's cell: he walks up to it and uses it
	private static Window use( Class<? extends LevelObject> table ) {
		for (LevelObject obj : Dungeon.level.objects) {
			if (table.isInstance( obj )) {
				TestGame.tap( obj.pos );
				TestGame.idle();
			}
		}
		Window wnd = null;
		for (Gizmo g : GameScene.scene().members) {
			if (g instanceof Window) {
				wnd = (Window)g;
			}
		}
		return wnd;
	}

	private static void find( Gizmo g, String name, ArrayList<Button> found ) {
		if (g.getClass().getSimpleName().equals( name )
				|| g.getClass().getSuperclass().getSimpleName().equals( name )) {
			found.add( (Button)g );
		}
		if (g instanceof Group) {
			for (Gizmo c : ((Group)g).members) {
				find( c, name, found );
			}
		}
	}

	private static ArrayList<Button> all( Window wnd, String name ) {
		ArrayList<Button> found = new ArrayList<Button>();
		find( wnd, name, found );
		return found;
	}

	private static void touch( Point p ) {
		Touchscreen.down( p.x, p.y );
		Game.instance.step();
		Touchscreen.up();
		Game.instance.step();
	}

	// A finger on the button, where its window's camera shows it
	private static void tap( Button b ) {
		TouchArea a = b.hotArea;
		touch( a.camera().cameraToScreen( a.x + a.width / 2, a.y + a.height / 2 ) );
	}

	private static void craft( Window wnd ) {
		tap( all( wnd, "CraftButton" ).get( 0 ) );
	}

	private static int count( Class<? extends Item> c ) {
		Item item = Dungeon.hero.belongings.getItem( c );
		return item == null ? 0 : item.quantity();
	}

	// J38: the workbench shows the recipes, a picked one shows its materials, the craft button
	// makes the item out of them and does nothing while they are missing
	@Test
	public void workbenchCraftsFromKnownRecipes() {
		TestGame.start();
		new Plank().quantity( 3 ).collect();

		WndWorkbench wnd = (WndWorkbench)use( Workbench.class );
		assertEquals( Recipe.workbenchRecipes.length, wnd.availableRecipes.length );
		ArrayList<Button> recipes = all( wnd, "RecipeButton" );
		// the recipes and the blank cells fill five rows of three, no more
		assertEquals( 15, recipes.size() );

		tap( recipes.get( 0 ) );
		ArrayList<Button> slots = all( wnd, "MaterialSlot" );
		assertEquals( IronIngot.class, ((WndWorkbench.MaterialSlot)slots.get( 0 )).item.getClass() );
		assertEquals( Plank.class, ((WndWorkbench.MaterialSlot)slots.get( 1 )).item.getClass() );
		craft( wnd );
		assertEquals( 3, count( Plank.class ) );
		assertFalse( TestGame.log().contains( CRAFTED ) );

		tap( recipes.get( 2 ) );
		craft( wnd );
		assertTrue( TestGame.log().contains( CRAFTED + "Самодельную баррикаду." ) );
		assertEquals( 2, count( Plank.class ) );
		assertEquals( 1, count( BarricadeI.class ) );
	}

	// J39: the smeltery offers iron and gold ingots and smelts them the same way
	@Test
	public void smelteryMakesIngots() {
		TestGame.start();
		new IronNugget().quantity( 4 ).collect();

		WndSmeltery wnd = (WndSmeltery)use( Smeltery.class );
		assertEquals( 2, wnd.availableRecipes.length );
		assertEquals( IronIngot.class, wnd.availableRecipes[0].result );
		assertEquals( GoldIngot.class, wnd.availableRecipes[1].result );
		ArrayList<Button> recipes = all( wnd, "RecipeButton" );
		assertEquals( 15, recipes.size() );

		tap( recipes.get( 1 ) );
		craft( wnd );
		assertEquals( 0, count( GoldIngot.class ) );

		tap( recipes.get( 0 ) );
		craft( wnd );
		craft( wnd );
		assertTrue( TestGame.log().contains( CRAFTED + "Железный слиток." ) );
		assertEquals( 1, count( IronIngot.class ) );
		assertEquals( 1, count( IronNugget.class ) );
	}

	// The royal ingot is offered from depth 100 on; the workbench shows only the known recipes;
	// a closed window's craft button takes no more taps, here on the map
	@Test
	public void tablesOfferWhatTheyShould() {
		TestGame.start();
		new IronNugget().quantity( 6 ).collect();
		Dungeon.depth = 100;
		Window wnd = use( Smeltery.class );
		assertEquals( RoyalIngot.class, ((WndSmeltery)wnd).availableRecipes[2].result );
		wnd.onBackPressed();
		Dungeon.knownRecipes.add( "barricade" );
		wnd = use( Workbench.class );
		assertEquals( 1, ((WndWorkbench)wnd).availableRecipes.length );
		wnd.onBackPressed();

		wnd = use( Smeltery.class );
		tap( all( wnd, "RecipeButton" ).get( 0 ) );
		craft( wnd );
		wnd.onBackPressed();
		Camera.main.focusOn( 114, 101 );
		touch( Camera.main.cameraToScreen( 114, 101 ) );
		assertEquals( 3, count( IronNugget.class ) );
	}
}
