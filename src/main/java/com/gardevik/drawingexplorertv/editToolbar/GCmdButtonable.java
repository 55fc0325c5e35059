/*
 * Contract for command-bound toolbar buttons: a lock flag plus start and finish notifications.
 */
package com.gardevik.drawingexplorertv.editToolbar;

public interface GCmdButtonable {
    boolean isLocked();
    void setLocked(boolean bLocked);

    public void notifyCmdStarted();
    public void notifyCmdFinished();
}
