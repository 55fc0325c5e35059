/*
 * Holds a filled region read from a binary stream: a fill style byte and an outline made of line
 * and arc vertices, with the bounding box taken from the vertex list.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVertex2dList;

import java.io.DataInputStream;
import java.io.IOException;

public class GHatchItem extends GBaseDrawingItem {
	private GVertex2dList vertexList;
	private byte fillStyle; // 填充样式

	public GHatchItem() {
		pType = GDrawingItemType.ditHatch;
		vertexList = new GVertex2dList();
	}

	@Override
	public void doLoadFromBinStream(DataInputStream in) throws IOException {
		super.doLoadFromBinStream(in);

		fillStyle = in.readByte();
		short vertexCount = StreamUtil.readShort(in);
		// Each vertex is a type byte followed by x and y doubles. A nonzero type adds a radius
		// double and makes an arc vertex; zero makes a line vertex. New vertices are appended to
		// any already in the list.
		for (int i = 0; i < vertexCount; i++) {
			byte type = in.readByte();

			double x = StreamUtil.readDouble(in);
			double y = StreamUtil.readDouble(in);
			GVector2d point = new GVector2d(x, y);
			if (type != 0) {
				double radius = StreamUtil.readDouble(in);
				vertexList.addArcVertex(point, type, radius);
			} else {
				vertexList.addLineVertex(point);
			}
		}
	}

    @Override
    public GBox2d getBoundingBox() {
        return vertexList.getBox();
    }

	@Override
	public int getCurVersion() {
		return 0;
	}

	@Override
	public int getDataLength() {
		return 0;
	}
}
