/*
 * Defines a water-dwelling mob whose combat stats come from a table keyed by Dungeon.byDepth() in
 * onSpawn, and are picked again on load rather than saved. Its attack and damage rolls read those
 * stored values directly, while defense and speed check whether its current cell has the liquid
 * terrain flag. Each act it regains health while standing in water unless it is burning, then runs
 * the normal mob turn. Its immunity set adds Frost and the psionic blast scroll to whatever the
 * parent reports.
 */
package com.teltevo.pixeldungeon.actors.mobs;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.buffs.Burning;
import com.teltevo.pixeldungeon.actors.buffs.Frost;
import com.teltevo.pixeldungeon.effects.Speck;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfPsionicBlast;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.Terrain;
import com.teltevo.pixeldungeon.sprites.WaterElementalSprite;
import com.teltevo.utils.Bundle;
import com.teltevo.utils.Random;

import java.util.HashSet;

public class WaterElemental extends Mob {

    /**
     * These three are filled only by onSpawn and read by attackSkill and damageRoll; they are not
     * written to the bundle.
     */
    private int attackSkill;
    private int minDMG;
    private int maxDMG;

    private final HashSet<Class<?>> immunities = new HashSet<Class<?>>();

    public WaterElemental() {
        name = "водный элементаль";
        nameGenitive = "элементаля";
        nameDative = "элементалю";
        nameAccusative = "элементаля";
        nameAblative = "элементалем";
        nameAbout = "элементале";
        gender = Gender.MASCULINE;
        spriteClass = WaterElementalSprite.class;
        flying = false;

        // The elemental's own immunities, on top of what its buffs give.
        immunities.add(Frost.class);
        immunities.add(ScrollOfPsionicBlast.class);

    }

    @Override
    public HashSet<Class<?>> immunities() {
        HashSet<Class<?>> result = super.immunities();
        result.addAll(immunities);
        return result;
    }

    @Override
    public void onSpawn() {
        // Only depths 0 to 5 have a case. Any other value matches none and leaves every stat as it
        // was, so attackSkill, minDMG and maxDMG stay 0 on a fresh elemental.
        switch(Dungeon.byDepth()) {
            case 0: HT = 14; HP = 14; defenseSkill = 3; attackSkill = 8; EXP = 2; minDMG = 1; maxDMG = 5; break;
            case 1: HT = 33; HP = 33; defenseSkill = 6; attackSkill = 11; EXP = 5; minDMG = 3; maxDMG = 9; break;
            case 2: HT = 47; HP = 47; defenseSkill = 11; attackSkill = 14; EXP = 8; minDMG = 10; maxDMG = 15; break;
            case 3: HT = 66; HP = 66; defenseSkill = 15; attackSkill = 21; EXP = 11; minDMG = 12; maxDMG = 17; break;
            case 4: HT = 82; HP = 82; defenseSkill = 19; attackSkill = 32; EXP = 14; minDMG = 17; maxDMG = 24; break;
            case 5: HT = 94; HP = 94; defenseSkill = 24; attackSkill = 41; EXP = 17; minDMG = 22; maxDMG = 28; break;
        }
    }

    // The stats come from the depth and are not saved: a restored elemental takes them again and
    // keeps its saved HP.
    @Override
    public void restoreFromBundle( Bundle bundle ) {
        super.restoreFromBundle( bundle );
        // onSpawn sets HP equal to HT, so the loaded HP is read before it runs and written back
        // after.
        int hp = HP;
        onSpawn();
        HP = hp;
    }

    @Override
    public int damageRoll() {
        // NormalIntRange draws a value between the two bounds, for example 10 to 15 at depth 2.
        return Random.NormalIntRange( minDMG, maxDMG );
    }

    @Override
    public int attackSkill( Char target ) {
        return attackSkill;
    }

    // easier to hit when not standing on liquid terrain
    @Override
    public int defenseSkill( Char enemy ) {
        // Off liquid cells, defense drops by 5. At depth 0 that gives 3 - 5 = -2.
        return Terrain.hasFlag(Dungeon.level.map[pos], Terrain.LIQUID) ? defenseSkill : defenseSkill-5;
    }

    @Override
    public int dr() {
        // The damage reduction is a flat 1 at every depth.
        return 1;
    }

    @Override
    public void die( Object cause ) {
        super.die( cause );
    }

    @Override
    public int attackProc( Char enemy, int damage ) {
        return damage;
    }

    @Override
    public boolean act() {
        // Healing needs a water cell, missing HP and no Burning buff, all at once. This water test
        // uses Level.water, not the terrain flag that defense and speed check.
        if (Level.water[pos] && HP < HT && buff(Burning.class) == null) {
            sprite.emitter().burst( Speck.factory( Speck.HEALING ), 1 );
            // Heals byDepth*3 + 2 per act, e.g. 11 HP at depth 3, up to HT.
            HP = Math.min( HT, HP + Dungeon.byDepth()*3 + 2 );
        }

        return super.act();
    }
    @Override
    public float speed(){
        // Moves 1.5 times as fast on the same liquid cells that keep its full defense.
        return Terrain.hasFlag(Dungeon.level.map[pos], Terrain.LIQUID) ? super.speed()*1.5f : super.speed();
    }

    @Override
    public String description() {
        return
                "Водные элементали встречаются около больших водоёмов. Обычно эти магически связанные волны " +
                "просто бродят по округе.";
    }

}
