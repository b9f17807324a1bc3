/*
 * Single-use, non-equippable artifact that regenerates the current floor and fully heals the hero.
 * useArtifact removes the hero's keys for the current depth, switches to InterlevelScene in
 * REVENGE mode, detaches the dice from the backpack and restores HP to HT. isAvailable blocks use
 * on depths 5, 10, 15, 20, 25 and 30 once the matching boss flag is set, and unavailable then
 * shows the warning.
 */
package com.teltevo.pixeldungeon.items.artifacts;

import com.teltevo.noosa.Game;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.keys.Key;
import com.teltevo.pixeldungeon.scenes.InterlevelScene;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.GLog;

public class DiceOfReloading extends Artifact
{
    /**
     * Warning logged by unavailable when isAvailable refuses the current depth.
     */
    private String TXT_UNAVAILABLE = "Изменения в магической ткани этого уровня необратимы.";

    public DiceOfReloading()
    {
        name = "кости перезагрузки";

        spriteUNCHARGED = ItemSpriteSheet.DICE_OF_RELOADING;
        spriteSOME = ItemSpriteSheet.DICE_OF_RELOADING;
        spriteALMOST = ItemSpriteSheet.DICE_OF_RELOADING;
        spriteFULL = ItemSpriteSheet.DICE_OF_RELOADING;

        equipable = false;
        restrictedOnBossLevels = false;

        chargeReq = true;
        charges = 10;

        showCharges = false;
        upgradable = false;
        showMessage = false;

        gender = Gender.PLURAL;
        nameGenetive = "костей перезагрузки";
        nameDative = "костям перезагрузки";
        nameAccusative = "кости перезагрузки";
        nameAblative = "костями перезагрузки";
        nameAbout = "костях перезагрузки";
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
    protected void useArtifact(Hero hero)
    {
        // Keys are removed before the scene switch is requested, so keys for this depth do not
        // carry over to the regenerated floor.
        destroyKeys();
        regenLevel();

        // Each DiceOfReloading found in belongings triggers a detach of this item from the
        // backpack.
        for (Item item : hero.belongings)
        {
            if (item instanceof DiceOfReloading)
            {
                detach(hero.belongings.backpack);
            }
        }

        // The full heal sets HP straight to HT after the scene switch has been requested.
        hero.HP = hero.HT;
    }

    @Override
    protected boolean isAvailable()
    {
        return available(Dungeon.depth);
    }

    @Override
    protected void unavailable()
    {
        GLog.w(TXT_UNAVAILABLE);
    }

    @Override
    protected int formula()
    {
        // Evaluates to (lvl*5 + 5) / 5 rounded, which is lvl + 1; a level-4 hero gives 25 / 5 = 5.
        return Math.round(((Dungeon.hero.lvl * 5) + (5)) / (5f));
    }

    private void destroyKeys()
    {
        for (Item item : Dungeon.hero.belongings)
        {
            if (item instanceof Key)
            {
                Key key = (Key) item;

                // Only keys whose depth matches the current depth are removed, with the whole
                // stack detached; keys for other floors are kept.
                if (key.depth == Dungeon.depth)
                {
                    key.detachAll(Dungeon.hero.belongings.backpack);
                }
            }
        }
    }

    private void regenLevel()
    {
        // The mode is set before the switch so that the new InterlevelScene reads REVENGE.
        InterlevelScene.mode = InterlevelScene.Mode.REVENGE;

        Game.switchScene(InterlevelScene.class);
    }

    private boolean available(int depth)
    {
        boolean result = false;

        // Depths 5 through 30 in steps of five stay available until their matching BossNFallen
        // flag is true; every other depth falls to the default and is available.
        switch (depth)
        {
            case 5:
                if (!Dungeon.Boss1Fallen)
                {
                    result = true;
                }
                break;
            case 10:
                if (!Dungeon.Boss2Fallen)
                {
                    result = true;
                }
                break;
            case 15:
                if (!Dungeon.Boss3Fallen)
                {
                    result = true;
                }
                break;
            case 20:
                if (!Dungeon.Boss4Fallen)
                {
                    result = true;
                }
                break;
            case 25:
                if (!Dungeon.Boss5Fallen)
                {
                    result = true;
                }
                break;
            case 30:
                if (!Dungeon.Boss6Fallen)
                {
                    result = true;
                }
                break;

            default:
                result = true;
                break;
        }

        return result;
    }

    @Override
    public String desc()
    {
        return
                "Уникальный артефакт, не требующий зарядки. " +
                        "Позволяет перегенерировать этаж и излечить все раны. " +
                        "Все ключи от уровня будут уничтожены.";
    }
}
