/*
 * A horizontal image strip that pages one image at a time. Images from a BaseAdapter are placed in
 * an inner horizontal LinearLayout. On touch-up, a swipe longer than the touch slop moves curIndex
 * by one, and setDisplayView scrolls to a position proportional to that index. Fling is disabled,
 * and a double tap opens the current image's file through an intent from CommonUtil. Only the
 * constructor that takes attributes builds the inner layout and the gesture detector.
 */
package com.gardevik.drawingexplorertv;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardevik.drawingexplorertv.viewer.common.CommonUtil;

public class GPhotoHScrollView  extends HorizontalScrollView {

    /**
     * The index of the displayed image. It starts at 0 and changes only through setDisplayView.
     */
    private int curIndex;
    private BaseAdapter imgAdapter;
    /**
     * The x position recorded at ACTION_DOWN and compared with the x at ACTION_UP to detect a
     * swipe.
     */
    private int oldPointerX;
    private LinearLayout viewLayout;
    private GestureDetector detector;

    public GPhotoHScrollView(Context context) {
        super(context);
    }

    public GPhotoHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        viewLayout = new LinearLayout(getContext());
        viewLayout.setOrientation(LinearLayout.HORIZONTAL);
        viewLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(viewLayout, params); // 加入到自定义的ScrollView中

        detector = new GestureDetector(context, new GestureListener());
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            boolean result = true;
            int action = e.getAction();

            // Acts only on the up event of the second tap, so the viewer opens once per double
            // tap, and only while the strip holds an image.
            if (action == MotionEvent.ACTION_UP && curIndex < imgAdapter.getCount()) {
                // The view is requested from the adapter again rather than taken from the strip's
                // children. The cast requires the adapter to return ImageViewWithName objects
                // carrying a fileName.
                View view = imgAdapter.getView(curIndex, null, null);
                GPhotoWindow.ImageViewWithName imgView = (GPhotoWindow.ImageViewWithName) view;
                Intent intent = CommonUtil.getImageFileIntent(imgView.fileName);
                getContext().startActivity(intent);
            } else {
                result = false;
            }
            return result;
        }
    }

    /**
     * Rebuilds every child from the adapter, each sized to wrap its content. Touch paging and
     * double taps read imgAdapter, so this must be called before the strip is used.
     */
    public void setAdapter(BaseAdapter adapter) {
        imgAdapter = adapter;
        viewLayout.removeAllViews();
        for (int i = 0; i < imgAdapter.getCount(); i++) {
            View view = imgAdapter.getView(i, null, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            viewLayout.addView(view);
        }
    }

    /**
     * The image is set 5 px smaller than the given window size in each direction; for example, 800
     * by 480 becomes 795 by 475. The adapter is left unchanged, so paging counts only the
     * adapter's items.
     */
    public void addImageView(View view, int windowWidth, int windowHeight) {
        ImageView imgView = (ImageView) view;
        imgView.setLayoutParams(new AbsListView.LayoutParams(windowWidth - 5, windowHeight - 5));
        imgView.setBackgroundResource(0);
        viewLayout.addView(imgView);
    }

    /**
     * For example, with four images, deleting index 3 first scrolls to index 2. With a single
     * image, index 0 is removed without scrolling.
     */
    public void deleteView(int index) {
        // Removing the last image first moves the display to the one before it, if there is one.
        if (index == imgAdapter.getCount() - 1 && index > 0) {
            setDisplayView(index - 1);
        }
        viewLayout.removeViewAt(index);
    }

    /**
     * For example, a scroll range of 3000 with 3 images and index 2 gives 2000. The multiplication
     * happens before the integer division, and the adapter must hold at least one item because its
     * count is the divisor.
     */
    public void setDisplayView(int index) {
        curIndex = index;
        int wholeRange = computeHorizontalScrollRange();
        int scrollx = index * wholeRange / imgAdapter.getCount();
        smoothScrollTo(scrollx, 0);
    }

    // 屏蔽fling()函数
    @Override
    public void fling(int velocityX) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        synchronized (this) {
            // The switch below compares the full action value, so only a plain first-pointer down
            // and up match, and for those the pointer index is 0.
            int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                oldPointerX = (int) ev.getX(pointerIndex);
                break;

            case MotionEvent.ACTION_UP: {
                // Positive delta means the finger moved left, which shows the next image; a move
                // within the touch slop is a tap and nothing moves.
                int deltaX = oldPointerX - (int) ev.getX(pointerIndex);
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (deltaX > slop) {
                    if (curIndex < imgAdapter.getCount() - 1) {
                        setDisplayView(curIndex + 1);
                    }
                } else if (deltaX < -slop) {
                    if (curIndex > 0) {
                        setDisplayView(curIndex - 1);
                    }
                }
            }
                break;
            }

            boolean result;
            // The gesture detector sees every event after the paging logic. When it consumes the
            // event, as on a double tap's release, the scroll view's own handling is skipped.
            if (!detector.onTouchEvent(ev))
                result = super.onTouchEvent(ev);
            else
                result = true;
            return result;
        }
    }

    /**
     * Returns the index set by the most recent setDisplayView call.
     */
    public int getCurImage() {
        return curIndex;
    }
}
