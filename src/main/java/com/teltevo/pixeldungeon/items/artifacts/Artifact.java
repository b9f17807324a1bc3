/*
 * Base for artifacts that gather charges, are used with a charge check, and can run a timed buff
 * while worn. The hero's actions reach execute, which checks charges, boss-level limits and the
 * isAvailable hook, then calls the subclass's useArtifact and empties or marks the charges. Each
 * tick goes through act, which advances the identification countdown, runs the artifactAct hook,
 * counts down any buff and refreshes the sprite through update. Experience fed to accu turns into
 * charges, and update also turns stored partialLevel into whole levels. All of this state goes
 * through the Bundle keys below, so a loaded artifact resumes mid-buff and mid-charge.
 */
package com.teltevo.pixeldungeon.items.artifacts;

import com.teltevo.pixeldungeon.Badges;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.KindOfMisc;
import com.teltevo.pixeldungeon.sprites.ItemSprite;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.pixeldungeon.utils.Utils;
import com.teltevo.utils.Bundle;
import com.teltevo.utils.Random;

import java.util.ArrayList;

abstract public class Artifact extends KindOfMisc {

	public static final String AC_USE		= "ИСПОЛЬЗОВАТЬ";
	/**
	 * Bundle keys; storeInBundle and restoreFromBundle must use the same ones, or saved values
	 * load as defaults.
	 */
	private static final String CHARGE			= "charges";
	private static final String CHARGE_CAP		= "chargesCap";
	private static final String PARTIAL_LEVEL	= "partialLvl";
	private static final String PARTIAL_CAP	    = "partialCap";
    private static final String SPRITE		= "sprite";
	private static final String EXP 			= "exp";
    private static final String BUFF_TIME 		= "buffTime";
	private static final String FULLY_CHARGED	= "fullyCharged";
    private static final String PREVENT_CHARGING= "preventCharging";
	private static final String CHARGES_KNOWN   = "chargesKnown";
    private static final String ID_TIMER		= "idTimer";

	protected static final ItemSprite.Glowing WHITE = new ItemSprite.Glowing( 0xFFFFCC );
    private static final String TXT_IN_USE             = "Этот артефакт уже действует!";
    private static final String TXT_MUST_BE_CHARGED    = "Этот артефакт нельзя использовать, пока он не будет полностью заряжен.";
    private static final String TXT_STOPPED            = "Действие одного из твоих артефактов закончилось.";
    private static final String TXT_NOT_CHARGED		   = "Ты не можешь использовать полностью разряженный артефакт!";
    private static final String TXT_BOSS_LEVEL         = "Магическая аура этого места не даёт тебе использовать этот артефакт.";
    private static final String TXT_READY_TO_USE       = "Один из твоих артефактов полностью готов к использованию!";
    private static final String TXT_IDENTIFY           = "Ты достаточно знаком с %s, чтобы %s опознать. Это %s.";
    private static final String TXT_STATUS             = "%s/%s";

	protected int experience = 0;

	protected boolean showMessage = true;
    protected boolean fullyCharged = false;

	public float partialLevel = 0;
	public boolean chargesKnown = false;
	/**
	 * Ticks left in the wear-to-identify countdown, decremented only while equipped; 250 reveals
	 * level and curse, 0 reveals charges.
	 */
	public int idTimer = 500;

    {
        image = 0;
        chargeCap = 10;
        message = "Ты использовал артефакт, теперь он разряжен.";
        // When true, USE needs charges exactly equal to chargeCap; when false, any single charge
        // is enough.
        chargeReq = false;
        charging = Charging.EXPERIENCE;
    }

    public int chargeCap;

    public int charges 					= 0;
	public int buffTime                 = 0;
	public boolean showCharges 			= true;
    public boolean preventCharging		= false;
    protected String message;
	protected boolean chargeReq;
    public Charging charging;

    public enum Charging{
        EXPERIENCE,
        TIME,
        SPECIAL
    }

	{
		unique = true;
	}

    protected boolean positiveMessage   = false;
    protected float useTime             = 2f;
    // declared after useTime, so that it takes useTime's value
    protected float TIME_TO_USE         = this.useTime;

	protected int spriteFULL;
	protected int spriteALMOST;
	protected int spriteSOME;
	protected int spriteUNCHARGED;
    protected int spriteINUSE;

