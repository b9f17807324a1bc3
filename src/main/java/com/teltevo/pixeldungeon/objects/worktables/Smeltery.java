/*
 * A crafting station that cannot be broken and opens the smelting window when a character
 * interacts with it. It offers iron and gold ingots, plus royal ingots below depth 99.
 */
package com.teltevo.pixeldungeon.objects.worktables;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.objects.LevelObject;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.windows.objects.WndSmeltery;

public class Smeltery extends LevelObject {

    {
        name = "Плавильня";
        image = 1;

        breakable = false;
    }

    @Override
    public void interact(Char character) {
        GameScene.show(new WndSmeltery(availableRecipes()));
    }

    /**
     * Depth 100 and beyond add the royal ingot; at depth 99 or less only iron and gold are listed,
     * in that order.
     */
    private Recipe[] availableRecipes() {
        if (Dungeon.depth > 99) return new Recipe[]{Recipe.getSmelteryRecipe("iron_ingot"), Recipe.getSmelteryRecipe("gold_ingot"), Recipe.getSmelteryRecipe("royal_ingot")};
        else return new Recipe[]{Recipe.getSmelteryRecipe("iron_ingot"), Recipe.getSmelteryRecipe("gold_ingot")};
    }

    @Override
    public String desc() {
        return "Ты можешь использовать её для выплавки слитков из осколков, которые ты нашёл в подземелье.";
    }
}
