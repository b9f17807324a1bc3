// Stand-in for the engine's Signal: listeners heard newest first; one answering true stops the dispatch.
package com.teltevo.utils;

import java.util.ArrayList;

public class Signal<T> {

	public interface Listener<T> {
		boolean onSignal( T t );
	}

	// Oldest first; dispatch walks it from the end.
	private final ArrayList<Listener<T>> listeners = new ArrayList<>();

	public void add( Listener<T> listener ) {
		if (!listeners.contains( listener )) {
			listeners.add( listener );
		}
	}

	public void remove( Listener<T> listener ) {
		listeners.remove( listener );
	}

	public void removeAll() {
		listeners.clear();
	}

	// Listeners added during a dispatch wait for the next one; removed ones are no longer called.
	public void dispatch( T t ) {
		ArrayList<Listener<T>> snapshot = new ArrayList<>( listeners );
		for (int i = snapshot.size() - 1; i >= 0; i--) {
			Listener<T> listener = snapshot.get( i );
			if (listeners.contains( listener ) && listener.onSignal( t )) {
				break;
			}
		}
	}
}
