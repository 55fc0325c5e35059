package com.gardevik.drawingexplorertv.viewer.geo;

import com.gardevik.drawingexplorertv.viewer.common.GMath;

public class GArc2d extends GBaseLine2d
{
	private byte arcType;
	private boolean isValid;

	private double radius;
	private GVector2d centerPt;
	private double startAngle;
	private double endAngle;

	/**
	 * Keeps both end points, the radius and the arc type, then works out whether the arc is valid
	 * and, for a valid arc, its centre and angles.
	 */
	public GArc2d(GVector2d startPt, GVector2d endPt, double radius, byte arcType) {
		super(startPt, endPt);

		this.radius = radius;
		this.arcType = arcType;

		buildParams();
	}

	public GArc2d(GArc2d arc2d) {
		// The centre and angles are recomputed from the copied points, not copied.
		super(arc2d.startPt, arc2d.endPt);
		this.radius = arc2d.getRadius();
		this.arcType = arc2d.getArcType();

		buildParams();
	}

	public double getRadius() {
		return radius;
	}

	public byte getArcType() {
		return arcType;
	}

	public boolean isValid() {
		return isValid;
	}

	public double getStartAngle() {
		return startAngle;
	}

	public double getEndAngle() {
		return endAngle;
	}

	public GVector2d getCenterPt() {
		return centerPt;
	}

	/**
	 * The centre lies on the chord's perpendicular: from the halfway point of the chord it moves
	 * sqrt(r² - half chord²) along the chord turned 90 degrees (left for atAcs and atCl, right
	 * otherwise). For start (0,0), end (2,0) and r = 1, the half chord is (1,0),
	 * sqrDist is 0, and the centre is (1,0).
	 */
	private GVector2d calcCenterPt() {
		GVector2d centerPt = new GVector2d();

		GVector2d midPt = GVector2d.midPoint(startPt, endPt);
		GVector2d tmpVec = new GVector2d(endPt.x - midPt.x, endPt.y - midPt.y);
		GVector2d tmpVec2;

		if (arcType == GGeoTypes.ArcTypes.atAcs || arcType == GGeoTypes.ArcTypes.atCl) {
			tmpVec2 = tmpVec.rotate(Math.PI / 2.0);   
		} else {
			tmpVec2 = tmpVec.rotate(-Math.PI / 2.0);
		}

		// When r² minus the half-chord length squared is below DistEpsilon, dist stays 0 and the
		// centre sits on the chord midpoint.
		double sqrDist = radius * radius - (tmpVec.x * tmpVec.x + tmpVec.y * tmpVec.y);
		double dist = 0.0;
		if (Double.compare(sqrDist, GGeoTypes.DistEpsilon) >= 0) {
			dist = Math.sqrt(sqrDist);
		}

		// The turned vector must be unit length so that dist is applied as a real distance.
		tmpVec2.normal();

		centerPt.x = midPt.x + tmpVec2.x * dist;
		centerPt.y = midPt.y + tmpVec2.y * dist;

		return centerPt;
	}

	public boolean isClockwise()
	{
		return (arcType == GGeoTypes.ArcTypes.atCs || arcType == GGeoTypes.ArcTypes.atCl);
	}

	/**
	 * The arc is invalid when the radius is below DistEpsilon, or when half the chord exceeds the
	 * radius by more than DistEpsilon.
	 */
	private boolean isValidArc()
	{
		boolean bValidArc = true;

		double chordLen = startPt.distanceTo(endPt);  
		if (Double.compare(radius, GGeoTypes.DistEpsilon) < 0) {
			bValidArc = false;
		} else if (Double.compare(chordLen / 2.0 - radius, GGeoTypes.DistEpsilon) > 0) {
			bValidArc = false;
		}

		return bValidArc;
	}

	private void calcAngles()
	{
		GVector2d tmpVector;
		tmpVector = startPt.sub(centerPt);
		startAngle = tmpVector.angle();

		tmpVector = endPt.sub(centerPt);
		endAngle = tmpVector.angle();

		// Both angles are measured from the centre, so centerPt must be set first.
		startAngle = GMath.normalAngle2PI_max2PI(startAngle, GGeoTypes.DistEpsilon);  
		endAngle = GMath.normalAngle2PI_max2PI(endAngle, GGeoTypes.DistEpsilon); 
	}

	/**
	 * Starts from the chord box, then widens it to each axis extreme the arc sweeps past. An
	 * invalid arc falls back to the chord box.
	 */
	public GBox2d getBox() {
		GBox2d box2d;  

		if (isValidArc()) {
			box2d = new GBox2d(startPt, endPt);

			// The sweep runs counter-clockwise from fromAngle to toAngle; a clockwise arc runs from
			// its end angle up to its start angle.
			double fromAngle = isClockwise() ? endAngle : startAngle;
			double toAngle = isClockwise() ? startAngle : endAngle;
			// A from angle at or above the to angle means the sweep crosses angle 0, the +x
			// extreme.
			if (fromAngle >= toAngle) {
				box2d.maxPt.x = centerPt.x + radius;
			}

			double halfPI = Math.PI / 2.0;
			// This literal is 3π/2.
			double threeHalvesPI = 4.71238898038469;

			if (sweepsPast(fromAngle, toAngle, halfPI)) {
				box2d.maxPt.y = centerPt.y + radius;
			}

			if (sweepsPast(fromAngle, toAngle, Math.PI)) {
				box2d.minPt.x = centerPt.x - radius;
			}

			if (sweepsPast(fromAngle, toAngle, threeHalvesPI)) {
				box2d.minPt.y = centerPt.y - radius;
			}
		} else {
			box2d = super.getBox();
		}

		return box2d;
	}

	/**
	 * Whether the counter-clockwise sweep from fromAngle to toAngle passes angle. A sweep that
	 * wraps through 0 passes every angle above fromAngle or below toAngle.
	 */
	private static boolean sweepsPast(double fromAngle, double toAngle, double angle) {
		if (fromAngle >= toAngle)
			return fromAngle < angle || toAngle > angle;
		return fromAngle < angle && toAngle > angle;
	}

	/**
	 * centerPt must be computed before calcAngles, which reads it. For an invalid arc, getCenterPt
	 * returns null.
	 */
	private void buildParams() {
		isValid = isValidArc();
		if (isValid) {
			centerPt = calcCenterPt();
			calcAngles();
		} else {
			centerPt = null;
			startAngle = 0.0;
			endAngle = 0.0;
		}
	}
}
