/*
 * Trap effect that calls every mob on the level toward the trap's cell, excluding the character
 * that set it off. It shows a warning and a scream effect only when the hero can see the cell, but
 * it plays the alert sound in every case.
 */
package com.teltevo.pixeldungeon.levels.traps;

import com.teltevo.noosa.audio.Sample;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.effects.CellEmitter;
import com.teltevo.pixeldungeon.effects.Speck;
import com.teltevo.pixeldungeon.utils.GLog;

public class AlarmTrap {

    public static void trigger(int pos, Char ch) {

        // The `mob != ch` check keeps the triggering mob from being beckoned to its own cell.
        for (Mob mob : Dungeon.level.mobs) {
            if (mob != ch) {
                mob.beckon(pos);
            }
        }

        if (Dungeon.visible[pos]) {
            GLog.w("Ловушка издаёт пронзающий звук, разносящийся по подземелью");
            CellEmitter.center(pos).start(Speck.factory(Speck.SCREAM), 0.3f, 3);
        }

        Sample.INSTANCE.play("snd_alert.mp3");

    }
}
