/*
 * Makes random loot in two weighted draws. Random.chances first picks a Category by its prob, then
 * a class from that category's classes array by the matching weight in probs. The chosen class is
 * built through its declared no-arg constructor, and its random() call rolls the item's own
 * details. The static block fills the arrays of all fourteen categories once, when Generator is
 * first used, so every category has classes before any draw. Weights are relative, not
 * percentages: a class's chance is its weight over the sum of its category's weights.
 */
package com.teltevo.pixeldungeon.items;

import com.teltevo.pixeldungeon.items.armor.ClothArmor;
import com.teltevo.pixeldungeon.items.armor.GothicArmor;
import com.teltevo.pixeldungeon.items.armor.LeatherArmor;
import com.teltevo.pixeldungeon.items.armor.MailArmor;
import com.teltevo.pixeldungeon.items.armor.PlateArmor;
import com.teltevo.pixeldungeon.items.armor.ScaleArmor;
import com.teltevo.pixeldungeon.items.artifacts.ChaliceOfBlood;
import com.teltevo.pixeldungeon.items.artifacts.DiceOfReloading;
import com.teltevo.pixeldungeon.items.artifacts.EnchantedFeather;
import com.teltevo.pixeldungeon.items.artifacts.EtherealChains;
import com.teltevo.pixeldungeon.items.artifacts.HornOfPlenty;
import com.teltevo.pixeldungeon.items.artifacts.Hourglass;
import com.teltevo.pixeldungeon.items.artifacts.LloydsWand;
import com.teltevo.pixeldungeon.items.artifacts.LuckyCoin;
import com.teltevo.pixeldungeon.items.artifacts.MagicMagnet;
import com.teltevo.pixeldungeon.items.artifacts.MindvisionCandle;
import com.teltevo.pixeldungeon.items.artifacts.TalismanOfForesight;
import com.teltevo.pixeldungeon.items.artifacts.Towel;
import com.teltevo.pixeldungeon.items.bags.Keyring;
import com.teltevo.pixeldungeon.items.bags.PotionBelt;
import com.teltevo.pixeldungeon.items.bags.ScrollHolder;
import com.teltevo.pixeldungeon.items.bags.SeedPouch;
import com.teltevo.pixeldungeon.items.bags.WandHolster;
import com.teltevo.pixeldungeon.items.food.Food;
import com.teltevo.pixeldungeon.items.food.RoyalChocolate;
import com.teltevo.pixeldungeon.items.misc.MysteryGift;
import com.teltevo.pixeldungeon.items.misc.RecipeNote;
import com.teltevo.pixeldungeon.items.misc.SoulShard;
import com.teltevo.pixeldungeon.items.misc.materials.AlbinoRatHide;
import com.teltevo.pixeldungeon.items.misc.materials.BatWing;
import com.teltevo.pixeldungeon.items.misc.materials.Bone;
import com.teltevo.pixeldungeon.items.misc.materials.CrabClaw;
import com.teltevo.pixeldungeon.items.misc.materials.IronNugget;
import com.teltevo.pixeldungeon.items.misc.materials.PhilosophicReagent;
import com.teltevo.pixeldungeon.items.misc.materials.Plank;
import com.teltevo.pixeldungeon.items.misc.summon.EasterEgg;
import com.teltevo.pixeldungeon.items.potions.PotionOfExperience;
import com.teltevo.pixeldungeon.items.potions.PotionOfFireResistance;
import com.teltevo.pixeldungeon.items.potions.PotionOfFrost;
import com.teltevo.pixeldungeon.items.potions.PotionOfHealing;
import com.teltevo.pixeldungeon.items.potions.PotionOfInvisibility;
import com.teltevo.pixeldungeon.items.potions.PotionOfLevitation;
import com.teltevo.pixeldungeon.items.potions.PotionOfLiquidFlame;
import com.teltevo.pixeldungeon.items.potions.PotionOfMight;
import com.teltevo.pixeldungeon.items.potions.PotionOfMindVision;
import com.teltevo.pixeldungeon.items.potions.PotionOfParalyticGas;
import com.teltevo.pixeldungeon.items.potions.PotionOfPurity;
import com.teltevo.pixeldungeon.items.potions.PotionOfStrength;
import com.teltevo.pixeldungeon.items.potions.PotionOfToxicGas;
import com.teltevo.pixeldungeon.items.quest.DarkGold;
import com.teltevo.pixeldungeon.items.rings.RingOfAccuracy;
import com.teltevo.pixeldungeon.items.rings.RingOfDetection;
import com.teltevo.pixeldungeon.items.rings.RingOfElements;
import com.teltevo.pixeldungeon.items.rings.RingOfEvasion;
import com.teltevo.pixeldungeon.items.rings.RingOfHaggler;
import com.teltevo.pixeldungeon.items.rings.RingOfHaste;
import com.teltevo.pixeldungeon.items.rings.RingOfHerbalism;
import com.teltevo.pixeldungeon.items.rings.RingOfMending;
import com.teltevo.pixeldungeon.items.rings.RingOfPower;
import com.teltevo.pixeldungeon.items.rings.RingOfSatiety;
import com.teltevo.pixeldungeon.items.rings.RingOfShadows;
import com.teltevo.pixeldungeon.items.rings.RingOfThorns;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfChallenge;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfEnchantment;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfIdentify;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfLullaby;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfMagicMapping;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfMirrorImage;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfPsionicBlast;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfRecharging;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfRemoveCurse;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfTeleportation;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfTerror;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfUpgrade;
import com.teltevo.pixeldungeon.items.wands.WandOfAmok;
import com.teltevo.pixeldungeon.items.wands.WandOfAvalanche;
import com.teltevo.pixeldungeon.items.wands.WandOfBlink;
import com.teltevo.pixeldungeon.items.wands.WandOfDisintegration;
import com.teltevo.pixeldungeon.items.wands.WandOfFirebolt;
import com.teltevo.pixeldungeon.items.wands.WandOfFlock;
import com.teltevo.pixeldungeon.items.wands.WandOfLightning;
import com.teltevo.pixeldungeon.items.wands.WandOfMagicMissile;
import com.teltevo.pixeldungeon.items.wands.WandOfPoison;
import com.teltevo.pixeldungeon.items.wands.WandOfPrismaticLight;
import com.teltevo.pixeldungeon.items.wands.WandOfReach;
import com.teltevo.pixeldungeon.items.wands.WandOfRegrowth;
import com.teltevo.pixeldungeon.items.wands.WandOfSlowness;
import com.teltevo.pixeldungeon.items.wands.WandOfTeleportation;
import com.teltevo.pixeldungeon.items.weapon.melee.BattleAxe;
import com.teltevo.pixeldungeon.items.weapon.melee.Claymore;
import com.teltevo.pixeldungeon.items.weapon.melee.Dagger;
import com.teltevo.pixeldungeon.items.weapon.melee.Glaive;
import com.teltevo.pixeldungeon.items.weapon.melee.Halberd;
import com.teltevo.pixeldungeon.items.weapon.melee.Knuckles;
import com.teltevo.pixeldungeon.items.weapon.melee.LaserSword;
import com.teltevo.pixeldungeon.items.weapon.melee.Longsword;
import com.teltevo.pixeldungeon.items.weapon.melee.Mace;
import com.teltevo.pixeldungeon.items.weapon.melee.Quarterstaff;
import com.teltevo.pixeldungeon.items.weapon.melee.ShortSword;
import com.teltevo.pixeldungeon.items.weapon.melee.Spear;
import com.teltevo.pixeldungeon.items.weapon.melee.Sword;
import com.teltevo.pixeldungeon.items.weapon.melee.WarHammer;
import com.teltevo.pixeldungeon.items.weapon.missiles.CommonDart;
import com.teltevo.pixeldungeon.items.weapon.missiles.DisorientDart;
import com.teltevo.pixeldungeon.items.weapon.missiles.FireDart;
import com.teltevo.pixeldungeon.items.weapon.missiles.FrostDart;
import com.teltevo.pixeldungeon.items.weapon.missiles.ParalyseDart;
import com.teltevo.pixeldungeon.items.weapon.missiles.PoisonDart;
import com.teltevo.pixeldungeon.plants.Earthroot;
import com.teltevo.pixeldungeon.plants.Starflower;
import com.teltevo.pixeldungeon.plants.Stonefruit;
import com.teltevo.pixeldungeon.plants.Stormvine;
import com.teltevo.pixeldungeon.plants.Sungrass;
import com.teltevo.pixeldungeon.plants.UpgradeEater;
import com.teltevo.pixeldungeon.utils.ErrorLog;
import com.teltevo.utils.Random;

