/*
 * Hunger-relief artifact that the hero feeds with food items. The upgrade action opens a food
 * picker, and the chosen food is taken out of the backpack. Its energy is added to partialLevel,
 * and an upgrade follows once that total reaches 360. Each upgrade lowers chargeCap by one, which
 * raises the hunger satisfied per charge when the horn is used.
 */
package com.teltevo.pixeldungeon.items.artifacts;

import com.teltevo.noosa.audio.Sample;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.buffs.Hunger;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.food.Food;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfUpgrade;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.pixeldungeon.windows.WndBag;

import java.util.ArrayList;

public class HornOfPlenty extends Artifact {

	public static final String AC_UPGRADE	= "УЛУЧШИТЬ";
	
	public static final String TXT_SELECT_FOOD	= "Выберите еду";
	
	public static final String TXT_UPGRADE = "Ты положил %s в рог.";
	
	{
		name = "рог изобилия";
		spriteUNCHARGED = ItemSpriteSheet.HORN_OF_PLENTY1;
		spriteSOME = ItemSpriteSheet.HORN_OF_PLENTY2;
		spriteALMOST = ItemSpriteSheet.HORN_OF_PLENTY3;
		spriteFULL = ItemSpriteSheet.HORN_OF_PLENTY4;
		chargeReq = false;
		chargeCap = 15;
		// This matches the 360 that the selector compares partialLevel against before upgrading.
		partialCap = 360;
		
		equipable = true;
		gender = Gender.MASCULINE;
		nameGenetive = "рога изобилия";
		nameDative = "рогу изобилия";
		nameAccusative = "рог изобилия";
		nameAblative = "рогом изобилия";
		nameAbout = "роге изобилия";
		
		upgradableByScroll = false;
	}
	
	@Override
	public ArrayList<String> actions(Hero hero ){
		ArrayList<String> actions = super.actions( hero );
		// The feeding action is offered only while the level is below 10.
		if (level < 10) {
			actions.add(AC_UPGRADE);
		}
		return actions;
	}
	
	@Override
	public void execute(Hero hero, String action) {
		
		if (action == AC_UPGRADE) {
			// curUser and curItem are set before the picker opens because the selector callback
			// reads both later.
			curUser = hero;
			curItem = this;
			GameScene.selectItem( itemSelector, WndBag.Mode.FOOD, TXT_SELECT_FOOD );
		} else {
			super.execute( hero, action );
		}
	}
	
	@Override
	protected void artifactAct() {
		
	}
	
	@Override
	protected void onBuffEnds() {
		
	}
	
	@Override
	protected void onUpgrade(){
		chargeCap --;
	}
	
	@Override
	protected boolean isAvailable(){
		return true;
	}
	
	@Override
	protected void unavailable(){
		return;
	}
	
	@Override
	protected void useArtifact(Hero hero){
		// Satisfaction is 360/chargeCap in integer division, times the current charges; with
		// chargeCap 15 and 3 charges that is 24*3 = 72.
		hero.buff(Hunger.class).satisfy(Math.round(360/chargeCap)*charges);
		Sample.INSTANCE.play("snd_eat.mp3");
	}
	
	@Override
	protected int formula() {
		// Integer division makes this (lvl+1)/2 rounded down; hero level 4 gives 25/5 = 5, then
		// 5/2 = 2.
		return Math.round((Dungeon.hero.lvl*5+5)/5/2);
		
	}
	
	@Override
	public String desc() {
		return
			"В этот рог не подуть, но кажется он со временем наполняется едой, если наденет.";
	}
	
	private final WndBag.Listener itemSelector = new WndBag.Listener() {
		@Override
		public void onSelect( Item item ){
			// A null item skips every feeding step, so nothing is consumed and no time passes.
			if (item != null){
				
				item.detach(curUser.belongings.backpack);

				GLog.w(TXT_UPGRADE, item.nameAccusative());
				
				Dungeon.hero.busy();
				// The hero's turn cost is spent and control is handed on before the energy is
				// added.
				curUser.spend( HornOfPlenty.this.TIME_TO_USE );
				curUser.next();

				((Artifact)curItem).partialLevel+=((Food)item).energy;
				if(HornOfPlenty.this.partialLevel>=360) ScrollOfUpgrade.upgrade(curUser);
				
				update(false);
				Sample.INSTANCE.play( "snd_evoke.mp3" );
				curItem.updateQuickslot();
			}
		}
	};
}
