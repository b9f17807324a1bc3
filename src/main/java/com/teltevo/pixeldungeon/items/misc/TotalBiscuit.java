/*
 * A stackable consumable whose eat action permanently strengthens the hero. Eating takes the
 * biscuit out of the backpack, fills experience up to the next level, adds 5 to current and
 * maximum HP and 1 to strength, then plays the feedback, checks a badge and spends three turns.
 * Every other action goes to the inherited Item handling.
 */
package com.teltevo.pixeldungeon.items.misc;

import com.teltevo.noosa.audio.Sample;
import com.teltevo.pixeldungeon.Badges;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.effects.Flare;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.sprites.ItemSprite;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.GLog;

import java.util.ArrayList;

public class TotalBiscuit extends Item {

	protected static final String TXT_CONSUMED = 
		"Новоприобретённая сила пульсирует в твоём теле.";
	
	/**
	 * Passed to hero.spend, so eating costs three turns.
	 */
	protected static final float TIME_TO_EAT    = 3f;
	
	private String AC_EAT	= "СЪЕСТЬ";

	public TotalBiscuit() {
		name = "мега-бисквит";
		image = ItemSpriteSheet.TOTAL_BISCUIT;
		
		stackable = true;
		
		this.gender = Gender.MASCULINE;
		
		this.nameGenetive = "мега-бисквита";
		this.nameDative = "мега-бисквиту";
		this.nameAccusative = "мега-бисквит";
		this.nameAblative = "мега-бисквитом";		
		this.nameAbout = "мега-бисквите";		
	}

	@Override
	public ArrayList<String> actions( Hero hero ) {
		ArrayList<String> actions = super.actions( hero );
		// The eat action is appended to whatever the base item already offers.
		actions.add( AC_EAT );
		return actions;
	}
	
	@Override
	public void execute( Hero hero, String action ) {

		if (action.equals( AC_EAT )) {

			// The biscuit leaves the backpack before any of the boosts are applied.
			detach( hero.belongings.backpack );
			
			GLog.p( TXT_CONSUMED );
			
			// The gap to the threshold: with 7 of 20 experience, 13 is earned, exactly enough to
			// reach the level boundary.
			hero.earnExp(hero.maxExp() - hero.exp);
			// HP and HT rise together, so the hero is healed as well as capped higher: 18/30
			// becomes 23/35.
			hero.HP += 5;
			hero.HT += 5;
			hero.STR++;

			hero.sprite.showStatus( 0x00FF00, "+1 сила, +5 хт" );

			new Flare( 5, 32 ).color( 0xFFFFFF, true ).show( hero.sprite, 2f );
			
			hero.sprite.operate( hero.pos );
			// busy followed by spend keeps the hero occupied for the eating time.
			hero.busy();
			Sample.INSTANCE.play( "snd_eat.mp3" );			
			
			Badges.validateBisquiton();
			
			hero.spend( TIME_TO_EAT );
			
		} else {
			
			super.execute( hero, action );
			
		}
	}
	
	@Override
	public String info() {
		return "Дар Дипхэйвана.";
	}
	
	@Override
	public boolean isIdentified() {
		return true;
	}
	
	@Override
	public int price() {
		// For example, a stack of 3 is priced at 900.
		return 300 * quantity;
	}
	
	@Override
	public ItemSprite.Glowing glowing() {
		return WHITE;
	}
	
	/**
	 * Pale yellow glow with a 1-second period, returned by glowing.
	 */
	private static final ItemSprite.Glowing WHITE = new ItemSprite.Glowing( 0xFFFFCC, 1f );	
}
