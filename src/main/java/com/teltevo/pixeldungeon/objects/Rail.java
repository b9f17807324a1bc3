/*
 * A moving platform that advances one cell in its direction every second turn. It uses the timer
 * to alternate between a turn that calls restoreFlags and a turn that moves. Over pits the
 * platform carries a non-flying rider along with it. When the next cell is not a pit, it drops the
 * rider there, fades its sprite out and back in, and returns to startPos. The direction, the start
 * cell and the timer are saved to the bundle and restored from it.
 */
package com.teltevo.pixeldungeon.objects;

import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.Terrain;
import com.teltevo.utils.Bundle;
import com.teltevo.utils.Callback;

public class Rail extends LevelObject {

    /**
     * Expected as "left", "right", "up" or "down". Any other string makes getMoveTarget return -1,
     * which stops everyTurn.
     */
    public String direction;
    /**
     * The cell the platform jumps back to once the next cell is no longer a pit.
     */
    public int startPos;

    /**
     * Cycles 2 → 1 → 0: on 1 it calls restoreFlags, and on 0 it moves and resets to 2.
     */
    public int timer = 2;

    {
        name = "Движущаяся платформа";
        image = 13;

        interactionType = Interaction.NONE;
        flags = Terrain.PASSABLE;
    }

    private static final String DIRECTION = "direction";
    private static final String START_POS = "startPos";
    private static final String TIMER = "timer";

    @Override
    public void storeInBundle(Bundle bundle) {
        super.storeInBundle(bundle);
        bundle.put(DIRECTION, direction);
        bundle.put(START_POS, startPos);
        bundle.put(TIMER, timer);
    }

    @Override
    public void restoreFromBundle(Bundle bundle) {
        super.restoreFromBundle(bundle);
        direction = bundle.getString(DIRECTION);
        startPos = bundle.getInt(START_POS);
        timer = bundle.getInt(TIMER);
    }

    @Override
    public void everyTurn() {
        if (getMoveTarget() == -1) return;

        timer--;
        if (timer == 0) {
            // keeps moving over pits, otherwise carries its rider off and returns to the start
            if (Level.pit[getMoveTarget()]) {
                sprite.move(getMoveTarget(), null);

                // Saved because pos is overwritten before the rider is looked up at the cell the
                // platform left.
                final int oldPos = pos;
                restoreFlags();
                pos = getMoveTarget();
                setFlags();

                // Flying characters are not carried; only a grounded character on the old cell
                // moves with the platform.
                if (Actor.findChar(oldPos) != null && !Actor.findChar(oldPos).flying) {
                    Actor.findChar(oldPos).sprite.move(oldPos, pos, false);
                    Actor.findChar(oldPos).move(pos);
                }
            } else {
                // Off the pit line, the rider steps onto the target cell while the platform alone
                // goes back.
                restoreFlags();

                if (Actor.findChar(pos) != null && !Actor.findChar(pos).flying) {
                    Actor.findChar(pos).sprite.move(pos, getMoveTarget(), false);
                    Actor.findChar(pos).move(getMoveTarget());
                }

                // The sprite fades out over 0.15s, moves to startPos, then fades back in; pos is
                // updated right away, before these callbacks run.
                sprite.fade(0, 0.15f, new Callback() {
                    @Override
                    public void call() {
                        sprite.move(startPos, 0, new Callback() {
                            @Override
                            public void call() {
                                sprite.fade(1, 0.15f, null);
                            }
                        });
                    }
                });
                pos = startPos;
                setFlags();
            }
            timer = 2;
        } else if (timer == 1) {
            // Because of this, the flags set after a move last only until the following turn.
            restoreFlags();
        }
    }

    /**
     * Returns the neighbouring cell in the current direction from pos, or -1 when direction
     * matches no case.
     */
    public int getMoveTarget() {
        int target = -1;
        switch (direction) {
            case "left": target = Level.add(pos, -1, 0); break;
            case "right": target = Level.add(pos, 1, 0); break;
            case "up": target = Level.add(pos, 0, -1); break;
            case "down": target = Level.add(pos, 0, 1); break;
        }
        return target;
    }

    @Override
    public String desc() {
        return "";
    }
}
