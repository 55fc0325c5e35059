/*
 * Base for 2D segments between a start and an end point. The constructor copies both points, so
 * later changes to the caller's vectors don't move the segment.
 */
package com.gardevik.drawingexplorertv.viewer.geo;

public abstract class GBaseLine2d extends GBaseObject2d
{
	public final GVector2d startPt;
	public final GVector2d endPt;

	public GBaseLine2d(GVector2d startPt, GVector2d endPt) {
		this.startPt = new GVector2d(startPt);
		this.endPt = new GVector2d(endPt);
	}

	/**
	 * Returns the axis-aligned box of the two end points. A vertical or horizontal segment is
	 * widened by 0.5 on each side, so (2,0)-(2,5) gives x 1.5..2.5 and y 0..5.
	 */
	public GBox2d getBox() {
		GBox2d curBox = new GBox2d();
		if (Double.compare(startPt.x, endPt.x) == 0) {
			curBox.minPt.x = startPt.x - 0.5;
			curBox.minPt.y = Math.min(startPt.y, endPt.y);
			curBox.maxPt.x = startPt.x + 0.5;
			curBox.maxPt.y = Math.max(startPt.y, endPt.y);
		} else if (Double.compare(startPt.y, endPt.y) == 0) {
			curBox.minPt.x = Math.min(startPt.x, endPt.x);
			curBox.minPt.y = startPt.y - 0.5;
			curBox.maxPt.x = Math.max(startPt.x, endPt.x);
			curBox.maxPt.y = startPt.y + 0.5;
		} else {
			curBox.minPt.x = Math.min(startPt.x, endPt.x);
			curBox.minPt.y = Math.min(startPt.y, endPt.y);
			curBox.maxPt.x = Math.max(startPt.x, endPt.x);
			curBox.maxPt.y = Math.max(startPt.y, endPt.y);
		}

		return curBox;
	}
}
