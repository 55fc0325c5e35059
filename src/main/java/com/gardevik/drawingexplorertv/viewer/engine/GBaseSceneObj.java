/*
 * Root of the drawable scene objects: subclasses implement Draw. Each object carries a visibility
 * flag that starts true, an optional bounding box and a free-form tag that
 * GCompositeSceneObj.findByTag compares by identity.
 */
package com.gardevik.drawingexplorertv.viewer.engine;

import com.gardevik.drawingexplorertv.viewer.geo.GBoundingBoxf;
import com.gardevik.drawingexplorertv.viewer.geo.GVector3f;

import javax.microedition.khronos.opengles.GL10;

public abstract class GBaseSceneObj {
    public abstract void Draw(GL10 gl, float scale);

    private boolean visible = true;

    public boolean Visible() {
        return visible;
    }

    public void SetVisible(boolean val) {
        visible = val;
    }

    GBoundingBoxf boundingBox;

    public void buildBoundingBox(GVector3f boxMax, GVector3f boxMin) {
        boundingBox = new GBoundingBoxf(boxMax, boxMin);
    }

    public Object tag;
}
