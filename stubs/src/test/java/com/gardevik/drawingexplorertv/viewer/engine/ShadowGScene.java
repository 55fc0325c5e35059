package com.gardevik.drawingexplorertv.viewer.engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native CAD engine (libNativeScene), which is not rebuilt: a Robolectric shadow
 * of GScene's native methods, registered with shadows= in src/test/resources/robolectric.properties.
 * It answers as the engine does for an empty drawing: nothing to draw, no extents, one layer "0",
 * the layouts "Model" and "Layout1", no snap point. It keeps the layer's visibility and the current
 * layout that the viewer sets.
 */
@Implements(GScene.class)
public class ShadowGScene {
	private boolean layerVisible = true;
	private int currentLayout = 0;

	@Implementation
	protected void nativeInit(String fontFilePath) {
	}

	@Implementation
	protected void nativeDestroy() {
	}

	@Implementation
	protected void nativeLoadFile(String fileName, boolean openLinetype) {
	}

	@Implementation
	protected void nativeStopLoading() {
	}

	@Implementation
	protected double[] nativeGetExtents() {
		return null;
	}

	@Implementation
	protected GFeaturePoint nativeGetFeaturePoint(double x, double y, double tolerance) {
		return null;
	}

	@Implementation
	protected void nativeDraw(double originX, double originY) {
	}

	@Implementation
	protected void nativeSetCurrentLayout(int index) {
		currentLayout = index;
	}

	@Implementation
	protected int getLayerCount() {
		return 1;
	}

	@Implementation
	protected GLayerData getLayerDataByIndex(int index) {
		// Layer 0 in white (red in the low byte).
		return new GLayerData(0, "0", 0xffffff, layerVisible);
	}

	@Implementation
	protected void setLayerVisibility(int layerId, boolean visible) {
		layerVisible = visible;
	}

	@Implementation
	protected void updateAfterLayerVisibilityChanged() {
	}

	@Implementation
	protected int getLayoutCount() {
		return 2;
	}

	@Implementation
	protected String getLayoutNameByIndex(int index) {
		return index == 0 ? "Model" : "Layout1";
	}
}
