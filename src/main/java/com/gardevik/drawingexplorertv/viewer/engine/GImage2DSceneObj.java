package com.gardevik.drawingexplorertv.viewer.engine;

import com.gardevik.drawingexplorertv.viewer.common.BufferUtil;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector3f;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * An icon of GImageTextureManager centred on a world point. Its size is in dip, so it keeps its
 * size on screen and its corners follow the scale.
 */
public class GImage2DSceneObj extends GCommon2DSceneObj {
	private static final FloatBuffer texCoords = BufferUtil.fBuffer(new float[] {0, 1, 1, 1, 0, 0, 1, 0});
	private final int imageId;
	private final GVector2d pos;
	private final int widthDp, heightDp;
	private float builtScale = -1;

	public GImage2DSceneObj(int imageId, GVector2d pos, int widthDp, int heightDp) {
		this.imageId = imageId;
		this.pos = new GVector2d(pos);
		this.widthDp = widthDp;
		this.heightDp = heightDp;
		primitiveType = GL10.GL_TRIANGLE_STRIP;
		SetSingleColor(new GColor(1.0f, 1.0f, 1.0f, 1.0f));
		// In the world the icon is only its point.
		GVector3f pt = new GVector3f((float) pos.x, (float) pos.y, 0);
		buildBoundingBox(pt, pt);
	}

	@Override
	public void Draw(GL10 gl, float scale) {
		if (!Visible() || !GImageTextureManager.instance().bindTexture(gl, imageId))
			return;
		if (scale != builtScale) {
			float w = GScreenAdapter.instance().dip2px(widthDp) * scale * 0.5f;
			float h = GScreenAdapter.instance().dip2px(heightDp) * scale * 0.5f;
			float x = (float) pos.x, y = (float) pos.y;
			SetVerticeAry(new float[] {x - w, y - h, x + w, y - h, x - w, y + h, x + w, y + h});
			builtScale = scale;
		}
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		super.Draw(gl, scale);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}
}