/**
 * Makes random items: a category drawn by its weight, then a class of it drawn by the class's
 * weight. The item is made with its no-arg constructor and then rolled with its own random().
 */
public class Generator {

	/**
	 * Category weights add up to 238, so a potion is drawn 50/238 of the time, about 21%, and a
	 * ring or an artifact 2/238 each, under 1%. The order of the constants matters: categoryProbs
	 * builds its weights in values() order, and random() turns the drawn index back into a
	 * category through the same values() array.
	 */
	public static enum Category {
		WEAPON		( 15 ),
		ARMOR		( 10 ),
		POTION		( 50 ),
		SCROLL		( 40 ),
		WAND		( 4 ),
		RING		( 2 ),
		ARTIFACTS	( 2 ),
		SEED		( 5 ),
		FOOD		( 5 ),
		GOLD		( 50 ),
		MISSILE		( 5 ),
		BAG			( 4 ),
		MISC		( 6 ),
		MATERIAL	( 40 );

		/**
		 * prob is public and not final, so it can be changed at run time; categoryProbs reads its
		 * current value on every draw.
		 */
		public float prob;

		/**
		 * classes and probs are parallel arrays: probs[i] is the weight of classes[i], so both
		 * must have the same length. An index past the end of classes throws, and random(Category)
		 * then logs the error and returns null.
		 */
		public Class<?>[] classes;
		public float[] probs;

