// Stand-in for the app store's billing: every purchase flow answers "not paid".
package com.teltevo.pixeldungeon.support;

public class PurchaseList {

	public interface Listener {
		void onPurchaseFinished( boolean paid, String sku );
	}

	// There is no store here, so the listener always hears that the purchase was not paid.
	public static void flowPurchase( Object context, String sku, int requestCode, Listener listener ) {
		if (listener != null) {
			listener.onPurchaseFinished( false, sku );
		}
	}
}
