/*
 * Mutable 2D axis-aligned box held as a min point and a max point. The final fields fix only the
 * point objects, not their coordinates, which expand, offset and direct writes change in place.
 */
package com.gardevik.drawingexplorertv.viewer.geo;

public class GBox2d
{
	public final GVector2d minPt;
	public final GVector2d maxPt;

	public GBox2d() {
		minPt = new GVector2d();
		maxPt = new GVector2d();
	}

	public GBox2d(GBox2d box) {
		minPt = new GVector2d(box.minPt);
		maxPt = new GVector2d(box.maxPt);
	}

	/**
	 * Sorts each coordinate, so any two opposite corners give a min below the max.
	 */
	public GBox2d(GVector2d pt1, GVector2d pt2) {
		minPt = new GVector2d(Math.min(pt1.x, pt2.x), Math.min(pt1.y, pt2.y));
		maxPt = new GVector2d(Math.max(pt1.x, pt2.x), Math.max(pt1.y, pt2.y));
	}

	public GBox2d(GVector2d centerPt, double width, double height) {
		minPt = new GVector2d(centerPt.x - width / 2.0, centerPt.y - height / 2.0);
		maxPt = new GVector2d(centerPt.x + width / 2.0, centerPt.y + height / 2.0);
	}

	public GVector2d minPt() {
		return minPt;
	}

	public GVector2d maxPt() {
		return maxPt;
	}

	public void expand(GBox2d box) {
		minPt.x = Math.min(minPt.x, box.minPt.x);  
		minPt.y = Math.min(minPt.y, box.minPt.y);
		maxPt.x = Math.max(maxPt.x, box.maxPt.x);
		maxPt.y = Math.max(maxPt.y, box.maxPt.y);
	}

	public void expandToPoint(GVector2d pt) {

		minPt.x = Math.min(minPt.x, pt.x);  
		minPt.y = Math.min(minPt.y, pt.y);
		maxPt.x = Math.max(maxPt.x, pt.x);
		maxPt.y = Math.max(maxPt.y, pt.y);
	}

	public boolean notEmpty() {
		if (minPt.x > maxPt.x + GGeoTypes.DoubleResolution)
			return false;
		if (minPt.y > maxPt.y + GGeoTypes.DoubleResolution)
			return false;
		return true;
	}

	/**
	 * Overlap must exceed DistEpsilon on both axes, so boxes that only touch don't intersect. For
	 * x ranges 0..1 and 1..2, the test 1 > 1.0001 is false.
	 */
	public boolean isIntersect(GBox2d box) {
		if (notEmpty() && box.notEmpty()) {
			if (maxPt.x > box.minPt.x + GGeoTypes.DistEpsilon && minPt.x < box.maxPt.x - GGeoTypes.DistEpsilon
					&& maxPt.y > box.minPt.y + GGeoTypes.DistEpsilon && minPt.y < box.maxPt.y - GGeoTypes.DistEpsilon)
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Grows every side by value, or shrinks them when value is negative. A shrink larger than half
	 * the width or height is refused and leaves the box unchanged; for example, a 4 by 2 box with
	 * -1.5 returns false.
	 */
	public boolean offset(double value) {
		if ((value < 0) && ((-value > (maxPt.x - minPt.x)*0.5) || (-value > (maxPt.y - minPt.y)*0.5)))
			return false;
		minPt.set(minPt.x - value, minPt.y - value);
		maxPt.set(maxPt.x + value, maxPt.y + value);

		return true;
	}

	/**
	 * Points on the edges count as inside.
	 */
	public boolean containPoint(GVector2d pt) {
		if (pt.x < minPt.x || pt.x > maxPt.x)
			return false;
		if (pt.y < minPt.y || pt.y > maxPt.y)
			return false;

		return true;
	}
	
	public GVector2d[] getCorners() {
		GVector2d [] corners= new GVector2d[4];
		corners[0] = new GVector2d(minPt);
		corners[1] = new GVector2d(minPt.x, maxPt.y);
		corners[2] = new GVector2d(maxPt);
		corners[3] = new GVector2d(maxPt.x, minPt.y);
		
		return corners;
		
	}

}
