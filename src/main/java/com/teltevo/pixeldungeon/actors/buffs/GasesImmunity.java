package com.teltevo.pixeldungeon.actors.buffs;

import java.util.HashSet;

import com.teltevo.pixeldungeon.actors.blobs.ChillingGas;
import com.teltevo.pixeldungeon.actors.blobs.ConfusionGas;
import com.teltevo.pixeldungeon.actors.blobs.ParalyticGas;
import com.teltevo.pixeldungeon.actors.blobs.ToxicGas;

/**
 * While it lasts, nothing in IMMUNITIES touches the char (Char.immunities adds them). Gas blobs
 * and buffs ask the char's immunities for their own class.
 */
public class GasesImmunity extends FlavourBuff {

	public static final HashSet<Class<?>> IMMUNITIES = new HashSet<Class<?>>();
	static {
		IMMUNITIES.add( ToxicGas.class );
		IMMUNITIES.add( ParalyticGas.class );
		IMMUNITIES.add( ConfusionGas.class );
		IMMUNITIES.add( ChillingGas.class );
	}

	{
		type = BuffType.POSITIVE;
	}

	@Override
	public int icon() {
		return IMMUNITY;
	}

	@Override
	public String toString() {
		return "Иммунитет к газам";
	}
}
