// Stand-in for the engine's Callback: a thing to run when something (an animation, an effect) is done.
package com.teltevo.utils;

public interface Callback {

	void call();
}
