package com.gardevik.drawingexplorertv.viewer.command;

import android.app.Activity;

import com.gardevik.drawingexplorertv.GDrawingPathConfig;
import com.gardevik.drawingexplorertv.GDrawingScene;
import com.gardevik.drawingexplorertv.GDrawingView;
import com.gardevik.drawingexplorertv.IViewMsgHandler;
import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.recorder.RecorderUtil;
import com.gardevik.drawingexplorertv.viewer.drawing.GDrawingTypes;
import com.gardevik.drawingexplorertv.viewer.drawing.GImageItem;

import java.io.File;

/**
 * A tap places a voice marker and starts the sound recorder; the recording that comes back
 * (request 17, its path in params[0]) is named on the marker. Then the command ends unless it is
 * locked.
 */
public class GAddAudioCommentCommand extends GAddLabelCommentCommand
{
	private GImageItem curItem;

	public GAddAudioCommentCommand()
	{
		super();
		this.type = GCommandTypes.cmdAddAudioComment;
	}

	@Override
	public void Initial()
	{
		super.Initial();
		notifyCmdMassageChanged(R.string.audioprompt);
	}

	@Override
	public void DoSingleTap(int nScreenX, int nScreenY)
	{
		curItem = addImageComment(GDrawingTypes.ImageType.itAudio, nScreenX, nScreenY);

		Object[] params = {GDrawingPathConfig.instance().getVoiceDir()};
		((GDrawingView) view).handleMsg(IViewMsgHandler.AUDIO_CODE, params);
	}

	@Override
	public void ReceiveActivityResult(int result, int requestCode, Object[] params)
	{
		if (requestCode != RecorderUtil.RECORD_CODE)
			return;
		// A cancelled or empty recording leaves the marker without one.
		if (result == Activity.RESULT_OK && params[0] != null)
		{
			GDrawingScene drawingscene = (GDrawingScene) view.getScene();
			curItem.addAttachment(new File((String) params[0]).getName());
			drawingscene.updateComment(curItem);
			drawingscene.saveComments(true);
		}
		curItem = null;
		if (!isLocked())
			view.getCommandCenter().cancel();
	}
}