		Category( float prob ) {
			this.prob = prob;
		}
	}

	static {

		// Melee weapons only: the painters cast a WEAPON item to MeleeWeapon. The boss's BunnySword
		// is his loot, not found on the floor.
		Category.WEAPON.classes = new Class<?>[]{
			ShortSword.class, Dagger.class, Knuckles.class,
			Quarterstaff.class, Spear.class,
			Mace.class, Sword.class,
			Longsword.class, BattleAxe.class, Halberd.class,
			WarHammer.class, Glaive.class, Claymore.class, LaserSword.class };
		// Thirteen weights of 1 plus 0.2 for LaserSword give a total of 13.2, so a LaserSword is
		// 0.2/13.2, about 1.5% of weapons, and each other weapon about 7.6%.
		Category.WEAPON.probs = new float[]{
			1, 1, 1,
			1, 1,
			1, 1,
			1, 1, 1,
			1, 1, 1, 0.2f };

		// The class armours are the heroes' own, not found on the floor.
		Category.ARMOR.classes = new Class<?>[]{
			ClothArmor.class, LeatherArmor.class, MailArmor.class,
			ScaleArmor.class, GothicArmor.class, PlateArmor.class };
		// The weights add up to 5.5: GothicArmor gets 0.5/5.5, about 9%, and each other armour
		// 1/5.5, about 18%.
		Category.ARMOR.probs = new float[]{ 1, 1, 1, 1, 0.5f, 1 };

		Category.POTION.classes = new Class<?>[]{
			PotionOfHealing.class, PotionOfExperience.class, PotionOfFireResistance.class,
			PotionOfFrost.class, PotionOfInvisibility.class, PotionOfLevitation.class,
			PotionOfLiquidFlame.class, PotionOfMight.class, PotionOfMindVision.class,
			PotionOfParalyticGas.class, PotionOfPurity.class, PotionOfStrength.class,
			PotionOfToxicGas.class };
		// Thirteen weights for thirteen potions, adding up to 182. Healing gets 45/182, about 25%;
		// Strength gets 2/182, about 1.1%; Might gets 1/182, about 0.5%.
		Category.POTION.probs = new float[]{
			45, 4, 15,
			10, 15, 15,
			15, 1, 20,
			15, 10, 2,
			15 };

		Category.SCROLL.classes = new Class<?>[]{
			ScrollOfIdentify.class, ScrollOfUpgrade.class, ScrollOfChallenge.class,
			ScrollOfEnchantment.class, ScrollOfLullaby.class, ScrollOfMagicMapping.class,
			ScrollOfMirrorImage.class, ScrollOfPsionicBlast.class, ScrollOfRecharging.class,
			ScrollOfRemoveCurse.class, ScrollOfTeleportation.class, ScrollOfTerror.class };
		// Twelve weights adding up to 137. Identify gets 30/137, about 22%; Upgrade gets 8/137,
		// about 5.8%; Enchantment gets 2/137, about 1.5%.
		Category.SCROLL.probs = new float[]{
			30, 8, 10,
			2, 15, 15,
			10, 4, 10,
			15, 10, 8 };

		Category.WAND.classes = new Class<?>[]{
			WandOfAmok.class, WandOfAvalanche.class, WandOfBlink.class,
			WandOfDisintegration.class, WandOfFirebolt.class, WandOfFlock.class,
			WandOfLightning.class, WandOfMagicMissile.class, WandOfPoison.class,
			WandOfPrismaticLight.class, WandOfReach.class, WandOfRegrowth.class,
			WandOfSlowness.class, WandOfTeleportation.class };
		// All fourteen wands weigh 3, so each comes up 1/14 of the time, about 7.1%. With equal
		// weights, only the count matters, not the value 3.
		Category.WAND.probs = new float[]{
			3, 3, 3,
			3, 3, 3,
			3, 3, 3,
			3, 3, 3,
			3, 3 };

		Category.RING.classes = new Class<?>[]{
			RingOfAccuracy.class, RingOfDetection.class, RingOfElements.class,
			RingOfEvasion.class, RingOfHaggler.class, RingOfHaste.class,
			RingOfHerbalism.class, RingOfMending.class, RingOfPower.class,
			RingOfSatiety.class, RingOfShadows.class, RingOfThorns.class };
		// Ten weights of 1 plus two of 0.25 add up to 10.5, so Haggler and Thorns each come up
		// about 2.4% of the time and every other ring about 9.5%.
		Category.RING.probs = new float[]{
			1, 1, 1,
			1, 0.25f, 1,
			1, 1, 1,
			1, 1, 0.25f };

		// The boss's BunnyHook is his loot, and an ankh comes from mystery gifts only.
		Category.ARTIFACTS.classes = new Class<?>[]{
			ChaliceOfBlood.class, DiceOfReloading.class, EnchantedFeather.class,
			EtherealChains.class, HornOfPlenty.class, Hourglass.class,
			LloydsWand.class, LuckyCoin.class, MagicMagnet.class,
			MindvisionCandle.class, TalismanOfForesight.class, Towel.class };
		// Twelve equal weights: each artifact comes up 1/12 of the time.
		Category.ARTIFACTS.probs = new float[]{
			1, 1, 1,
			1, 1, 1,
			1, 1, 1,
			1, 1, 1 };

		Category.SEED.classes = new Class<?>[]{
			Earthroot.Seed.class, Starflower.Seed.class, Stonefruit.Seed.class,
			Stormvine.Seed.class, Sungrass.Seed.class, UpgradeEater.Seed.class };
		// The total is 5.2, so UpgradeEater seeds are 0.2/5.2, about 3.8%, and each other seed
		// about 19%.
		Category.SEED.probs = new float[]{ 1, 1, 1, 1, 1, 0.2f };

		Category.FOOD.classes = new Class<?>[]{ Food.class, RoyalChocolate.class };
		// RoyalChocolate is 0.2/4.2, about 4.8% of food; plain Food makes up the rest.
		Category.FOOD.probs = new float[]{ 4, 0.2f };

		Category.GOLD.classes = new Class<?>[]{ Gold.class };
		// The only class, so a GOLD draw always yields Gold, whose random() sets the amount from
		// the depth.
		Category.GOLD.probs = new float[]{ 1 };

		Category.MISSILE.classes = new Class<?>[]{
			CommonDart.class, DisorientDart.class, FireDart.class,
			FrostDart.class, ParalyseDart.class, PoisonDart.class };
		// The weights add up to 9: CommonDart gets 4/9, about 44%, and each other dart 1/9, about
		// 11%.
		Category.MISSILE.probs = new float[]{ 4, 1, 1, 1, 1, 1 };

		Category.BAG.classes = new Class<?>[]{
			Keyring.class, PotionBelt.class, ScrollHolder.class, SeedPouch.class, WandHolster.class };
		// Five equal weights: each bag comes up 20% of the time.
		Category.BAG.probs = new float[]{ 1, 1, 1, 1, 1 };

		// A TotalBiscuit comes from mystery gifts only.
		Category.MISC.classes = new Class<?>[]{
			MysteryGift.class, RecipeNote.class, SoulShard.class, EasterEgg.class };
		// The total is 4.5: RecipeNote gets 2/4.5, about 44%; MysteryGift and SoulShard get about
		// 22% each; EasterEgg gets 0.5/4.5, about 11%.
		Category.MISC.probs = new float[]{ 1, 2, 1, 0.5f };

		// What the workbench and the smeltery of depth 1 craft from. Ingots are smelted from the
		// ores, not found; iron, which most workbench recipes ask for, comes most often.
		Category.MATERIAL.classes = new Class<?>[]{
			Plank.class, IronNugget.class, DarkGold.class,
			Bone.class, CrabClaw.class, BatWing.class,
			PhilosophicReagent.class, AlbinoRatHide.class };
		// The weights add up to 12: IronNugget gets 3/12 = 25%, Plank and DarkGold 2/12 each, and
		// each of the other five 1/12.
		Category.MATERIAL.probs = new float[]{
			2, 3, 2,
			1, 1, 1,
			1, 1 };
	}

