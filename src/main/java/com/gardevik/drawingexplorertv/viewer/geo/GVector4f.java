/*
 * Float 4-vector with package-visible fields. The no-argument constructor, and an array whose
 * length isn't 4, both leave every component at zero.
 */
package com.gardevik.drawingexplorertv.viewer.geo;

public class GVector4f {
	float x;
	float y;
	float z;
	float w;
	
	public GVector4f() {
		x = 0.0f;
		y = 0.0f;
		z = 0.0f;
	}
	
	public GVector4f(GVector4f v4f) {
		x = v4f.x;
		y = v4f.y;
		z = v4f.z;
		w = v4f.w;
	}
	
	public GVector4f(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}
	
	public GVector4f(float []o) {
		if (o.length == 4) {
			x = o[0];
			y = o[1];
			z = o[2];
			w = o[3];
		}
	}
	
	/**
	 * Copies x, y and z into a new GVector3f and drops w.
	 */
	public GVector3f toVec3f() {
		GVector3f v3f = new GVector3f();
		v3f.x = this.x;
		v3f.y = this.y;
		v3f.z = this.z;
		
		return v3f;
	}
	
	public float[] toArray() {
		float[] v = {x, y, z, w};
		return v;
	}
}
