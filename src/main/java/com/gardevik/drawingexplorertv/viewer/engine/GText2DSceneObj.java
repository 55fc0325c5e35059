package com.gardevik.drawingexplorertv.viewer.engine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.gardevik.drawingexplorertv.viewer.common.BufferUtil;
import com.gardevik.drawingexplorertv.viewer.geo.GVector3f;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A line of text in the comment font, height in world units. It is drawn as a quad textured with
 * the text, made on the GL thread the first time it is drawn and tinted by the single colour.
 * horzAlign: 0 left, 1 right, 2 centre of the text at pos; vertAlign: 0 top, 1 bottom, 2 middle.
 */
public class GText2DSceneObj extends GCommon2DSceneObj {
	// Pixel height of the text texture.
	private static final int TEXTURE_HEIGHT = 64;
	private static final FloatBuffer texCoords = BufferUtil.fBuffer(new float[] {0, 1, 1, 1, 0, 0, 1, 0});
	private final String text;
	private int lineWidth = 1;
	private int texture = 0;
	private int textureGeneration = -1;

	public GText2DSceneObj(String text, GVector3f pos, float angle, float height, byte horzAlign, byte vertAlign) {
		this.text = text;
		primitiveType = GL10.GL_TRIANGLE_STRIP;

		// The letters are drawn at 0.8 of the font's width, as the comment items measure them.
		float width = GFontUtil.getTextWidth(text) * height * 0.8f;
		float left = horzAlign == 1 ? -width : (horzAlign == 2 ? -width * 0.5f : 0);
		float bottom = vertAlign == 0 ? -height : (vertAlign == 2 ? -height * 0.5f : 0);
		float[] corners = {left, bottom, left + width, bottom, left, bottom + height, left + width, bottom + height};
		// Turned by angle (degrees, counter-clockwise) about pos.
		double rad = Math.toRadians(angle);
		float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
		float[] vertexAry = new float[8];
		GVector3f max = new GVector3f(-Float.MAX_VALUE, -Float.MAX_VALUE, 0);
		GVector3f min = new GVector3f(Float.MAX_VALUE, Float.MAX_VALUE, 0);
		for (int i = 0; i < 8; i += 2) {
			vertexAry[i] = pos.x + corners[i] * cos - corners[i + 1] * sin;
			vertexAry[i + 1] = pos.y + corners[i] * sin + corners[i + 1] * cos;
			max.set(Math.max(max.x, vertexAry[i]), Math.max(max.y, vertexAry[i + 1]), 0);
			min.set(Math.min(min.x, vertexAry[i]), Math.min(min.y, vertexAry[i + 1]), 0);
		}
		SetVerticeAry(vertexAry);
		buildBoundingBox(max, min);
	}

	// Stroke width in pixels of the letters in the texture.
	public void setLineWidth(int width) {
		lineWidth = width;
	}

	private Bitmap buildTextBitmap() {
		// Text size = texture height; the quad takes the texture's width at 0.8.
		Paint paint = GFontUtil.getPaint(TEXTURE_HEIGHT);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(lineWidth);
		int width = Math.max(1, (int) Math.ceil(GFontUtil.getTextWidth(text) * TEXTURE_HEIGHT));
		Bitmap bitmap = Bitmap.createBitmap(width, TEXTURE_HEIGHT, Bitmap.Config.ARGB_8888);
		new Canvas(bitmap).drawText(text, 0, TEXTURE_HEIGHT * 0.8f, paint);
		return bitmap;
	}

	@Override
	public void Draw(GL10 gl, float scale) {
		if (!Visible())
			return;
		int generation = GImageTextureManager.instance().getGeneration();
		if (texture == 0 || textureGeneration != generation) {
			Bitmap bitmap = buildTextBitmap();
			texture = GImageTextureManager.createTexture(gl, bitmap);
			bitmap.recycle();
			textureGeneration = generation;
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
		}
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		super.Draw(gl, scale);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}
}
