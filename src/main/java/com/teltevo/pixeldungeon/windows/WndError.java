/*
 * Shows a message in a titled window under a warning icon and a fixed error heading.
 */
package com.teltevo.pixeldungeon.windows;

import com.teltevo.pixeldungeon.ui.Icons;

public class WndError extends WndTitledMessage {

	private static final String TXT_TITLE = "ОШИБКА";
	
	public WndError( String message ) {
		super( Icons.WARNING.get(), TXT_TITLE, message );
	}
}