    public boolean buffArtifact               = false;
    protected int buffDuration          = 15;
	public boolean restrictedOnBossLevels = false;
	
	protected boolean targetingArtifact   = false;
    protected boolean equipable           = true;
    public boolean mustBeEquipped       = true;
    protected boolean usable              = true;
    protected boolean upgradable          = true;
	protected boolean upgradableByScroll  = true;
	
	/**
	 * Amount of partialLevel that update turns into one level; with cap 1 and partialLevel 2.3,
	 * one call upgrades once and leaves 1.3.
	 */
	public float partialCap = 1;

	@Override
	public void storeInBundle(Bundle bundle ) {
		super.storeInBundle(bundle);
		bundle.put( CHARGE, charges );
		bundle.put( CHARGE_CAP, chargeCap );
		bundle.put( PARTIAL_LEVEL, partialLevel );
		bundle.put( PARTIAL_CAP, partialCap );
		// The current sprite is saved so an artifact loaded mid-buff keeps its in-use look.
		bundle.put( SPRITE, image);
		bundle.put( EXP, experience );
        bundle.put( BUFF_TIME, buffTime );
        bundle.put( FULLY_CHARGED, fullyCharged );
        bundle.put( PREVENT_CHARGING, preventCharging );
		bundle.put( CHARGES_KNOWN, chargesKnown );
        bundle.put( ID_TIMER, idTimer );
	}
	
	@Override
	public void restoreFromBundle(Bundle bundle ) {
		super.restoreFromBundle(bundle);
		charges = bundle.getInt(CHARGE);
		chargeCap = bundle.getInt( CHARGE_CAP );
		partialLevel = bundle.getFloat( PARTIAL_LEVEL );
		partialCap = bundle.getFloat( PARTIAL_CAP );

        image = bundle.getInt( SPRITE );
		
		experience = bundle.getInt( EXP );
        buffTime = bundle.getInt( BUFF_TIME );
        fullyCharged = bundle.getBoolean( FULLY_CHARGED );
        preventCharging = bundle.getBoolean( PREVENT_CHARGING );
		chargesKnown = bundle.getBoolean( CHARGES_KNOWN );
        idTimer = bundle.getInt( ID_TIMER );
	}
	
	@Override
	public ArrayList<String> actions( Hero hero ) {
		ArrayList<String> actions = super.actions( hero );
        if (equipable) actions.add( isEquipped( hero ) ? AC_UNEQUIP : AC_EQUIP );
		if (usable)
		    if (( charges > 0 && !chargeReq ) || (charges == chargeCap && chargeReq)) actions.add( AC_USE );
		return actions;
	}
	
	@Override
	public void activate( Char ch ) {}

    // taken off, it ends its running buff
    @Override
	protected void unequip( Hero hero ) {
		unbuff();
	}
	
	@Override
	public void execute( Hero hero, String action ) {
		
		if (action.equals( AC_USE )) {
			// With zero charges a running buff artifact reports that it is already active, since
			// its charges were emptied when it started.
			if (charges == 0) {
                if (buffTime > 0 && buffArtifact) GLog.w( TXT_IN_USE );
                else
				    GLog.w( TXT_NOT_CHARGED );
            }
			else if (charges > 0 && chargeReq && charges < chargeCap) {
				GLog.w( TXT_MUST_BE_CHARGED );
				hero.spend( TIME_TO_USE );
				hero.busy();
				hero.sprite.operate( hero.pos );
				updateQuickslotSafe();
			}
			else if (Dungeon.bossLevel() && restrictedOnBossLevels) {
				GLog.w( TXT_BOSS_LEVEL );
				hero.spend( TIME_TO_USE );
				hero.busy();
				hero.sprite.operate( hero.pos );
				updateQuickslotSafe();
			} else {
                // The isAvailable and unavailable hooks let a subclass refuse for its own reasons,
                // with no time spent here.
                if (!isAvailable()) {
                    unavailable();
                }
                else {
                    // A targeting artifact spends no time, shows no message and keeps its charges
                    // here; useArtifact runs for it all the same.
                    if (!targetingArtifact) {

                        if (showMessage) if (positiveMessage) GLog.p(message); else GLog.i(message);
                        hero.spend(TIME_TO_USE);
                        hero.busy();
                        hero.sprite.operate(hero.pos);
                    }
                    fullyCharged = false;

                    // curItem is set before useArtifact so code reached from it can find this
                    // artifact.
                    curItem = this;
                    useArtifact(hero);

                    if (buffArtifact) {
						// Starting the buff calls act once at once, so with buffDuration 15 the
						// first tick brings buffTime to 14 and the buff ends on the fifteenth act.
						buffTime = buffDuration;
						act();
	                }

	                if (!targetingArtifact) {
	                	// discharge runs after act, and its update sees buffTime above 0, so a
	                	// buff artifact keeps the in-use sprite.
	                	discharge();
	                	updateQuickslotSafe();
	                }

                    if (buffArtifact) {
                        image = spriteINUSE;
						updateQuickslotSafe();
                    }

	                if (!targetingArtifact && !buffArtifact) {
		                // Passing true lets the ready message appear if the use left the charges
		                // at the cap.
		                update(true);
		                updateQuickslotSafe();
		            }
		        }
			}
		} else super.execute( hero, action );
	}

