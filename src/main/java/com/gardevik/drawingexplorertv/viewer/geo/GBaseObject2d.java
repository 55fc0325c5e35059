/*
 * Abstract base for 2D shapes that can report a bounding box.
 */
package com.gardevik.drawingexplorertv.viewer.geo;

public abstract class GBaseObject2d
{
	public GBaseObject2d()
	{

	}

	public abstract GBox2d getBox();
}
