/*
 * A crafting station that cannot be broken and opens the workbench window with a recipe for each
 * name in Dungeon.knownRecipes. If that list is empty, it first fills it with every workbench
 * recipe.
 */
package com.teltevo.pixeldungeon.objects.worktables;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.objects.LevelObject;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.windows.objects.WndWorkbench;

import java.util.ArrayList;
import java.util.Arrays;

public class Workbench extends LevelObject {

    {
        name = "Верстак";
        image = 0;

        breakable = false;
    }

    @Override
    public void interact(Char character) {
        // Fills the list only when it is empty, so a list that already holds any names is left
        // unchanged.
        if (Dungeon.knownRecipes.size() == 0) for (String recipe : Recipe.workbenchRecipes) Dungeon.knownRecipes.add(recipe);

        GameScene.show(new WndWorkbench(getRecipes(Dungeon.knownRecipes)));
    }

    /**
     * Keeps the order of names, and an unknown name gives the empty default recipe from
     * getWorkbenchRecipe.
     */
    private Recipe[] getRecipes(ArrayList<String> names) {
        ArrayList<Recipe> recipes = new ArrayList<>();
        for (String name : names) recipes.add(Recipe.getWorkbenchRecipe(name));

        // Copies through an Object array into a Recipe array of the same length, in list order.
        Object[] objects = recipes.toArray();
        return Arrays.asList(objects).toArray(new Recipe[objects.length]);
    }

    @Override
    public String desc() {
        return "Используйте этот верстак для создания вещей, рецепты которых вы нашли.";
    }
}
