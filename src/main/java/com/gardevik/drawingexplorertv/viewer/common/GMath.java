package com.gardevik.drawingexplorertv.viewer.common;

public class GMath {
	/**
	 * Brings an angle into (0, 2π]: angles within eps of 0 become 2π, so a direction along +x is
	 * 2π, as GVector2d.angle gives it.
	 */
	public static double normalAngle2PI_max2PI(double angle, double eps) {
		double twoPI = Math.PI * 2.0;
		while (angle > twoPI + eps)
			angle -= twoPI;
		while (angle < eps)
			angle += twoPI;
		return angle;
	}
}
