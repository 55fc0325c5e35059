/*
 * Axis-aligned 3D box that keeps its own min and max vectors and derives eight corners and a
 * centre from them. buildCorners must rerun after any change to min or max, as MergeBox does.
 */
package com.gardevik.drawingexplorertv.viewer.geo;

public class GBoundingBoxf {
	private final GVector3f boxMax = new GVector3f();
	private final GVector3f boxMin = new GVector3f();
	
	private GVector3f []corners;
	private GVector3f center;
	
	public GBoundingBoxf(GVector3f boxMax, GVector3f boxMin) {
		this.boxMax.set(boxMax);
		this.boxMin.set(boxMin);
		buildCorners();
	}
	
	/**
	 * Corner 0 is min and corner 7 is max; corners 1 to 3 lie on the min-z face and 4 to 6 on the
	 * max-z face. Each call makes a new array, so arrays returned earlier keep the old corners.
	 */
	private void buildCorners() {
		corners = new GVector3f[8];
		corners[0] = new GVector3f(boxMin);
		
		corners[1] = new GVector3f(boxMin.x, boxMax.y, boxMin.z);
		corners[2] = new GVector3f(boxMax.x, boxMax.y, boxMin.z);
		corners[3] = new GVector3f(boxMax.x, boxMin.y, boxMin.z);
		corners[4] = new GVector3f(boxMax.x, boxMin.y, boxMax.z);
		
		corners[5] = new GVector3f(boxMin.x, boxMin.y, boxMax.z);
		corners[6] = new GVector3f(boxMin.x, boxMax.y, boxMax.z);
		corners[7] = new GVector3f(boxMax);

		center = GVector3f.GetCenterPoint(corners[7], corners[0]);
	}
	
	public GVector3f[] getCorners() {
		return this.corners;
	}
	
	public GVector3f GetCenterPoint() {
		return this.center;
	}
	
	public float GetSphereRaius() {
		return corners[0].distanceTo(corners[7]) * 0.5f;
	}
	
	public void MergeBox(GBoundingBoxf otherBox) {
		boxMax.set(Math.max(boxMax.x, otherBox.boxMax.x),
				   Math.max(boxMax.y, otherBox.boxMax.y),
				   Math.max(boxMax.z, otherBox.boxMax.z));
		boxMin.set(Math.min(boxMin.x, otherBox.boxMin.x),
				   Math.min(boxMin.y, otherBox.boxMin.y),
				   Math.min(boxMin.z, otherBox.boxMin.z));
		//re-calculate corners, because maxPoint and minPoint may be changed.
		buildCorners();
	}
}
