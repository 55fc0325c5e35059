/*
 * Circle given by a centre and a radius; its box is the centre plus and minus the radius on both
 * axes.
 */
package com.gardevik.drawingexplorertv.viewer.geo;

public class GCircle2d extends GBaseObject2d
{
	public GVector2d centerPt = new GVector2d();
	public double radius;

	public GBox2d getBox() {
		GBox2d box2d = new GBox2d();

		box2d.minPt.x = centerPt.x - radius;
		box2d.maxPt.x = centerPt.x + radius;

		box2d.minPt.y = centerPt.y - radius;
		box2d.maxPt.y = centerPt.y + radius;

		return box2d;
	}
}
