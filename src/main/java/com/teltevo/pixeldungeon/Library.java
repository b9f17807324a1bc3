/*
 * Keeps a status string per item class for seven kinds of items, in static maps shared by every
 * Library object plus per-object maps for potions, scrolls and rings. resetAll sets every listed
 * class to "unknown" in both tiers, and resetLocal does so only in this object's maps; neither
 * clears a map. encounter raises the status of an item's runtime class: "known" in the shared
 * weapon, armor, wand and artifact maps, and for potions, scrolls and rings "seen" in the shared
 * map plus "known" in this object's map. storeInBundle and restoreFromBundle carry both tiers
 * through a Bundle, the shared tier at its top level and the per-object tier in a nested bundle
 * under the same keys.
 */
package com.teltevo.pixeldungeon;

import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.armor.Armor;
import com.teltevo.pixeldungeon.items.artifacts.Artifact;
import com.teltevo.pixeldungeon.items.potions.Potion;
import com.teltevo.pixeldungeon.items.rings.Ring;
import com.teltevo.pixeldungeon.items.scrolls.Scroll;
import com.teltevo.pixeldungeon.items.wands.Wand;
import com.teltevo.pixeldungeon.items.weapon.melee.MeleeWeapon;
import com.teltevo.utils.Bundlable;
import com.teltevo.utils.Bundle;

import java.util.HashMap;

/**
 * Implementing Bundlable gives the class its storeInBundle and restoreFromBundle pair, which write
 * and read all ten maps. No constructor is declared, so the default one runs, and a new object's
 * three per-object maps start empty. They gain entries only through resetLocal, resetAll,
 * restoreFromBundle or encounter. The seven shared maps are created once when the class is
 * initialised, and this class only changes them entry by entry, never replacing a map object.
 */
