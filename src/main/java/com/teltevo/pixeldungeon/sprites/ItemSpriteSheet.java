/*
 * Gives each item image an int frame number, counting up by one from 1 to 168 with no gaps, in the
 * group order shown. The values are plain static constants, so other code stores and compares them
 * as ints. A new image keeps every number distinct only if it takes 169 or above, since each value
 * below is already used.
 */
package com.teltevo.pixeldungeon.sprites;

/**
 * Frame numbers of the item sheet. The sheet is a blank placeholder, so the numbers only tell the
 * images apart; each is distinct. 0 is no image.
 */
public class ItemSpriteSheet {

	// the first commit's items
	public static final int ADAMANTITE	= 1;
	public static final int ARROW	= 2;
	public static final int BELT	= 3;
	public static final int BUNNY_HOOK	= 4;
	/**
	 * The four CHALICE_OF_BLOOD frames run 5 to 8, so the one with suffix n is 4 + n; the same
	 * pattern gives ETHEREAL_CHAINS 11 + n, HORN_OF_PLENTY 19 + n and LLOYDS_WAND 28 + n.
	 */
	public static final int CHALICE_OF_BLOOD1	= 5;
	public static final int CHALICE_OF_BLOOD2	= 6;
	public static final int CHALICE_OF_BLOOD3	= 7;
	public static final int CHALICE_OF_BLOOD4	= 8;
	public static final int DICE_OF_RELOADING	= 9;
	public static final int DISORIENT_ARROW	= 10;
	public static final int EASTER_EGG	= 11;
	public static final int ETHEREAL_CHAINS1	= 12;
	public static final int ETHEREAL_CHAINS2	= 13;
	public static final int ETHEREAL_CHAINS3	= 14;
	public static final int ETHEREAL_CHAINS4	= 15;
	public static final int FLAME_ARROW	= 16;
	public static final int HAMMER	= 17;
	public static final int HOLDER	= 18;
	public static final int HOLSTER	= 19;
	public static final int HORN_OF_PLENTY1	= 20;
	public static final int HORN_OF_PLENTY2	= 21;
	public static final int HORN_OF_PLENTY3	= 22;
	public static final int HORN_OF_PLENTY4	= 23;
	/**
	 * HOURGLASS is 24, and its NEGATIVE and POSITIVE frames follow it at 25 and 26.
	 */
	public static final int HOURGLASS	= 24;
	public static final int HOURGLASS_NEGATIVE	= 25;
	public static final int HOURGLASS_POSITIVE	= 26;
	public static final int IRON_NUGGET	= 27;
	public static final int KEYRING	= 28;
	public static final int LLOYDS_WAND1	= 29;
	public static final int LLOYDS_WAND2	= 30;
	public static final int LLOYDS_WAND3	= 31;
	public static final int LLOYDS_WAND4	= 32;
	public static final int LOST_FLOWER	= 33;
	public static final int LUCKY_COIN	= 34;
	public static final int MAGIC_FEATHER1	= 35;
	public static final int MAGIC_FEATHER2	= 36;
	public static final int MAGIC_MAGNET1	= 37;
	public static final int MAGIC_MAGNET2	= 38;
	public static final int MINDVISION_CANDLE1	= 39;
	public static final int MINDVISION_CANDLE2	= 40;
	public static final int MINDVISION_CANDLE3	= 41;
	public static final int MYSTERY_GIFT	= 42;
	public static final int PHILOSOPHIC_REAGENT	= 43;
	public static final int PLANK	= 44;
	public static final int POUCH	= 45;
	/**
	 * RAT_HIDE (46) and ALBINO_RAT_HIDE (148) are separate values in separate groups, as are
	 * IRON_NUGGET (27) and IRON_INGOT (153); nothing in this class links one to the other.
	 */
	public static final int RAT_HIDE	= 46;
	public static final int RECIPE_NOTE	= 47;
	public static final int ROYAL_FRAGMENT	= 48;
	public static final int ROYAL_INGOT	= 49;
	public static final int SCORPIO_VENOM	= 50;
	public static final int SMTH	= 51;
	public static final int SOUL_SHARD1	= 52;
	public static final int SOUL_SHARD2	= 53;
	public static final int SPEAR	= 54;
	public static final int SWORD	= 55;
	public static final int TALISMAN_OF_FORESIGHT1	= 56;
	public static final int TALISMAN_OF_FORESIGHT2	= 57;
	public static final int TORN_FABRIC	= 58;
	public static final int TOTAL_BISCUIT	= 59;
	public static final int TOWEL	= 60;
	public static final int UPGRADE_GOO	= 61;
	/**
	 * The first group is in name order, from ADAMANTITE to WAR_HAMMER. Putting a new image into it
	 * by name means renumbering every constant after it, up to SEED_UPGRADE_EATER at 168, to keep
	 * the values distinct.
	 */
	public static final int WAR_HAMMER	= 62;

