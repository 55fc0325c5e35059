/*
 * A horizontally scrolling row of five comment-command buttons (rectangle, ellipse, polyline, text
 * and audio) that drives the target view's command center. A tap on an unchecked button executes
 * its command type, passing the button itself as the only parameter. A tap on a checked button
 * cancels the current command instead. The listener never changes a button's checked state;
 * GCmdImgButton changes it in notifyCmdStarted and notifyCmdFinished.
 */
package com.gardevik.drawingexplorertv.editToolbar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.viewer.command.GCommandTypes;
import com.gardevik.drawingexplorertv.viewer.engine.GScreenAdapter;
import com.gardevik.drawingexplorertv.viewer.engine.GView;

import java.util.ArrayList;
import java.util.List;

public class GEditCommandsView extends HorizontalScrollView implements GSubViewImpl {
    private GView targetView;
    private LinearLayout mainLayout;
    private List<GCmdImgButton> btnList;
    private final int heightDP = 45;

    public GEditCommandsView(Context context, GView targetView) {
        super(context);
        this.targetView = targetView;
        initial();
        buildCommands();
    }

    /**
     * This is a linear scan of the buttons. For example, cmdAddTextComment returns true, while
     * cmdNone returns false because every button here is given a specific type.
     */
    public boolean hasCommand(int commandType){
        for (GCmdImgButton btn : btnList){
            if (btn.commandType == commandType ){
                return true;
            }
        }
        return false;
    }

    private void initial(){
        mainLayout = new LinearLayout(getContext());
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        int height = GScreenAdapter.instance().dip2px(heightDP);

        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        addView(mainLayout, layout);
    }

    private void buildCommands(){
        Context context = getContext();
        buttonClickListener btnListener = new buttonClickListener();
        // The width is 45 × 1.2 = 54 dp, converted to pixels; the height fills the 45 dp row.
        int btnWidth = GScreenAdapter.instance().dip2px((float) heightDP * 1.2f);
        // One LayoutParams object with weight 1 is shared by all the buttons.
        LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(btnWidth, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        btnList = new ArrayList<GCmdImgButton>();
        GCmdImgButton btnRectangle = new GCmdImgButton(getContext());
        btnRectangle.setSrcImage(R.drawable.rectangle);
        btnRectangle.commandType = GCommandTypes.cmdAddRectangleComment;
        btnList.add(btnRectangle);

        GCmdImgButton btnEllipse = new GCmdImgButton(context);
        btnEllipse.setSrcImage(R.drawable.ellipse);
        btnEllipse.commandType = GCommandTypes.cmdAddEllipseComment;
        btnList.add(btnEllipse);

        GCmdImgButton btnPolyline = new GCmdImgButton(context);
        btnPolyline.setSrcImage(R.drawable.polyline);
        btnPolyline.commandType = GCommandTypes.cmdAddPolyLineComment;
        // The polyline button starts locked; this class only sets the flag and never reads it.
        btnPolyline.setLocked(true);
        btnList.add(btnPolyline);

        GCmdImgButton btnText = new GCmdImgButton(context);
        btnText.setSrcImage(R.drawable.word);
        btnText.commandType = GCommandTypes.cmdAddTextComment;
        btnList.add(btnText);


        GCmdImgButton btnAudio = new GCmdImgButton(getContext());
        btnAudio.setSrcImage(R.drawable.audio);
        btnAudio.commandType = GCommandTypes.cmdAddAudioComment;
        btnList.add(btnAudio);

        for (int index=0;index<btnList.size();index++)
        {
            GToolBarImgButton btn = btnList.get(index);
            btn.setLayoutParams(parames);
            btn.setBackgroundColor(Color.TRANSPARENT);
            // The checked background is grey 0xff8b8b8b, against the transparent default set just
            // above.
            btn.setCheckedBackgroundColor(0xff8b8b8b);
            btn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            int padPx = GScreenAdapter.instance().dip2px(1);
            btn.setPadding(padPx, padPx, padPx, padPx);
            btn.setOnClickListener(btnListener);
            mainLayout.addView(btn);
        }
    }

    /**
     * There is nothing to prepare before this row is shown.
     */
    @Override
    public void doBeforeOnShow() {

    }

    private class buttonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Only command buttons are handled; taps on any other view are ignored.
            if (v instanceof GCmdImgButton){
                GCmdImgButton curBtn = (GCmdImgButton) v;
                // The current checked state picks the branch: checked cancels the command,
                // unchecked executes it.
                boolean bChecked = curBtn.isChecked();
                if (bChecked){
                    // A button left at cmdNone does nothing in either branch.
                    if (curBtn.commandType != GCommandTypes.cmdNone){
                        targetView.getCommandCenter().cancel();
                    }
                }else{
                    if (curBtn.commandType != GCommandTypes.cmdNone){
                        // The command gets a one-element array holding the tapped button.
                        Object[] params = new Object[1];
                        params[0] = curBtn;
                        targetView.getCommandCenter().executeCommand(curBtn.commandType, params);
                    }
                }
            }
        }
    };
}
