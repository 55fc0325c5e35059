package com.gardevik.drawingexplorertv.viewer.geo;

/**
 * A point in screen pixels.
 */
public class GVector2i {
	public int x;
	public int y;

	public GVector2i() {
		this.x = 0;
		this.y = 0;
	}

	public void set(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