	// gold and chests
	public static final int GOLD	= 63;
	public static final int CHEST	= 64;
	public static final int LOCKED_CHEST	= 65;

	// melee weapons
	public static final int SHORT_SWORD	= 66;
	/**
	 * The melee group runs 66 to 77 and is not in name order. SPEAR (54), SWORD (55), HAMMER (17)
	 * and WAR_HAMMER (62) sit in the first group, so a check over 66 to 77 does not cover them.
	 */
	public static final int DAGGER	= 67;
	public static final int KNUCKLES	= 68;
	public static final int QUARTERSTAFF	= 69;
	public static final int MACE	= 70;
	public static final int LONGSWORD	= 71;
	public static final int BATTLE_AXE	= 72;
	public static final int HALBERD	= 73;
	public static final int GLAIVE	= 74;
	public static final int CLAYMORE	= 75;
	public static final int LASER_SWORD	= 76;
	public static final int BUNNY_SWORD	= 77;

	// darts
	public static final int FROST_ARROW	= 78;
	/**
	 * FROST, PARALYTIC and POISON arrows take 78 to 80, while ARROW (2), DISORIENT_ARROW (10) and
	 * FLAME_ARROW (16) are in the first group, so the arrows do not form one range.
	 */
	public static final int PARALYTIC_ARROW	= 79;
	public static final int POISON_ARROW	= 80;

	// armour
	public static final int ARMOR_CLOTH	= 81;
	/**
	 * Armour takes ten values, 81 to 90, in name order.
	 */
	public static final int ARMOR_GOTHIC	= 82;
	public static final int ARMOR_HUNTRESS	= 83;
	public static final int ARMOR_LEATHER	= 84;
	public static final int ARMOR_MAGE	= 85;
	public static final int ARMOR_MAIL	= 86;
	public static final int ARMOR_PLATE	= 87;
	public static final int ARMOR_ROGUE	= 88;
	public static final int ARMOR_SCALE	= 89;
	public static final int ARMOR_WARRIOR	= 90;

	// potions
	public static final int POTION_EXPERIENCE	= 91;
	/**
	 * Potions take thirteen values, 91 to 103, in name order.
	 */
	public static final int POTION_FIRE_RESISTANCE	= 92;
	public static final int POTION_FROST	= 93;
	public static final int POTION_HEALING	= 94;
	public static final int POTION_INVISIBILITY	= 95;
	public static final int POTION_LEVITATION	= 96;
	public static final int POTION_LIQUID_FLAME	= 97;
	public static final int POTION_MIGHT	= 98;
	public static final int POTION_MIND_VISION	= 99;
	public static final int POTION_PARALYTIC_GAS	= 100;
	public static final int POTION_PURITY	= 101;
	public static final int POTION_STRENGTH	= 102;
	public static final int POTION_TOXIC_GAS	= 103;

