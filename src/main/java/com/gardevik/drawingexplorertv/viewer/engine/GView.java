package com.gardevik.drawingexplorertv.viewer.engine;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL surface of the viewer. Its renderer draws the scene (the engine's drawing, then the
 * comment and temporary scene objects) with the scene's camera; its command centre runs the
 * current command, which GInputHandler feeds with the gestures.
 */
public class GView extends GLSurfaceView {
	private GScene scene;
	private GCommandCenter commandCenter;

	public GView(Context context, AttributeSet attrs, GScene scene) {
		super(context, attrs);
		// The command centre starts command 0 at once, which reaches the scene through this view.
		this.scene = scene;
		commandCenter = new GCommandCenter(this);

		setRenderer(new SceneRenderer());
	}

	public GCommandCenter getCommandCenter() {
		return commandCenter;
	}

	public GScene getScene() {
		return scene;
	}

	/**
	 * Ends the running command, which clears its temporary objects.
	 */
	public void destroy() {
		GCommand command = commandCenter.getCurrentCommand();
		if (command != null)
			command.Cancel();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		scene.setViewSize(w, h);
	}

	private class SceneRenderer implements GLSurfaceView.Renderer {
		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
			gl.glDisable(GL10.GL_DEPTH_TEST);
			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			GImageTextureManager.instance().resetTextures();
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			gl.glViewport(0, 0, width, height);
		}

		@Override
		public void onDrawFrame(GL10 gl) {
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			scene.draw(gl);
		}
	}
}
