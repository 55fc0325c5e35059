/*
 * The default browse-and-edit command for the drawing view. A touch-down looks through the current
 * selection for an item near the finger and remembers it along with a snap point index. The
 * scrolls that follow then drag that point, move the whole item, or pan the scene, and the
 * touch-up commits staged point edits, refreshes selection markers and saves comments. A single
 * tap first checks the delete and edit-text handles of selected items; if neither is hit, it
 * replaces the selection with the tapped item and opens photo or audio handling for image
 * comments. Camera, gallery and recorder results come back through ReceiveActivityResult.
 */
package com.gardevik.drawingexplorertv.viewer.command;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.gardevik.drawingexplorertv.GActions;
import com.gardevik.drawingexplorertv.GDrawingPathConfig;
import com.gardevik.drawingexplorertv.GDrawingScene;
import com.gardevik.drawingexplorertv.GDrawingView;
import com.gardevik.drawingexplorertv.GPhotoWindow;
import com.gardevik.drawingexplorertv.IViewMsgHandler;
import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.recorder.RecorderUtil;
import com.gardevik.drawingexplorertv.viewer.common.CommonUtil;
import com.gardevik.drawingexplorertv.viewer.drawing.GBaseDrawingItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GDrawingItemType;
import com.gardevik.drawingexplorertv.viewer.drawing.GDrawingTypes;
import com.gardevik.drawingexplorertv.viewer.drawing.GImageItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GSelectSet;
import com.gardevik.drawingexplorertv.viewer.engine.GColor;
import com.gardevik.drawingexplorertv.viewer.engine.GCommand;
import com.gardevik.drawingexplorertv.viewer.engine.GCommon2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GEndPointSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GFeaturePoint;
import com.gardevik.drawingexplorertv.viewer.engine.GIntersectionPointSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GScreenAdapter;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2i;

import java.io.File;
import java.util.Iterator;

public class GScanCommand extends GCommand
{
	private GVector2i downPt;
	/**
	 * Set by DoTouchDown and read by DoScroll and DoTouchUp; null means the touch grabbed no
	 * selected item.
	 */
	private GBaseDrawingItem snapItem;
	/**
	 * Index of the grabbed snap point, or -1 when the touch hit the item but none of its snap
	 * points, in which case a drag moves the whole item.
	 */
	private int snapPointIndex;
	/**
	 * Set by pan, zoom or a committed point edit; DoTouchUp uses it to mark the scene changed and
	 * rebuild selection markers, then clears it.
	 */
	private boolean needUpdateScene;
	/**
	 * Set by any drag that changed a comment, so DoTouchUp saves comments once per gesture rather
	 * than on every scroll step.
	 */
	private boolean isCommentUpdated;
	/**
	 * Created when a camera image comment is tapped; camera and gallery results are written
	 * through it.
	 */
	private GPhotoWindow popupWindow;

	public GScanCommand()
	{
		super();
		this.type = GCommandTypes.cmdScan;
		downPt = new GVector2i();
		needUpdateScene = false;
		isCommentUpdated = false;
	}

	@Override
	public void Initial()
	{
		super.Initial();
		// An optional first parameter preselects that item, and a length comment also switches the
		// prompt to its change message.
		if(params!=null&&params.length>0&&params[0] instanceof GBaseDrawingItem)
		{
			GBaseDrawingItem item = (GBaseDrawingItem)params[0];
			
			GDrawingScene drawingscene = (GDrawingScene) view.getScene();
			GSelectSet selSet = drawingscene.selSet();
			selSet.beginUpdate();
			selSet.addItem(item);
			selSet.endUpdate();
			
			if(item.getType()==GDrawingItemType.ditLengthComment.getValue())
			{
				notifyCmdMassageChanged(R.string.change_length_comment);
			}
		}
	}

	@Override
	public void DoTouchDown(int nScreenX, int nScreenY)
	{
		downPt.set(nScreenX, nScreenY);
		// Check edit attribute point
		snapItem = null;
		// Reset on every touch, so a gesture that misses every selected item falls through to
		// panning in DoScroll.
		snapPointIndex = -1;
		GDrawingScene drawingscene = (GDrawingScene) view.getScene();
		GSelectSet selSet = drawingscene.selSet();
		if (selSet.count() > 0)
		{
			GBox2d box = ((GDrawingView) view).getWorldSnapBox(nScreenX, nScreenY, 50);
			float ratio = drawingscene.getWorldScreenRatio();
			Iterator<GBaseDrawingItem> itor = selSet.GetIterator();
			while (itor.hasNext())
			{
				GBaseDrawingItem item = itor.next();
				// The first selected item that passes the snap test wins and the loop stops there.
				if (item.canSnapedByBox(box, ratio))
				{
					snapItem = item;
					snapPointIndex = item.snapBySnapPoints(box);
					break;
				}
			}

		}
	}

