package com.gardevik.drawingexplorertv.viewer.engine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import javax.microedition.khronos.opengles.GL10;

/**
 * Icon images by id (GDrawingTypes.ImageType: 1 camera, 2 audio, 3 delete, 4 edit text, 5 end
 * point). The files are registered at start; each becomes a GL texture the first time it is drawn.
 */
public class GImageTextureManager {
	private static final GImageTextureManager manager = new GImageTextureManager();

	private SparseArray<String> imageFiles = new SparseArray<String>();
	private SparseIntArray textures = new SparseIntArray();
	// Counts the GL contexts, so that other textures (text) know when theirs are gone.
	private int generation = 0;

	public static GImageTextureManager instance() {
		return manager;
	}

	public synchronized void addImageFile(int id, String path) {
		imageFiles.put(id, path);
	}

	/**
	 * GL thread only. Binds the texture of the image, loading it first if needed; false when the
	 * id has no readable image.
	 */
	synchronized boolean bindTexture(GL10 gl, int id) {
		int texture = textures.get(id);
		if (texture == 0) {
			String path = imageFiles.get(id);
			Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
			if (bitmap == null)
				return false;
			texture = createTexture(gl, bitmap);
			bitmap.recycle();
			textures.put(id, texture);
		}
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
		return true;
	}

	/**
	 * A new GL context has no textures: they are loaded again on use.
	 */
	synchronized void resetTextures() {
		textures.clear();
		generation++;
	}

	synchronized int getGeneration() {
		return generation;
	}

	static int createTexture(GL10 gl, Bitmap bitmap) {
		int[] names = new int[1];
		gl.glGenTextures(1, names, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, names[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		return names[0];
	}
}
