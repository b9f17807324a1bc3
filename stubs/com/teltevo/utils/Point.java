// Stand-in for the engine's Point: a pair of ints.
package com.teltevo.utils;

public class Point {

	public int x;
	public int y;

	public Point() {
	}

	public Point( int x, int y ) {
		this.x = x;
		this.y = y;
	}

	public Point( Point p ) {
		this.x = p.x;
		this.y = p.y;
	}

	public Point set( int x, int y ) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Point offset( int dx, int dy ) {
		x += dx;
		y += dy;
		return this;
	}
}
