/*
 * A toolbar image button that owns one sub-view and shows it in a shared GSubViewLayout while
 * checked. When unchecked, it removes the sub-view only if that sub-view is still the layout's
 * current view. It sets the inherited bMutexed flag to true, unlike GCmdImgButton.
 */
package com.gardevik.drawingexplorertv.editToolbar;

import android.content.Context;
import android.view.View;

public class GButtonWithSubView extends GToolBarImgButton {
    private View subView;
    private GSubViewLayout subViewLayout;

    public GButtonWithSubView(Context context, GSubViewLayout subViewLayout) {
        super(context);
        this.subViewLayout = subViewLayout;
        bMutexed = true;
    }

    public View getSubView() {
        return subView;
    }

    public void setSubView(View subView) {
        this.subView = subView;
        // Tagging the sub-view with its button lets the sub-view find and uncheck it, as
        // GColorSettingView does after a colour is picked.
        subView.setTag(this);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);

        if (checked) {
            // The sub-view's preparation hook runs before it becomes the current view.
            if (subView instanceof GSubViewImpl) {
                ((GSubViewImpl) subView).doBeforeOnShow();
            }
            subViewLayout.setCurView(subView);
        } else {
            // This guard keeps one button from removing a view that another button has since put
            // in the layout.
            if (subViewLayout.isCurView(subView)) {
                subViewLayout.removeCurView();
            }
        }
    }
}
