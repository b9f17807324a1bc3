/*
 * Debug-only item that moves the hero between dungeon depths or reveals the whole current level.
 * actions offers its commands only when PixelDungeon.DevBuild is set. execute charges one turn for
 * any of them before it acts. Level moves hand off to InterlevelScene, while the map command marks
 * discoverable cells mapped, turns secret terrain into its discovered form and refreshes what the
 * hero sees.
 */
package com.teltevo.pixeldungeon.items.misc;

import com.teltevo.noosa.Game;
import com.teltevo.noosa.audio.Sample;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.PixelDungeon;
import com.teltevo.pixeldungeon.actors.buffs.Invisibility;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.effects.CellEmitter;
import com.teltevo.pixeldungeon.effects.Speck;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.keys.IronKey;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.Terrain;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.scenes.InterlevelScene;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.GLog;

import java.util.ArrayList;

public class OmegaDebugger extends Item {
    public static final String TXT_REACHED_MINIMUM = "Cannot ascend: Reached minimum";
    public static final String TXT_REACHED_MAXIMUM = "Cannot descend: Reached maximum";

    public static final float TIME_TO_USE = 1f;

    public static final String AC_ASCEND = "ВВЕРХ";
    public static final String AC_DESCEND = "ВНИЗ";
    public static final String AC_VIEWMAP = "КАРТА";
    public static final String AC_MENU = "МЕНЮ";





    {
        name = "ОМЕГА ДЕБАГГЕР";
        image = ItemSpriteSheet.SMTH;


        stackable = true;

        defaultAction = AC_DESCEND;

        gender = Gender.MASCULINE;
        nameGenetive = "ОМЕГА ДЕБАГГЕРА";
        nameDative = "ОМЕГА ДЕБАГГЕРУ";
        nameAccusative = "ОМЕГА ДЕБАГГЕР";
        nameAblative = "ОМЕГА ДЕБАГГЕРОМ";
        nameAbout = "ОМЕГА ДЕБАГГЕРЕ";
    }

    @Override
    public boolean isUpgradable() {
        return false;
    }

    @Override
    public boolean isIdentified() {
        return true;
    }

    @Override
    public ArrayList<String> actions( Hero hero ) {
        ArrayList<String> actions = super.actions( hero );
        // With DevBuild off only the base actions appear, so the debug commands are not offered in
        // the menu.
        if(PixelDungeon.DevBuild){
            actions.add( AC_DESCEND );
            actions.add( AC_ASCEND );
            actions.add( AC_VIEWMAP );
            actions.add( AC_MENU );
        }
        return actions;
    }

    @Override
    public void execute( Hero hero, String action ) {

        // Actions are matched with == against the constants, which holds when the string is the
        // one added by actions.
        if (action == AC_ASCEND || action == AC_DESCEND || action == AC_MENU || action == AC_VIEWMAP) {

            hero.spend( TIME_TO_USE );
            hero.busy();
            hero.sprite.operate( hero.pos );

            if (action == AC_ASCEND) {
                // Depth 1 is the floor for ascending and 32 the ceiling for descending. At either
                // limit only a debug message is logged, but the turn has already been spent.
                if (Dungeon.depth == 1){
                    GLog.debug( TXT_REACHED_MINIMUM );
                } else {
                    // InterlevelScene is given its mode before the scene switch so it knows which
                    // way to move.
                    InterlevelScene.mode = InterlevelScene.Mode.ASCEND;
                    Game.switchScene( InterlevelScene.class );
                }
            }
            if (action == AC_DESCEND) {
                if (Dungeon.depth == 32){
                    GLog.debug( TXT_REACHED_MAXIMUM );
                } else {
                    InterlevelScene.mode = InterlevelScene.Mode.DESCEND;
                    Game.switchScene( InterlevelScene.class );
                }
            }
            if (action == AC_VIEWMAP) {

                // number of cells on the level
                int length = Level.LENGTH;
                int[] map = Dungeon.level.map;
                boolean[] mapped = Dungeon.level.mapped;
                boolean[] discoverable = Level.discoverable;

                boolean noticed = false;

                // The map command also puts an iron key for the current depth into the backpack.
                IronKey key = new IronKey();
                key.depth = Dungeon.depth;
                key.collect();

                for (int i=0; i < length; i++) {

                    int terr = map[i];

                    // Only discoverable cells are touched, and the rest stay unmapped.
                    if (discoverable[i]) {

                        mapped[i] = true;
                        // flag 8 marks secret terrain
                        if ((Terrain.flags[terr] & Terrain.SECRET) != 0) {

                            // Level.set stores the discovered terrain and updateMap redraws that
                            // one cell.
                            Level.set( i, Terrain.discover( terr ) );
                            GameScene.updateMap( i );

                            // The sparkle and the secret sound are only for cells the hero can see
                            // right now; hidden cells change silently.
                            if (Dungeon.visible[i]) {
                                GameScene.discoverTile( i, terr );
                                discover( i );

                                noticed = true;
                            }
                        }
                    }
                }
                // observe recomputes the hero's view after the terrain changes.
                Dungeon.observe();

                if (noticed) {
                    Sample.INSTANCE.play( "snd_secret.mp3" );
                }

                // Using the map command ends the hero's invisibility.
                Invisibility.dispel();
            }
        } else {
            super.execute( hero, action );
        }
    }

    /**
     * Plays the discovery sparkle on a cell: four specks at a 0.1 interval.
     */
    public static void discover( int cell ) {
        CellEmitter.get( cell ).start( Speck.factory( Speck.DISCOVER ), 0.1f, 4 );
    }

    @Override
    public String info() {
        return "Только для дебага (Нужна версия с пометкой DEV).";
    }

}
