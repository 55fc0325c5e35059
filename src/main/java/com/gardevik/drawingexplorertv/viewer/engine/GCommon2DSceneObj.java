/*
 * Vertex-array scene object whose vertices have two floats each, x and y.
 */
package com.gardevik.drawingexplorertv.viewer.engine;

public class GCommon2DSceneObj extends GBaseCommonSceneObj {
    @Override
    int VertexSize() {
        return 2;
    }

}
