/*
 * A non-stackable, always-identified item meant to be thrown: onThrow hands a pit cell to the base
 * throw behaviour and otherwise calls shatter. shatter plays the breaking effects and summons a
 * KillerBunny, either on the cell where the egg landed or, if a character already stands there, on
 * a random free orthogonal neighbour. The bunny fades in already hunting, with a short delay
 * before its first move.
 */
package com.teltevo.pixeldungeon.items.misc.summon;

import com.teltevo.noosa.audio.Sample;
import com.teltevo.noosa.tweeners.AlphaTweener;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.actors.mobs.bosses.KillerBunny;
import com.teltevo.pixeldungeon.effects.Pushing;
import com.teltevo.pixeldungeon.effects.Splash;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.utils.Random;

import java.util.ArrayList;

public class EasterEgg extends Item {

	
{
        name = "пасхальное яйцо";
        image = ItemSpriteSheet.EASTER_EGG;

        defaultAction = "БРОСИТЬ";

        stackable = false;

        gender = Gender.MASCULINE;
        nameGenetive = "пасхального яйца";
        nameDative = "пасхальному яйцу";
        nameAccusative = "пасхальное яйцо";
        nameAblative = "пасхальным яйцом";
        nameAbout = "пасхальном яйце";
    }


    @Override
    public ArrayList<String> actions(Hero hero) {
        return super.actions(hero);
    }

    @Override
    public void onThrow(int cell) {

        // Level.pit is indexed by cell; over a pit the egg takes the base throw path instead of
        // breaking and summoning anything.
        if (Level.pit[cell]) {
            super.onThrow(cell);
        } else {
            shatter(cell);
        }
    };

    private void shatter(int pos) {
        Sample.INSTANCE.play( "snd_shatter.mp3" );
        // Only the splash depends on visibility; the shatter sound above plays even when the hero
        // cannot see the cell.
        if (Dungeon.visible[pos]) {
            Splash.at(pos, 0xFFFFFF, 5);
        }

        // if the cell is occupied, the bunny appears on a free adjacent cell
        int newPos = pos;
        if(Actor.findChar(pos) != null) {
	        ArrayList<Integer> candidates = new ArrayList<Integer>();
	        boolean[] passable = Level.passable;
	
	        // Only the four orthogonal offsets are tried, and a cell qualifies only if it is
	        // passable and holds no character.
	        for (int n : Level.NEIGHBOURS4) {
	            int c = pos + n;
	            if (passable[c] && Actor.findChar( c ) == null) {
	                candidates.add( c );
	            }
	        }
	        
	        // -1 means there is no room, for example a target boxed in on all four sides by walls
	        // or characters; then no bunny spawns, though the sound and splash have already
	        // played.
	        newPos = candidates.size() > 0 ? Random.element( candidates ) : -1;
        }
        if (newPos != -1) {
            KillerBunny rabbit = new KillerBunny();
            // The bunny starts at full health.
            rabbit.HP = rabbit.HT;
            rabbit.pos = newPos;
            rabbit.state = rabbit.HUNTING;

            GameScene.add( rabbit );
            // The Pushing effect slides the sprite from the impact cell to newPos; when the cell
            // was free both ends are the same cell.
            Actor.addDelayed( new Pushing( rabbit, pos, newPos ), -1 );

            rabbit.ready();
            // The sprite is made fully transparent and then tweened to opacity 1 over 0.15
            // seconds, so the bunny fades into view.
            rabbit.sprite.alpha(0);
            rabbit.sprite.parent.add( new AlphaTweener( rabbit.sprite, 1, 0.15f ) );
            // Spending 3 time units delays the bunny's first action, giving the thrower a few
            // turns before it acts.
            rabbit.spend( 3 );
            GLog.n("Кролик-убийца пробудился!");
            Sample.INSTANCE.play("snd_death.mp3");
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
        // With stackable false a single egg sells for 50.
        return 50 * quantity;
    }
    
    @Override
    public String info() {
        return "Это пасхальное яйцо не похоже на обычное. "
                + "Кто знает, что будет, если \"случайно\" разбить его?";
    }
}