	public void act() {

		// Wearing time counts toward identification only while the hero has this artifact
		// equipped.
		if (isEquipped( Dungeon.hero )) updateIdTimer();
		artifactAct();

        if (buffArtifact) {
            if (buffTime > 0) {
                --buffTime;
                // buffEnds tests the already decremented buffTime, so this branch runs on the tick
                // that reaches 0.
                if (buffEnds()) {
                    buffEnd();
					update(false);
				}
                else image = spriteINUSE;
            }
            else update(true);
        }

        // A non-buff artifact, or one whose buff is over, refreshes its sprite and full-charge
        // message each tick.
        if (!buffArtifact || (buffArtifact && buffTime == 0)) update(true);
		updateQuickslotSafe();
	}

	public void updateIdTimer(){
		if (idTimer > 0){

			idTimer--;
			// With the start value 500, this fires on the 250th equipped tick and the zero branch
			// on the 500th.
			if (idTimer == 250) {
                if (!levelKnown || !cursedKnown) {
                    levelKnown = true;
                    cursedKnown = true;
                    // The message is shown only when something was still unknown, but the badge
                    // check runs either way.
                    GLog.w( Utils.format( TXT_IDENTIFY, nameAblative(), byGender("его", "её", "его", "их"), toString() ));
                }
				Badges.validateItemLevelAquired( this );
			}
			else if (idTimer == 0){
				chargesKnown = true;
			}
		}
	}

	public void unbuff() {
        // A running buff calls onBuffEnds without the stop message; act then refreshes the sprite
        // but also runs artifactAct and one id-timer tick.
        if (buffTime > 0)
            onBuffEnds();
        buffTime = 0;
        act();
    }
	
	private void buffEnd() {
        GLog.w( TXT_STOPPED );
        onBuffEnds();
    }

    private boolean buffEnds() {
        return (buffTime - 1 == -1);
	}

	protected void artifactAct(){}
	protected void onBuffEnds() {}
	protected abstract void useArtifact(Hero hero);
	
	@Override
	public void accu( int exp ) {

        // No experience is stored while a buff runs or charging is blocked, so it is lost rather
        // than saved up.
        if (buffTime == 0 && !preventCharging) {
            experience += exp;
            // Each full maxExp turns into one charge, and the rest is kept: with maxExp 10,
            // experience 7 and exp 15 this gives 22, two charges, 2 left.
            while (experience >= maxExp()) {
                experience -= maxExp();
                charge(1);
            }
        }
	}

    @Override
    public Item identify(){
        levelKnown = true;
        cursedKnown = true;
        chargesKnown = true;
        Badges.validateItemLevelAquired( this );
        return this;
    }

    /**
     * Upgrading always lifts the curse and makes it known; the flag lets update call this without
     * calling update again.
     */
    public Item upgrade(boolean update ) {
        cursed = false;
        cursedKnown = true;
        ++level;
        fix();
        onUpgrade();
        if (update)
            update(false);
        updateQuickslotSafe();
        return this;
    }

    @Override
	public Item upgrade() {
		return upgrade(true);
	}
	
