/*
 * A non-stackable throwable item that captures a catchable mob standing on the target cell and
 * later releases it. Each throw is routed by onThrow: a pit cell gets the inherited throw, an
 * empty shard tries to capture, and a filled shard shatters. Capturing records the mob's class, HP
 * and champion, removes the mob and its sprites, switches the item image and drops the shard on
 * the cell. Shattering builds a new instance of the recorded class with that state as a hunting
 * mob on the cell, unless the cell is occupied. The filled state survives saves through the bundle
 * keys, with the class stored by name.
 */
package com.teltevo.pixeldungeon.items.misc;

import com.teltevo.noosa.audio.Sample;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.effects.Splash;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.ErrorLog;
import com.teltevo.pixeldungeon.utils.Utils;
import com.teltevo.utils.Bundle;

import java.util.ArrayList;

public class SoulShard extends Item {

	/**
	 * Bundle keys; TYPE holds the mob class name, or an empty string when no class is set, which
	 * restoreFromBundle maps back to null.
	 */
	private static final String TYPE		= "type";
	private static final String SPRITE		= "sprite";
	private static final String CAPTURED	= "captured";
	private static final String HP			= "hp";
	private static final String CHAMPION	= "champion";
	
	public boolean captured = false;
	/**
	 * Instantiated reflectively in shatter and info, so the class needs an accessible no-argument
	 * constructor.
	 */
	public Class mobClass = null;
	public int mobHP = 0;
	public Mob.Champion mobChamp = null;
	
	public SoulShard() {
		name = "кристалл душ";
		image = ItemSpriteSheet.SOUL_SHARD1;
		defaultAction = "БРОСИТЬ";

		stackable = false;
		
		this.gender = Gender.MASCULINE;
		
		this.nameGenetive = "кристалла душ";
		this.nameDative = "кристаллу душ";
		this.nameAccusative = "кристалл душ";
		this.nameAblative = "кристаллом душ";		
		this.nameAbout = "кристалле душ";		
	}
	
	@Override
	public ArrayList<String> actions( Hero hero ) {
		return super.actions( hero );
	}
	
	@Override
	public void storeInBundle(Bundle bundle) {
		super.storeInBundle(bundle);

		bundle.put(CAPTURED, captured);
		// The image is saved so a filled shard keeps its second sprite after a reload.
		bundle.put(SPRITE, image);
		if (mobClass != null) {
			bundle.put(TYPE, mobClass.getName());
		} else {
			bundle.put(TYPE, "");
		}
		bundle.put(HP, mobHP);
		bundle.put(CHAMPION, mobChamp);
	}

	@Override
	public void restoreFromBundle(Bundle bundle) {
		super.restoreFromBundle(bundle);

		// Any failure, such as a class name that no longer resolves, is only logged; fields
		// assigned before the failing line keep their restored values and later ones keep their
		// defaults.
		try {
			captured = bundle.getBoolean( CAPTURED );
			image = bundle.getInt( SPRITE );
			if ("".equals(bundle.getString( TYPE ))) {
				mobClass = null;
			} else {
				mobClass = Class.forName(bundle.getString( TYPE ));
			}
			mobHP = bundle.getInt( HP );
			mobChamp = (Mob.Champion) bundle.get(CHAMPION);
		} catch (Exception e) {
			ErrorLog.log(e);
		}
	}
	
	@Override
	public void onThrow(int cell) {
		// A pit takes precedence over both capture and release, so a shard thrown into a pit
		// behaves like any other thrown item.
		if (Level.pit[cell]) {
			super.onThrow(cell);
		} else if (!captured) {
			capture(cell);			
		} else {
			shatter(cell);
		}
	}
	
	private void capture(int pos) {
		Char ch = Actor.findChar( pos );
		// Only catchable mobs are taken; on any other target the shard still lands on the cell,
		// empty.
		if (ch != null && ch instanceof Mob && ch.catchable) {
			Sample.INSTANCE.play( "snd_secret.mp3" );
			captured = true;
			mobClass = ch.getClass();
            mobHP = ch.HP;
            mobChamp = ((Mob)ch).champion;
			((Mob)ch).destroy(false);
			if (((Mob)ch).sprite.aura != null) {
				((Mob)ch).sprite.aura.killAndErase();
			}
			((Mob)ch).sprite.killAndErase();
			image = ItemSpriteSheet.SOUL_SHARD2;
			updateQuickslotSafe();
		}
		// Runs whether or not something was captured, so the shard is always left on the target
		// cell.
		Dungeon.level.drop(this, pos);		
		if (Dungeon.level.heaps.get( pos ) != null) Dungeon.level.heaps.get( pos ).sprite.drop( pos );
	}
	
	private void shatter (int pos) {
        try {
            // On an occupied cell the shard just lands there, still filled; on a free cell it is
            // not dropped again after the release.
            if (Actor.findChar(pos) == null) {
                Mob mob = (Mob)mobClass.newInstance();
                // onSpawn runs before the saved HP and champion are applied, so the stored values
                // replace whatever it sets.
                mob.onSpawn();
                mob.HP = mobHP;
                mob.champion = mobChamp;
                mob.pos = pos;
                mob.state = mob.HUNTING;
                GameScene.add( mob );
                if (mob.champion != null) {
                    mob.champion.setChampionAura(mob);
                }
                Sample.INSTANCE.play( "snd_shatter.mp3" );
                if (Dungeon.visible[pos]) {
                    Splash.at( pos, 0xB300FF, 5 );
                }
            } else {
                Dungeon.level.drop(this, pos);              
                Dungeon.level.heaps.get( pos ).sprite.drop( pos );
            }
        } catch (Exception e) {
            ErrorLog.log(e);
        }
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
		// For example, a quantity of 1 gives 50.
		return 50 * quantity;
	}

	@Override
	public String info() {		
		String text = "";
		try {
			// When captured, a champion is named by its champion title in the mob's gender
			// followed by the mob name; otherwise the mob name is capitalized and a period is
			// added. Any exception leaves the text as initialized.
			text = "В этом кристалле может поместиться почти любое существо. Чтобы поймать кого-нибудь, кинь его в цель. Ты сможешь снова выпустить пойманного моба в нужном месте."
				+ (captured ? "\n\nВ кристалле томится " + (mobChamp != null ? mobChamp.name(((Mob)mobClass.newInstance()).gender) + ((Mob)mobClass.newInstance()).name : Utils.capitalize(((Mob)mobClass.newInstance()).name) + ".") : "");
		} catch (Exception e) {
			
		}
		return text;
	}
}
