// Stand-in for the engine's BitmapTextMultiline: text wrapped at words to maxWidth and at '\n', fixed glyph width.
package com.teltevo.noosa;

import java.util.ArrayList;

public class BitmapTextMultiline extends BitmapText {

	// Same rule as BitmapText.
	private static final float GLYPH_WIDTH = 0.6f;

	// In the same units as width(), i.e. after scale.
	public int maxWidth = Integer.MAX_VALUE;

	public BitmapTextMultiline( String text, float size ) {
		super( text, size );
		// The super constructor measured before maxWidth was set.
		measure();
	}

	@Override
	public void measure() {
		ArrayList<String> lines = wrap();
		int longest = 0;
		for (String line : lines) {
			longest = Math.max( longest, line.length() );
		}
		width = longest * size * GLYPH_WIDTH;
		height = lines.size() * size;
	}

	// Greedy word wrap; a word longer than the limit gets a line of its own.
	private ArrayList<String> wrap() {
		ArrayList<String> lines = new ArrayList<>();
		if (text.isEmpty()) {
			return lines;
		}
		float glyph = size * GLYPH_WIDTH * Math.abs( scale.x );
		for (String paragraph : text.split( "\n", -1 )) {
			String line = "";
			for (String word : paragraph.split( " " )) {
				if (word.isEmpty()) {
					continue;
				}
				String longer = line.isEmpty() ? word : line + " " + word;
				if (!line.isEmpty() && longer.length() * glyph > maxWidth) {
					lines.add( line );
					line = word;
				} else {
					line = longer;
				}
			}
			lines.add( line );
		}
		return lines;
	}
}
