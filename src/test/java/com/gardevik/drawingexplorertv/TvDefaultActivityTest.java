/*
 * Drives the TV home screen under Robolectric: it starts the screen with the package's launch
 * intent, then presses keys, clicks views and moves the activity through its lifecycle. The
 * helpers read state back from the view tree. The tab host's first child holds the tab titles and
 * its second child is the ViewPager, while each grid's adapter yields BaseFileItem paths. Several
 * tests check what the screen wrote to the app's singleton storages by reloading those storages
 * from their files after the action. Files under the root folder are created by each test before
 * launch(), because launch() reads whatever is there at that moment.
 */
package com.gardevik.drawingexplorertv;

import static com.gardevik.drawingexplorertv.MoreFunctionsTest.waitFor;
import static com.gardevik.drawingexplorertv.PhoneHomeTest.expectExit;
import static com.gardevik.drawingexplorertv.PhoneHomeTest.file;
import static com.gardevik.drawingexplorertv.PhoneHomeTest.press;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;
import com.gardevik.drawingexplorertv.activity.TvAboutUsActivity;
import com.gardevik.drawingexplorertv.fileManager.BaseFileItem;
import com.gardevik.drawingexplorertv.fileManager.FileListStorage;
import com.gardevik.drawingexplorertv.fileManager.SearchRecordsStorage;
import com.gardevik.drawingexplorertv.view.TvGridView;
import com.gardevik.drawingexplorertv.view.TvTabHost;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The TV home screen, started as the launcher, driven by keys and clicks. */
@RunWith(RobolectricTestRunner.class)
public class TvDefaultActivityTest {
    /**
     * Cast to GApplication so the tests can read and set isTvFileRecentOpenChange, the flag the
     * recent tab reacts to.
     */
    private final GApplication app = (GApplication) RuntimeEnvironment.getApplication();
    private final String root = GDrawingPathConfig.instance().getRootDir();
    /**
     * Kept beside the activity so tests can pause, resume or destroy the screen after launch() has
     * set both fields.
     */
    private ActivityController<TvDefaultActivity> controller;
    private TvDefaultActivity activity;