	protected void onUpgrade(){};
    protected boolean isAvailable() { return true; }
    protected void unavailable() {};
	
	protected abstract int formula();

	protected int maxExp() {
		return formula();
	}
	
	public void discharge() {
		charges = 0;
        fullyCharged = false;
		update(false);
		updateQuickslot();
	}

    @Override
    public boolean isUpgradable() {
        return upgradable;
    }

	@Override
	public boolean isUpgradableByScroll() {
		return upgradableByScroll;
	}

    @Override
    public boolean isIdentified() {
        // An artifact that cannot be upgraded always counts as identified.
        return !upgradable || cursedKnown && levelKnown;
    }

    public boolean isFull() {
		return charges >= chargeCap;
	}
	
	public void charge(int charges) {
        // Below the cap the charges are added without a limit; update then clamps them, but
        // updateImage runs first, so 9 plus 3 of 10 shows full and posts the ready message.
        if (this.charges == chargeCap) this.charges = Math.min(this.charges + charges, chargeCap);
        else this.charges += charges;
        update(true);
        updateQuickslot();
    }
	
	public void forceCharge(int charges) {
        // Adds charges with no clamp and no sprite refresh, so charges can pass chargeCap until
        // the next update.
        this.charges += charges;
    }
	
	/**
	 * Clamps to chargeCap at once and passes false to update, so no ready message is posted.
	 */
	public void safeCharge(int charges) {
        this.charges += charges;
        if (this.charges >= chargeCap) {
            this.charges = chargeCap;
            update(false);
            updateQuickslot();
        }
        else {
            update(false);
            updateQuickslot();
        }
    }

	public void update(boolean txt) {
		// Only one level is taken per call, so a large surplus is used up over later updates.
		if( partialLevel >= partialCap ){
			upgrade(false);
			partialLevel -= partialCap;
		}
        if( levelKnown )
            Badges.validateItemLevelAquired( this );

        updateImage(txt);

        // The clamp comes after updateImage, which has already judged the sprite from the
        // unclamped count.
        charges = Math.min(charges, chargeCap);
        defaultAction = usable ? AC_USE : null;
	}

    public void updateImage( boolean txt ){
        // With chargeCap 10 the limits are round(6.67)=7 and 10/3=3: 10 gives the full sprite, 7–9
        // almost, 3–6 some, 0–2 uncharged.
        if (buffTime == 0) {
            if (charges >= chargeCap) {
                image = spriteFULL;
                // fullyCharged keeps the ready message to one per filling; using the artifact or
                // discharge resets it.
                if (!fullyCharged) {
                    if (txt)
                        GLog.p(TXT_READY_TO_USE);
                    fullyCharged = true;
                }
            } else if (charges >= Math.round(chargeCap / 1.5f))
                image = spriteALMOST;
            else if (charges >= Math.round(chargeCap / 3))
                image = spriteSOME;
            else if (charges < Math.round(chargeCap / 3))
                image = spriteUNCHARGED;
        }
        else image = spriteINUSE;
    }
	
	@Override
	public String status() {
		if (showCharges) {
			// For upgradable artifacts an unknown level hides the status, and unknown charges show
			// as "?/10" instead of "3/10".
			if (!isIdentified() && upgradable) return "";
			else {
				if (!chargesKnown && upgradable) {
					return Utils.format(TXT_STATUS, "?", Integer.toString(chargeCap));
				} else {
					return Utils.format(TXT_STATUS, Integer.toString(charges), Integer.toString(chargeCap));
				}
			}
		}
		else return "";
	}

    @Override
    public Item random() {
        // 40% chance of a bonus: n is 1, becoming 2 with chance 1/3 and then 3 with a further 1/3,
        // so 3 has chance 1/9.
        if (Random.Float() < 0.4) {
            int n = 1;
            if (Random.Int( 3 ) == 0) {
                n++;
                if (Random.Int( 3 ) == 0) {
                    n++;
                }
            }
            upgrade( n );
        }
        return this;
    }

	@Override
	public ItemSprite.Glowing glowing() {
		// Only a fully charged artifact glows white.
		return isFull() ? WHITE : null;
	}
	
	@Override
	public int price() {
		// Price is 85 for each item in the stack.
		return 85 * quantity;
	}
	
}
