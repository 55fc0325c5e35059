/*
 * Mutable 2D double vector. set and normal change it in place, while rotate, add, sub, mul and
 * extend return new vectors and leave this one unchanged.
 */
package com.gardevik.drawingexplorertv.viewer.geo;

public class GVector2d {
	public double x;
	public double y;
	
	public GVector2d() {
		this.x = 0.0;
		this.y = 0.0;
	}
	
	public GVector2d(double x, double y) {
		this.x = x;
		this.y = y;
	}
	
	public GVector2d(GVector2d vec) {
		this.x = vec.x;
		this.y = vec.y;		
	}
	
	public void set(double x, double y) {
		this.x = x;
		this.y = y;
	}
	
	public void set(GVector2d vec) {
		this.x = vec.x;
		this.y = vec.y;
	}
	
	public double distanceTo(GVector2d dest) {
		double t1 = x - dest.x;
	    double t2 = y - dest.y;
	    
	    return Math.sqrt(t1 * t1 + t2 * t2);
	}
	
	public double length() {
		return Math.sqrt(x * x + y * y);
	}
	
	/**
	 * Vectors no longer than DistEpsilon stay as they are, which avoids dividing by a near-zero
	 * length.
	 */
	public void normal() {
		double vLen = length();
		if (Double.compare(vLen, GGeoTypes.DistEpsilon) > 0) {
			x = x/vLen;
			y = y/vLen;
		}
	}
	
	/**
	 * atan2 returns a value in (-π, π]. Anything below DistEpsilon, zero included, gets 2π added,
	 * so (1,0) returns 2π and (0,-1) returns 3π/2.
	 */
	public double angle() {
		double dAngle = Math.atan2(y, x);
		if (Double.compare(dAngle, GGeoTypes.DistEpsilon) < 0) {
			dAngle += Math.PI * 2.0;
		}
		
		return dAngle;
	}
	
	public static GVector2d midPoint(GVector2d vec1, GVector2d vec2) {
		GVector2d midPt = new GVector2d();
		midPt.x = (vec1.x + vec2.x) * 0.5;
		midPt.y = (vec1.y + vec2.y) * 0.5;
		
		return midPt;
	}	
	
	/**
	 * Counter-clockwise rotation about the origin; (1,0) rotated by π/2 gives about (0,1).
	 */
	public GVector2d rotate(double radians) {
		GVector2d rotatedPt = new GVector2d();
		
		double sinVal = Math.sin(radians);
		double cosVal = Math.cos(radians);
		
		rotatedPt.x = x * cosVal - y * sinVal;
		rotatedPt.y = x * sinVal + y * cosVal;
		
		return rotatedPt;
	}
	
	public GVector2d add(GVector2d vec) {
		GVector2d vecResult = new GVector2d();
		vecResult.x = this.x + vec.x;
		vecResult.y = this.y + vec.y;
		
		return vecResult;
	}
	
	public GVector2d sub(GVector2d vec) {
		GVector2d vecResult = new GVector2d();
		vecResult.x = this.x - vec.x;
		vecResult.y = this.y - vec.y;
		
		return vecResult;
	}
	
	public GVector2d mul(double t) {
		GVector2d vecResult = new GVector2d();
		vecResult.x = this.x * t;
		vecResult.y = this.y * t;
		
		return vecResult;
	}
	
	//\brief Extend this vector
	public GVector2d extend(GVector2d vec, double t) {
		// Returns this + vec * t; for example, (1,1) extended by (2,0) with t = 0.5 gives (2,1).
		return add(vec.mul(t));
	}
	
	// \brief Get the dot product of this vector with vector2
    public  double dot(GVector2d vec)
    {
        return (x * vec.x + y * vec.y);
    }
}
