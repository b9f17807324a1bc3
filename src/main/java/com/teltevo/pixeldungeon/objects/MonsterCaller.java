/*
 * A floor-wide lure object that, on about one turn in five, calls every monster on the level
 * toward its cell, unless an item heap lies on it. Each call beckons all mobs, enrages the nearby
 * ones, and turns mimic heaps into live mimics that head for the crystal, with a scream effect and
 * sound. The lifetime is saved and restored through the bundle. It counts down only on the rolled
 * turns, and the object destroys itself when it reaches zero.
 */
package com.teltevo.pixeldungeon.objects;

import com.teltevo.noosa.audio.Sample;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.buffs.Rage;
import com.teltevo.pixeldungeon.actors.mobs.Mimic;
import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.effects.CellEmitter;
import com.teltevo.pixeldungeon.effects.Speck;
import com.teltevo.pixeldungeon.effects.Splash;
import com.teltevo.pixeldungeon.items.Heap;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.utils.Bundle;
import com.teltevo.utils.Random;

public class MonsterCaller extends LevelObject {

    /**
     * Counts rolled turns, not all turns, so 40 calls last about 200 turns on average.
     */
    public int lifetime = 40;

    {
        name = "Кристалл зова";
        image = 10;

        interactionType = Interaction.NONE;
    }

    private static final String LIFETIME = "lifetime";

    @Override
    public void storeInBundle(Bundle bundle) {
        super.storeInBundle(bundle);
        bundle.put(LIFETIME, lifetime);
    }

    @Override
    public void restoreFromBundle(Bundle bundle) {
        super.restoreFromBundle(bundle);
        lifetime = bundle.getInt(LIFETIME);
    }

    @Override
    public void everyTurn() {
        // The roll gates both the call and the countdown, so a crystal blocked by an item still
        // ages on rolled turns.
        if (Random.IntRange(1,5) == 5) {
            // an item lying on the crystal blocks the call
            if (Dungeon.level.heaps.get(pos) == null) {
                // Iterates an array copy of the mob list, so changes to the list during beckon or
                // Buff.affect do not disturb the loop.
                for (Mob mob : Dungeon.level.mobs.toArray(new Mob[0])) {
                    mob.beckon(pos);
                    // Rage duration equals the distance: a mob 3 cells away gets 3, and mobs 8 or
                    // more cells away get no rage.
                    if (Level.distance(pos, mob.pos) < 8)
                        Buff.affect(mob, Rage.class, Level.distance(pos, mob.pos));
                }

                // A heap is destroyed only when Mimic.spawnAt returns a mimic, so a failed spawn
                // leaves the mimic heap in place.
                for (Heap h : Dungeon.level.heaps.values()) {
                    if (h.type == Heap.Type.MIMIC) {
                        Mimic m = Mimic.spawnAt(h.pos, h.items);
                        if (m != null) {
                            m.beckon(pos);
                            h.destroy();
                        }
                    }
                }

                CellEmitter.center(pos).start(Speck.factory(Speck.SCREAM), 0.3f, 3);
                Sample.INSTANCE.play("snd_challenge.mp3");
            }

            lifetime--;
            // The equality test relies on lifetime starting positive, since it drops by exactly
            // one per rolled turn.
            if (lifetime == 0) {
                if (Dungeon.visible[pos]) {
                    Splash.at(pos, 0x666666, 5);
                }
                destroy();
            }
        }
    }

    @Override
    public String desc() {
        return "Издаёт громкий рёв, разносящийся по всему этажу и приманивающий монстров. Можно заблокировать, кинув на него предмет.";
    }
}
