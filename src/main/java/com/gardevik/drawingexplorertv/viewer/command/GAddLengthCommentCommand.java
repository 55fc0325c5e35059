package com.gardevik.drawingexplorertv.viewer.command;

import com.gardevik.drawingexplorertv.GDrawingScene;
import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.viewer.drawing.GLengthCommentItem;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

/**
 * Measures a length: the first tap sets the start point, the second the end point; taps snap to
 * the drawing's end points and intersections. The new measure is then handed to the scan command
 * selected, so its end points can be dragged, unless the command is locked.
 */
public class GAddLengthCommentCommand extends GAddLabelCommentCommand
{
	private GLengthCommentItem curItem;

	public GAddLengthCommentCommand()
	{
		super();
		this.type = GCommandTypes.cmdAddLengthComment;
	}

	@Override
	public void Initial()
	{
		super.Initial();
		notifyCmdMassageChanged(R.string.length_command_step1);
	}

	@Override
	public void DoSingleTap(int nScreenX, int nScreenY)
	{
		GDrawingScene drawingscene = (GDrawingScene) view.getScene();
		GVector2d pt = getSnappedWorldPt(nScreenX, nScreenY);
		if (curItem == null)
		{
			// Until the end point is set the item shows an end-point icon at its start.
			curItem = new GLengthCommentItem();
			curItem.setColor(drawingscene.getCommentColor());
			curItem.setLineWidth((short) 2);
			curItem.setStartPt(pt);
			drawingscene.ClearTempSceneObj();
			drawingscene.AddTempSceneObj(curItem.getSceneObj());
			notifyCmdMassageChanged(R.string.length_command_step2);
			return;
		}

		GLengthCommentItem item = curItem;
		curItem = null;
		item.setEndPt(pt);
		drawingscene.ClearTempSceneObj();
		drawingscene.addPrivateComment(item);
		if (isLocked())
		{
			notifyCmdMassageChanged(R.string.length_command_step1);
		}
		else
		{
			Object[] params = {item};
			view.getCommandCenter().executeCommand(GCommandTypes.cmdScan, params);
		}
	}
}