	/**
	 * A new array is built on each call, so changes to a category's prob take effect on the next
	 * draw. Index i always belongs to values()[i].
	 */
	private static float[] categoryProbs() {
		Category[] cats = Category.values();
		float[] probs = new float[cats.length];
		for (int i = 0; i < cats.length; i++) {
			probs[i] = cats[i].prob;
		}
		return probs;
	}

	/**
	 * A class's overall chance is its category's share times its share within the category. For a
	 * potion of healing that is 50/238 × 45/182 ≈ 0.210 × 0.247, about 5.2% of all random items.
	 */
	public static Item random() {
		return random( Category.values()[Random.chances( categoryProbs() )] );
	}

	/**
	 * A random item of the category; null (and the error logged) if it can't be made.
	 */
	public static Item random( Category cat ) {
		// Any exception in the draw, the lookup, the constructor, the cast or the item's random()
		// is caught here. The caller gets null and must handle it.
		try {
			Class<?> cl = cat.classes[Random.chances( cat.probs )];
			// What the item's random() returns is what the caller gets; it need not be the new
			// instance itself.
			return ((Item)cl.getDeclaredConstructor().newInstance()).random();
		} catch (Exception e) {
			ErrorLog.log( e );
			return null;
		}
	}

	/**
	 * The same construction and error handling as random(Category), but for a known class, with
	 * both weighted draws skipped.
	 */
	public static Item random( Class<? extends Item> cl ) {
		try {
			return cl.getDeclaredConstructor().newInstance().random();
		} catch (Exception e) {
			ErrorLog.log( e );
			return null;
		}
	}
}