	@Override
	public void DoScroll(int nOldScreenX, int nOldScreenY, int nNewScreenX, int nNewScreenY)
	{
		// 首先判断在snap模式下，是否snap到某个点

		GDrawingScene drawingscene = (GDrawingScene) view.getScene();
		GSelectSet selSet = drawingscene.selSet();
		// Editing happens only if the touch-down grabbed a selected item; otherwise the scene is
		// panned at the end.
		if (selSet.count() > 0 && snapItem != null)
		{
			GVector2d newWorldPt = drawingscene.screenToWorld(nNewScreenX, nNewScreenY);
			// A grabbed snap point reshapes the item at the new world position, and every path in
			// this branch returns, so a point drag never also moves the item or pans.
			if (snapPointIndex != -1)
			{
				float ratio = drawingscene.getWorldScreenRatio();
				snapItem.updateBySnapPoint(ratio, snapPointIndex, newWorldPt);
				drawingscene.updateCommentWithSnapPointsSceneObj(snapItem);
				isCommentUpdated=true;

				if (snapItem.isOpenSnapPoint())
				{
					// If it is a open edit item, find the point could
					// attached to
					GVector2d itemPt = snapItem.getWorldPointOnItemBySnapPoint(snapPointIndex);
					if (itemPt != null)
					{
						int snapSize = GScreenAdapter.instance().dip2px(20);
						// Looks for a drawing feature within 20 dip of the dragged point. Type 2
						// snaps to it with an intersection marker, type 1 with an end-point
						// marker, and any other type keeps the raw position without a marker.
						GFeaturePoint point = drawingscene.getFeaturePointByWorldPt((float) itemPt.x, (float) itemPt.y,
								snapSize);
						
						GCommon2DSceneObj tmpObj = null;
						int objSize = GScreenAdapter.instance().dip2px(5);
						if (point.type == 2)
						{
							GIntersectionPointSceneObj obj = new GIntersectionPointSceneObj(
									point.x,
									point.y,
									objSize);
							obj.setLineWidth(2);
							tmpObj = obj;

							itemPt.set(point.x, point.y);
						}
						else if (point.type == 1)
						{
							GEndPointSceneObj obj = new GEndPointSceneObj(
									point.x,
									point.y,
									objSize);
							obj.setLineWidth(2);
							tmpObj = obj;

							itemPt.set(point.x, point.y);
						}

						// The point is only staged here; updateByNewItemPoint applies it on
						// touch-up.
						snapItem.setNewItemPoint(itemPt);

						if (tmpObj != null)
						{
							tmpObj.SetSingleColor(new GColor(0xD7FF));
							drawingscene.AddTempSceneObj(tmpObj);
						}
						return;
					}
				}
				return;
			}
			// A body drag moves the item by the world-space difference between the previous and
			// new touch; for example, points that map to (10,5) and (12,8) move it by (2,3).
			if (snapItem.CanBeMoved())
			{
				GVector2d oldWorldPt = drawingscene.screenToWorld(nOldScreenX, nOldScreenY);
				GVector2d offsetVec = newWorldPt.sub(oldWorldPt);
				snapItem.move(offsetVec);
				isCommentUpdated=true;
				drawingscene.updateCommentWithSnapPointsSceneObj(snapItem);
				return;
			}
		}

		// The pan is applied immediately, but marking the scene changed and refreshing markers
		// wait for touch-up.
		drawingscene.doMove(nOldScreenX, nOldScreenY, nNewScreenX, nNewScreenY);
		needUpdateScene = true;
	}

	@Override
	public void DoZoom(float scaleFactor, int nScreenX, int nScreenY)
	{
		GDrawingScene drawingscene = (GDrawingScene) view.getScene();
		// Scales around the gesture's focal point, and the refresh is deferred to touch-up through
		// the flag.
		drawingscene.doScale(scaleFactor, nScreenX, nScreenY);
		needUpdateScene = true;
	}

