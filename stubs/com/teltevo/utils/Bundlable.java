// Stand-in for the engine's Bundlable: an object that saves itself into a Bundle and restores from it.
package com.teltevo.utils;

public interface Bundlable {

	void restoreFromBundle( Bundle bundle );

	void storeInBundle( Bundle bundle );
}
