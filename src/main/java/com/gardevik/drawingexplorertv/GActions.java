/*
 * Declares three constant action strings, one each for a layout change, a command-message change
 * and closing a subview, shared by the code that sends or matches these actions.
 */
package com.gardevik.drawingexplorertv;

public final class GActions {

    public static final String LAYOUT_CHANGE_ACTION = "com.Android.drawingviewer.layoutchange";
    
    public static final String CMDMESSAGE_CHANGE_ACTION ="com.Android.drawingviewer.cmdMessagechange";

    public static final String CLOSE_SUBVIEW_ACTION = "com.Android.drawingviewer.closesubview";
    
}