	@Override
	public void DoTouchUp()
	{
		GDrawingScene drawingscene = (GDrawingScene) view.getScene();
		GSelectSet selSet = drawingscene.selSet();
		// Only an open snap-point drag has a staged point to commit, and committing it also flags
		// the scene for refresh below.
		if (selSet.count() > 0 && snapItem != null && snapPointIndex != -1)
		{
			if (snapItem.isOpenSnapPoint())
			{
				snapItem.updateByNewItemPoint(snapPointIndex);
				drawingscene.updateComment(snapItem);
				needUpdateScene = true;
			}
		}

		if (needUpdateScene)
		{
			// The scene is marked changed before the snap-point markers of selected items are
			// rebuilt.
			drawingscene.setChanged();
			needUpdateScene = false;
			
			refreshSelectedItems();
		}
		
		if(isCommentUpdated)
		{
			drawingscene.saveComments(true);
			isCommentUpdated=false;
		}
	}

	@Override
	public void DoSingleTap(int nScreenX, int nScreenY)
	{
		// Every single tap first broadcasts the close-subview action, including taps that only hit
		// a handle.
		Intent intent = new Intent(GActions.CLOSE_SUBVIEW_ACTION);
		view.getContext().sendBroadcast(intent);

		GDrawingScene drawingscene = (GDrawingScene) view.getScene();
		GSelectSet selSet = drawingscene.selSet();
		GBox2d snapBox = ((GDrawingView) view).getWorldSnapBox(nScreenX, nScreenY, 50);
		
		//Check if we need to delete
		Iterator<GBaseDrawingItem> itor = selSet.GetIterator();
		// Handles of already selected items take priority. A delete hit asks for confirmation and
		// an edit-text hit opens the text dialog, and either one returns without changing the
		// selection.
		while (itor.hasNext())
		{
			GBaseDrawingItem item = itor.next();
			if (item.snapByDeletePoint(snapBox))
			{
				createDeleteItemDialog(item);
				return;
			}
			//Tap to pop up edit attribute text
			if (item.snapByEditTextPoint(snapBox))
			{
				createEditTextDialog(item);
				return;
			}
		}
		
		//Begin select item
		GBaseDrawingItem item = ((GDrawingView) view).SnapDrawingItem(nScreenX, nScreenY, 10);
		boolean canAdd=false;
		if (item != null)
		{
			// Tapping an already selected item or empty space leaves canAdd false, so the clear
			// below deselects everything, while tapping another item replaces the selection with
			// it.
			if(!selSet.containItem(item))
			{
				canAdd=true;
			}
		}

		selSet.beginUpdate();
		selSet.clear();
		if (canAdd)
		{
			selSet.addItem(item);
			//Get its attach feature
			if(item.getType()==GDrawingItemType.ditImage.getValue())
			{
				GImageItem imgItem = ((GImageItem) item);
				// 1: camera image, 2: voice
				if(imgItem.getImageType() == GDrawingTypes.ImageType.itCamera)
				{
					popupWindow = new GPhotoWindow(view.getContext(), view,imgItem,
						nScreenX, nScreenY);
				
					popupWindow.show();
					
				}
				else if(imgItem.getImageType() == GDrawingTypes.ImageType.itAudio)
				{
					String[] params=new String[1];
					// With an attachment, the first file is played from the voice directory;
					// without one, AUDIO_CODE is sent with the voice directory itself.
					if(imgItem.getAttachmentList().size()>0)
					{
						String filename = GDrawingPathConfig.instance().getVoiceDir()+File.separator+imgItem.getAttachmentList().get(0);
						params[0]=filename;
						((GDrawingView) view).handleMsg(IViewMsgHandler.AUDIOPLAY_CODE, params);
					}
					else
					{
						params[0]=GDrawingPathConfig.instance().getVoiceDir();
						((GDrawingView) view).handleMsg(IViewMsgHandler.AUDIO_CODE, params);	
					}
										
				}
			}
		}
		selSet.endUpdate();
		
		// Only a newly selected length comment shows its change message, and every other tap
		// passes -1.
		if(canAdd&&item.getType()==GDrawingItemType.ditLengthComment.getValue())
		{
			notifyCmdMassageChanged(R.string.change_length_comment);
		}
		else
		{
			notifyCmdMassageChanged(-1);
		}
	}

