package com.gardevik.drawingexplorertv.viewer.engine;

/**
 * Converts dp to pixels for the current screen. density is set by GApplication.onCreate.
 */
public class GScreenAdapter {
	public float density = 1.0f;

	private static final GScreenAdapter screenAdapter = new GScreenAdapter();

	public static GScreenAdapter instance() {
		return screenAdapter;
	}

	public int dip2px(float dpValue) {
		return (int) (dpValue * density + 0.5f);
	}
}
