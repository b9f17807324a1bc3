/*
 * A tool that lets the hero pick a visible cell and destroy a breakable placed object there,
 * losing one durability per successful hit. execute stores the hammer and user in the static
 * current and curUser fields before opening the cell selector, and the shared breaker listener
 * reads them back, so both must be set before selectCell is called. When durability hits zero the
 * hammer is removed from the backpack.
 */
package com.teltevo.pixeldungeon.items.placeables;

import com.teltevo.noosa.audio.Sample;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.objects.LevelObject;
import com.teltevo.pixeldungeon.scenes.CellSelector;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.pixeldungeon.utils.Utils;

import java.util.ArrayList;

public class Hammer extends Item {

    public static final String TXT_NOTHING = "Здесь ничего нет."; //Nothing here.
    public static final String TXT_OUT_OF_RANGE = "Слишком далеко.";
    public static final String TXT_STATUS = "%d/%d";
    public static final String TXT_UNBREAKABLE = "Этот объект нельзя разрушить.";

    /**
     * Written by execute so that the static listener knows which hammer to wear down; it keeps
     * pointing at the last hammer used.
     */
    public static Hammer current;

    public static String AC_USE = "ИСПОЛЬЗОВАТЬ";

    {
        name = "молоток";
        image = ItemSpriteSheet.HAMMER;

        nameGenetive = "молотка";
        nameDative = "молотку";
        nameAccusative = "молоток";
        nameAblative = "молотком";
        nameAbout = "молотке";

        defaultAction = AC_USE;

        levelKnown = true;
        stackable = false;
    }

    @Override
    public ArrayList<String> actions( Hero hero ) {
        ArrayList<String> actions = super.actions( hero );
        actions.add( AC_USE );
        return actions;
    }

    @Override
    public void execute(Hero hero, String action) {
        if (action == AC_USE) {

            // current and curUser must be assigned before selectCell, because breaker reads them
            // when the player picks a cell.
            current = this;
            curUser = hero;
            GameScene.selectCell( breaker );

        } else {
            super.execute(hero, action);
        }
    }

    /**
     * A single listener is shared by every hammer, so it works only through the static current and
     * curUser fields.
     */
    protected static CellSelector.Listener breaker = new CellSelector.Listener() {

        @Override
        public void onSelect( Integer target ) {

            // A null target means the selection was cancelled: nothing happens and no time is
            // spent.
            if (target != null) {

                // The checks run in order (cell visible, any object present, a breakable object
                // among them); each failure logs a warning and costs no turn.
                if (Dungeon.visible[target]) {
                    if (Dungeon.level.getTopObject(target) != null) {
                        boolean contains = false;
                        // Every object on the cell is scanned, and one breakable object is enough
                        // to allow the hit.
                        for (LevelObject obj : Dungeon.level.getObjects(target)) {
                            if (obj.breakable) {
                                contains = true;
                                break;
                            }
                        }
                        if (contains) {
                            Dungeon.level.deleteObject(target, true);

                            current.durability--;

                            // For example, a hammer with 1 durability left drops to 0 on this hit
                            // and is detached from the user's backpack with a sound.
                            if (current.durability() == 0) {
                                current.detach(curUser.belongings.backpack);
                                Sample.INSTANCE.play("snd_evoke.mp3");
                            }
                            // Refreshes the quickslot so the durability counter from status is
                            // redrawn.
                            current.updateQuickslot();

                             // Only a successful hit costs the user a turn.
                             curUser.spend( 1 );
                        } else {
                            GLog.w( TXT_UNBREAKABLE );
                        }
                    } else {
                        GLog.w( TXT_NOTHING );
                    }
                } else {
                    GLog.w( TXT_OUT_OF_RANGE );
                }

            }
        }


        @Override
        public String prompt() {
            return "Выберите объект для разрушения";
        }

    };

    @Override
    public int maxDurability(int lvl) {
        // The limit is 25 at every level; the lvl argument is ignored.
        return 25;
    }

    @Override
    public boolean isIdentified() {
        return true;
    }

    @Override
    public boolean isBreakable() {
        return true;
    }

    @Override
    public String status() {
        // Formats as current over maximum, for example "24/25" after one hit on a full hammer.
        return Utils.format(TXT_STATUS, durability(), maxDurability());
    }

    @Override
    public String desc() {
        return "Используйте этот самодельный молоток, чтобы разрушить любой " +
                "установленный вами объект.";
    }

}