	@Override
	public void DoDoubleTap(int nScreenX, int nScreenY)
	{
		// The refresh happens here rather than on touch-up; the flag DoZoom sets stays on until
		// the next DoTouchUp.
		DoZoom(2.0f, nScreenX, nScreenY);
		view.getScene().setChanged();
		refreshSelectedItems();
	}
	
	@Override
	public void ReceiveActivityResult(int result, int requestCode, Object[] params) {

		// Results other than RESULT_OK are ignored.
		if (result == Activity.RESULT_OK) {
			switch (requestCode) {
			case IViewMsgHandler.CAMERA_CODE:
				//Camera get photo
				popupWindow.savePhotoToItem();
				
				break;
			case IViewMsgHandler.PICKPHOTO_CODE:
                //choose from PictureGallery
				if(params.length>0)
				{
                    // The gallery result is expected as a Bitmap in the first parameter.
                    Bitmap bmPhoto = (Bitmap)params[0];
					popupWindow.saveBitmap(bmPhoto);   
				}
               		  
               break;  
			case RecorderUtil.RECORD_CODE:
				//Audio comment return
				if(params.length>=1)
				{
					String fileName=(String)params[0];
					if(fileName!=null&&fileName.length()>=1)
					{
						// Keeps only the part after the last separator, so "/v/r1.amr" becomes
						// "r1.amr", matching DoSingleTap, which prepends the voice directory when
						// playing.
						fileName=fileName.substring(fileName.lastIndexOf(File.separator)+1, fileName.length());
						GDrawingScene drawingscene = (GDrawingScene) view.getScene();
						GSelectSet selSet = drawingscene.selSet();
						if(selSet.count()>0)
						{
							// Only the first selected item is considered, and the file is attached
							// only if that item is an audio image comment.
							GBaseDrawingItem item = selSet.GetIterator().next();
							if(item.getType()==GDrawingItemType.ditImage.getValue())
							{
								GImageItem imgItem = ((GImageItem) item);
								if(imgItem.getImageType() == GDrawingTypes.ImageType.itAudio)
								{
									imgItem.addAttachment(fileName);
									drawingscene.updateComment(imgItem);
									drawingscene.saveComments(true);
								}
							}
						}
						
					}
				}
				break;
			}

		}

	}
	
	private void createDeleteItemDialog(final GBaseDrawingItem item)
	{
		CommonUtil.promptDialog(view.getContext(), R.string.ConfirmDeleteItem, new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// On confirmation the item is cleared, the selection emptied, the comment removed
				// from the scene and the comments saved; cancel has no listener.
				item.clear();
				GDrawingScene drawingscene = (GDrawingScene)view.getScene();
				drawingscene.selSet().clear();
				drawingscene.deleteComment(item);
				drawingscene.saveComments(true);
				notifyCmdMassageChanged(-1);
			}
			
		}, null);
	}
	
	private void createEditTextDialog(final GBaseDrawingItem item)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		builder.setTitle(R.string.inputtext);
		builder.setIcon(android.R.drawable.ic_dialog_info);

		final EditText etComment = new EditText(view.getContext());
		etComment.setSingleLine();
		// Prefilled with the current text and with the cursor placed at its end.
		String text=item.getAttachText();
		etComment.setText(text);
		etComment.setSelection(text.length());
		
		builder.setView(etComment);

		builder.setPositiveButton(R.string.ok,
				new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						String value = etComment.getText().toString();

						GDrawingScene drawingscene = (GDrawingScene)view.getScene();
						
						// Unlike adding a text comment, an empty value is accepted and stored
						// here.
						item.setAttachText(value);						
						drawingscene.updateCommentWithSnapPointsSceneObj(item);
						drawingscene.saveComments(true);
						

					}
				});

		builder.setNegativeButton(R.string.cancel, null);

		builder.show();
	}
	
	/**
	 * Rebuilds the snap-point markers of every selected item; it runs after a pan, a zoom or a
	 * double tap.
	 */
	private void refreshSelectedItems()
	{
		GDrawingScene drawingscene = (GDrawingScene) view.getScene();
		GSelectSet selSet = drawingscene.selSet();
		if (selSet.count() > 0 )
		{
			Iterator<GBaseDrawingItem> itor = selSet.GetIterator();
			while (itor.hasNext())
			{
				GBaseDrawingItem item = itor.next();
				drawingscene.updateCommentSnapPointsSceneObj(item);
			}
			
		}
	}

	

}
