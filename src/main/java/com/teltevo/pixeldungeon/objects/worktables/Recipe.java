/*
 * Crafting recipes built from string names, each made of parallel arrays of material classes and
 * counts plus a result class and count. The workbench and smeltery lists give the names each
 * station offers, and the two getters turn a name into a fresh Recipe. An unknown name yields an
 * empty recipe instead of null.
 */
package com.teltevo.pixeldungeon.objects.worktables;

import com.teltevo.pixeldungeon.items.misc.materials.AlbinoRatHide;
import com.teltevo.pixeldungeon.items.misc.materials.BatWing;
import com.teltevo.pixeldungeon.items.misc.materials.Bone;
import com.teltevo.pixeldungeon.items.misc.materials.CrabClaw;
import com.teltevo.pixeldungeon.items.misc.materials.GoldIngot;
import com.teltevo.pixeldungeon.items.misc.materials.IronIngot;
import com.teltevo.pixeldungeon.items.misc.materials.IronNugget;
import com.teltevo.pixeldungeon.items.misc.materials.PhilosophicReagent;
import com.teltevo.pixeldungeon.items.misc.materials.Plank;
import com.teltevo.pixeldungeon.items.misc.materials.RoyalFragment;
import com.teltevo.pixeldungeon.items.misc.materials.RoyalIngot;
import com.teltevo.pixeldungeon.items.placeables.BarricadeI;
import com.teltevo.pixeldungeon.items.placeables.BeartrapI;
import com.teltevo.pixeldungeon.items.placeables.ChillingVentI;
import com.teltevo.pixeldungeon.items.placeables.ConfusionVentI;
import com.teltevo.pixeldungeon.items.placeables.Hammer;
import com.teltevo.pixeldungeon.items.placeables.HealingVentI;
import com.teltevo.pixeldungeon.items.placeables.MonsterCallerI;
import com.teltevo.pixeldungeon.items.placeables.ToxicVentI;
import com.teltevo.pixeldungeon.items.quest.DarkGold;

public class Recipe {

    /**
     * Each entry must match a case in getWorkbenchRecipe; Workbench uses this list to fill the
     * known recipes the first time.
     */
    public static String[] workbenchRecipes = new String[]{"hammer", "beartrap", "barricade", "healingVent", "toxicVent", "confusionVent", "chillingVent", "monsterCaller"};
    /**
     * Each entry must match a case in getSmelteryRecipe.
     */
    public static String[] smelteryRecipes = new String[]{"iron_ingot", "gold_ingot", "royal_ingot"};

    /**
     * Index-aligned with quantities: materials[i] is needed quantities[i] times.
     */
    public Class[] materials;
    public int[] quantities;

    public Class result;
    /**
     * Number of result items produced; every defined recipe yields 1.
     */
    public int resultQa;

    public Recipe(Class[] materials, int[] quantities, Class result, int resultQa) {
        this.materials = materials;
        this.quantities = quantities;
        this.result = result;
        this.resultQa = resultQa;
    }

    /**
     * For example, "hammer" needs 2 IronIngot and 2 Plank and makes 1 Hammer.
     */
    public static Recipe getWorkbenchRecipe(String name) {
        // Default for names with no case: null arrays, null result and quantity 0, so callers get
        // an object rather than null.
        Recipe recipe = new Recipe(null, null, null, 0);

        switch (name) {
            case "hammer": recipe = new Recipe(new Class[] {IronIngot.class, Plank.class}, new int[] {2, 2}, Hammer.class, 1); break;
            case "beartrap": recipe = new Recipe(new Class[] {IronIngot.class}, new int[] {1}, BeartrapI.class, 1); break;
            case "barricade": recipe = new Recipe(new Class[] {Plank.class}, new int[] {1}, BarricadeI.class, 1); break;
            case "healingVent": recipe = new Recipe(new Class[] {IronIngot.class, Bone.class}, new int[] {3, 2}, HealingVentI.class, 1); break;
            case "toxicVent": recipe = new Recipe(new Class[] {IronIngot.class, CrabClaw.class}, new int[] {3, 2}, ToxicVentI.class, 1); break;
            case "confusionVent": recipe = new Recipe(new Class[] {GoldIngot.class, PhilosophicReagent.class}, new int[] {3, 1}, ConfusionVentI.class, 1); break;
            case "chillingVent": recipe = new Recipe(new Class[] {GoldIngot.class, BatWing.class}, new int[] {3, 2}, ChillingVentI.class, 1); break;
            case "monsterCaller": recipe = new Recipe(new Class[] {GoldIngot.class, AlbinoRatHide.class}, new int[] {2, 1}, MonsterCallerI.class, 1); break;
        }

        return recipe;
    }

    public static Recipe getSmelteryRecipe(String name) {
        Recipe recipe = new Recipe(null, null, null, 0);

        switch (name) {
            case "iron_ingot": recipe = new Recipe(new Class[] {IronNugget.class}, new int[] {3}, IronIngot.class, 1); break;
            // Gold needs 4 DarkGold, while iron and royal ingots need 3 of their fragments.
            case "gold_ingot": recipe = new Recipe(new Class[] {DarkGold.class}, new int[] {4}, GoldIngot.class, 1); break;
            case "royal_ingot": recipe = new Recipe(new Class[] {RoyalFragment.class}, new int[] {3}, RoyalIngot.class, 1); break;
        }

        return recipe;
    }
}
