/*
 * Shared constants for 2D geometry: the segment kinds stored on vertices and the tolerances used
 * in comparisons.
 */
package com.gardevik.drawingexplorertv.viewer.geo;

public final class GGeoTypes
{
	public final static class ArcTypes
	{
		public static final int atLine = 0;
		public static final int atAcs = 1;
		/**
		 * GArc2d treats atCs and atCl as clockwise.
		 */
		public static final int atCs = 2;
		public static final int atAcl = 3;
		public static final int atCl = 4;
	}

	public static  final double DistEpsilon = 0.0001;

	public static  final double DoubleResolution = 1e-12; 

}
