/*
 * Builds the sliding panel's content: a TabHost with a recent-files tab and a favourites tab, each
 * holding a list view, plus a button that opens FileSearchActivity over the SD card directories.
 * DefaultActivity drives it: it sets the starting tab, rebuilds both lists on start, attaches its
 * drag listener to both lists and the title, and calls cancelListViewLongClick and
 * restorListViewLongClick around drags. While GApplication.Position is "1" it intercepts all
 * touches, so its children get none.
 */
package com.gardevik.drawingexplorertv.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.gardevik.drawingexplorertv.GApplication;
import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.fileManager.FileCommonUtil;
import com.gardevik.drawingexplorertv.fileManager.FileFavoritiesView;
import com.gardevik.drawingexplorertv.fileManager.FileListStorage;
import com.gardevik.drawingexplorertv.fileManager.FileRecentOpenedView;
import com.gardevik.drawingexplorertv.fileManager.FileSearchActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DefaultLayout extends LinearLayout {

    TabHost tabHost;
    /**
     * Indexes follow the order in which the constructor adds the tabs.
     */
    private static final int RecentOpenedTabIndex = 0;
    private static final int DrawingFavoritiesTabIndex = 1;

    private FileRecentOpenedView recentOpenedView;
    private FileFavoritiesView drawingFavoritiesView;

    public DefaultLayout(final Context context, AttributeSet SysAtt) {
        super(context, SysAtt);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.defaltlayout, this);

        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // A TabHost found by id needs setup() before any addTab call.
        tabHost.setup();
        tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator(getResources().getString(R.string.recentOpened)).setContent(R.id.tabRecentOpened));
        tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator(getResources().getString(R.string.drawingFavorities)).setContent(R.id.tabDrawingFavorites));

        TabWidget tabWidget = tabHost.getTabWidget();
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            tabWidget.getChildAt(i).setBackgroundResource(R.drawable.tab_bg_select);
            TextView tv = (TextView) tabWidget.getChildAt(i).findViewById(android.R.id.title);
            tv.setTextSize(18);
            tv.setTextColor(Color.WHITE);

            //动态去除底部条纹
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv.getLayoutParams();
            // A value of 0 removes the bottom alignment; RelativeLayout.TRUE centres the title
            // instead.
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        }

        recentOpenedView = (FileRecentOpenedView) findViewById(R.id.tabRecentOpened);
        drawingFavoritiesView = (FileFavoritiesView) findViewById(R.id.tabDrawingFavorites);

        Button btnSearchfile = (Button) findViewById(R.id.btnSearchfile);
        btnSearchfile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();

                // Collects the absolute paths of the SD card directories and passes them in a
                // Bundle under searchPathlist, which is itself put in the intent under the same
                // key.
                ArrayList<String> paths = new ArrayList<String>();
                List<File> sdDirs = FileCommonUtil.getSDDirs(context);
                for (File tmpFile : sdDirs) {
                    paths.add(tmpFile.getAbsolutePath());
                }

                Intent intent = new Intent(context, FileSearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("searchPathlist", paths);
                intent.putExtra("searchPathlist", bundle);
                context.startActivity(intent);
            }
        });

        // The application-wide flag becomes true as soon as this layout is inflated.
        GApplication.getInstance().isDefaultActivityStarted = true;
    }

    /**
     * Long-click listeners saved by cancelListViewLongClick during a drag; null until the first
     * cancel.
     */
    private AdapterView.OnItemLongClickListener recentOpenedViewListener = null;
    private AdapterView.OnItemLongClickListener drawingFavoritiesViewListener = null;

    /**
     * With the panel open, every touch is taken from the child lists and tabs and handed to this
     * layout's own touch listener, so a release slides the panel rather than acting on a list
     * item.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (GApplication.Position != null && GApplication.Position.equalsIgnoreCase("1")) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Starts on favourites when the recent list is empty (size 0), otherwise on recent files.
     */
    public void setCurrentTab() {

        if (FileListStorage.instance().getRecentOpenedFiles().size() <= 0) {
            tabHost.setCurrentTab(DrawingFavoritiesTabIndex);
        } else {
            tabHost.setCurrentTab(RecentOpenedTabIndex);
        }
    }

    public void buildTabViews() {
        recentOpenedView.buildViewDatas();

        drawingFavoritiesView.buildViewDatas();

    }

    public void setListViewOnTouchListener(OnTouchListener listener) {
        recentOpenedView.getListView().setOnTouchListener(listener);
        drawingFavoritiesView.getListView().setOnTouchListener(listener);
    }

    /**
     * Called on every scroll event of a horizontal drag. After the first call the lists report no
     * listener, and the null checks keep the saved listeners from being overwritten with null.
     */
    public void cancelListViewLongClick() {

        AdapterView.OnItemLongClickListener _recentOpenedViewListener = recentOpenedView.getListView().getOnItemLongClickListener();
        AdapterView.OnItemLongClickListener _drawingFavoritiesViewListener = drawingFavoritiesView.getListView().getOnItemLongClickListener();


        if (_recentOpenedViewListener != null) {
            recentOpenedViewListener = _recentOpenedViewListener;

            recentOpenedView.getListView().setOnItemLongClickListener(null);
        }

        if (_drawingFavoritiesViewListener != null) {
            drawingFavoritiesViewListener = _drawingFavoritiesViewListener;

            drawingFavoritiesView.getListView().setOnItemLongClickListener(null);
        }
    }

    /**
     * Reattaches the saved listeners; they stay stored, so later cancel and restore pairs reuse
     * them.
     */
    public void restorListViewLongClick() {

        if (recentOpenedViewListener != null) {
            recentOpenedView.getListView().setOnItemLongClickListener(recentOpenedViewListener);
        }

        if (drawingFavoritiesViewListener != null) {
            drawingFavoritiesView.getListView().setOnItemLongClickListener(drawingFavoritiesViewListener);
        }
    }

    public void setTitleOnTouchListener(OnTouchListener listener)
    {
        View title = findViewById(R.id.layouttitle);
        title.setOnTouchListener(listener);
    }
}
