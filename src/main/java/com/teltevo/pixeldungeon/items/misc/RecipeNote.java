/*
 * Recipe note that teaches a workbench recipe when picked up, instead of going into the backpack.
 * random picks a recipeID, and the bundle methods persist it under the key recipeID. doPickUp adds
 * it to Dungeon.knownRecipes. The recipe's result class is created only to supply a name for the
 * log and the info text.
 */
package com.teltevo.pixeldungeon.items.misc;

import com.teltevo.noosa.audio.Sample;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.objects.worktables.Recipe;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.ErrorLog;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.pixeldungeon.utils.Utils;
import com.teltevo.utils.Bundle;
import com.teltevo.utils.Random;

public class RecipeNote extends Item {

    private static final String TXT_NEW = "Ты изучил чертёж %s.";
    private static final String TXT_ALREADY_HAVE = "У тебя уже есть этот чертёж.";


    public String recipeID;
    private static final String RECIPE  = "recipeID";
    {
        name = "чертёж";
        image = ItemSpriteSheet.RECIPE_NOTE;

        stackable = true;

        gender = Gender.MASCULINE;
        nameGenetive = "чертежа";
        nameDative = "чертежу";
        nameAccusative = "чертёж";
        nameAblative = "чертежом";
        nameAbout = "чертеже";
    }

    @Override
    public void storeInBundle( Bundle bundle ) {
        super.storeInBundle( bundle );
        bundle.put( RECIPE, recipeID);
    }

    @Override
    public void restoreFromBundle( Bundle bundle ) {
        super.restoreFromBundle( bundle );
        recipeID = bundle.getString(RECIPE);
    }

    // A note found on the floor names one of the workbench's recipes.
    @Override
    public Item random() {
        recipeID = Random.element( Recipe.workbenchRecipes );
        return this;
    }

    @Override
    public boolean doPickUp( Hero hero, boolean intentional ) {

        try {
            if (intentional) {
                Sample.INSTANCE.play( "snd_dewdrop.mp3" );
                // Only a deliberate pickup plays the sound and costs pickup time.
                hero.spendAndNext( TIME_TO_PICK_UP );
            }

            // The result is built before the known-recipe check. If recipeID cannot be resolved,
            // an exception is thrown here, so the recipe is neither learned nor reported and the
            // exception is only logged.
            Item virtualItem = (Item) Recipe.getWorkbenchRecipe(recipeID).result.newInstance();

            // A repeated recipe only logs a notice and leaves knownRecipes unchanged.
            if (Dungeon.knownRecipes.contains(recipeID)) {
                GLog.i(TXT_ALREADY_HAVE);
            } else {
                GLog.p( Utils.format( TXT_NEW, virtualItem.nameGenitive() ) );
                Dungeon.knownRecipes.add(recipeID);
            }
        } catch (Exception e) {
            ErrorLog.log(e);
        }

        // Returns true in every case, including after an exception, and this method never calls
        // collect.
        return true;
    }

    @Override
    public String info() {
        // If the recipe cannot be resolved, the description stays empty.
        String info = "";
        try {
            Item item = (Item)Recipe.getWorkbenchRecipe(recipeID).result.newInstance();
            info = "С помощью чертежей ты можешь открывать новые рецепты создания на верстаке в мастерской. Этот чертёж научит тебя создавать " + item.nameAccusative();
        } catch (Exception e) {
            ErrorLog.log(e);
        }

        return info;
    }
}
