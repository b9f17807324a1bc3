/*
 * Trap effect that zaps the character standing on the cell, then bursts sparks there. The sparks
 * appear even when `ch` is null. When the victim is the hero, it also shakes the camera and either
 * records the death or calls `belongings.charge(false)`.
 */
package com.teltevo.pixeldungeon.levels.traps;

import com.teltevo.noosa.Camera;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.effects.CellEmitter;
import com.teltevo.pixeldungeon.effects.Lightning;
import com.teltevo.pixeldungeon.effects.particles.SparkParticle;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.pixeldungeon.utils.Utils;
import com.teltevo.utils.Random;

public class LightningTrap {

    private static final String TXT_NAME = "электрической ловушки";

    /**
     * A single shared instance, passed to `damage` as the damage source.
     */
    public static final Electricity LIGHTNING = new Electricity();

    public static void trigger(int pos, Char ch) {

        if (ch != null) {
            // Damage is drawn between a third and two thirds of current HP. For HP 30 the bounds
            // are 10 and 20. For HP 1 both bounds are 0, so `Math.max` forces at least 1.
            ch.damage(Math.max(1, Random.Int(ch.HP / 3, ch.HP * 2 / 3)), LIGHTNING);

            if (ch == Dungeon.hero) {

                Camera.main.shake(2, 0.3f);

                if (!ch.isAlive()) {
                    // `fail` is called before the death message is logged.
                    Dungeon.fail(Utils.format("Умер от %s на уровне %d", TXT_NAME, Dungeon.depth));
                    GLog.n("Тебя убило разрядом электрической ловушки...");
                } else {
                    ((Hero) ch).belongings.charge(false);
                }
            }

            // Since `Level.WIDTH` is the row stride, these cells lie directly above and below
            // `pos`, so the first bolt is vertical.
            int[] points = {pos - Level.WIDTH, pos + Level.WIDTH};
            ch.sprite.parent.add(new Lightning(points, 2, null));

            // The same array is refilled with the left and right neighbours for a horizontal bolt,
            // giving a cross centred on the trap.
            points[0] = pos - 1;
            points[1] = pos + 1;
            ch.sprite.parent.add(new Lightning(points, 2, null));
        }

        CellEmitter.center(pos).burst(SparkParticle.FACTORY, Random.IntRange(3, 4));
    }

    /**
     * Empty marker type whose only role here is to be the damage source.
     */
    public static class Electricity {
    }
}
