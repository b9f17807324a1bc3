/*
 * Trap effect that seeds paralytic gas on the trap's cell, ignoring who triggered it.
 */
package com.teltevo.pixeldungeon.levels.traps;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.blobs.Blob;
import com.teltevo.pixeldungeon.actors.blobs.ParalyticGas;
import com.teltevo.pixeldungeon.scenes.GameScene;

public class ParalyticTrap {

    public static void trigger(int pos, Char ch) {

        // Amount grows with depth: depth 3 gives 3 * 5 + 80 = 95.
        GameScene.add(Blob.seed(pos, Dungeon.depth * 5 + 80, ParalyticGas.class));

    }
}
