// Stand-in for the engine's key input: the host sends the phone's back key through it.
package com.teltevo.input;

import com.teltevo.utils.Signal;

public class Keys {

	public static final int BACK = 4;

	// Heard newest first: an open window before the scene under it.
	public static Signal<Integer> event = new Signal<>();
}
