/*
 * An image button bound to one command type, which defaults to cmdNone. The start and finish
 * notifications check and uncheck it, and the lock flag is only stored here for callers to read.
 */
package com.gardevik.drawingexplorertv.editToolbar;

import android.content.Context;

import com.gardevik.drawingexplorertv.viewer.command.GCommandTypes;

/**
 * 代表一个编辑命令的ImageButton
 */
public class GCmdImgButton extends GToolBarImgButton implements GCmdButtonable{
    public int commandType = GCommandTypes.cmdNone;
    private boolean bLocked = false;

    public GCmdImgButton(Context context) {
        super(context);
        // The inherited bMutexed flag is false here, the opposite of GButtonWithSubView.
        bMutexed = false;
    }

    @Override
    public boolean isLocked() {
        return bLocked;
    }

    @Override
    public void setLocked(boolean bLocked) {
        this.bLocked = bLocked;
    }

    @Override
    public void notifyCmdStarted() {
        setChecked(true);
    }

    @Override
    public void notifyCmdFinished() {
        setChecked(false);
    }
}
