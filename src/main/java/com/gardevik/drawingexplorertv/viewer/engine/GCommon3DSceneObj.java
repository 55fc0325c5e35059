/*
 * Vertex-array scene object whose vertices have three floats each, x, y and z.
 */
package com.gardevik.drawingexplorertv.viewer.engine;

public class GCommon3DSceneObj extends GBaseCommonSceneObj {
	@Override
    int VertexSize() {
    	return 3;
    }
}
