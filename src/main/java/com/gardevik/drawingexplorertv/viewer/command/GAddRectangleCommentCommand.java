/*
 * Lets the user drag out a rectangle comment, previewing it while the finger moves and keeping it
 * when the finger lifts. DoTouchDown stores the start point in world coordinates. Each DoScroll
 * creates the rectangle on the first move and then resets it to span from the start point to the
 * finger, replacing the scene's temporary preview. DoTouchUp clears the state, removes the preview
 * and adds the rectangle as a private comment, so a tap with no drag adds nothing.
 */
package com.gardevik.drawingexplorertv.viewer.command;

import com.gardevik.drawingexplorertv.GDrawingScene;
import com.gardevik.drawingexplorertv.viewer.drawing.GRectangleItem;
import com.gardevik.drawingexplorertv.viewer.engine.GCommand;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

/**
 * A drag from one corner to the opposite one draws a rectangle, added when the finger lifts.
 */
public class GAddRectangleCommentCommand extends GCommand
{
	private GVector2d startPt;
	private GRectangleItem curItem;

	public GAddRectangleCommentCommand()
	{
		super();
		this.type = GCommandTypes.cmdAddRectangleComment;
	}

	@Override
	public void DoTouchDown(int nScreenX, int nScreenY)
	{
		startPt = view.getScene().screenToWorld(nScreenX, nScreenY);
		curItem = null;
	}

	@Override
	public void DoScroll(int nOldScreenX, int nOldScreenY, int nNewScreenX, int nNewScreenY)
	{
		// A scroll with no touch down before it is ignored, so no rectangle is started from a
		// missing corner.
		if (startPt == null)
			return;
		GDrawingScene drawingscene = (GDrawingScene) view.getScene();
		if (curItem == null)
		{
			curItem = new GRectangleItem();
			curItem.setColor(drawingscene.getCommentColor());
			curItem.setLineWidth((short) 2);
		}
		curItem.setParams(startPt, drawingscene.screenToWorld(nNewScreenX, nNewScreenY));
		// Clearing before adding keeps exactly one preview on screen, not one per scroll step.
		drawingscene.ClearTempSceneObj();
		drawingscene.AddTempSceneObj(curItem.getSceneObj());
	}

	@Override
	public void DoTouchUp()
	{
		// The fields are reset before the early return, so the next gesture starts fresh even when
		// this one added nothing.
		GRectangleItem item = curItem;
		curItem = null;
		startPt = null;
		if (item == null)
			return;
		GDrawingScene drawingscene = (GDrawingScene) view.getScene();
		drawingscene.ClearTempSceneObj();
		drawingscene.addPrivateComment(item);
		// When isLocked is false, the command center's cancel is called after each rectangle; when
		// it is true, the command stays ready for the next drag.
		if (!isLocked())
			view.getCommandCenter().cancel();
	}
}
