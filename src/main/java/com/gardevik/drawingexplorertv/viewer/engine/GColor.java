package com.gardevik.drawingexplorertv.viewer.engine;

public class GColor {
	public float R, G, B,A;

	public GColor(float r, float g, float b, float a) {
		R = r;
		G = g;
		B = b;
		A = a;
	}

	/**
	 * Unpacks a packed int with red in the low byte, then green and blue, and alpha in the high
	 * byte. For example, 0x80FF0000 gives B 1, R and G 0, and A about 0.5.
	 */
	public GColor(int color) {
		A=((color>>>24) & 0xff)/255.0f;
		R=(color & 0xff)/255.0f;
		G=((color>>>8) & 0xff)/255.0f;
		B=((color>>>16) & 0xff)/255.0f;
	}
}
