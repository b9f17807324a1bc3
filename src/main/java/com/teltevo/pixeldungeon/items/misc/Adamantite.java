/*
 * Stackable adamantite ingot item that adds a merge action to the hero's menu. Choosing merge
 * opens a bag selector limited to reinforceable items. Picking one raises that item's reinforced
 * count and adds its reinforceValue to its durability, detaches the ingot from the backpack and
 * spends five time units.
 */
package com.teltevo.pixeldungeon.items.misc;

import com.teltevo.noosa.audio.Sample;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.effects.Speck;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.pixeldungeon.utils.Utils;
import com.teltevo.pixeldungeon.windows.WndBag;

import java.util.ArrayList;

public class Adamantite extends Item {
	
	private static final String TXT_REINFORCED = "Ты укрепил %s!";
	private static final String TXT_SELECT_SOMETHING = "Выберите предмет";

	private static final float TIME_TO_MERGE = 5f;

	private static final String AC_MERGE = "СЛИТЬ";
	
	{
		name = "адамантит";
		image = ItemSpriteSheet.ADAMANTITE;

		stackable = true;
		
		gender = Gender.MASCULINE;
		
		nameGenetive = "адамантита";
		nameDative = "адамантиту";
		nameAccusative = "адамантит";
		nameAblative = "адамантитом";
		nameAbout = "адамантите";
	}
	
	@Override
	public ArrayList<String> actions( Hero hero ) {
		ArrayList<String> actions = super.actions( hero );
		actions.add( AC_MERGE );
		return actions;
	}

	@Override
	public void execute( Hero hero, String action ) {

		// The identity comparison matches because actions() adds this same constant string to the
		// list.
		if (action == AC_MERGE) {
			// The selector callback runs later and reads curUser to detach the ingot and spend the
			// hero's time, so it must be set before the window opens.
			curUser = hero;
			GameScene.selectItem(itemSelector, WndBag.Mode.REINFORCEABLE, TXT_SELECT_SOMETHING);
		} else {
			super.execute(hero, action);
		}
	}

	// Reinforces the chosen item; if the selection is cancelled, the ingot goes back to the backpack
	private final WndBag.Listener itemSelector = new WndBag.Listener() {
		@Override
		public void onSelect(Item item) {
			if (item != null) {
				Dungeon.hero.sprite.emitter().burst(Speck.factory(Speck.FORGE), 5);
				GLog.p(Utils.format(TXT_REINFORCED, item.nameAccusative()));
				item.reinforced++;
				// Durability grows by whatever the target item's reinforceValue returns after the
				// count has been raised.
				item.durability += item.reinforceValue();
				detach(curUser.belongings.backpack);
				// Merging costs TIME_TO_MERGE, 5 turns, then hands control to the next actor.
				curUser.spendAndNext(TIME_TO_MERGE);
				Sample.INSTANCE.play( "snd_evoke.mp3" );
			} else {
				collect(curUser.belongings.backpack);
			}
		}
	};
	/**
	 * Always identified, so it never shows an unknown state.
	 */
	@Override
	public boolean isIdentified() {
		return true;
	}
	
	@Override
	public int price() {
		return 30;
	}	
	
	@Override
	public String info() {
		return "Слиток, выкованный из сверхпрочного металла - адамантита. Возможно, стоит соединить его с одной из твоих вещей?";
	}
}
