/*
 * A mutable 3D point or vector with public fields; set overwrites it in place, the copy
 * constructor makes an independent copy, and GetCenterPoint returns a new vector.
 */
package com.gardevik.drawingexplorertv.viewer.geo;

public class GVector3f {
	public float x;
	public float y;
	public float z;

	public GVector3f() {
		this.x = 0.0f;
		this.y = 0.0f;
		this.z = 0.0f;
	}

	public GVector3f(GVector3f vec) {
		this.x = vec.x;
		this.y = vec.y;
		this.z = vec.z;
	}

	public GVector3f(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void set(GVector3f vec) {
		this.x = vec.x;
		this.y = vec.y;
		this.z = vec.z;
	}

	public void set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static GVector3f GetCenterPoint(GVector3f vec1, GVector3f vec2) {
		return new GVector3f((vec1.x + vec2.x) * 0.5f, (vec1.y + vec2.y) * 0.5f, (vec1.z + vec2.z) * 0.5f);
	}

	/**
	 * Euclidean distance over all three axes, e.g. (0,0,0) to (3,4,0) gives 5.
	 */
	public float distanceTo(GVector3f dest) {
		float t1 = x - dest.x;
		float t2 = y - dest.y;
		float t3 = z - dest.z;

		return (float) Math.sqrt(t1 * t1 + t2 * t2 + t3 * t3);
	}
}
