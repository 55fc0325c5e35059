/*
 * Polyline vertex: a point plus the kind and radius of its outgoing segment.
 */
package com.gardevik.drawingexplorertv.viewer.geo;

public class GVertex2d
{
	public GVector2d point;
	
	public byte type;        
	public double radius;
	
	public GVertex2d()
	{
		point = new GVector2d();
		radius = 0.0;
	}
}
