/*
 * Turns a stackable gift into a random reward when the hero opens it. execute removes one gift,
 * asks rollItem for a reward, then collects or drops it, logs it and charges the hero's time.
 * rollItem chooses a kind of reward with a 1..20 roll. Its last band defers to randomItem, which
 * draws from the TABLE category's parallel arrays of classes, weights and quantity bounds. The
 * static block of the enclosing class fills those arrays.
 */
package com.teltevo.pixeldungeon.items.misc;

import com.teltevo.noosa.audio.Sample;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Generator;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.armor.Armor;
import com.teltevo.pixeldungeon.items.artifacts.Ankh;
import com.teltevo.pixeldungeon.items.bags.Bag;
import com.teltevo.pixeldungeon.items.food.RoyalChocolate;
import com.teltevo.pixeldungeon.items.potions.PotionOfExperience;
import com.teltevo.pixeldungeon.items.potions.PotionOfHealing;
import com.teltevo.pixeldungeon.items.rings.Ring;
import com.teltevo.pixeldungeon.items.scrolls.Scroll;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfUpgrade;
import com.teltevo.pixeldungeon.items.weapon.Weapon;
import com.teltevo.pixeldungeon.items.weapon.missiles.DisorientDart;
import com.teltevo.pixeldungeon.items.weapon.missiles.FireDart;
import com.teltevo.pixeldungeon.items.weapon.missiles.FrostDart;
import com.teltevo.pixeldungeon.items.weapon.missiles.ParalyseDart;
import com.teltevo.pixeldungeon.items.weapon.missiles.PoisonDart;
import com.teltevo.pixeldungeon.plants.Starflower;
import com.teltevo.pixeldungeon.plants.Stonefruit;
import com.teltevo.pixeldungeon.plants.Stormvine;
import com.teltevo.pixeldungeon.plants.Sungrass;
import com.teltevo.pixeldungeon.plants.UpgradeEater;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.ErrorLog;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.pixeldungeon.utils.Utils;
import com.teltevo.utils.Random;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stackable gift. Opening one takes it out of the backpack, rolls a random reward, collects it
 * (or lays it on the hero's cell when the backpack has no room) and logs it, and costs
 * TIME_TO_OPEN turns.
 */
public class MysteryGift extends Item {
    /**
     * Action label that is offered in the menu and set as the default action; execute matches it
     * with equals.
     */
    private String AC_OPEN = "ОТКРЫТЬ";

    protected static final float TIME_TO_OPEN = 3f;

    /**
     * Filled with the reward's accusative name and its stack size, so a dart reward shows a count
     * from 3 to 9.
     */
    protected static final String TXT_OPENED = "Ты открыл таинственный подарок и получил %s x%d";

    {
        name = "таинственный подарок";
        image = ItemSpriteSheet.MYSTERY_GIFT;
        stackable = true;

        defaultAction = AC_OPEN;

        gender = Gender.MASCULINE;
        nameGenetive = "таинственного подарка";
        nameDative = "таинственному подарку";
        nameAccusative = "таинственный подарок";
        nameAblative = "таинственным подарком";
        nameAbout = "таинственном подарке";
    }

    @Override
    public ArrayList<String> actions( Hero hero ) {
        ArrayList<String> actions = super.actions( hero );
        actions.add( AC_OPEN );
        return actions;
    }

    @Override
    public void execute( Hero hero, String action ) {

        if (action.equals( AC_OPEN )) {
            // The gift leaves the backpack before the reward is collected, so the reward can use
            // the backpack space a lone gift held; a reward with no room lies on the hero's cell.
            detach(hero.belongings.backpack);
            // The reward's quantity is set inside rollItem or randomItem, so it is fixed before
            // collect is tried.
            Item droppedItem = rollItem();
            // collect returning false means the backpack could not take the reward, and it becomes
            // a heap on the hero's cell instead of being lost.
            if (!droppedItem.collect()) {
                Dungeon.level.drop( droppedItem, hero.pos );
            }
            Sample.INSTANCE.play( "snd_dewdrop.mp3" );
            // important only chooses the log channel, GLog.p for flagged rewards and GLog.i
            // otherwise; the text is the same.
            if(important(droppedItem)){
                GLog.p( Utils.format( TXT_OPENED, droppedItem.nameAccusative(), droppedItem.quantity() ));
            } else {
                GLog.i( Utils.format( TXT_OPENED, droppedItem.nameAccusative(), droppedItem.quantity() ));
            }
            hero.sprite.operate(hero.pos);
            hero.busy();
            Sample.INSTANCE.play( "snd_eat.mp3" );
            // The hero is charged TIME_TO_OPEN, 3 turns, after the reward is already handled.
            hero.spend( TIME_TO_OPEN );
        } else {

            super.execute( hero, action );

        }
    }

    private static HashMap<Category, Float> categoryProbs = new HashMap<Category, Float>();

    /**
     * Draws one item from a category. Random.chances picks an index with weight cat.probs[index],
     * and that class is created through its no-argument constructor and randomised. Its quantity
     * is then set within minQua..maxQua at the same index. Example: index 9, FireDart, has weight
     * 0.8 of the table's 14.8 total and yields 3 to 9 darts. Any exception is logged and null is
     * returned.
     */
    public static Item randomItem(Category cat) {

        Item item = null;
        try {
            int index = Random.chances( cat.probs );
            item = ((Item)cat.classes[index].newInstance()).random();
            // The quantity is applied to whatever random() returned, not to the fresh instance.
            item.quantity( Random.IntRange(cat.minQua[index], cat.maxQua[index]));
        } catch (Exception e) {
            ErrorLog.log( e );
            item = null;
        }

        return item;
    }
    /**
     * Maps a roll of 1..20 onto five bands: 1-3 weapon, 4-6 armor, 7-10 ring, 11-14 scrolls, 15-20
     * table item. That is 3, 3, 4, 4 and 6 of the 20 values, or 15%, 15%, 20%, 20% and 30%.
     */
    public static Item rollItem() {
        Item item = null;
        int value = Random.IntRange( 1, 20 ); // Нужно понять, какую категорию шмота генерировать.
        // The scroll is generated before the roll is checked and is returned only by the 11-14
        // band, as a stack of 2 to 5.
        Scroll randomScroll = (Scroll) Generator.random(Generator.Category.SCROLL);
        randomScroll.quantity(Random.IntRange(2, 5));

        if(value >= 1 && value <= 3){ // При значении от 1 до 3 (шанс 15%) сгенерировать предмет из следующей категории...
            item = ((Weapon)Generator.random(Generator.Category.WEAPON)).enchant();
        }
        else if(value >= 4 && value <= 6){
            item = ((Armor)Generator.random(Generator.Category.ARMOR)).inscribe();
        }
        else if(value >= 7 && value <= 10){
            item = (Ring)Generator.random(Generator.Category.RING);
        }
        else if(value >= 11 && value <= 14){
            item = randomScroll;
        }
        else if(value >= 15 && value <= 20){
            item = randomItem(Category.TABLE);
            // An exact class check, so only an Ankh itself, not a subclass, gets charge(15) before
            // it is handed out.
            if(item.getClass() == Ankh.class){
                ((Ankh)item).charge(15);
            }
        }
        return item;
    }


    @Override
    public String info() {
        return "Кажется, у тебя появился беспроигрышный шанс испытать свою удачу!";
    }

    @Override
    public boolean isIdentified() {
        return true;
    }

    @Override
    public int price() {
        // Value scales with the stack, so 4 gifts are priced at 120.
        return 30 * quantity;
    }

    /**
     * Weighted loot tables for randomItem. TABLE is the only constant, and its per-entry arrays
     * are assigned in the static block rather than in the constructor.
     */
    public static enum Category {

        TABLE		( 1, Item.class );


        public float prob;

        public Class<? extends Item> superClass;
        public Class<?>[] classes;
        public float[] probs;

        public int[] minQua;
        public int[] maxQua;

        Category( float prob, Class<? extends Item> superClass ) {
            this.prob = prob;
            this.superClass = superClass;
        }

        /**
         * Returns the index of the first category whose superClass accepts the item. Otherwise it
         * returns MAX_VALUE for bags and MAX_VALUE - 1 for anything else. Because TABLE's
         * superClass is Item, every non-null item orders as 0.
         */
        public static int order (Item item) {
            for (int i=0; i < values().length; i++) {
                if (values()[i].superClass.isInstance( item )) {
                    return i;
                }
            }
            return item instanceof Bag ? Integer.MAX_VALUE : Integer.MAX_VALUE - 1;
        }
    }

    static {
        // randomItem reads the four arrays by the same index: 17 classes, 17 weights, 17 minimums
        // and 17 maximums. A new reward needs one entry in each array at the same position.
        Category.TABLE.classes = new Class<?>[]{
                ScrollOfUpgrade.class, PotionOfHealing.class, PotionOfExperience.class, RoyalChocolate.class,
                Stormvine.Seed.class, Sungrass.Seed.class, Stonefruit.Seed.class, Starflower.Seed.class,

                TotalBiscuit.class,

                FireDart.class, DisorientDart.class, ParalyseDart.class, PoisonDart.class,
                FrostDart.class, Honeypot.class, UpgradeEater.Seed.class, Ankh.class };

        // The weights sum to 14.8. ScrollOfUpgrade, at weight 2, comes up in about 13.5% of table
        // draws, or about 4% of all gifts given the 30% table band.
        Category.TABLE.probs = new float[]{
                2, 2, 1, 0.2f,
                1, 1, 0.2f, 1,

                0.4f,

                0.8f, 0.8f, 0.8f, 0.8f,
                0.8f, 1, 0.5f, 0.5f };

        // Inclusive quantity bounds per entry: darts give 3 to 9, Honeypot 1 to 2 and Sungrass
        // seeds 2 to 3. Each maximum must not be below its minimum.
        Category.TABLE.minQua = new int[]{
                2, 2, 1, 1,
                1, 2, 1, 1,

                1,
                3, 3, 3, 3,
                3, 1, 1, 1 };

        Category.TABLE.maxQua = new int[]{
                3, 3, 1, 1,
                1, 3, 1, 1,

                1,
                9, 9, 9, 9,
                9, 2, 1, 1 };
    }

}
