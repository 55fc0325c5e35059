/*
 * Runs the home screen, where a full-width file panel (DefaultLayout) lies over a left menu
 * (DefaultLayoutLeft) and slides right by changing its leftMargin between 0 (closed) and MAX_WIDTH
 * (open). A pre-draw listener measures the screen once and sets MAX_WIDTH and the step size SPEED.
 * Touches on the panel's lists go to a GestureDetector whose onScroll drags the panel, and on
 * release AsynMove steps it to a bound. startPosition and the shared GApplication.Position record
 * which bound the panel is at, and DefaultLayout reads Position to keep its lists from taking
 * touches while the panel is open. onCreate also does per-version first-run setup, an SD card
 * check and a minimum-version prompt, and the back key either opens the panel or exits after a
 * second press.
 */
package com.gardevik.drawingexplorertv.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.gardevik.drawingexplorertv.GApplication;
import com.gardevik.drawingexplorertv.GDrawingPathConfig;
import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.fileManager.FileListStorage;
import com.gardevik.drawingexplorertv.fileuploader.util.AppMarketUtil;
import com.gardevik.drawingexplorertv.utils.GuidImageTool;
import com.gardevik.drawingexplorertv.utils.NetworkUtil;
import com.gardevik.drawingexplorertv.utils.VersionValidPost;
import com.gardevik.drawingexplorertv.viewer.common.CommonUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GFileIOManager;

import java.io.File;

/**
 * Serves as the touch listener of both tab lists in DefaultLayout, so list touches reach the drag
 * logic in onTouch.
 */
public class DefaultActivity extends Activity implements View.OnTouchListener {

