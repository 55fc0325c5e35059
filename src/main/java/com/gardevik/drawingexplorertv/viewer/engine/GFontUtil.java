package com.gardevik.drawingexplorertv.viewer.engine;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Metrics of the comment font, the engine's font file xfont.jff. Until GScene names the file, the
 * system's monospace font stands in.
 */
public class GFontUtil {
	// Size at which text is measured; widths are given per unit of text height.
	private static final float MEASURE_SIZE = 100.0f;
	private static Typeface typeface = Typeface.MONOSPACE;

	static void setFontFile(String fontFilePath) {
		typeface = Typeface.createFromFile(fontFilePath);
	}

	/**
	 * A paint of the font at the given pixel size.
	 */
	static Paint getPaint(float textSize) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(typeface);
		paint.setTextSize(textSize);
		return paint;
	}

	/**
	 * Width of text at a text height of 1.
	 */
	public static float getTextWidth(String text) {
		return getPaint(MEASURE_SIZE).measureText(text) / MEASURE_SIZE;
	}
}
