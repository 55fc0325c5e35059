/*
 * Ordered list of polyline vertices, where each vertex's type and radius shape the segment to the
 * next vertex.
 */
package com.gardevik.drawingexplorertv.viewer.geo;

import java.util.ArrayList;
import java.util.List;

public class GVertex2dList
{
	private List<GVertex2d> objList;

	public GVertex2dList()
	{
		objList = new ArrayList<GVertex2d>();
	}

	public int size() {
		return objList.size();
	}

	public void clear() {
		objList.clear();
	}

	public GVertex2d itemAt(int idx) {
		return objList.get(idx);
	}

	public void addLineVertex(GVector2d point) {
		GVertex2d newVertex = new GVertex2d();
		newVertex.point.set(point);
		newVertex.type = GGeoTypes.ArcTypes.atLine;
		newVertex.radius = 0.0;

		objList.add(newVertex);
	}

	public void addArcVertex(GVector2d point, byte arcType, double radius) {
		GVertex2d newVertex = new GVertex2d();
		newVertex.point.set(point);
		newVertex.type = arcType;
		newVertex.radius = radius;

		objList.add(newVertex);
	}

	/**
	 * Builds a GLine2d or GArc2d for each consecutive pair of vertices and merges their boxes. So
	 * n vertices give n-1 segments, the last vertex's type is never read, and fewer than two
	 * vertices return null. An invalid arc falls back to the box of its end points.
	 */
	public GBox2d getBox() {
		GBox2d box2d = null;
		for (int i = 0; i < objList.size() - 1; i++) {
			GBaseLine2d baseLine;
			GVertex2d vertex1 = objList.get(i);
			GVertex2d vertex2 = objList.get(i + 1);
			if (vertex1.type == GGeoTypes.ArcTypes.atLine) {
				baseLine = new GLine2d(vertex1.point, vertex2.point);
			} else {
				baseLine = new GArc2d(vertex1.point, vertex2.point, vertex1.radius, vertex1.type);
			}

			if (box2d == null) {
				box2d = baseLine.getBox();
			} else {
				box2d.expand(baseLine.getBox());
			}
		}

		return box2d;
	}
}
