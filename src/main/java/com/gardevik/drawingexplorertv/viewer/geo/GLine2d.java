/*
 * Straight 2D segment; all of its behaviour comes from GBaseLine2d.
 */
package com.gardevik.drawingexplorertv.viewer.geo;

public class GLine2d extends GBaseLine2d
{
	public GLine2d(GVector2d startPt, GVector2d endPt)
	{
		super(startPt, endPt);
	}
}
