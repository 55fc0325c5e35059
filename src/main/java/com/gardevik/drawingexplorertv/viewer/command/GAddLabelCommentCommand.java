package com.gardevik.drawingexplorertv.viewer.command;

import com.gardevik.drawingexplorertv.GDrawingScene;
import com.gardevik.drawingexplorertv.viewer.drawing.GImageItem;
import com.gardevik.drawingexplorertv.viewer.engine.GCommand;
import com.gardevik.drawingexplorertv.viewer.engine.GFeaturePoint;
import com.gardevik.drawingexplorertv.viewer.engine.GScreenAdapter;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

/**
 * Base of the commands that place a comment by taps (text, photo and voice markers, length and
 * coordinate measures). Meanwhile a drag pans and a pinch zooms the view.
 */
public class GAddLabelCommentCommand extends GCommand
{
	// Size of the photo and voice markers, in dip.
	protected static final int MARKER_SIZE = 32;

	public GAddLabelCommentCommand()
	{
		super();
	}

	@Override
	public void DoScroll(int nOldScreenX, int nOldScreenY, int nNewScreenX, int nNewScreenY)
	{
		view.getScene().doMove(nOldScreenX, nOldScreenY, nNewScreenX, nNewScreenY);
	}

	@Override
	public void DoZoom(float scaleFactor, int nScreenX, int nScreenY)
	{
		view.getScene().doScale(scaleFactor, nScreenX, nScreenY);
	}

	/**
	 * Adds a photo (1) or voice (2) marker at the tapped point to the private comments, which saves
	 * them.
	 */
	protected GImageItem addImageComment(int imageType, int nScreenX, int nScreenY)
	{
		GDrawingScene drawingscene = (GDrawingScene) view.getScene();
		GImageItem item = new GImageItem(imageType);
		item.setPostion(drawingscene.screenToWorld(nScreenX, nScreenY));
		item.setSize(MARKER_SIZE, MARKER_SIZE);
		item.setColor(drawingscene.getCommentColor());
		drawingscene.addPrivateComment(item);
		return item;
	}

	/**
	 * The world point of a tap, pulled onto an end point or intersection of the drawing within 20
	 * dip.
	 */
	protected GVector2d getSnappedWorldPt(int nScreenX, int nScreenY)
	{
		GVector2d pt = view.getScene().screenToWorld(nScreenX, nScreenY);
		GFeaturePoint point = view.getScene().getFeaturePointByWorldPt((float) pt.x, (float) pt.y,
				GScreenAdapter.instance().dip2px(20));
		if (point.type == 1 || point.type == 2)
			pt.set(point.x, point.y);
		return pt;
	}
}
