/*
 * Gold as a floor item whose quantity is its value. It offers no actions, and collect reports
 * success without putting anything in a bag. doPickUp adds the value straight to Dungeon.gold,
 * after each equipped lucky coin has adjusted it. random() sets the amount from the current depth.
 */
package com.teltevo.pixeldungeon.items;

import java.util.ArrayList;

import com.teltevo.noosa.audio.Sample;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.items.artifacts.LuckyCoin;
import com.teltevo.pixeldungeon.items.bags.Bag;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.utils.Random;

/**
 * Gold goes into the purse, not the backpack. An equipped lucky coin raises what is picked up.
 */
public class Gold extends Item {

	private static final String TXT_COLLECT	= "Ты подобрал %d золота";

	{
		name = "золото";
		image = ItemSpriteSheet.GOLD;
		stackable = true;

		gender = Gender.NEUTER;
		nameGenetive = "золота";
		nameDative = "золоту";
		nameAccusative = "золото";
		nameAblative = "золотом";
		nameAbout = "золоте";
	}

	public Gold() {
		this( 1 );
	}

	public Gold( int value ) {
		this.quantity = value;
	}

	@Override
	public ArrayList<String> actions( Hero hero ) {
		// A fresh empty list, not the base item's actions, so gold offers nothing to do with it.
		return new ArrayList<String>();
	}

	/**
	 * Nothing goes into the bag: the purse takes it in doPickUp.
	 */
	@Override
	public boolean collect( Bag container ) {
		// Returning true makes the caller treat the gold as taken, even though no container holds
		// it.
		return true;
	}

	@Override
	public boolean doPickUp( Hero hero, boolean spendTime ) {

		int value = quantity;
		// Each equipped coin gets the value left by the previous one. With no coin equipped, the
		// value is just the quantity.
		for (LuckyCoin coin : hero.belongings.equipped( LuckyCoin.class )) {
			value = coin.gold( value );
		}

		Dungeon.gold += value;
		GLog.i( TXT_COLLECT, value );

		GameScene.pickUp( this );
		Sample.INSTANCE.play( "snd_gold.mp3" );
		// With spendTime false, the pick-up costs the hero no time.
		if (spendTime) {
			hero.spendAndNext( TIME_TO_PICK_UP );
		}

		return true;
	}

	@Override
	public boolean isUpgradable() {
		return false;
	}

	@Override
	public boolean isIdentified() {
		return true;
	}

	@Override
	public Item random() {
		// The range grows with depth: at depth 3 it is Random.Int(60, 120), since 30 + 3×10 = 60
		// and 60 + 3×20 = 120.
		quantity = Random.Int( 30 + Dungeon.depth * 10, 60 + Dungeon.depth * 20 );
		return this;
	}
}
