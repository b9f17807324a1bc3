/*
 * Equippable artifact that swaps the hero's position with a targeted mob, paying charges equal to
 * the distance between them. Using it opens a cell selector, and the listener traces a
 * ShatterBallistica from the hero to the chosen cell. If a Mob stands at the collision point,
 * chain refuses solid cells, checks and deducts charges, then plays a Chains effect. The effect's
 * callback performs the swap, spends the hero's turn and refreshes visibility.
 */
package com.teltevo.pixeldungeon.items.artifacts;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.DungeonTilemap;
import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.effects.Chains;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.features.Door;
import com.teltevo.pixeldungeon.mechanics.ShatterBallistica;
import com.teltevo.pixeldungeon.scenes.CellSelector;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.utils.Callback;

public class BunnyHook extends Artifact
{
    private static final String TXT_SELECT_TARGET = "Выберите цель";
    private static final String TXT_INSIDE_WALL = "Цель не может быть стеной.";
    private static final String TXT_NOT_ENOUGH_CHARGES = "Недостаточно зарядов.";
    private static final String TXT_NO_CHAR = "Враг не выбран.";

    /**
     * Built once in the constructor and reused by useArtifact on every targeting, so each use
     * shares the same listener.
     */
    private CellSelector.Listener selector;

    public BunnyHook()
    {
        name = "пасхальный крюк";

        spriteUNCHARGED = ItemSpriteSheet.BUNNY_HOOK;
        spriteSOME = ItemSpriteSheet.BUNNY_HOOK;
        spriteALMOST = ItemSpriteSheet.BUNNY_HOOK;
        spriteFULL = ItemSpriteSheet.BUNNY_HOOK;

        charging = Charging.TIME;
        // Starts full at six charges with a cap of six; onUpgrade raises only the cap and leaves
        // the current charges unchanged.
        charges = 6;
        chargeCap = 6;
        chargeReq = false;

        equipable = true;
        targetingArtifact = true;

        gender = Gender.MASCULINE;
        nameGenetive = "пасхального крюка";
        nameDative = "пасхальному крюку";
        nameAccusative = "пасхальный крюк";
        nameAblative = "пасхальным крюком";
        nameAbout = "пасхальном крюке";

        selector = new CellSelector.Listener()
        {
            @Override
            public void onSelect(Integer cell)
            {
                // Only cells the hero has visited or mapped can be targeted; a null cell or any
                // other cell is ignored without a message.
                if (cell != null && (Dungeon.level.visited[cell] || Dungeon.level.mapped[cell]))
                {
                    // Two traces toward the cell with different third arguments; only chain's
                    // collision point is used, both to find the target and as the cost
                    // destination.
                    final ShatterBallistica chain = new ShatterBallistica(Dungeon.hero.pos, cell, 1);
                    final ShatterBallistica proj = new ShatterBallistica(Dungeon.hero.pos, cell, 5);

                    // An empty collision cell or a non-Mob character there produces the warning
                    // instead of a swap.
                    if (Actor.findChar(chain.collisionPos) instanceof Mob)
                    {
                        chain(chain, proj, Actor.findChar(chain.collisionPos));
                    }
                    else
                    {
                        GLog.w(TXT_NO_CHAR);
                    }
                }
            }

            @Override
            public String prompt()
            {
                return TXT_SELECT_TARGET;
            }
        };
    }

    @Override
    protected void artifactAct()
    {

    }

    @Override
    protected void onBuffEnds()
    {

    }

    @Override
    protected void onUpgrade()
    {
        // Each upgrade raises the maximum by one but adds no charge.
        chargeCap++;
    }

    @Override
    protected boolean isAvailable()
    {
        return true;
    }

    @Override
    protected void unavailable()
    {

    }

    @Override
    protected void useArtifact(Hero hero)
    {
        GameScene.selectCell(selector);
    }

    /**
     * Validates the target cell and the charge cost, then animates a chain to the mob and swaps
     * places when the effect calls back.
     */
    private void chain(final ShatterBallistica chain, final ShatterBallistica proj, final Char ch)
    {
        // A solid collision cell is refused unless its tile code is 5 or 6; those two codes pass
        // even when solid.
        if (Dungeon.level.map[chain.collisionPos] != 5 && Dungeon.level.map[chain.collisionPos] != 6
                && (Level.solid[chain.collisionPos]))
        {
            GLog.w(TXT_INSIDE_WALL);
        }
        else
        {
            final int newHeroPos = chain.collisionPos;
            // Cost is the grid distance from hero to target; e.g. a mob three cells away with four
            // charges leaves one, while with two charges the use is refused and nothing is spent.
            int chargeUse = Level.distance(Dungeon.hero.pos, newHeroPos);

            if (chargeUse > this.charges)
            {
                GLog.w(TXT_NOT_ENOUGH_CHARGES);
            }
            else
            {
                charges -= chargeUse;
                // Charges are deducted before the animation starts, so the cost is paid before the
                // swap in the callback takes place.
                this.update(false);
                updateQuickslotSafe();

               Dungeon.hero.sprite.parent.add(new Chains(Dungeon.hero.sprite.center(), DungeonTilemap.raisedTileCenterToWorld(newHeroPos),
                        new Callback()
                        {
                            @Override
                            public void call()
                            {
                                // Positions are read inside the callback rather than at cast time,
                                // so the swap uses wherever hero and mob stand at that moment.
                                int heroPos = Dungeon.hero.pos;
                                int enemyPos = ch.pos;

                                // Each sprite is moved from its old cell to the other's before the
                                // matching logical move, hero first, then mob.
                                Dungeon.hero.sprite.move(heroPos, enemyPos);
                                Dungeon.hero.move(enemyPos);

                                ch.sprite.move(enemyPos, heroPos);
                                ch.move(heroPos);

                                // The hero's turn is spent inside the callback, after both moves.
                                Dungeon.hero.spendAndNext(Actor.TICK);

                                // Both cells are checked because each now holds one of the two
                                // characters; a cell with tile code 5 gets Door.enter.
                                if (Dungeon.level.map[heroPos] == 5)
                                {
                                    Door.enter(heroPos);
                                }

                                if (Dungeon.level.map[enemyPos] == 5)
                                {
                                    Door.enter(enemyPos);
                                }

                                // Visibility is recomputed last, once both characters occupy their
                                // new cells.
                                Dungeon.observe();
                            }
                        }, true));
            }
        }
    }

    @Override
    protected int formula()
    {
        return 60;
    }

    @Override
    public String desc()
    {
        return "Крюк пасхального кролика-убийцы, способный " +
                "менять тебя с врагом местами.";
    }
}
