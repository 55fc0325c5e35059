/*
 * Adds an ellipse comment by dragging. Touch down fixes one world corner. Each scroll rebuilds the
 * ellipse, centred between that corner and the finger, and shows it as a temporary object. Touch
 * up adds the last ellipse to the private comments and, unless the command is locked, cancels it.
 */
package com.gardevik.drawingexplorertv.viewer.command;

import com.gardevik.drawingexplorertv.GDrawingScene;
import com.gardevik.drawingexplorertv.viewer.drawing.GEllipseItem;
import com.gardevik.drawingexplorertv.viewer.engine.GCommand;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

/**
 * A drag spans a box from one corner to the opposite one; the ellipse inscribed in it is added
 * when the finger lifts.
 */
public class GAddEllipseCommentCommand extends GCommand
{
	private GVector2d startPt;
	private GEllipseItem curItem;

	public GAddEllipseCommentCommand()
	{
		super();
		this.type = GCommandTypes.cmdAddEllipseComment;
	}

	@Override
	public void DoTouchDown(int nScreenX, int nScreenY)
	{
		startPt = view.getScene().screenToWorld(nScreenX, nScreenY);
		// Drops any ellipse from an earlier touch, so a touch without a drag adds nothing.
		curItem = null;
	}

	@Override
	public void DoScroll(int nOldScreenX, int nOldScreenY, int nNewScreenX, int nNewScreenY)
	{
		// A scroll with no touch down before it is ignored.
		if (startPt == null)
			return;
		GDrawingScene drawingscene = (GDrawingScene) view.getScene();
		if (curItem == null)
		{
			curItem = new GEllipseItem();
			curItem.setColor(drawingscene.getCommentColor());
			curItem.setLineWidth((short) 2);
		}
		GVector2d endPt = drawingscene.screenToWorld(nNewScreenX, nNewScreenY);
		// The radii are half the box sides. From (0,0) to (10,4) the centre is (5,2) and the radii
		// are 5 and 2. abs keeps them positive when the drag goes up or left.
		curItem.setParams(GVector2d.midPoint(startPt, endPt), Math.abs(endPt.x - startPt.x) * 0.5,
				Math.abs(endPt.y - startPt.y) * 0.5);
		drawingscene.ClearTempSceneObj();
		drawingscene.AddTempSceneObj(curItem.getSceneObj());
	}

	@Override
	public void DoTouchUp()
	{
		// Both fields are reset before the early return, so the next touch always starts clean.
		GEllipseItem item = curItem;
		curItem = null;
		startPt = null;
		if (item == null)
			return;
		GDrawingScene drawingscene = (GDrawingScene) view.getScene();
		drawingscene.ClearTempSceneObj();
		drawingscene.addPrivateComment(item);
		if (!isLocked())
			view.getCommandCenter().cancel();
	}
}
