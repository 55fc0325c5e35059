/*
 * Builds a text comment from a tap on the drawing. DoSingleTap turns the tap into a world position
 * and a zoom-scaled text height, creates the comment item with the scene's comment colour, and
 * opens an input dialog. Confirming with non-blank text stores the text, adds the item to the
 * scene and, unless the command is locked, cancels the command.
 */
package com.gardevik.drawingexplorertv.viewer.command;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.gardevik.drawingexplorertv.GDrawingScene;
import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.viewer.drawing.GTextCommentItem;
import com.gardevik.drawingexplorertv.viewer.engine.GScreenAdapter;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

public class GAddTextCommentCommand extends GAddLabelCommentCommand
{
	private EditText etComment;
	/**
	 * Replaced on every tap before the dialog opens, and read later by that dialog's OK handler.
	 */
	private GTextCommentItem drawingItem;

	public GAddTextCommentCommand()
	{
		super();
		this.type = GCommandTypes.cmdAddTextComment;
	}
	
	@Override
	public void Initial(){
		super.Initial();
		notifyCmdMassageChanged(R.string.text_command_step1);
	}

	@Override
	public void DoSingleTap(int nScreenX, int nScreenY){
		GDrawingScene drawingscene = (GDrawingScene)view.getScene();
		GVector2d pos = drawingscene.screenToWorld(nScreenX, nScreenY);
		// 30 dip in pixels times the world/screen ratio, so new text looks the same size at any
		// zoom. For example, 60 px at ratio 0.5 gives a height of 30.
		float textHeight=drawingscene.getWorldScreenRatio()*GScreenAdapter.instance().dip2px(30);
		drawingItem = new GTextCommentItem(pos,textHeight);
	
		drawingItem.setColor(drawingscene.getCommentColor());
		createDialog();
	}

	private void createDialog() {
		AlertDialog.Builder builder=new AlertDialog.Builder(view.getContext());
		builder.setTitle(R.string.inputtext);
		builder.setIcon(android.R.drawable.ic_dialog_info);
		
		etComment = new EditText(view.getContext());
		etComment.setSingleLine();
		builder.setView(etComment);	

		builder.setPositiveButton(R.string.ok ,new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				GDrawingScene drawingscene = (GDrawingScene)view.getScene();
				String value=etComment.getText().toString();					
								
				// Blank or whitespace-only input adds nothing and the item is dropped; otherwise
				// the untrimmed text is stored.
				if (value.trim().length() != 0) {
					
					drawingItem.setText(value);
					
					drawingscene.addPrivateComment(drawingItem);
					// A locked command stays active for further taps, while an unlocked one ends
					// after a single comment.
					if (!isLocked()) {
						view.getCommandCenter().cancel();
					}
				}
				
			}
		});

		// Cancel has no listener, so the item built by the tap is never added.
		builder.setNegativeButton(R.string.cancel, null);

		builder.show();
	}
	

}
