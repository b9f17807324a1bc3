/*
 * A stackable ration that adds an eat action to drop and throw and makes eating its default.
 * Eating takes one ration from the backpack, feeds its energy to the hero's Hunger buff and shows
 * its message.
 */
package com.teltevo.pixeldungeon.items.food;

import com.teltevo.noosa.audio.Sample;
import com.teltevo.pixeldungeon.actors.buffs.Hunger;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.GLog;

import java.util.ArrayList;

/**
 * Something to eat; a plain ration unless a subclass says otherwise. Eating it satisfies the
 * hero's hunger by energy.
 */
public class Food extends Item {

	protected static final float TIME_TO_EAT	= 3f;

	public static final String AC_EAT	= "СЪЕСТЬ";

	/**
	 * Subclasses change energy and message in their own initialisers, and execute reads both.
	 */
	public float energy = 300;
	public String message = "Было вкусно!";

	{
		name = "паёк";
		image = ItemSpriteSheet.RATION;

		// Item.isSimilar compares classes, so rations only stack with other rations and never with
		// a Food subclass.
		stackable = true;

		defaultAction = AC_EAT;

		gender = Gender.MASCULINE;
		nameGenetive = "пайка";
		nameDative = "пайку";
		nameAccusative = "паёк";
		nameAblative = "пайком";
		nameAbout = "пайке";
	}

	@Override
	public ArrayList<String> actions( Hero hero ) {
		ArrayList<String> actions = super.actions( hero );
		actions.add( AC_EAT );
		return actions;
	}

	@Override
	public void execute( Hero hero, String action ) {

		if (action.equals( AC_EAT )) {

			// This removes only one from a stack, and a single ration leaves the bag. The detached
			// copy is dropped and not used.
			detach( hero.belongings.backpack );

			Hunger hunger = hero.buff( Hunger.class );
			// A hero without a Hunger buff still eats the ration and gets the message, but nothing
			// is satisfied.
			if (hunger != null) {
				hunger.satisfy( energy );
			}
			GLog.i( message );

			hero.sprite.operate( hero.pos );
			hero.busy();
			Sample.INSTANCE.play( "snd_eat.mp3" );

			hero.spend( TIME_TO_EAT );

		} else {

			super.execute( hero, action );

		}
	}

	@Override
	public String info() {
		return "Ничего особенного: сушёное мясо, сухари и немного сыра. Утоляет голод.";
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
	public int price() {
		// The price grows with the stack: 3 rations are worth 30.
		return 10 * quantity;
	}
}
