/*
 * A horizontally scrolling row of colour swatches that sets the comment colour on the target
 * view's scene. The constructor builds the row container, then creates one button per drawable,
 * pairing each with the colour at the same array index. It preselects the swatch whose colour is
 * 0xff299aeb by applying that colour and highlighting the swatch. A tap applies the swatch's
 * colour, unchecks the owning toolbar button found through this view's tag, and moves the
 * highlight to the tapped swatch.
 */
package com.gardevik.drawingexplorertv.editToolbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardevik.drawingexplorertv.GDrawingScene;
import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.viewer.engine.GScreenAdapter;
import com.gardevik.drawingexplorertv.viewer.engine.GView;

import java.util.ArrayList;
import java.util.List;

public class GColorSettingView extends HorizontalScrollView implements GSubViewImpl{
    private GView targetView;
    private LinearLayout mainLayout;
    private List<ColorButton> btnList;
    /**
     * The row height is in dp and is converted to pixels with GScreenAdapter.dip2px.
     */
    private final int heightDP = 45;

    public GColorSettingView(Context context, GView targetView) {
        super(context);
        this.targetView = targetView;
        // initial must run first because initColorList adds the buttons to mainLayout.
        initial();
        initColorList();
    }

    private void initial(){
        mainLayout = new LinearLayout(getContext());
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.setGravity(Gravity.CENTER);
        int height = GScreenAdapter.instance().dip2px(heightDP);
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        addView(mainLayout, layout);
    }

    private void buildButtons(){
        Integer[] imageIDs =  new Integer[]{R.drawable.red,
                R.drawable.green, R.drawable.yellow, R.drawable.white,
                R.drawable.lightblue, R.drawable.purple,
                R.drawable.gray, R.drawable.darkblue};
        // Colours are read at the same index as imageIDs while looping over imageIDs.length, so
        // this array must be at least as long as imageIDs.
        Integer[] colors = {0xff0b1bb7,0xff39c779,0xff299aeb,0xffffffff,0xffb97f50,0xff750bbd,0xff999999,0xffc5460c};
        btnList = new ArrayList<ColorButton>();
        buttonClickListener btnListener = new buttonClickListener();
        for(int index=0;index<imageIDs.length;index++){
            ColorButton btn = new ColorButton(getContext());
            btn.setImageResource(imageIDs[index]);
            btn.color = colors[index];
            btnList.add(btn);
            btn.setOnClickListener(btnListener);
        }
    }
    private void initColorList(){
        buildButtons();
        // One weighted LayoutParams object with 10 dp side margins is shared by every swatch.
        LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        int marginPx = GScreenAdapter.instance().dip2px(10);
        parames.leftMargin = marginPx;
        parames.rightMargin = marginPx;
        for (int index=0;index<btnList.size();index++)
        {
            ColorButton btn = btnList.get(index);
            btn.setLayoutParams(parames);
            // A transparent background marks a swatch as unselected; the toolbar_subview_shape
            // background marks the selected one.
            btn.setBackgroundColor(Color.TRANSPARENT);
            btn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            int padPx = GScreenAdapter.instance().dip2px(1);
            btn.setPadding(padPx, padPx, padPx, padPx);
            mainLayout.addView(btn);
            // the default comment color starts selected
            if (btn.color == 0xff299aeb)
            {
            	((GDrawingScene)targetView.getScene()).setCommmentColor(btn.color);
                btn.setBackgroundResource(R.drawable.toolbar_subview_shape);
            }
        }
    }


    private class ColorButton extends ImageView{
    	/**
    	 * An ARGB colour, passed unchanged to setCommmentColor.
    	 */
    	public int color;
        public ColorButton(Context context) {
            super(context);
        }
    }

    /**
     * Nothing is prepared before showing, so the highlighted swatch stays the same between
     * showings.
     */
    @Override
    public void doBeforeOnShow() {

    }
    private class buttonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // The listener is attached only to ColorButton instances in buildButtons, so this cast
            // holds.
            ColorButton curBtn = (ColorButton)v;

            ((GDrawingScene)targetView.getScene()).setCommmentColor(curBtn.color);

            // This requires the view to have been given to GButtonWithSubView.setSubView, which
            // stores the button as this view's tag. Unchecking the button takes this row out of
            // the sub-view layout.
            GButtonWithSubView parentBtn = (GButtonWithSubView)getTag();
            parentBtn.setChecked(false);

            // All highlights are cleared before the tapped swatch is marked, so one swatch stays
            // highlighted.
            for (int index=0;index<btnList.size();index++){
                ImageView btn = btnList.get(index);
                btn.setBackgroundColor(Color.TRANSPARENT);
            }
            v.setBackgroundResource(R.drawable.toolbar_subview_shape);

        }
    };
}
