package com.gardevik.drawingexplorertv.viewer.command;

import com.gardevik.drawingexplorertv.GDrawingScene;
import com.gardevik.drawingexplorertv.viewer.drawing.GPolyLineItem;
import com.gardevik.drawingexplorertv.viewer.engine.GCommand;

/**
 * Draws freehand: a drag lays a polyline through the touched points, added when the finger lifts.
 * The toolbar creates its button locked, so it stays on for the next stroke.
 */
public class GAddPolyLineCommentCommand extends GCommand
{
	private GPolyLineItem curItem;

	public GAddPolyLineCommentCommand()
	{
		super();
		this.type = GCommandTypes.cmdAddPolyLineComment;
	}

	@Override
	public void DoTouchDown(int nScreenX, int nScreenY)
	{
		GDrawingScene drawingscene = (GDrawingScene) view.getScene();
		curItem = new GPolyLineItem();
		curItem.setColor(drawingscene.getCommentColor());
		curItem.setLineWidth((short) 2);
		curItem.addPoint(drawingscene.screenToWorld(nScreenX, nScreenY));
	}

	@Override
	public void DoScroll(int nOldScreenX, int nOldScreenY, int nNewScreenX, int nNewScreenY)
	{
		if (curItem == null)
			return;
		GDrawingScene drawingscene = (GDrawingScene) view.getScene();
		curItem.addPoint(drawingscene.screenToWorld(nNewScreenX, nNewScreenY));
		drawingscene.ClearTempSceneObj();
		drawingscene.AddTempSceneObj(curItem.getSceneObj());
	}

	/**
	 * A stroke of one point (a tap) adds nothing.
	 */
	@Override
	public void DoTouchUp()
	{
		GPolyLineItem item = curItem;
		curItem = null;
		if (item == null || item.getPointCount() < 2)
			return;
		GDrawingScene drawingscene = (GDrawingScene) view.getScene();
		drawingscene.ClearTempSceneObj();
		drawingscene.addPrivateComment(item);
		if (!isLocked())
			view.getCommandCenter().cancel();
	}
}