public class Library
    implements Bundlable
{

    /**
     * Static, so one map serves every Library object. When encounter on one object marks Dagger
     * "known", every other object reads that same value, and a storeInBundle call on any object
     * writes it. This class writes "unknown" here from resetAll and "known" from encounter, plus
     * whatever string restoreFromBundle reads. resetAll and the bundle methods handle 15 melee
     * weapon classes, and encounter can add further keys under an item's runtime class. The field
     * is public, so code outside the class can also read or write it directly.
     */
    public static HashMap<Class<? extends Item>, String> weaponsGl = new HashMap<>();
    /**
     * Shared armor statuses for the 10 listed armor classes, kept by the same rules as weaponsGl:
     * "unknown" from resetAll, "known" from encounter for any Armor, and restored strings from a
     * bundle. There is no per-object armor map, so resetLocal leaves armor status exactly as it
     * was.
     */
    public static HashMap<Class<? extends Item>, String> armorGl = new HashMap<>();
    /**
     * This class writes only "unknown" and "seen" here, never "known". The same holds for
     * scrollsGl and ringsGl. restoreFromBundle can still store any string read from a bundle.
     */
    public static HashMap<Class<? extends Item>, String> potionsGl = new HashMap<>();
    /**
     * Paired with the per-object scrolls map, and encounter writes both of them at once with
     * different strings. Example: after resetAll and then encounter of a ScrollOfTerror, this map
     * holds "seen" for that class while scrolls holds "known". A later storeInBundle writes each
     * value into a different bundle under the same key. 12 scroll classes are listed in the reset
     * and bundle methods.
     */
    public static HashMap<Class<? extends Item>, String> scrollsGl = new HashMap<>();
    /**
     * Shared statuses for the 14 listed wand classes. Like weaponsGl, it goes straight to "known"
     * on encounter. It has no per-object counterpart, so only resetAll or restoreFromBundle can
     * set a listed wand back to another value.
     */
    public static HashMap<Class<? extends Item>, String> wandsGl = new HashMap<>();
    /**
     * Paired with the per-object rings map for the 12 listed ring classes. For the same ring
     * class, encounter writes "seen" here and "known" there.
     */
    public static HashMap<Class<? extends Item>, String> ringsGl = new HashMap<>();
    /**
     * Shared statuses for the 13 listed artifact classes, handled like wandsGl: "known" from
     * encounter, "unknown" from resetAll, and no per-object tier.
     */
    public static HashMap<Class<? extends Item>, String> artifactsGl = new HashMap<>();

    /**
     * Per-instance tier. It covers only potions, scrolls and rings, the same kinds whose Gl maps
     * encounter marks "seen". Values written by this class are "unknown" from the resets and
     * "known" from encounter.
     */
    public HashMap<Class<? extends Item>, String> potions = new HashMap<>();
    /**
     * Per-object scroll statuses, empty in a new object. HashMap.get returns null for a class with
     * no entry. storeInBundle therefore writes null for a listed scroll that this object has not
     * reset, restored or met.
     */
    public HashMap<Class<? extends Item>, String> scrolls = new HashMap<>();
    /**
     * Per-object ring statuses. Only the 12 ring classes listed in resetLocal are saved and
     * restored, though encounter can add an entry for any Ring runtime class.
     */
    public HashMap<Class<? extends Item>, String> rings = new HashMap<>();

    // The bundle key under which the instance tier is stored, apart from the shared tier
    private static final String LOCAL = "local";

    /**
     * Sets this object's 37 listed entries, 13 potions, 12 scrolls and 12 rings, to "unknown" and
     * leaves the shared maps alone. What this object learned is dropped, while the shared "seen"
     * marks stay. Example: after encounter of a PotionOfFrost, potions holds "known" and potionsGl
     * holds "seen". After resetLocal, potions holds "unknown" and potionsGl still holds "seen".
     * The method only puts and never clears, so an entry that encounter added for an unlisted
     * runtime class keeps its value. Calling it twice ends in the same state as calling it once.
     */
    public void resetLocal()
    {
        // These 13 potion classes must stay in step with the potion lists in resetAll,
        // storeInBundle and restoreFromBundle. A class added only here is reset to "unknown" but
        // is never written to or read from a bundle.
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfExperience.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfFireResistance.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfFrost.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfHealing.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfInvisibility.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfLevitation.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfLiquidFlame.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfMight.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfMindVision.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfParalyticGas.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfPurity.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfStrength.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfToxicGas.class, "unknown");

        // The 12 scroll classes, in the same order as every other scroll list in the class. The
        // order has no effect on the result, because each put targets its own key and no value
        // depends on another.
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfChallenge.class, "unknown");
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfEnchantment.class, "unknown");
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfIdentify.class, "unknown");
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfLullaby.class, "unknown");
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfMagicMapping.class, "unknown");
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfMirrorImage.class, "unknown");
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfPsionicBlast.class, "unknown");
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfRecharging.class, "unknown");
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfRemoveCurse.class, "unknown");
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfTeleportation.class, "unknown");
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfTerror.class, "unknown");
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfUpgrade.class, "unknown");

        // The 12 ring classes. After this block, each of them reads "unknown" from rings, whatever
        // its value was before, including null or a restored string.
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfAccuracy.class, "unknown");
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfDetection.class, "unknown");
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfElements.class, "unknown");
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfEvasion.class, "unknown");
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfHaggler.class, "unknown");
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfHaste.class, "unknown");
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfHerbalism.class, "unknown");
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfMending.class, "unknown");
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfPower.class, "unknown");
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfSatiety.class, "unknown");
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfShadows.class, "unknown");
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfThorns.class, "unknown");

    }

    /**
     * Writes "unknown" for 89 listed entries across the seven static maps: 15 weapons, 10 armor,
     * 13 potions, 12 scrolls, 14 wands, 12 rings and 13 artifacts. It then writes "unknown" for
     * the same 37 per-object entries that resetLocal covers. The first part touches static maps,
     * so calling it on any one Library resets the shared status seen by all of them, while other
     * objects' per-object maps keep their values. Like resetLocal, it only overwrites listed keys
     * and never clears a map, so unlisted runtime classes recorded by encounter survive it.
     */
    public void resetAll()
    {
        // The 15 melee weapon classes. storeInBundle and restoreFromBundle use exactly these 15
        // keys, so a weapon class added here also needs a matching line in both methods for its
        // status to outlast a save and load.
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.BattleAxe.class, "unknown");
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.BunnySword.class, "unknown");
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.Claymore.class, "unknown");
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.Dagger.class, "unknown");
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.Glaive.class, "unknown");
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.Halberd.class, "unknown");
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.Knuckles.class, "unknown");
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.LaserSword.class, "unknown");
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.Longsword.class, "unknown");
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.Mace.class, "unknown");
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.Quarterstaff.class, "unknown");
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.Spear.class, "unknown");
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.Sword.class, "unknown");
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.WarHammer.class, "unknown");
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.ShortSword.class, "unknown");

        // The 10 armor classes, set in the shared tier only. There is no per-object armor reset to
        // keep in step with this list.
        armorGl.put(com.teltevo.pixeldungeon.items.armor.ClothArmor.class, "unknown");
        armorGl.put(com.teltevo.pixeldungeon.items.armor.GothicArmor.class, "unknown");
        armorGl.put(com.teltevo.pixeldungeon.items.armor.HuntressArmor.class, "unknown");
        armorGl.put(com.teltevo.pixeldungeon.items.armor.LeatherArmor.class, "unknown");
        armorGl.put(com.teltevo.pixeldungeon.items.armor.MageArmor.class, "unknown");
        armorGl.put(com.teltevo.pixeldungeon.items.armor.MailArmor.class, "unknown");
        armorGl.put(com.teltevo.pixeldungeon.items.armor.PlateArmor.class, "unknown");
        armorGl.put(com.teltevo.pixeldungeon.items.armor.RogueArmor.class, "unknown");
        armorGl.put(com.teltevo.pixeldungeon.items.armor.ScaleArmor.class, "unknown");
        armorGl.put(com.teltevo.pixeldungeon.items.armor.WarriorArmor.class, "unknown");

        // The shared half of the potion lists. The same 13 classes appear again near the end of
        // this method for the per-object map, so both tiers of every listed potion start as
        // "unknown".
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfExperience.class, "unknown");
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfFireResistance.class, "unknown");
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfFrost.class, "unknown");
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfHealing.class, "unknown");
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfInvisibility.class, "unknown");
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfLevitation.class, "unknown");
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfLiquidFlame.class, "unknown");
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfMight.class, "unknown");
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfMindVision.class, "unknown");
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfParalyticGas.class, "unknown");
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfPurity.class, "unknown");
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfStrength.class, "unknown");
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfToxicGas.class, "unknown");

        // 12 scrolls for the shared scroll map. Their per-object counterparts are set further down
        // in this method.
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfChallenge.class, "unknown");
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfEnchantment.class, "unknown");
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfIdentify.class, "unknown");
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfLullaby.class, "unknown");
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfMagicMapping.class, "unknown");
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfMirrorImage.class, "unknown");
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfPsionicBlast.class, "unknown");
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfRecharging.class, "unknown");
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfRemoveCurse.class, "unknown");
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfTeleportation.class, "unknown");
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfTerror.class, "unknown");
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfUpgrade.class, "unknown");

        // 14 wand classes, all in the shared tier only. No per-object block for wands follows.
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfAmok.class, "unknown");
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfAvalanche.class, "unknown");
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfBlink.class, "unknown");
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfDisintegration.class, "unknown");
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfFirebolt.class, "unknown");
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfFlock.class, "unknown");
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfLightning.class, "unknown");
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfMagicMissile.class, "unknown");
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfPoison.class, "unknown");
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfPrismaticLight.class, "unknown");
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfReach.class, "unknown");
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfRegrowth.class, "unknown");
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfSlowness.class, "unknown");
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfTeleportation.class, "unknown");

        // The shared ring list of 12 classes. It matches the ring lists further down, in
        // resetLocal and in both bundle methods.
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfAccuracy.class, "unknown");
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfDetection.class, "unknown");
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfElements.class, "unknown");
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfEvasion.class, "unknown");
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfHaggler.class, "unknown");
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfHaste.class, "unknown");
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfHerbalism.class, "unknown");
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfMending.class, "unknown");
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfPower.class, "unknown");
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfSatiety.class, "unknown");
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfShadows.class, "unknown");
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfThorns.class, "unknown");

        // 13 artifact classes, the last shared block before the per-object part begins.
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.BunnyHook.class, "unknown");
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.ChaliceOfBlood.class, "unknown");
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.DiceOfReloading.class, "unknown");
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.EnchantedFeather.class, "unknown");
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.EtherealChains.class, "unknown");
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.HornOfPlenty.class, "unknown");
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.Hourglass.class, "unknown");
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.LloydsWand.class, "unknown");
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.LuckyCoin.class, "unknown");
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.MagicMagnet.class, "unknown");
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.MindvisionCandle.class, "unknown");
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.TalismanOfForesight.class, "unknown");
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.Towel.class, "unknown");

        // From here the method repeats resetLocal's 37 puts line for line. After resetAll, this
        // object's per-object maps are therefore in the same state as after resetLocal, and a
        // change to either list needs the same change in the other.
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfExperience.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfFireResistance.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfFrost.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfHealing.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfInvisibility.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfLevitation.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfLiquidFlame.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfMight.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfMindVision.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfParalyticGas.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfPurity.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfStrength.class, "unknown");
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfToxicGas.class, "unknown");

        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfChallenge.class, "unknown");
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfEnchantment.class, "unknown");
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfIdentify.class, "unknown");
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfLullaby.class, "unknown");
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfMagicMapping.class, "unknown");
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfMirrorImage.class, "unknown");
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfPsionicBlast.class, "unknown");
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfRecharging.class, "unknown");
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfRemoveCurse.class, "unknown");
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfTeleportation.class, "unknown");
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfTerror.class, "unknown");
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfUpgrade.class, "unknown");

        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfAccuracy.class, "unknown");
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfDetection.class, "unknown");
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfElements.class, "unknown");
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfEvasion.class, "unknown");
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfHaggler.class, "unknown");
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfHaste.class, "unknown");
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfHerbalism.class, "unknown");
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfMending.class, "unknown");
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfPower.class, "unknown");
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfSatiety.class, "unknown");
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfShadows.class, "unknown");
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfThorns.class, "unknown");

    }

    /**
     * Records that an item has been met, keyed by its runtime class. Example after resetAll:
     * encounter of a PotionOfHealing turns potionsGl's entry to "seen" and this object's potions
     * entry to "known". A later storeInBundle writes "seen" at the top level and "known" in the
     * local bundle, both under the same key. Meeting the same item again rewrites the same values,
     * so repeats change nothing. An item whose class matches none of the seven checked types
     * changes no map.
     */
    public void encounter(Item item)
    {
        // Returns before getClass is called, since getClass would throw NullPointerException on a
        // null item. A null item therefore changes no status in either tier.
        if (item == null)
        {
            return;
        }
        // The raw Class type lets this value go into maps whose keys are declared as Class<?
        // extends Item>, at the cost of an unchecked warning. The key is the runtime class, not
        // the declared type. An object of a subclass of a listed class is therefore recorded under
        // the subclass's own key, not under the listed parent.
        Class classOfItem = item.getClass();

        // The seven checks are separate ifs, with no else and no early return. An object that is
        // an instance of more than one checked type gets a write in each matching map.
        if (item instanceof MeleeWeapon)
        {
            // Written whatever the entry held before: "unknown", "known", a restored string or
            // nothing. The shared weapon map has no middle "seen" step.
            weaponsGl.put(classOfItem, "known");
        }
        if (item instanceof Armor)
        {
            // The same single-step rule applies to armor: it goes straight to "known" in the
            // shared map.
            armorGl.put(classOfItem, "known");
        }
        if (item instanceof Wand)
        {
            // Wands also go straight to "known", and only in the shared tier.
            wandsGl.put(classOfItem, "known");
        }
        if (item instanceof Artifact)
        {
            // Artifacts are handled the same way. For these four kinds, nothing per-object
            // changes.
            artifactsGl.put(classOfItem, "known");
        }
        // Potions, scrolls and rings each get two writes: "seen" in the shared tier and "known" in
        // this object's tier.
        if (item instanceof Potion)
        {
            // Overwrites whatever the shared entry held. Any string other than "seen" that was
            // read from a bundle becomes "seen" once the potion is met again.
            potionsGl.put(classOfItem, "seen");
            // Only this object learns the potion. Another Library object's potions map keeps its
            // own value until that object meets the potion itself.
            potions.put(classOfItem, "known");
        }
        if (item instanceof Scroll)
        {
            // The same two-tier write for scrolls, keyed by the runtime scroll class.
            scrollsGl.put(classOfItem, "seen");
            scrolls.put(classOfItem, "known");
        }
        if (item instanceof Ring)
        {
            // Rings complete the two-tier kinds. The two maps are independent, so writing ringsGl
            // before rings has no effect on the outcome.
            ringsGl.put(classOfItem, "seen");
            rings.put(classOfItem, "known");
        }

    }

    /**
     * Writes one string per listed class under the key Class.toString(). For a class that string
     * is "class " followed by the fully qualified name, for example "class
     * com.teltevo.pixeldungeon.items.weapon.melee.BattleAxe". Renaming a class or moving it to
     * another package therefore changes its key, and a bundle written before the change no longer
     * has an entry under the new key. Only the classes named here are written. An entry that
     * encounter added for any other runtime class stays in memory but is not saved. If neither
     * resetAll nor restoreFromBundle has run since the class loaded, the Gl maps are empty, and
     * get passes null as the value. What Bundle does with a null value is decided by Bundle.
     */
    @Override
    public void storeInBundle(Bundle bundle)
    {

        // The first of 89 top-level entries, one per listed shared class. Each value is read with
        // get at the moment of the call. Example after resetAll and encounter of a Dagger: the
        // Dagger key carries "known" and the other 14 weapon keys carry "unknown".
        bundle.put(com.teltevo.pixeldungeon.items.weapon.melee.BattleAxe.class.toString(), weaponsGl.get(com.teltevo.pixeldungeon.items.weapon.melee.BattleAxe.class));
        bundle.put(com.teltevo.pixeldungeon.items.weapon.melee.BunnySword.class.toString(), weaponsGl.get(com.teltevo.pixeldungeon.items.weapon.melee.BunnySword.class));
        bundle.put(com.teltevo.pixeldungeon.items.weapon.melee.Claymore.class.toString(), weaponsGl.get(com.teltevo.pixeldungeon.items.weapon.melee.Claymore.class));
        bundle.put(com.teltevo.pixeldungeon.items.weapon.melee.Dagger.class.toString(), weaponsGl.get(com.teltevo.pixeldungeon.items.weapon.melee.Dagger.class));
        bundle.put(com.teltevo.pixeldungeon.items.weapon.melee.Glaive.class.toString(), weaponsGl.get(com.teltevo.pixeldungeon.items.weapon.melee.Glaive.class));
        bundle.put(com.teltevo.pixeldungeon.items.weapon.melee.Halberd.class.toString(), weaponsGl.get(com.teltevo.pixeldungeon.items.weapon.melee.Halberd.class));
        bundle.put(com.teltevo.pixeldungeon.items.weapon.melee.Knuckles.class.toString(), weaponsGl.get(com.teltevo.pixeldungeon.items.weapon.melee.Knuckles.class));
        bundle.put(com.teltevo.pixeldungeon.items.weapon.melee.LaserSword.class.toString(), weaponsGl.get(com.teltevo.pixeldungeon.items.weapon.melee.LaserSword.class));
        bundle.put(com.teltevo.pixeldungeon.items.weapon.melee.Longsword.class.toString(), weaponsGl.get(com.teltevo.pixeldungeon.items.weapon.melee.Longsword.class));
        bundle.put(com.teltevo.pixeldungeon.items.weapon.melee.Mace.class.toString(), weaponsGl.get(com.teltevo.pixeldungeon.items.weapon.melee.Mace.class));
        bundle.put(com.teltevo.pixeldungeon.items.weapon.melee.Quarterstaff.class.toString(), weaponsGl.get(com.teltevo.pixeldungeon.items.weapon.melee.Quarterstaff.class));
        bundle.put(com.teltevo.pixeldungeon.items.weapon.melee.Spear.class.toString(), weaponsGl.get(com.teltevo.pixeldungeon.items.weapon.melee.Spear.class));
        bundle.put(com.teltevo.pixeldungeon.items.weapon.melee.Sword.class.toString(), weaponsGl.get(com.teltevo.pixeldungeon.items.weapon.melee.Sword.class));
        bundle.put(com.teltevo.pixeldungeon.items.weapon.melee.WarHammer.class.toString(), weaponsGl.get(com.teltevo.pixeldungeon.items.weapon.melee.WarHammer.class));
        bundle.put(com.teltevo.pixeldungeon.items.weapon.melee.ShortSword.class.toString(), weaponsGl.get(com.teltevo.pixeldungeon.items.weapon.melee.ShortSword.class));

        // The 10 armor keys, still written at the top level of the caller's bundle.
        bundle.put(com.teltevo.pixeldungeon.items.armor.ClothArmor.class.toString(), armorGl.get(com.teltevo.pixeldungeon.items.armor.ClothArmor.class));
        bundle.put(com.teltevo.pixeldungeon.items.armor.GothicArmor.class.toString(), armorGl.get(com.teltevo.pixeldungeon.items.armor.GothicArmor.class));
        bundle.put(com.teltevo.pixeldungeon.items.armor.HuntressArmor.class.toString(), armorGl.get(com.teltevo.pixeldungeon.items.armor.HuntressArmor.class));
        bundle.put(com.teltevo.pixeldungeon.items.armor.LeatherArmor.class.toString(), armorGl.get(com.teltevo.pixeldungeon.items.armor.LeatherArmor.class));
        bundle.put(com.teltevo.pixeldungeon.items.armor.MageArmor.class.toString(), armorGl.get(com.teltevo.pixeldungeon.items.armor.MageArmor.class));
        bundle.put(com.teltevo.pixeldungeon.items.armor.MailArmor.class.toString(), armorGl.get(com.teltevo.pixeldungeon.items.armor.MailArmor.class));
        bundle.put(com.teltevo.pixeldungeon.items.armor.PlateArmor.class.toString(), armorGl.get(com.teltevo.pixeldungeon.items.armor.PlateArmor.class));
        bundle.put(com.teltevo.pixeldungeon.items.armor.RogueArmor.class.toString(), armorGl.get(com.teltevo.pixeldungeon.items.armor.RogueArmor.class));
        bundle.put(com.teltevo.pixeldungeon.items.armor.ScaleArmor.class.toString(), armorGl.get(com.teltevo.pixeldungeon.items.armor.ScaleArmor.class));
        bundle.put(com.teltevo.pixeldungeon.items.armor.WarriorArmor.class.toString(), armorGl.get(com.teltevo.pixeldungeon.items.armor.WarriorArmor.class));

        // The top-level potion keys carry shared values. The same 13 keys appear again inside the
        // local bundle, there carrying per-object values.
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfExperience.class.toString(), potionsGl.get(com.teltevo.pixeldungeon.items.potions.PotionOfExperience.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfFireResistance.class.toString(), potionsGl.get(com.teltevo.pixeldungeon.items.potions.PotionOfFireResistance.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfFrost.class.toString(), potionsGl.get(com.teltevo.pixeldungeon.items.potions.PotionOfFrost.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfHealing.class.toString(), potionsGl.get(com.teltevo.pixeldungeon.items.potions.PotionOfHealing.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfInvisibility.class.toString(), potionsGl.get(com.teltevo.pixeldungeon.items.potions.PotionOfInvisibility.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfLevitation.class.toString(), potionsGl.get(com.teltevo.pixeldungeon.items.potions.PotionOfLevitation.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfLiquidFlame.class.toString(), potionsGl.get(com.teltevo.pixeldungeon.items.potions.PotionOfLiquidFlame.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfMight.class.toString(), potionsGl.get(com.teltevo.pixeldungeon.items.potions.PotionOfMight.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfMindVision.class.toString(), potionsGl.get(com.teltevo.pixeldungeon.items.potions.PotionOfMindVision.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfParalyticGas.class.toString(), potionsGl.get(com.teltevo.pixeldungeon.items.potions.PotionOfParalyticGas.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfPurity.class.toString(), potionsGl.get(com.teltevo.pixeldungeon.items.potions.PotionOfPurity.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfStrength.class.toString(), potionsGl.get(com.teltevo.pixeldungeon.items.potions.PotionOfStrength.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfToxicGas.class.toString(), potionsGl.get(com.teltevo.pixeldungeon.items.potions.PotionOfToxicGas.class));

        // Shared scroll statuses, 12 keys, whose names recur in the local bundle.
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfChallenge.class.toString(), scrollsGl.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfChallenge.class));
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfEnchantment.class.toString(), scrollsGl.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfEnchantment.class));
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfIdentify.class.toString(), scrollsGl.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfIdentify.class));
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfLullaby.class.toString(), scrollsGl.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfLullaby.class));
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfMagicMapping.class.toString(), scrollsGl.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfMagicMapping.class));
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfMirrorImage.class.toString(), scrollsGl.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfMirrorImage.class));
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfPsionicBlast.class.toString(), scrollsGl.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfPsionicBlast.class));
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfRecharging.class.toString(), scrollsGl.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfRecharging.class));
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfRemoveCurse.class.toString(), scrollsGl.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfRemoveCurse.class));
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfTeleportation.class.toString(), scrollsGl.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfTeleportation.class));
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfTerror.class.toString(), scrollsGl.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfTerror.class));
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfUpgrade.class.toString(), scrollsGl.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfUpgrade.class));

        // 14 wand keys, in the shared tier only, with no second copy in the local bundle.
        bundle.put(com.teltevo.pixeldungeon.items.wands.WandOfAmok.class.toString(), wandsGl.get(com.teltevo.pixeldungeon.items.wands.WandOfAmok.class));
        bundle.put(com.teltevo.pixeldungeon.items.wands.WandOfAvalanche.class.toString(), wandsGl.get(com.teltevo.pixeldungeon.items.wands.WandOfAvalanche.class));
        bundle.put(com.teltevo.pixeldungeon.items.wands.WandOfBlink.class.toString(), wandsGl.get(com.teltevo.pixeldungeon.items.wands.WandOfBlink.class));
        bundle.put(com.teltevo.pixeldungeon.items.wands.WandOfDisintegration.class.toString(), wandsGl.get(com.teltevo.pixeldungeon.items.wands.WandOfDisintegration.class));
        bundle.put(com.teltevo.pixeldungeon.items.wands.WandOfFirebolt.class.toString(), wandsGl.get(com.teltevo.pixeldungeon.items.wands.WandOfFirebolt.class));
        bundle.put(com.teltevo.pixeldungeon.items.wands.WandOfFlock.class.toString(), wandsGl.get(com.teltevo.pixeldungeon.items.wands.WandOfFlock.class));
        bundle.put(com.teltevo.pixeldungeon.items.wands.WandOfLightning.class.toString(), wandsGl.get(com.teltevo.pixeldungeon.items.wands.WandOfLightning.class));
        bundle.put(com.teltevo.pixeldungeon.items.wands.WandOfMagicMissile.class.toString(), wandsGl.get(com.teltevo.pixeldungeon.items.wands.WandOfMagicMissile.class));
        bundle.put(com.teltevo.pixeldungeon.items.wands.WandOfPoison.class.toString(), wandsGl.get(com.teltevo.pixeldungeon.items.wands.WandOfPoison.class));
        bundle.put(com.teltevo.pixeldungeon.items.wands.WandOfPrismaticLight.class.toString(), wandsGl.get(com.teltevo.pixeldungeon.items.wands.WandOfPrismaticLight.class));
        bundle.put(com.teltevo.pixeldungeon.items.wands.WandOfReach.class.toString(), wandsGl.get(com.teltevo.pixeldungeon.items.wands.WandOfReach.class));
        bundle.put(com.teltevo.pixeldungeon.items.wands.WandOfRegrowth.class.toString(), wandsGl.get(com.teltevo.pixeldungeon.items.wands.WandOfRegrowth.class));
        bundle.put(com.teltevo.pixeldungeon.items.wands.WandOfSlowness.class.toString(), wandsGl.get(com.teltevo.pixeldungeon.items.wands.WandOfSlowness.class));
        bundle.put(com.teltevo.pixeldungeon.items.wands.WandOfTeleportation.class.toString(), wandsGl.get(com.teltevo.pixeldungeon.items.wands.WandOfTeleportation.class));

        // Shared ring statuses, 12 keys, repeated further down in the local bundle.
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfAccuracy.class.toString(), ringsGl.get(com.teltevo.pixeldungeon.items.rings.RingOfAccuracy.class));
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfDetection.class.toString(), ringsGl.get(com.teltevo.pixeldungeon.items.rings.RingOfDetection.class));
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfElements.class.toString(), ringsGl.get(com.teltevo.pixeldungeon.items.rings.RingOfElements.class));
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfEvasion.class.toString(), ringsGl.get(com.teltevo.pixeldungeon.items.rings.RingOfEvasion.class));
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfHaggler.class.toString(), ringsGl.get(com.teltevo.pixeldungeon.items.rings.RingOfHaggler.class));
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfHaste.class.toString(), ringsGl.get(com.teltevo.pixeldungeon.items.rings.RingOfHaste.class));
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfHerbalism.class.toString(), ringsGl.get(com.teltevo.pixeldungeon.items.rings.RingOfHerbalism.class));
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfMending.class.toString(), ringsGl.get(com.teltevo.pixeldungeon.items.rings.RingOfMending.class));
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfPower.class.toString(), ringsGl.get(com.teltevo.pixeldungeon.items.rings.RingOfPower.class));
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfSatiety.class.toString(), ringsGl.get(com.teltevo.pixeldungeon.items.rings.RingOfSatiety.class));
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfShadows.class.toString(), ringsGl.get(com.teltevo.pixeldungeon.items.rings.RingOfShadows.class));
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfThorns.class.toString(), ringsGl.get(com.teltevo.pixeldungeon.items.rings.RingOfThorns.class));

        // 13 artifact keys close the shared tier. Everything written up to this point lands at the
        // top level of the bundle passed in.
        bundle.put(com.teltevo.pixeldungeon.items.artifacts.BunnyHook.class.toString(), artifactsGl.get(com.teltevo.pixeldungeon.items.artifacts.BunnyHook.class));
        bundle.put(com.teltevo.pixeldungeon.items.artifacts.ChaliceOfBlood.class.toString(), artifactsGl.get(com.teltevo.pixeldungeon.items.artifacts.ChaliceOfBlood.class));
        bundle.put(com.teltevo.pixeldungeon.items.artifacts.DiceOfReloading.class.toString(), artifactsGl.get(com.teltevo.pixeldungeon.items.artifacts.DiceOfReloading.class));
        bundle.put(com.teltevo.pixeldungeon.items.artifacts.EnchantedFeather.class.toString(), artifactsGl.get(com.teltevo.pixeldungeon.items.artifacts.EnchantedFeather.class));
        bundle.put(com.teltevo.pixeldungeon.items.artifacts.EtherealChains.class.toString(), artifactsGl.get(com.teltevo.pixeldungeon.items.artifacts.EtherealChains.class));
        bundle.put(com.teltevo.pixeldungeon.items.artifacts.HornOfPlenty.class.toString(), artifactsGl.get(com.teltevo.pixeldungeon.items.artifacts.HornOfPlenty.class));
        bundle.put(com.teltevo.pixeldungeon.items.artifacts.Hourglass.class.toString(), artifactsGl.get(com.teltevo.pixeldungeon.items.artifacts.Hourglass.class));
        bundle.put(com.teltevo.pixeldungeon.items.artifacts.LloydsWand.class.toString(), artifactsGl.get(com.teltevo.pixeldungeon.items.artifacts.LloydsWand.class));
        bundle.put(com.teltevo.pixeldungeon.items.artifacts.LuckyCoin.class.toString(), artifactsGl.get(com.teltevo.pixeldungeon.items.artifacts.LuckyCoin.class));
        bundle.put(com.teltevo.pixeldungeon.items.artifacts.MagicMagnet.class.toString(), artifactsGl.get(com.teltevo.pixeldungeon.items.artifacts.MagicMagnet.class));
        bundle.put(com.teltevo.pixeldungeon.items.artifacts.MindvisionCandle.class.toString(), artifactsGl.get(com.teltevo.pixeldungeon.items.artifacts.MindvisionCandle.class));
        bundle.put(com.teltevo.pixeldungeon.items.artifacts.TalismanOfForesight.class.toString(), artifactsGl.get(com.teltevo.pixeldungeon.items.artifacts.TalismanOfForesight.class));
        bundle.put(com.teltevo.pixeldungeon.items.artifacts.Towel.class.toString(), artifactsGl.get(com.teltevo.pixeldungeon.items.artifacts.Towel.class));

        // The instance tier follows: 13 potions, 12 scrolls and 12 rings, in the same lists as
        // resetLocal. Their keys are the shared tier's, so they go into a bundle of their own.
        Bundle local = new Bundle();
        // The nested bundle is put under LOCAL before anything is written into it. All 37 puts
        // that follow go to this same local object.
        bundle.put(LOCAL, local);
        // Reassigns only the parameter. The caller's own reference still points at the outer
        // bundle, because Java passes references by value. Every put after this line goes into
        // local. If one of them ran before this line, it would write at the top level under a key
        // the shared block already used: for example, PotionOfExperience's "seen" would meet a
        // second put carrying "known".
        bundle = local;
        // 13 per-object potion values. For a listed potion this object has not reset, restored or
        // met, get returns null and that is what gets passed on.
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfExperience.class.toString(), potions.get(com.teltevo.pixeldungeon.items.potions.PotionOfExperience.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfFireResistance.class.toString(), potions.get(com.teltevo.pixeldungeon.items.potions.PotionOfFireResistance.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfFrost.class.toString(), potions.get(com.teltevo.pixeldungeon.items.potions.PotionOfFrost.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfHealing.class.toString(), potions.get(com.teltevo.pixeldungeon.items.potions.PotionOfHealing.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfInvisibility.class.toString(), potions.get(com.teltevo.pixeldungeon.items.potions.PotionOfInvisibility.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfLevitation.class.toString(), potions.get(com.teltevo.pixeldungeon.items.potions.PotionOfLevitation.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfLiquidFlame.class.toString(), potions.get(com.teltevo.pixeldungeon.items.potions.PotionOfLiquidFlame.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfMight.class.toString(), potions.get(com.teltevo.pixeldungeon.items.potions.PotionOfMight.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfMindVision.class.toString(), potions.get(com.teltevo.pixeldungeon.items.potions.PotionOfMindVision.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfParalyticGas.class.toString(), potions.get(com.teltevo.pixeldungeon.items.potions.PotionOfParalyticGas.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfPurity.class.toString(), potions.get(com.teltevo.pixeldungeon.items.potions.PotionOfPurity.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfStrength.class.toString(), potions.get(com.teltevo.pixeldungeon.items.potions.PotionOfStrength.class));
        bundle.put(com.teltevo.pixeldungeon.items.potions.PotionOfToxicGas.class.toString(), potions.get(com.teltevo.pixeldungeon.items.potions.PotionOfToxicGas.class));

        // 12 per-object scroll values, under the same keys as the shared scroll block above but
        // inside local.
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfChallenge.class.toString(), scrolls.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfChallenge.class));
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfEnchantment.class.toString(), scrolls.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfEnchantment.class));
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfIdentify.class.toString(), scrolls.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfIdentify.class));
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfLullaby.class.toString(), scrolls.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfLullaby.class));
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfMagicMapping.class.toString(), scrolls.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfMagicMapping.class));
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfMirrorImage.class.toString(), scrolls.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfMirrorImage.class));
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfPsionicBlast.class.toString(), scrolls.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfPsionicBlast.class));
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfRecharging.class.toString(), scrolls.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfRecharging.class));
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfRemoveCurse.class.toString(), scrolls.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfRemoveCurse.class));
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfTeleportation.class.toString(), scrolls.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfTeleportation.class));
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfTerror.class.toString(), scrolls.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfTerror.class));
        bundle.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfUpgrade.class.toString(), scrolls.get(com.teltevo.pixeldungeon.items.scrolls.ScrollOfUpgrade.class));

        // 12 per-object ring values, the last writes of the save.
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfAccuracy.class.toString(), rings.get(com.teltevo.pixeldungeon.items.rings.RingOfAccuracy.class));
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfDetection.class.toString(), rings.get(com.teltevo.pixeldungeon.items.rings.RingOfDetection.class));
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfElements.class.toString(), rings.get(com.teltevo.pixeldungeon.items.rings.RingOfElements.class));
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfEvasion.class.toString(), rings.get(com.teltevo.pixeldungeon.items.rings.RingOfEvasion.class));
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfHaggler.class.toString(), rings.get(com.teltevo.pixeldungeon.items.rings.RingOfHaggler.class));
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfHaste.class.toString(), rings.get(com.teltevo.pixeldungeon.items.rings.RingOfHaste.class));
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfHerbalism.class.toString(), rings.get(com.teltevo.pixeldungeon.items.rings.RingOfHerbalism.class));
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfMending.class.toString(), rings.get(com.teltevo.pixeldungeon.items.rings.RingOfMending.class));
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfPower.class.toString(), rings.get(com.teltevo.pixeldungeon.items.rings.RingOfPower.class));
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfSatiety.class.toString(), rings.get(com.teltevo.pixeldungeon.items.rings.RingOfSatiety.class));
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfShadows.class.toString(), rings.get(com.teltevo.pixeldungeon.items.rings.RingOfShadows.class));
        bundle.put(com.teltevo.pixeldungeon.items.rings.RingOfThorns.class.toString(), rings.get(com.teltevo.pixeldungeon.items.rings.RingOfThorns.class));
    }

    /**
     * Reads back the layout storeInBundle writes: 89 shared entries from the top level, then 37
     * per-object entries from the nested LOCAL bundle. Each getString result is put as it is, with
     * no check that it is "unknown", "seen" or "known". Because the shared maps are static,
     * restoring any one object replaces the shared status for every Library object. Maps are
     * overwritten key by key and never cleared, so entries for unlisted classes that encounter
     * added before the restore stay in memory alongside the restored ones.
     */
    @Override
    public void restoreFromBundle(Bundle bundle)
    {

        // Shared reads come first, while bundle still refers to the top level. If the switch to
        // LOCAL were moved above them, these keys would be looked up in the nested bundle and the
        // shared maps would receive per-object values or nothing.
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.BattleAxe.class, bundle.getString(com.teltevo.pixeldungeon.items.weapon.melee.BattleAxe.class.toString()));
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.BunnySword.class, bundle.getString(com.teltevo.pixeldungeon.items.weapon.melee.BunnySword.class.toString()));
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.Claymore.class, bundle.getString(com.teltevo.pixeldungeon.items.weapon.melee.Claymore.class.toString()));
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.Dagger.class, bundle.getString(com.teltevo.pixeldungeon.items.weapon.melee.Dagger.class.toString()));
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.Glaive.class, bundle.getString(com.teltevo.pixeldungeon.items.weapon.melee.Glaive.class.toString()));
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.Halberd.class, bundle.getString(com.teltevo.pixeldungeon.items.weapon.melee.Halberd.class.toString()));
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.Knuckles.class, bundle.getString(com.teltevo.pixeldungeon.items.weapon.melee.Knuckles.class.toString()));
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.LaserSword.class, bundle.getString(com.teltevo.pixeldungeon.items.weapon.melee.LaserSword.class.toString()));
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.Longsword.class, bundle.getString(com.teltevo.pixeldungeon.items.weapon.melee.Longsword.class.toString()));
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.Mace.class, bundle.getString(com.teltevo.pixeldungeon.items.weapon.melee.Mace.class.toString()));
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.Quarterstaff.class, bundle.getString(com.teltevo.pixeldungeon.items.weapon.melee.Quarterstaff.class.toString()));
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.Spear.class, bundle.getString(com.teltevo.pixeldungeon.items.weapon.melee.Spear.class.toString()));
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.Sword.class, bundle.getString(com.teltevo.pixeldungeon.items.weapon.melee.Sword.class.toString()));
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.WarHammer.class, bundle.getString(com.teltevo.pixeldungeon.items.weapon.melee.WarHammer.class.toString()));
        weaponsGl.put(com.teltevo.pixeldungeon.items.weapon.melee.ShortSword.class, bundle.getString(com.teltevo.pixeldungeon.items.weapon.melee.ShortSword.class.toString()));

        // 10 armor statuses from the top level.
        armorGl.put(com.teltevo.pixeldungeon.items.armor.ClothArmor.class, bundle.getString(com.teltevo.pixeldungeon.items.armor.ClothArmor.class.toString()));
        armorGl.put(com.teltevo.pixeldungeon.items.armor.GothicArmor.class, bundle.getString(com.teltevo.pixeldungeon.items.armor.GothicArmor.class.toString()));
        armorGl.put(com.teltevo.pixeldungeon.items.armor.HuntressArmor.class, bundle.getString(com.teltevo.pixeldungeon.items.armor.HuntressArmor.class.toString()));
        armorGl.put(com.teltevo.pixeldungeon.items.armor.LeatherArmor.class, bundle.getString(com.teltevo.pixeldungeon.items.armor.LeatherArmor.class.toString()));
        armorGl.put(com.teltevo.pixeldungeon.items.armor.MageArmor.class, bundle.getString(com.teltevo.pixeldungeon.items.armor.MageArmor.class.toString()));
        armorGl.put(com.teltevo.pixeldungeon.items.armor.MailArmor.class, bundle.getString(com.teltevo.pixeldungeon.items.armor.MailArmor.class.toString()));
        armorGl.put(com.teltevo.pixeldungeon.items.armor.PlateArmor.class, bundle.getString(com.teltevo.pixeldungeon.items.armor.PlateArmor.class.toString()));
        armorGl.put(com.teltevo.pixeldungeon.items.armor.RogueArmor.class, bundle.getString(com.teltevo.pixeldungeon.items.armor.RogueArmor.class.toString()));
        armorGl.put(com.teltevo.pixeldungeon.items.armor.ScaleArmor.class, bundle.getString(com.teltevo.pixeldungeon.items.armor.ScaleArmor.class.toString()));
        armorGl.put(com.teltevo.pixeldungeon.items.armor.WarriorArmor.class, bundle.getString(com.teltevo.pixeldungeon.items.armor.WarriorArmor.class.toString()));

        // Shared potion statuses from the top level. The same keys are read again further down
        // from the nested bundle, and the two reads can differ only because they use different
        // bundles.
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfExperience.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfExperience.class.toString()));
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfFireResistance.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfFireResistance.class.toString()));
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfFrost.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfFrost.class.toString()));
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfHealing.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfHealing.class.toString()));
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfInvisibility.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfInvisibility.class.toString()));
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfLevitation.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfLevitation.class.toString()));
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfLiquidFlame.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfLiquidFlame.class.toString()));
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfMight.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfMight.class.toString()));
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfMindVision.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfMindVision.class.toString()));
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfParalyticGas.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfParalyticGas.class.toString()));
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfPurity.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfPurity.class.toString()));
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfStrength.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfStrength.class.toString()));
        potionsGl.put(com.teltevo.pixeldungeon.items.potions.PotionOfToxicGas.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfToxicGas.class.toString()));

        // 12 shared scroll statuses from the top level.
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfChallenge.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfChallenge.class.toString()));
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfEnchantment.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfEnchantment.class.toString()));
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfIdentify.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfIdentify.class.toString()));
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfLullaby.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfLullaby.class.toString()));
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfMagicMapping.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfMagicMapping.class.toString()));
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfMirrorImage.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfMirrorImage.class.toString()));
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfPsionicBlast.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfPsionicBlast.class.toString()));
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfRecharging.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfRecharging.class.toString()));
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfRemoveCurse.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfRemoveCurse.class.toString()));
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfTeleportation.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfTeleportation.class.toString()));
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfTerror.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfTerror.class.toString()));
        scrollsGl.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfUpgrade.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfUpgrade.class.toString()));

        // 14 wand statuses, shared tier only.
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfAmok.class, bundle.getString(com.teltevo.pixeldungeon.items.wands.WandOfAmok.class.toString()));
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfAvalanche.class, bundle.getString(com.teltevo.pixeldungeon.items.wands.WandOfAvalanche.class.toString()));
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfBlink.class, bundle.getString(com.teltevo.pixeldungeon.items.wands.WandOfBlink.class.toString()));
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfDisintegration.class, bundle.getString(com.teltevo.pixeldungeon.items.wands.WandOfDisintegration.class.toString()));
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfFirebolt.class, bundle.getString(com.teltevo.pixeldungeon.items.wands.WandOfFirebolt.class.toString()));
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfFlock.class, bundle.getString(com.teltevo.pixeldungeon.items.wands.WandOfFlock.class.toString()));
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfLightning.class, bundle.getString(com.teltevo.pixeldungeon.items.wands.WandOfLightning.class.toString()));
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfMagicMissile.class, bundle.getString(com.teltevo.pixeldungeon.items.wands.WandOfMagicMissile.class.toString()));
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfPoison.class, bundle.getString(com.teltevo.pixeldungeon.items.wands.WandOfPoison.class.toString()));
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfPrismaticLight.class, bundle.getString(com.teltevo.pixeldungeon.items.wands.WandOfPrismaticLight.class.toString()));
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfReach.class, bundle.getString(com.teltevo.pixeldungeon.items.wands.WandOfReach.class.toString()));
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfRegrowth.class, bundle.getString(com.teltevo.pixeldungeon.items.wands.WandOfRegrowth.class.toString()));
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfSlowness.class, bundle.getString(com.teltevo.pixeldungeon.items.wands.WandOfSlowness.class.toString()));
        wandsGl.put(com.teltevo.pixeldungeon.items.wands.WandOfTeleportation.class, bundle.getString(com.teltevo.pixeldungeon.items.wands.WandOfTeleportation.class.toString()));

        // 12 shared ring statuses.
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfAccuracy.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfAccuracy.class.toString()));
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfDetection.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfDetection.class.toString()));
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfElements.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfElements.class.toString()));
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfEvasion.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfEvasion.class.toString()));
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfHaggler.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfHaggler.class.toString()));
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfHaste.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfHaste.class.toString()));
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfHerbalism.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfHerbalism.class.toString()));
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfMending.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfMending.class.toString()));
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfPower.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfPower.class.toString()));
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfSatiety.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfSatiety.class.toString()));
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfShadows.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfShadows.class.toString()));
        ringsGl.put(com.teltevo.pixeldungeon.items.rings.RingOfThorns.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfThorns.class.toString()));

        // 13 artifact statuses end the top-level reads.
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.BunnyHook.class, bundle.getString(com.teltevo.pixeldungeon.items.artifacts.BunnyHook.class.toString()));
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.ChaliceOfBlood.class, bundle.getString(com.teltevo.pixeldungeon.items.artifacts.ChaliceOfBlood.class.toString()));
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.DiceOfReloading.class, bundle.getString(com.teltevo.pixeldungeon.items.artifacts.DiceOfReloading.class.toString()));
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.EnchantedFeather.class, bundle.getString(com.teltevo.pixeldungeon.items.artifacts.EnchantedFeather.class.toString()));
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.EtherealChains.class, bundle.getString(com.teltevo.pixeldungeon.items.artifacts.EtherealChains.class.toString()));
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.HornOfPlenty.class, bundle.getString(com.teltevo.pixeldungeon.items.artifacts.HornOfPlenty.class.toString()));
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.Hourglass.class, bundle.getString(com.teltevo.pixeldungeon.items.artifacts.Hourglass.class.toString()));
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.LloydsWand.class, bundle.getString(com.teltevo.pixeldungeon.items.artifacts.LloydsWand.class.toString()));
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.LuckyCoin.class, bundle.getString(com.teltevo.pixeldungeon.items.artifacts.LuckyCoin.class.toString()));
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.MagicMagnet.class, bundle.getString(com.teltevo.pixeldungeon.items.artifacts.MagicMagnet.class.toString()));
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.MindvisionCandle.class, bundle.getString(com.teltevo.pixeldungeon.items.artifacts.MindvisionCandle.class.toString()));
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.TalismanOfForesight.class, bundle.getString(com.teltevo.pixeldungeon.items.artifacts.TalismanOfForesight.class.toString()));
        artifactsGl.put(com.teltevo.pixeldungeon.items.artifacts.Towel.class, bundle.getString(com.teltevo.pixeldungeon.items.artifacts.Towel.class.toString()));

        // The instance tier follows: only this object's potions, scrolls and rings, in the same
        // lists as resetLocal, read from the bundle of their own that storeInBundle writes.
        bundle = bundle.getBundle(LOCAL);
        // From here bundle refers to the nested bundle. These keys, identical to the shared potion
        // keys above, therefore resolve to this object's saved values rather than the shared ones.
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfExperience.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfExperience.class.toString()));
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfFireResistance.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfFireResistance.class.toString()));
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfFrost.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfFrost.class.toString()));
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfHealing.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfHealing.class.toString()));
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfInvisibility.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfInvisibility.class.toString()));
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfLevitation.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfLevitation.class.toString()));
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfLiquidFlame.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfLiquidFlame.class.toString()));
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfMight.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfMight.class.toString()));
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfMindVision.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfMindVision.class.toString()));
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfParalyticGas.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfParalyticGas.class.toString()));
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfPurity.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfPurity.class.toString()));
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfStrength.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfStrength.class.toString()));
        potions.put(com.teltevo.pixeldungeon.items.potions.PotionOfToxicGas.class, bundle.getString(com.teltevo.pixeldungeon.items.potions.PotionOfToxicGas.class.toString()));

        // 12 per-object scroll statuses, filling only this object's scrolls map.
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfChallenge.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfChallenge.class.toString()));
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfEnchantment.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfEnchantment.class.toString()));
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfIdentify.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfIdentify.class.toString()));
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfLullaby.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfLullaby.class.toString()));
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfMagicMapping.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfMagicMapping.class.toString()));
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfMirrorImage.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfMirrorImage.class.toString()));
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfPsionicBlast.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfPsionicBlast.class.toString()));
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfRecharging.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfRecharging.class.toString()));
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfRemoveCurse.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfRemoveCurse.class.toString()));
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfTeleportation.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfTeleportation.class.toString()));
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfTerror.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfTerror.class.toString()));
        scrolls.put(com.teltevo.pixeldungeon.items.scrolls.ScrollOfUpgrade.class, bundle.getString(com.teltevo.pixeldungeon.items.scrolls.ScrollOfUpgrade.class.toString()));

        // 12 per-object ring statuses. This restore does not touch the per-object maps of other
        // Library objects.
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfAccuracy.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfAccuracy.class.toString()));
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfDetection.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfDetection.class.toString()));
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfElements.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfElements.class.toString()));
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfEvasion.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfEvasion.class.toString()));
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfHaggler.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfHaggler.class.toString()));
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfHaste.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfHaste.class.toString()));
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfHerbalism.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfHerbalism.class.toString()));
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfMending.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfMending.class.toString()));
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfPower.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfPower.class.toString()));
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfSatiety.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfSatiety.class.toString()));
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfShadows.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfShadows.class.toString()));
        // The last of 126 reads. No value is derived from another, so the puts could run in any
        // order, except that all top-level reads must come before the switch to LOCAL.
        rings.put(com.teltevo.pixeldungeon.items.rings.RingOfThorns.class, bundle.getString(com.teltevo.pixeldungeon.items.rings.RingOfThorns.class.toString()));
    }
}