    /**
     * The launch intent comes from the package manager, so the screen starts exactly as a launcher
     * would start it. setup() runs create, start and resume, and idling the main looper then runs
     * the work the screen posted while starting, so the checks see its settled state.
     */
    private void launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(TvDefaultActivity.class, intent).setup();
        activity = controller.get();
        idleMainLooper();
    }

    private TvTabHost tabHost() {
        return (TvTabHost) activity.findViewById(R.id.tth_container);
    }

    /**
     * Index 0, 1 and 2 are the "Local files", "Recently opened" and "More functions" titles, in
     * the order the first test asserts.
     */
    private View title(int i) {
        return ((ViewGroup) tabHost().getChildAt(0)).getChildAt(i);
    }

    private int currentPage() {
        return ((ViewPager) tabHost().getChildAt(1)).getCurrentItem();
    }

    /**
     * Walks the adapter rather than the grid's children, so items not laid out on screen still
     * count; an empty adapter gives an empty list.
     */
    private List<String> paths(int gridId) {
        ListAdapter adapter = ((TvGridView) activity.findViewById(gridId)).getAdapter();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) paths.add(((BaseFileItem) adapter.getItem(i)).fullPath);
        return paths;
    }

    @Test
    public void launcherShowsThreeTabsAndTheCopiedSample() {
        // Deleting the sample first means the 256-byte length checked below can only come from
        // launch() copying it in again; delete() simply returns false when the file is absent.
        File sample = new File(root, "Sample.dwg");
        sample.delete();
        launch();
        assertEquals("Local files", ((TextView) title(0)).getText().toString());
        assertEquals("Recently opened", ((TextView) title(1)).getText().toString());
        assertEquals("More functions", ((TextView) title(2)).getText().toString());
        assertTrue(title(0).isFocused() && title(0).isSelected());
        assertEquals(0, currentPage());
        assertEquals(256, sample.length());
        assertEquals(List.of(sample.getPath()), paths(R.id.tgv_filelist));
        // Reloading from the search-records file shows that the sample and the "CADFILES" keyword
        // were written to disk, not only held in memory.
        SearchRecordsStorage.instance().readFromFile(GDrawingPathConfig.instance().getSearchRecordsFileName());
        assertEquals(List.of(sample.getPath()), SearchRecordsStorage.instance().recordList);
        assertEquals("CADFILES", SearchRecordsStorage.instance().keyWord);
    }

    @Test
    public void dpadMovesBetweenTabTitlesAndThePageFollows() {
        launch();
        // From title 0, two right presses put focus and selection on title 2, and the pager moves
        // to page 2 with them.
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(title(2).isFocused() && title(2).isSelected());
        assertEquals(2, currentPage());
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(title(1).isFocused() && !title(2).isSelected());
        assertEquals(1, currentPage());
    }

    @Test
    public void refreshFindsDrawingsInStorageAndSkipsOtherFiles() throws Exception {
        // b.DXF has an upper-case extension and sits one folder deeper, so the search must match
        // extensions without case and recurse; notes.txt must be left out.
        File dwg = file("plans/a.dwg"), dxf = file("plans/deep/b.DXF"), txt = file("plans/notes.txt");
        launch();
        activity.findViewById(R.id.btnRefreshfile).performClick();
        // The refresh runs off the main thread and its toast is the last thing it shows, so
        // polling for the toast is how the test knows the list is final.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        List<String> found = paths(R.id.tgv_filelist);
        assertTrue(found.contains(dwg.getPath()) && found.contains(dxf.getPath()));
        assertFalse(found.contains(txt.getPath()));
        // The success text is a format string filled with the number found, so the expected toast
        // is built the same way from found.size().
        assertEquals(String.format(activity.getString(R.string.searchsuccess), found.size()), ShadowToast.getTextOfLatestToast());
        SearchRecordsStorage.instance().readFromFile(GDrawingPathConfig.instance().getSearchRecordsFileName());
        assertEquals(found, SearchRecordsStorage.instance().recordList);

        // A search still running when the screen is left ends quietly.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // The pool's completed count is taken before the second click; once it grows after
        // destroy(), the search that outlived the screen has finished, and idling then runs
        // whatever it posted back to the destroyed activity inside this test.
        long done = pool.getCompletedTaskCount();
        activity.findViewById(R.id.btnRefreshfile).performClick();
        controller.pause().stop().destroy();
        waitFor(() -> pool.getCompletedTaskCount() > done);
        idleMainLooper();
    }

    @Test
    public void clickingACellOpensTheViewerAndADeletedFileToasts() {
        launch();
        TvGridView grid = (TvGridView) activity.findViewById(R.id.tgv_filelist);
        // After launch the only cell is Sample.dwg, so cell 0 should start MainActivity with that
        // path in the "filepath" extra.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(new File(root, "Sample.dwg").getPath(), started.getStringExtra("filepath"));
        // The grid still shows the cell after the delete; the second click must find the file
        // missing, start nothing and toast instead.
        new File(root, "Sample.dwg").delete();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.file_or_dir_not_exist), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recentTabListsExistingFilesAndRebuildsWhenTheViewerReportsAChange() throws Exception {
        File kept = file("recent/a.dwg"), added = file("recent/b.dwg");
        // The getter returns the live list, so clearing it and adding two paths sets the recent
        // list before launch; gone.dwg is never created, which is why only a.dwg is listed.
        List<String> recent = FileListStorage.instance().getRecentOpenedFiles();
        recent.clear();
        recent.add(kept.getPath());
        recent.add(new File(kept.getParentFile(), "gone.dwg").getPath());
        launch();
        assertEquals(List.of(kept.getPath()), paths(R.id.tgv_imagelist));
        // addRecentOpenedFile puts the new path first, giving b before a; setting the flag as the
        // viewer does makes the move to the recent tab rebuild the grid and clear the flag.
        FileListStorage.instance().addRecentOpenedFile(added.getPath());
        app.isTvFileRecentOpenChange = true;
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(List.of(added.getPath(), kept.getPath()), paths(R.id.tgv_imagelist));
        assertFalse(app.isTvFileRecentOpenChange);
    }

    @Test
    public void moreFunctionsEntryStartsAboutUs() {
        // Uses the shared MoreFunctionsTest helper, which opens the entry with this id and expects
        // TvAboutUsActivity to start.
        MoreFunctionsTest.fromMoreFunctions(R.id.tv_aboutUs, TvAboutUsActivity.class);
    }

    @Test
    public void pauseSavesHistoryAndBackTwiceWithinTwoSecondsSavesAndExits() {
        launch();
        String history = GDrawingPathConfig.instance().getHistoryAndFavoritesFileName();
        FileListStorage.instance().addRecentOpenedFile("/x/paused.dwg");
        // Pausing writes the history file; reading it back shows the path added just before is now
        // first.
        controller.pause().resume();
        FileListStorage.instance().readFromFile(history);
        assertEquals("/x/paused.dwg", FileListStorage.instance().getRecentOpenedFiles().get(0));

        press(activity, KeyEvent.KEYCODE_BACK);
        assertEquals(activity.getString(R.string.pressagainexit), ShadowToast.getTextOfLatestToast());
        // 2001 ms is one millisecond past the two-second window that the first back press opened.
        idleMainLooper(2001, TimeUnit.MILLISECONDS);
        press(activity, KeyEvent.KEYCODE_BACK); // the window closed: this is a first press again
        assertFalse(activity.isFinishing());

        FileListStorage.instance().addRecentOpenedFile("/x/exit.dwg");
        // This press comes while the window is still open, so it saves the history and exits;
        // expectExit wraps it so the exit does not end the test.
        expectExit(() -> press(activity, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        FileListStorage.instance().readFromFile(history);
        assertEquals("/x/exit.dwg", FileListStorage.instance().getRecentOpenedFiles().get(0));
    }
}
