/*
 * Runs as a two-step command in which a null coordPt means the first step. The first tap stores
 * the snapped point and shows a 5-dip end-point marker as a temporary scene object. The second tap
 * builds a GCoordCommentItem from that point and the tap position, removes the marker, and adds
 * the item to the private comments. A locked command then returns to step one; otherwise the
 * command center cancels it.
 */
package com.gardevik.drawingexplorertv.viewer.command;

import com.gardevik.drawingexplorertv.GDrawingScene;
import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.viewer.drawing.GCoordCommentItem;
import com.gardevik.drawingexplorertv.viewer.engine.GColor;
import com.gardevik.drawingexplorertv.viewer.engine.GEndPointSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GScreenAdapter;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

/**
 * Labels a point with its coordinates: the first tap picks the point (snapped to the drawing's end
 * points and intersections), the second places the label.
 */
public class GAddCoordCommentCommand extends GAddLabelCommentCommand
{
	/**
	 * Set only while the command waits for the second tap; null otherwise.
	 */
	private GVector2d coordPt;

	public GAddCoordCommentCommand()
	{
		super();
		this.type = GCommandTypes.cmdAddCoordComment;
	}

	@Override
	public void Initial()
	{
		super.Initial();
		notifyCmdMassageChanged(R.string.coord_command_step1);
	}

	@Override
	public void DoSingleTap(int nScreenX, int nScreenY)
	{
		GDrawingScene drawingscene = (GDrawingScene) view.getScene();
		if (coordPt == null)
		{
			coordPt = getSnappedWorldPt(nScreenX, nScreenY);
			GEndPointSceneObj marker = new GEndPointSceneObj((float) coordPt.x, (float) coordPt.y,
					GScreenAdapter.instance().dip2px(5));
			marker.SetSingleColor(new GColor(drawingscene.getCommentColor()));
			// Clears earlier temporary objects so that only this marker is drawn.
			drawingscene.ClearTempSceneObj();
			drawingscene.AddTempSceneObj(marker);
			notifyCmdMassageChanged(R.string.coord_command_step2);
			return;
		}

		// Each of the two text lines is 20 dip high at the current zoom.
		float textHeight = drawingscene.getWorldScreenRatio() * GScreenAdapter.instance().dip2px(20);
		GCoordCommentItem item = new GCoordCommentItem();
		item.setColor(drawingscene.getCommentColor());
		item.setCoordPosition(coordPt);
		item.setTextHeightAndPosition(textHeight, drawingscene.screenToWorld(nScreenX, nScreenY));
		// Reset before the item is added, so a locked command starts the next label at step one.
		coordPt = null;
		drawingscene.ClearTempSceneObj();
		drawingscene.addPrivateComment(item);
		if (isLocked())
			notifyCmdMassageChanged(R.string.coord_command_step1);
		else
			view.getCommandCenter().cancel();
	}
}