    private DefaultLayoutLeft layout_left;
    private DefaultLayout layout_right;
    private ImageView redcount;
    private GestureDetector mGestureDetector;
    private final String postfix = ".dwg";
    private String defaultDir;
    private float mScrollX;
    private int window_width;
    /**
     * Set after the first pre-draw so the measuring runs once, even though the listener stays
     * attached and is called before every draw.
     */
    private boolean hasMeasured = false;
    /**
     * leftMargin of the panel when open: two thirds of the screen width, so a third of the panel
     * stays on screen; 0 until measured.
     */
    private int MAX_WIDTH = 0;
    /**
     * Replaced with a sixth of the screen width once measured; its sign passed to AsynMove picks
     * the direction.
     */
    private int SPEED = 30; // 移动速度
    /**
     * Axis lock for the current gesture: set by the first onScroll and cleared by onDown, so a
     * gesture that starts vertical never drags the panel.
     */
    private boolean isXScrolling = false;
    private boolean isYScrolling = false;
    private int mFlingDiction = 0;
    /**
     * Set by the first back press in exit() and cleared by mHandler 2000 ms later; a second press
     * while it is true ends the app.
     */
    private boolean isExit = false; // 是否需要退出参数
    private int startPosition = 0; // 记录面板位置：0 收起，1 展开


    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_default);

        layout_left = (DefaultLayoutLeft) findViewById(R.id.layoutLeft);
        layout_right = (DefaultLayout) findViewById(R.id.layoutRight);

        // 顶片提示
        redcount = (ImageView) findViewById(R.id.redcount);


        // Moves the panel to the top of the z-order so it draws over the left menu where they
        // overlap.
        layout_right.bringToFront();
        // MAX_WIDTH stays 0 until the first pre-draw pass, and AsynMove takes its step count from
        // it, so no slide moves before that pass has run.
        getMAX_WIDTH();

        mGestureDetector = new GestureDetector(this, new MyOnGestureListener());
        mGestureDetector.setIsLongpressEnabled(false);
        // The trailing separator lets copySampleDrawing append a file name directly.
        this.defaultDir = GDrawingPathConfig.instance().getRootDir() + File.separator;

        // Both steps key their done-flag on the app's version name, so they run again after each
        // version change.
        copySampleDrawing();
        addQQFolderToFavourites();

        layout_right.setCurrentTab();

        // List touches come to onTouch below, which drives the horizontal drag.
        layout_right.setListViewOnTouchListener(this);

        layout_right.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Position "1" means the panel is open. A release (ACTION_UP) on an
                // open panel slides it from whichever end it rests at. Returning true consumes
                // every event on this view.
                if (GApplication.Position != null && GApplication.Position.equalsIgnoreCase("1")) {
                    if (MotionEvent.ACTION_UP == event.getAction()) {
                        RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) layout_right
                                .getLayoutParams();
                        if (l.leftMargin <= 0) {// 防止左侧抖动
                            new AsynMove().execute(SPEED);
                        }
                        if (l.leftMargin >= MAX_WIDTH) {// 防止右侧抖动
                            new AsynMove().execute(-SPEED);
                        }
                    }
                }
                return true;
            }
        });


        // The title bar slides the panel on release whatever Position holds, and returns false so
        // the touch is not consumed here.
        layout_right.setTitleOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) layout_right
                            .getLayoutParams();
                    if (l.leftMargin <= 0) {// 防止左侧抖动
                        new AsynMove().execute(SPEED);
                    }
                    if (l.leftMargin >= MAX_WIDTH) {// 防止右侧抖动
                        new AsynMove().execute(-SPEED);
                    }
                }
                return false;
            }
        });

        // Any message clears isExit; exit() posts one 2000 ms after the first back press, which
        // ends the window for a second press.
        class MyHandler extends Handler {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                isExit = false;
            }
        }
        mHandler = new MyHandler();
        // Without mounted external storage a dialog is shown whose OK button finishes the activity
        // and ends the process.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            CommonUtil.promptDialogOnlyOk(DefaultActivity.this,
                    R.string.SDCard_NotExist, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DefaultActivity.this.finish();
                            System.exit(0);
                        }
                    });
        }

        // 导航效果在安装第一次启动时出现，之后的启动不再显示
        GuidImageTool.setGuidImage(this, R.id.defaultguide, R.drawable.guide,
                "FirstLogin");

        // 版本控制
        new VersionValidPost(); // stores the server's minimum for the next start
        // minVerison falls back to the running version code, so with no stored value the check
        // below never prompts; the prompt needs both a higher minimum and a Wi-Fi connection.
        SharedPreferences sp = GApplication.getInstance().getSharedPreferences(
                "version_valid", MODE_PRIVATE);
        int minCode = sp.getInt("minVerison", CommonUtil.getVersionCode());
        if (minCode > CommonUtil.getVersionCode()
                && NetworkUtil.isCurrentWifi(DefaultActivity.this)) {
            CommonUtil.VersionValidDialog(DefaultActivity.this,
                    R.string.versionPrompt, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppMarketUtil.openMarket(DefaultActivity.this);
                        }
                    }, null);
        }
    }

    /**
     * Copies the bundled Sample.dwg asset into the root dir under the localized sample name plus
     * .dwg, once for each version name.
     */
    private void copySampleDrawing() {
        SharedPreferences shar = getSharedPreferences("share", MODE_PRIVATE);
        // Fallback used when the package lookup fails, so the flag key still gets a fixed suffix.
        String versionName = "1.0.0";
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }


        boolean isFirstRun = shar.getBoolean("isFirstRun_DrawingList"
                + versionName, true);
        if (isFirstRun) {
            GFileIOManager fileImporter = new GFileIOManager(this);
            String defaultName = getResources().getString(R.string.sampleDrawing);
            String filename = "Sample.dwg";
            fileImporter.CopyAsset(filename, defaultDir + defaultName + postfix);
            SharedPreferences.Editor editor = shar.edit();
            editor.putBoolean("isFirstRun_DrawingList" + versionName, false);//将第一次运行设置为false
            editor.commit();
        }
    }

    /**
     * Asks FileListStorage to add that folder to favourites once per version name; the flag turns
     * false only when the add reports success, so a failed attempt is tried again at the next
     * launch.
     */
    private void addQQFolderToFavourites() {
        SharedPreferences shar = getSharedPreferences("share", MODE_PRIVATE);
        String versionName = "1.0.0";
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        String keyName = "hasAddQQFolder" + versionName;
        boolean isFirstRun = shar.getBoolean(keyName, true);

        if (isFirstRun) {
            boolean bAdded = FileListStorage.instance().addQQFolderToFavourites();
            SharedPreferences.Editor editor = shar.edit();
            editor.putBoolean(keyName, bAdded ? false : true);
            editor.commit();

        }
    }

    /**
     * Feeds every list touch to the gesture detector first so onDown and onScroll update the drag
     * state before the checks below. Returns true only for move and up events of a horizontal
     * drag, consuming them so the list does not also scroll or click; all other events stay with
     * the list.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean ret = false;
        mGestureDetector.onTouchEvent(event);
        // A release (ACTION_UP) during a horizontal drag animates to the opposite
        // state. A drag that already hit a bound cleared isXScrolling in onScroll, so no animation
        // follows.
        if (MotionEvent.ACTION_UP == event.getAction() && isXScrolling) {
            // 当手指移开，要移动到的目标位置
            RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) layout_right.getLayoutParams();
            // startPosition still names the bound the drag began from, so a release midway carries
            // on to the other bound: from closed it opens, from open it closes.
            if (startPosition == 0) {
                new AsynMove().execute(SPEED);
            } else
                new AsynMove().execute(-SPEED);

            ret = true;
        } else if (MotionEvent.ACTION_MOVE == event.getAction() && isXScrolling) {
            ret = true;
        }
        return ret;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both tab lists rebuild their data on every start, not only the first.
        layout_right.buildTabViews();
        //顶片提示
        SharedPreferences sp = getSharedPreferences("defaultLeft_newImg",
                MODE_PRIVATE);
        // The badge stays visible while first_open is missing or true, and is hidden once it is
        // false.
        boolean firstOpen = sp.getBoolean("first_open", true);
        if (!firstOpen) {
            redcount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onPause() {
        // Saves the file lists whenever the activity leaves the foreground.
        FileListStorage.instance().saveToFile();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Skips the superclass so the key does not reach the default back handling; exit() alone
        // decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Back key handling in three cases: with the panel closed it slides open; with it open, a
     * first press shows a toast and sets isExit for 2000 ms; a second press within that time saves
     * the lists and ends the process.
     */
    public void exit() {
        if (startPosition == 0) {
            new AsynMove().execute(SPEED);
        } else if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(getApplicationContext(),
                    getString(R.string.pressagainexit), Toast.LENGTH_SHORT)
                    .show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            FileListStorage.instance().saveToFile();
            this.finish();
            System.exit(0);
        }
    }

    /**
     * Registers a pre-draw listener on the left menu that, on its first call, sizes both panels
     * from the screen width. For a 1080-pixel screen the panel gets width 1080, the menu a right
     * margin of 360, SPEED becomes 180 and MAX_WIDTH 720. Returning true lets every draw go ahead.
     */
    void getMAX_WIDTH() {

        ViewTreeObserver vto = layout_left.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!hasMeasured) {
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    window_width = dm.widthPixels;

                    RelativeLayout.LayoutParams l1 = (RelativeLayout.LayoutParams) layout_right
                            .getLayoutParams();
                    l1.width = window_width;
                    layout_right.setLayoutParams(l1);

                    RelativeLayout.LayoutParams l2 = (RelativeLayout.LayoutParams) layout_left
                            .getLayoutParams();
                    l2.leftMargin = 0;
                    l2.rightMargin = window_width / 3;
                    layout_left.setLayoutParams(l2);

                    SPEED = window_width / 6;
                    MAX_WIDTH = window_width - window_width / 3;

                    hasMeasured = true;
                }
                return true;
            }
        });
    }

    /**
     * Gesture callbacks used by onTouch; they share the axis locks, startPosition and the panel's
     * layout params with the activity.
     */
    class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            // The axis is chosen once per gesture by comparing the total offset from the down
            // point e1 to the current point e2; a tie counts as horizontal.
            if (!isXScrolling && !isYScrolling) {
                Log.i(getClass().getName(),
                        "onMove-----" + getActionName(e2.getAction()) + ",("
                                + e1.getX() + "," + e1.getY() + ") ,("
                                + e2.getX() + "," + e2.getY() + ")");
                if (Math.abs(e1.getY() - e2.getY()) > Math.abs(e1.getX()
                        - e2.getX())) {
                    isYScrolling = true;
                } else {
                    isXScrolling = true;
                }
            }

            if (isXScrolling) {
                // Long clicks on the lists are switched off while dragging so holding still
                // mid-drag does not fire one; onDown puts them back at the next touch.
                layout_right.cancelListViewLongClick();
                mScrollX += distanceX;
                RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) layout_right.getLayoutParams();
                // distanceX is the move since the last scroll event, so the panel follows the finger.
                l.leftMargin -= distanceX;
                // Reaching a bound clamps the margin, records which side the panel is on and ends
                // the drag, so onTouch does not animate on release.
                if (l.leftMargin >= MAX_WIDTH) {
                    l.leftMargin = MAX_WIDTH;
                    startPosition = 1;
                    GApplication.Position = "1";
                    isXScrolling = false;

                } else if (l.leftMargin <= 0) {
                    l.leftMargin = 0;
                    startPosition = 0;
                    GApplication.Position = "0";
                    isXScrolling = false;
                }
                // A negative right margin matching the left one shifts the panel without shrinking
                // its width.
                l.rightMargin = -l.leftMargin;
                layout_right.setLayoutParams(l);
            }
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            return false;
        }

        /**
         * Resets the per-gesture state; returning true is what lets the detector go on reporting
         * onScroll for this gesture.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            Log.i(getClass().getName(), "onDown-----" + getActionName(e.getAction()));
            mScrollX = 0;
            isXScrolling = false;
            isYScrolling = false;
            mFlingDiction = 0;
            layout_right.restorListViewLongClick();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }

    /**
     * Slides the panel by a fixed step every 30 ms, applying each step on the UI thread through
     * publishProgress; a positive step opens, a negative one closes.
     */
    class AsynMove extends AsyncTask<Integer, Integer, Void> {

        @Override
        protected Void doInBackground(Integer... params) {
            int times;
            // MAX_WIDTH divided by the step, rounded up: with MAX_WIDTH 667 and step 166, 3 pixels
            // are left over, so 5 steps, the last clamped in onProgressUpdate.
            if (MAX_WIDTH % Math.abs(params[0]) == 0)// 根据偏移量先获取到要移动几次
                times = MAX_WIDTH / Math.abs(params[0]);
            else
                times = MAX_WIDTH / Math.abs(params[0]) + 1;

            for (int i = 0; i < times; i++) {
                publishProgress(params[0]);
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) layout_right.getLayoutParams();
            // Each step is clamped to the range 0 to MAX_WIDTH, so steps after a bound is reached
            // leave the margin there. Position is set on every step, while startPosition changes
            // only when the bound is reached.
            int leftMargin = l.leftMargin + values[0];// 每次滑动后偏移点的位置
            if (values[0] > 0) {
                l.leftMargin = Math.min(leftMargin, MAX_WIDTH);
                if (leftMargin >= MAX_WIDTH) {
                    startPosition = 1;
                }
                GApplication.Position = "1";
            } else {
                l.leftMargin = Math.max(leftMargin, 0);
                if (leftMargin <= 0) {
                    startPosition = 0;
                }
                GApplication.Position = "0";
            }
            l.rightMargin = -l.leftMargin;
            layout_right.setLayoutParams(l);
        }
    }

    /**
     * Names an action for the log lines; any other action gives an empty string.
     */
    private String getActionName(int action) {
        String name = "";
        switch (action) {
            case MotionEvent.ACTION_UP:
                name = "ACTION_UP";
                break;
            case MotionEvent.ACTION_DOWN:
                name = "ACTION_DOWN";
                break;
            case MotionEvent.ACTION_MOVE:
                name = "ACTION_MOVE";
                break;
            default:
                break;
        }
        return name;
    }
}