	// scrolls
	public static final int SCROLL_CHALLENGE	= 104;
	/**
	 * Scrolls take twelve values, 104 to 115, in name order.
	 */
	public static final int SCROLL_ENCHANTMENT	= 105;
	public static final int SCROLL_IDENTIFY	= 106;
	public static final int SCROLL_LULLABY	= 107;
	public static final int SCROLL_MAGIC_MAPPING	= 108;
	public static final int SCROLL_MIRROR_IMAGE	= 109;
	public static final int SCROLL_PSIONIC_BLAST	= 110;
	public static final int SCROLL_RECHARGING	= 111;
	public static final int SCROLL_REMOVE_CURSE	= 112;
	public static final int SCROLL_TELEPORTATION	= 113;
	public static final int SCROLL_TERROR	= 114;
	public static final int SCROLL_UPGRADE	= 115;

	// rings
	public static final int RING_ACCURACY	= 116;
	/**
	 * Rings take twelve values, 116 to 127, in name order.
	 */
	public static final int RING_DETECTION	= 117;
	public static final int RING_ELEMENTS	= 118;
	public static final int RING_EVASION	= 119;
	public static final int RING_HAGGLER	= 120;
	public static final int RING_HASTE	= 121;
	public static final int RING_HERBALISM	= 122;
	public static final int RING_MENDING	= 123;
	public static final int RING_POWER	= 124;
	public static final int RING_SATIETY	= 125;
	public static final int RING_SHADOWS	= 126;
	public static final int RING_THORNS	= 127;

	// wands
	public static final int WAND_AMOK	= 128;
	/**
	 * Wands take fourteen values, 128 to 141, in name order.
	 */
	public static final int WAND_AVALANCHE	= 129;
	public static final int WAND_BLINK	= 130;
	public static final int WAND_DISINTEGRATION	= 131;
	public static final int WAND_FIREBOLT	= 132;
	public static final int WAND_FLOCK	= 133;
	public static final int WAND_LIGHTNING	= 134;
	public static final int WAND_MAGIC_MISSILE	= 135;
	public static final int WAND_POISON	= 136;
	public static final int WAND_PRISMATIC_LIGHT	= 137;
	public static final int WAND_REACH	= 138;
	public static final int WAND_REGROWTH	= 139;
	public static final int WAND_SLOWNESS	= 140;
	public static final int WAND_TELEPORTATION	= 141;

	// food
	public static final int RATION	= 142;
	/**
	 * Food is 142 and 143; the keys follow at 144 and 145.
	 */
	public static final int ROYAL_CHOCOLATE	= 143;

	// keys
	public static final int IRON_KEY	= 144;
	public static final int GOLDEN_KEY	= 145;

	// misc, materials, quest items and the ankh
	public static final int DEWDROP	= 146;
	public static final int HONEYPOT	= 147;
	public static final int ALBINO_RAT_HIDE	= 148;
	public static final int BAT_WING	= 149;
	public static final int BONE	= 150;
	public static final int CRAB_CLAW	= 151;
	public static final int GOLD_INGOT	= 152;
	public static final int IRON_INGOT	= 153;
	public static final int DARK_GOLD	= 154;
	public static final int SPORK	= 155;
	public static final int ANKH	= 156;

	// plants and their seeds
	public static final int EARTHROOT	= 157;
	public static final int STARFLOWER	= 158;
	public static final int STONEFRUIT	= 159;
	public static final int STORMVINE	= 160;
	public static final int SUNGRASS	= 161;
	public static final int UPGRADE_EATER	= 162;
	/**
	 * The seeds list the plants in the same order, so each seed is its plant's value plus 6:
	 * EARTHROOT 157 gives SEED_EARTHROOT 163, and UPGRADE_EATER 162 gives SEED_UPGRADE_EATER 168.
	 */
	public static final int SEED_EARTHROOT	= 163;
	public static final int SEED_STARFLOWER	= 164;
	public static final int SEED_STONEFRUIT	= 165;
	public static final int SEED_STORMVINE	= 166;
	public static final int SEED_SUNGRASS	= 167;
	public static final int SEED_UPGRADE_EATER	= 168;
}
