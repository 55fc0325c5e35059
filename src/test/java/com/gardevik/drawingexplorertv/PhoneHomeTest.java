/*
 * Tests the phone-style home DefaultActivity and the screens it starts, with external storage
 * mounted unless a test says otherwise. Each test writes files under external storage with file
 * and dir and fills the shared FileListStorage lists before calling start, which builds a new
 * home. saved rereads the lists from disk to check what the home wrote. The slide-out panel is
 * observed through layoutRight's left margin. Calls to System.exit are caught by expectExit, and
 * the started screens are checked through recorded intents or built from them.
 */
package com.gardevik.drawingexplorertv;

import static com.gardevik.drawingexplorertv.MoreFunctionsTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import com.gardevik.drawingexplorertv.activity.DefaultActivity;
import com.gardevik.drawingexplorertv.activity.NewerNecessaryActivity;
import com.gardevik.drawingexplorertv.activity.WangpanActivity;
import com.gardevik.drawingexplorertv.fileManager.BaseFileItem;
import com.gardevik.drawingexplorertv.fileManager.FileBrowserListView;
import com.gardevik.drawingexplorertv.fileManager.FileListStorage;
import com.gardevik.drawingexplorertv.fileManager.FileSearchActivity;
import com.gardevik.drawingexplorertv.fileManager.LocaleFilesActivity;
import com.gardevik.drawingexplorertv.fileManager.SearchRecordsStorage;
import com.gardevik.drawingexplorertv.jieya.JieYaActivity;
import com.gardevik.drawingexplorertv.stubs.StatsEndpoints;
import com.gardevik.drawingexplorertv.stubs.StubServer;
import com.gardevik.drawingexplorertv.wxapi.WXEntryActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The phone-style home (DefaultActivity) and the file screens it starts, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class PhoneHomeTest {
    private final GApplication app = (GApplication) RuntimeEnvironment.getApplication();
    /**
     * The folder where the first start copies the sample drawing.
     */
    private final String root = GDrawingPathConfig.instance().getRootDir();
    /**
     * The same instance the home reads its recent and favourite lists from, so tests clear and
     * fill it before start.
     */
    private final FileListStorage lists = FileListStorage.instance();
    /**
     * Kept so tests can drive the home's lifecycle, for example pausing it to make it save.
     */
    private ActivityController<DefaultActivity> controller;
    private DefaultActivity home;

    @Before
    public void mountedStorage() {
        // A minimum of 1 keeps the version prompt away unless a test raises it.
        StatsEndpoints.minVersion = 1;
        // Set before each test because withoutStorage changes it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private void start() {
        GApplication.Position = "0"; // a new process
        controller = Robolectric.buildActivity(DefaultActivity.class,
                new Intent().setClassName(app, DefaultActivity.class.getName())).setup();
        home = controller.get();
        // Runs work the home posted during setup before the test looks at its views.
        idleMainLooper();
    }

    static File file(String path) throws Exception {
        // Paths are relative to external storage, where the home and the file browser look.
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // 2048 zero bytes give each file a non-zero size; the content itself is never read as
            // a drawing.
            out.write(new byte[2048]);
        }
        return f;
    }

    private static File dir(String path) {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.mkdirs();
        return f;
    }

    static void press(Activity a, int keyCode) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // Idling lets any work posted by the key run before the caller checks the result.
        idleMainLooper();
    }

    private boolean panelOpen() {
        int width = home.findViewById(R.id.layoutRight).getWidth();
        // Open means laid out (width > 0) with a left margin of width - width/3; for a width of
        // 900 that is 900 - 300 = 600, and for 100 it is 100 - 33 = 67 because of integer
        // division.
        return width > 0 && panelMargin() == width - width / 3;
    }

    private int panelMargin() {
        return ((RelativeLayout.LayoutParams) home.findViewById(R.id.layoutRight).getLayoutParams()).leftMargin;
    }

    private static void touch(View v, int action, float x, float y, long down) {
        // Every event of one gesture is given the same down time, which ties the moves and the
        // release to that gesture.
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        // Events from obtain are pooled, so each one is returned once it has been dispatched.
        e.recycle();
    }

    private static FileBrowserListView list(Activity a, int id) {
        return (FileBrowserListView) a.findViewById(id);
    }

    private static List<String> names(ListView lv) {
        List<String> names = new ArrayList<>();
        // Uses the adapter's items rather than visible rows, so off-screen items count too, in
        // adapter order.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) names.add(((BaseFileItem) lv.getAdapter().getItem(i)).displayText);
        return names;
    }

    private static void click(ListView lv, String name) {
        int i = names(lv).indexOf(name);
        // The name is passed as the message, so a missing row names itself on failure.
        assertTrue(name, i >= 0);
        // With no view, the item click goes straight to the list's listener, using position i as
        // its id.
        lv.performItemClick(null, i, i);
        idleMainLooper();
    }

    private static ViewGroup row(ListView lv, String name) {
        // getView with no view to reuse builds a new row for the item, separate from the one on
        // screen.
        return (ViewGroup) lv.getAdapter().getView(names(lv).indexOf(name), null, lv);
    }

    /** The views of a row (FileItemView): 1 icon, 2 star, 4 more; the name heads the text column. */
    private static TextView rowName(ViewGroup row) {
        // Child 3 is the text column, and its first child is the name.
        return (TextView) ((ViewGroup) row.getChildAt(3)).getChildAt(0);
    }

    private static List<Integer> images(View v) {
        List<Integer> ids = new ArrayList<>();
        // Only visible images with a drawable count; each is recorded by the resource it was made
        // from.
        if (v instanceof ImageView && v.getVisibility() == View.VISIBLE && ((ImageView) v).getDrawable() != null)
            ids.add(shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId());
        // Walks children depth first in order, so the list gives a row's icons left to right as
        // laid out in the tree.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) ids.addAll(images(((ViewGroup) v).getChildAt(i)));
        return ids;
    }

    private static View withText(View v, String text) {
        // Returns the first exact match depth first, or null if no text under v matches.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static Intent started(Activity a, Class<?> screen) {
        // Removes the intent it returns, so each call checks the next started screen.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The lists as history_favorites.txt holds them. */
    private FileListStorage saved() {
        // Reads the file into the same shared instance, replacing the in-memory lists with what
        // was last saved.
        lists.readFromFile(GDrawingPathConfig.instance().getHistoryAndFavoritesFileName());
        return lists;
    }

    /** System.exit(0) of the second Back or the storage dialog, caught before it ends the JVM. */
    static void expectExit(Runnable action) {
        // Kept so the previous manager is put back whatever happens.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every other check is allowed, so the code under test runs as usual.
            @Override public void checkPermission(Permission perm) { }
            // Turns the exit into an exception that carries its status, so the JVM keeps running.
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            action.run();
            // fail throws AssertionError, which the catch below does not take, so an action that
            // returns normally fails the test.
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
    }

    @Test
    public void firstStartCopiesTheSampleAddsTheQQFolderOnceAndShowsTheGuideOnce() {
        File sample = new File(root, "Sample.dwg");
        // Deleted so this start has to copy the sample again; the copy is 256 bytes long.
        sample.delete();
        // An existing QQ receive folder is what the first start adds to the folder favourites.
        File qq = dir("Tencent/QQfile_recv");
        start();
        assertEquals(256, sample.length());
        assertTrue(lists.getDirFavorites().contains(qq.getAbsolutePath()));
        ImageView guide = (ImageView) home.findViewById(R.id.defaultguide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(R.drawable.guide, shadowOf(guide.getDrawable()).getCreatedFromResId());
        // A tap on the guide image hides it.
        guide.performClick();
        assertEquals(View.GONE, guide.getVisibility());

        // Removed by hand so the second start shows whether it adds the folder again; it does not,
        // and the guide stays hidden.
        lists.getDirFavorites().remove(qq.getAbsolutePath());
        start();
        assertFalse(lists.getDirFavorites().contains(qq.getAbsolutePath()));
        assertEquals(View.GONE, home.findViewById(R.id.defaultguide).getVisibility());
    }

    @Test
    public void backOrADragSlidesThePanelAndWhenOpenTwoBacksSaveAndExit() throws Exception {
        lists.getRecentOpenedFiles().clear();
        // One recent file keeps the recent tab in front, which gives the drag below a list to
        // start on.
        lists.getRecentOpenedFiles().add(file("recent/a.dwg").getPath());
        start();
        assertEquals(0, panelMargin());
        // Back with the panel closed slides it open instead of exiting.
        press(home, KeyEvent.KEYCODE_BACK);
        waitFor(this::panelOpen);
        // A release on the panel while it is open slides it shut.
        touch(home.findViewById(R.id.layoutRight), MotionEvent.ACTION_UP, 10, 10, SystemClock.uptimeMillis());
        waitFor(() -> panelMargin() == 0);

        ListView recent = list(home, R.id.lvFiles);
        long down = SystemClock.uptimeMillis();
        touch(recent, MotionEvent.ACTION_DOWN, 10, 50, down);
        // The finger moves from 10 to 30, 50, 70 and 90; the margin follows the distance moved,
        // for example 40 at x = 50.
        for (int x = 30; x <= 90; x += 20) {
            touch(recent, MotionEvent.ACTION_MOVE, x, 52, down);
            assertEquals(x - 10, panelMargin()); // the panel follows the finger
        }
        // Released at 90, still short of the open margin, the panel finishes sliding open on its
        // own.
        touch(recent, MotionEvent.ACTION_UP, 90, 52, down);
        waitFor(this::panelOpen);

        // With the panel open, the first Back only toasts and the second one exits.
        press(home, KeyEvent.KEYCODE_BACK);
        assertEquals(home.getString(R.string.pressagainexit), toast());
        // Added after the first Back, so the check below shows the lists are saved at exit time.
        lists.addRecentOpenedFile("/x/exit.dwg");
        expectExit(() -> press(home, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
        assertEquals("/x/exit.dwg", saved().getRecentOpenedFiles().get(0));
    }

    @Test
    public void withoutStorageTheHomeSaysSoAndExits() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With storage unmounted, the home shows this dialog, and its positive button exits.
        assertEquals(home.getString(R.string.SDCard_NotExist), shadowOf(dialog).getMessage().toString());
        expectExit(() -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idleMainLooper();
        });
        assertTrue(home.isFinishing());
    }

    @Test
    public void versionPromptOnWifiWhenTheServersMinimumIsNewerOpensTheMarket() throws Exception {
        // The stub serves the stats endpoint that reports the minimum version.
        StubServer.start();
        StatsEndpoints.minVersion = 2;
        start(); // on the mobile network: the minimum is stored for the next start
        // Waits until the minimum served by the stub is stored in preferences, under the key the
        // app reads.
        waitFor(() -> app.getSharedPreferences("version_valid", Context.MODE_PRIVATE).getInt("minVerison", 0) == 2);
        // The first start, not on Wi-Fi, shows no prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network, so the next start is on Wi-Fi with the stored minimum of 2.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.versionPrompt), shadowOf(dialog).getMessage().toString());
        // The positive button opens the market page for this package.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.gardevik.drawingexplorertv", market.getDataString());
    }

    @Test
    public void leftMenuStartsItsScreensItsBadgeClearsTheRedDotAndRecentFilesShowsTheRecentTab() throws Exception {
        lists.getRecentOpenedFiles().clear();
        start();
        TabHost tabs = (TabHost) home.findViewById(android.R.id.tabhost);
        // With no recent files, tab 1 (favourites) is selected first.
        assertEquals(1, tabs.getCurrentTab()); // no recent files: the favourites come first
        // The red dot is visible at first.
        assertEquals(View.VISIBLE, home.findViewById(R.id.redcount).getVisibility());
        press(home, KeyEvent.KEYCODE_BACK);
        waitFor(this::panelOpen);

        // Each left-menu entry starts its screen, checked in order through the recorded intents.
        home.findViewById(R.id.localfiles).performClick();
        started(home, LocaleFilesActivity.class);
        home.findViewById(R.id.wangpan).performClick();
        started(home, WangpanActivity.class);
        home.findViewById(R.id.tv_aboutUs).performClick();
        started(home, WXEntryActivity.class);
        // The new badge stays visible until the guide entry is opened.
        assertEquals(View.VISIBLE, home.findViewById(R.id.newImg).getVisibility());
        home.findViewById(R.id.newerGuide).performClick();
        started(home, NewerNecessaryActivity.class);
        assertEquals(View.GONE, home.findViewById(R.id.newImg).getVisibility());
        // Cycling the lifecycle runs the home's restart and resume, where the red dot is hidden
        // once the badge is gone.
        controller.pause().stop().restart().start().resume();
        idleMainLooper();
        assertEquals(View.INVISIBLE, home.findViewById(R.id.redcount).getVisibility());

        // The recent files entry selects tab 0 and slides the panel shut.
        home.findViewById(R.id.recentfiles).performClick();
        assertEquals(0, tabs.getCurrentTab());
        waitFor(() -> panelMargin() == 0);
    }
    @Test
    public void recentAndFavouriteRowsOpenDrawingsAndArchivesAndFavouriteFoldersBrowseDownAndUp() throws Exception {
        File a = file("work/a.dwg"), zip = file("work/b.zip"), fav = file("work/f.dwg"), plans = dir("plans");
        File x = file("plans/x.dwg"), qq = dir("Tencent/QQfile_recv");
        // plans/sub holds a drawing, and notes.txt is left out of the listing below.
        file("plans/sub/s.dwg");
        file("plans/notes.txt");
        File comments = new File(GDrawingPathConfig.instance().getCommentFolder(a.getPath()));
        // A comment folder with a private comments file and a photo gives the row its comment and
        // photo badges.
        new File(comments, "photo").mkdirs();
        new FileOutputStream(new File(comments, "private.gcrx")).close();
        new FileOutputStream(new File(comments, "photo/1.jpg")).close();
        lists.getRecentOpenedFiles().clear();
        // gone.dwg is never created, and the list shows only the two files that exist.
        lists.getRecentOpenedFiles().addAll(List.of(a.getPath(), zip.getPath(), new File(a.getParentFile(), "gone.dwg").getPath()));
        lists.getDirFavorites().clear();
        lists.getDirFavorites().addAll(List.of(plans.getPath(), qq.getPath()));
        lists.getFileFavorites().clear();
        lists.getFileFavorites().add(fav.getPath());
        start();

        FileBrowserListView recent = list(home, R.id.lvFiles);
        assertEquals(List.of("a.dwg", "b.zip"), names(recent));
        // The row's images in order are the file icon, the more button and the two badges; the
        // star is not among them.
        assertEquals(List.of(R.drawable.icon_file, R.drawable.ic_more, R.drawable.icon_postil, R.drawable.icon_photo),
                images(row(recent, "a.dwg")));
        click(recent, "a.dwg");
        assertEquals(a.getPath(), started(home, MainActivity.class).getStringExtra("filepath"));
        // An archive opens JieYaActivity with its full path and display name instead of the
        // viewer.
        click(recent, "b.zip");
        Intent archive = shadowOf(home).getNextStartedActivity();
        assertEquals(JieYaActivity.class.getName(), archive.getComponent().getClassName());
        assertEquals(zip.getPath(), archive.getStringExtra("filefullPath"));
        assertEquals("b.zip", archive.getStringExtra("displayText"));
        // The row stays listed after the file is deleted, but a click now only toasts.
        a.delete();
        click(recent, "a.dwg");
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.file_or_dir_not_exist), toast());

        ((TabHost) home.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        View favourites = home.findViewById(R.id.tabDrawingFavorites);
        FileBrowserListView favs = (FileBrowserListView) favourites.findViewById(R.id.lvFiles);
        TextView path = (TextView) favourites.findViewById(R.id.tvPath);
        View up = favourites.findViewById(R.id.btnUpOneLevel);
        // Folder favourites come first, with the QQ folder shown under its display name, and file
        // favourites after them.
        assertEquals(List.of("plans", home.getString(R.string.QQFolderName), "f.dwg"), names(favs));
        click(favs, "plans");
        // Folders come before files, and notes.txt is not listed.
        assertEquals(List.of("sub", "x.dwg"), names(favs));
        click(favs, "sub");
        // The path shows each level entered from the favourites root.
        assertEquals("/ > plans > sub > ", path.getText().toString());
        up.performClick();
        click(favs, "x.dwg");
        assertEquals(x.getPath(), started(home, MainActivity.class).getStringExtra("filepath"));
        // Two more steps up lead back to the favourites root; a further click toasts instead of
        // moving.
        up.performClick();
        up.performClick();
        assertEquals(home.getString(R.string.already_root_dir), toast());
        click(favs, home.getString(R.string.QQFolderName));
        // The QQ folder's breadcrumb uses its display name too.
        assertEquals("/ > " + home.getString(R.string.QQFolderName) + " > ", path.getText().toString());
    }

    /** A tap on the window at the middle of v. */
    private void tap(View v) {
        int[] at = new int[2];
        // Sent to the decor view at v's centre, so the tap goes through normal dispatch and
        // reaches whichever view is on top at that point.
        v.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        touch(home.getWindow().getDecorView(), MotionEvent.ACTION_DOWN, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, down);
        touch(home.getWindow().getDecorView(), MotionEvent.ACTION_UP, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, down);
        idleMainLooper();
    }

    /** Each text under v shows its line and padding whole, each image its picture. */
    private static void assertWhole(View v) {
        if (v instanceof TextView)
            assertTrue(((TextView) v).getText().toString(), v.getHeight() >= ((TextView) v).getLineHeight() + v.getPaddingTop() + v.getPaddingBottom());
        if (v instanceof ImageView)
            assertTrue(v.getHeight() >= ((ImageView) v).getDrawable().getIntrinsicHeight());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) assertWhole(((ViewGroup) v).getChildAt(i));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes, as the start draws
    @Config(qualifiers = "w960dp-h540dp-land-mdpi")
    public void onTheTvScreenRowsWithBadgesAndTheMenusEntriesShowWholeAndATapOnTheTitleOpensIt() throws Exception {
        File a = file("tv/a.dwg");
        File comments = new File(GDrawingPathConfig.instance().getCommentFolder(a.getPath()));
        new File(comments, "photo").mkdirs();
        new FileOutputStream(new File(comments, "private.gcrx")).close();
        new FileOutputStream(new File(comments, "photo/1.jpg")).close();
        lists.getRecentOpenedFiles().clear();
        lists.getRecentOpenedFiles().add(a.getPath());
        start();
        // getChildAt takes the row that was laid out on screen, not a newly built one, so its
        // measured heights are real.
        ViewGroup row = (ViewGroup) list(home, R.id.lvFiles).getChildAt(0);
        assertEquals(3, ((ViewGroup) row.getChildAt(3)).getChildCount()); // name, badges, date and size
        assertWhole(row.getChildAt(3));
        assertWhole(home.findViewById(R.id.layoutLeft));

        // On the first start the guide covers the screen, so it is tapped away before the title.
        tap(home.findViewById(R.id.defaultguide)); // the first start's guide
        tap(home.findViewById(R.id.layouttitle));
        // A tap on the title opens the panel.
        waitFor(this::panelOpen);
    }

    @Test
    public void theStarRemovesAndAddsFavouritesSavedWhenTheHomePauses() throws Exception {
        File fav = file("stars/f.dwg"), folder = dir("stars/d");
        lists.getRecentOpenedFiles().clear();
        lists.getDirFavorites().clear();
        lists.getDirFavorites().add(folder.getPath());
        lists.getFileFavorites().clear();
        lists.getFileFavorites().add(fav.getPath());
        start();
        FileBrowserListView favs = (FileBrowserListView) home.findViewById(R.id.tabDrawingFavorites).findViewById(R.id.lvFiles);
        // View id 2 in a row is the star; clicking it on a favourite removes that favourite.
        row(favs, "f.dwg").findViewById(2).performClick();
        assertEquals(home.getString(R.string.deletefromfavorities), toast());
        row(favs, "d").findViewById(2).performClick();
        // Pausing the home writes the lists, which are then reread from disk.
        controller.pause();
        assertEquals(List.of(), saved().getFileFavorites());
        assertEquals(List.of(), saved().getDirFavorites());

        controller.resume();
        // The file row is still listed after removal, so its star can add it back.
        ImageView star = (ImageView) row(favs, "f.dwg").findViewById(2);
        star.performClick();
        assertEquals(home.getString(R.string.addinfavorities), toast());
        // Once added, the star shows its selected image.
        assertEquals(R.drawable.ic_star_selected, shadowOf(star.getDrawable()).getCreatedFromResId());
        controller.pause();
        assertEquals(List.of(fav.getPath()), saved().getFileFavorites());
    }

    private ListView actions(FileBrowserListView lv, String name) {
        // View id 4 in a row is the more button, which opens a popup titled with the file name.
        row(lv, name).findViewById(4).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(name, ((TextView) popup.getContentView().findViewById(R.id.tvTitle)).getText().toString());
        return (ListView) popup.getContentView().findViewById(R.id.lvFunctions);
    }

    @Test
    public void moreButtonOpensWithLineTypesSharesAndDeletesTheFileWithItsComments() throws Exception {
        File a = file("acts/a.dwg"), b = file("acts/b.dwg");
        File comments = new File(GDrawingPathConfig.instance().getCommentFolder(a.getPath()));
        comments.mkdirs();
        new FileOutputStream(new File(comments, "private.gcrx")).close();
        lists.getRecentOpenedFiles().clear();
        lists.getRecentOpenedFiles().addAll(List.of(a.getPath(), b.getPath()));
        start();
        FileBrowserListView recent = list(home, R.id.lvFiles);

        // Position 2 of the popup opens the drawing with its line types.
        actions(recent, "a.dwg").performItemClick(null, 2, 2);
        Intent open = started(home, MainActivity.class);
        assertEquals(a.getPath(), open.getStringExtra("filepath"));
        assertTrue(open.getBooleanExtra("isOpenLineType", false));

        // Position 1 shares the file through a chooser that wraps a send intent.
        actions(recent, "a.dwg").performItemClick(null, 1, 1);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The file is sent as a file URI built from its path.
        assertEquals("file://" + a.getPath(), send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // Position 0 asks for confirmation and then deletes the file.
        actions(recent, "a.dwg").performItemClick(null, 0, 0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.confirm_deleteFile), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        // Deleting removes the file and its comment folder, and the list then holds only b.dwg.
        assertFalse(a.exists() || comments.exists());
        assertEquals(List.of("b.dwg"), names(recent));
    }

    @Test
    public void searchFromTheHomeFindsDrawingsByKeywordHighlightsItAndShowsItNextTime() throws Exception {
        file("search/FloorPLAN.dwg");
        file("search/deep/plan2.dxf");
        file("search/other.dwg");
        file("search/plan.txt");
        // The saved records and the in-memory records are both cleared, so the search screen
        // starts with no record.
        new File(GDrawingPathConfig.instance().getSearchRecordsFileName()).delete();
        SearchRecordsStorage.instance().keyWord = null; // no search yet in this process
        SearchRecordsStorage.instance().recordList.clear();
        start();
        home.findViewById(R.id.btnSearchfile).performClick();
        Intent intent = started(home, FileSearchActivity.class);
        FileSearchActivity search = Robolectric.buildActivity(FileSearchActivity.class, intent).setup().get();
        TextView state = (TextView) search.findViewById(R.id.searchPath);
        assertEquals(search.getString(R.string.no_search_record), state.getText().toString());

        ((TextView) search.findViewById(R.id.editKeyWord)).setText(" Plan ");
        search.findViewById(R.id.btSearch).performClick();
        // The search shows a progress dialog titled as searching and dismisses it when done.
        AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(search.getString(R.string.searchdrawing), shadowOf(progress).getTitle().toString());
        // The success toast comes at the end of the search.
        waitFor(() -> toast() != null);
        assertFalse(progress.isShowing());
        FileBrowserListView found = list(search, R.id.lvFiles);
        // Subfolders are searched too (plan2.dxf), but a .txt file and a drawing without the
        // keyword are not found.
        assertEquals(Set.of("FloorPLAN.dwg", "plan2.dxf"), new HashSet<>(names(found)));
        assertEquals(String.format(search.getString(R.string.searchsuccess), 2), toast());
        assertEquals(String.format(search.getString(R.string.current_search_result), 2), state.getText().toString());
        Spanned name = (Spanned) rowName(row(found, "FloorPLAN.dwg")).getText();
        // The first red span covers the match in the name's own case, "PLAN".
        ForegroundColorSpan red = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        assertEquals("PLAN", name.subSequence(name.getSpanStart(red), name.getSpanEnd(red)).toString());

        // A new search screen built from the same intent shows the last search's count, keyword
        // and results.
        FileSearchActivity again = Robolectric.buildActivity(FileSearchActivity.class, intent).setup().get();
        assertEquals(String.format(search.getString(R.string.last_search_result), 2),
                ((TextView) again.findViewById(R.id.searchPath)).getText().toString());
        assertEquals("plan", ((TextView) again.findViewById(R.id.editKeyWord)).getText().toString());
        assertEquals(new HashSet<>(names(found)), new HashSet<>(names(list(again, R.id.lvFiles))));
    }

    @Test
    public void storageBrowserGoesIntoFoldersAndUpAndReopensTheLastFolder() throws Exception {
        File x = file("browse/x.dwg");
        file("browse/y.zip");
        file("browse/notes.txt");
        dir("browse/sub");
        start();
        home.findViewById(R.id.localfiles).performClick();
        Intent intent = started(home, LocaleFilesActivity.class);
        ActivityController<LocaleFilesActivity> controller = Robolectric.buildActivity(LocaleFilesActivity.class, intent).setup();
        LocaleFilesActivity files = controller.get();
        FileBrowserListView lv = list(files, R.id.lvFileList);
        TextView path = (TextView) files.findViewById(R.id.tvFilePath);
        // The browser starts at its root, shown as "storage > ".
        assertEquals("storage > ", path.getText().toString());
        String storage = Environment.getExternalStorageDirectory().getName();
        // The external storage folder is listed at the root under its own name.
        click(lv, storage);
        click(lv, "browse");
        // Folders come before files, drawings and archives are listed, and notes.txt is not.
        assertEquals(List.of("sub", "x.dwg", "y.zip"), names(lv));
        click(lv, "x.dwg");
        assertEquals(x.getPath(), started(files, MainActivity.class).getStringExtra("filepath"));
        // Destroyed so the next browser starts anew and shows the folder it remembered.
        controller.pause().stop().destroy();

        files = Robolectric.buildActivity(LocaleFilesActivity.class, intent).setup().get();
        lv = list(files, R.id.lvFileList);
        path = (TextView) files.findViewById(R.id.tvFilePath);
        assertEquals("storage > " + storage + " > browse > ", path.getText().toString());
        assertEquals(List.of("sub", "x.dwg", "y.zip"), names(lv));
        // The up button is found by its label text.
        View up = withText(files.getWindow().getDecorView(), files.getString(R.string.up_one_level));
        up.performClick();
        // One step up from browse lists the storage folder, which contains browse.
        assertTrue(names(lv).contains("browse"));
        up.performClick();
        assertEquals("storage > ", path.getText().toString());
        up.performClick();
        // At the root, up only toasts.
        assertEquals(files.getString(R.string.already_root_dir), toast());
        // The back-to entry finishes the browser.
        withText(files.getWindow().getDecorView(), files.getString(R.string.backto)).performClick();
        assertTrue(files.isFinishing());
    }
}
