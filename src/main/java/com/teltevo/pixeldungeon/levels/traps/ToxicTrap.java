/*
 * Trap effect that seeds toxic gas on the trap's cell, ignoring who triggered it.
 */
package com.teltevo.pixeldungeon.levels.traps;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.blobs.Blob;
import com.teltevo.pixeldungeon.actors.blobs.ToxicGas;
import com.teltevo.pixeldungeon.scenes.GameScene;

public class ToxicTrap {

    public static void trigger(int pos, Char ch) {

        // Amount grows with depth: depth 3 gives 3 * 20 + 300 = 360.
        GameScene.add(Blob.seed(pos, Dungeon.depth * 20 + 300, ToxicGas.class));

    }
}
