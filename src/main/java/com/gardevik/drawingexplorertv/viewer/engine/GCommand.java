/*
 * Base command whose input handlers do nothing; subclasses override the ones they need. A command
 * moves from csNew to csActive in Initial and to csFinish in Cancel. When params[0] is a
 * GCmdButtonable, Initial and Cancel notify it and isLocked asks it. setView must be called before
 * Cancel, which uses the view.
 */
package com.gardevik.drawingexplorertv.viewer.engine;

import android.content.Intent;

import com.gardevik.drawingexplorertv.GActions;
import com.gardevik.drawingexplorertv.editToolbar.GCmdButtonable;

public class GCommand {
	public static int csNew = 0;
	public static int csActive = 1;
	public static int csFinish = 2;

	protected Object[] params;
	protected int type;
	protected int currentState = GCommand.csNew; // 当前命令状态
	protected GView view;

	final void setView(GView sender) {
		view = sender;
	}

	final void setParams(Object[] values) {
		params = values;
	}

	public final int Type() {
		return type;
	}

	public final int State() {
		return currentState;
	}

	public final boolean isLocked() {
		boolean bRet=false;
		// A non-null params is read at index 0, so it needs at least one element.
		if (params!=null&&params[0] instanceof GCmdButtonable) {
			final GCmdButtonable cmdBtn = (GCmdButtonable) params[0];
			bRet=cmdBtn.isLocked();
		}
		return bRet;
	}
	
	public void Initial() {
		currentState = csActive;
		if (params!=null&&params[0] instanceof GCmdButtonable) {
			final GCmdButtonable cmdBtn = (GCmdButtonable) params[0];
			cmdBtn.notifyCmdStarted();
		}
	}

	public void DoSingleTap(int screenX, int screenY) {
	}

	public void DoDoubleTap(int screenX, int screenY){

	};
	
	public void DoTouchDown(int screenX, int screenY){
		
	};

	public void DoScroll(int screenXOld, int screenYOld, int screenXNew,
			int screenYNew) {
		
	}

	public void DoScrollUp(int screenDownX, int screenDownY, int screenUpX,
			int screenUpY) {
		
	}

	public void DoTouchUp() {
		
	}

	public void DoZoom(float scale, int screenX, int screenY) {
		
	}

	public void Cancel() {
		currentState = csFinish;
		if (params!=null&&params[0] instanceof GCmdButtonable) {
			final GCmdButtonable cmdBtn = (GCmdButtonable) params[0];
			cmdBtn.notifyCmdFinished();
		}
		// Cancel sends -1 as the message id, then clears the scene's temporary scene objects.
		notifyCmdMassageChanged(-1);
		view.getScene().ClearTempSceneObj();
	}

	// 通知界面当前Command状态通知命令状态
	protected void notifyCmdMassageChanged(int resId) {
		final Intent intent = new Intent(GActions.CMDMESSAGE_CHANGE_ACTION);
		intent.putExtra("MessageStr", resId);
		view.getContext().sendBroadcast(intent);
	}

	// 用于Command子类接收来自activity的回调结果
	public void ReceiveActivityResult(int result, int requestCode,
			Object[] params) {
	};

}
