package com.gardevik.drawingexplorertv.viewer.command;

import android.app.Activity;
import android.graphics.Bitmap;

import com.gardevik.drawingexplorertv.GPhotoWindow;
import com.gardevik.drawingexplorertv.IViewMsgHandler;
import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.viewer.drawing.GDrawingTypes;
import com.gardevik.drawingexplorertv.viewer.drawing.GImageItem;

/**
 * A tap places a photo marker and opens its photo window, which offers to take a photo or pick
 * one; the camera (request 1) or the gallery (request 4) answers to this command. Closing the
 * window ends the command unless it is locked (GPhotoWindow).
 */
public class GAddPhotoCommentCommand extends GAddLabelCommentCommand
{
	private GPhotoWindow photoWindow;

	public GAddPhotoCommentCommand()
	{
		super();
		this.type = GCommandTypes.cmdAddPhotoComment;
	}

	@Override
	public void Initial()
	{
		super.Initial();
		notifyCmdMassageChanged(R.string.cameraprompt);
	}

	@Override
	public void DoSingleTap(int nScreenX, int nScreenY)
	{
		GImageItem item = addImageComment(GDrawingTypes.ImageType.itCamera, nScreenX, nScreenY);

		photoWindow = new GPhotoWindow(view.getContext(), view, item, nScreenX, nScreenY);
		photoWindow.show();
		photoWindow.doAddPhoto();
	}

	@Override
	public void ReceiveActivityResult(int result, int requestCode, Object[] params)
	{
		if (result != Activity.RESULT_OK)
			return;
		if (requestCode == IViewMsgHandler.CAMERA_CODE)
			photoWindow.savePhotoToItem();
		else if (requestCode == IViewMsgHandler.PICKPHOTO_CODE)
			photoWindow.saveBitmap((Bitmap) params[0]);
	}
}
