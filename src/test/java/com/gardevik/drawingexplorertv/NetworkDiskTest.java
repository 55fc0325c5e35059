/*
 * Tests the network disk chooser reached from More functions, reusing MoreFunctionsTest's
 * navigation and wait helpers. For the Kuaipan case a TemporaryFolder is served through
 * KuaipanEndpoints as the remote disk; the test browses from its root into a folder, downloads a
 * drawing, and checks both the viewer intent and the bytes written locally. Deleting the remote
 * file then makes a second download fail, and the test checks that the local copy and folder are
 * unchanged.
 */
package com.gardevik.drawingexplorertv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import com.gardevik.drawingexplorertv.activity.WangpanActivity;
import com.gardevik.drawingexplorertv.stubs.KuaipanEndpoints;
import com.gardevik.drawingexplorertv.stubs.StubServer;
import com.gardevik.drawingexplorertv.wangpan.jinshan.JinshanActivity;
import com.gardevik.drawingexplorertv.wangpan.jinshan.vo.KuaipanFileVO;
import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue H job 6, the network disk from the More functions tab: Baidu is not offered; the Kuaipan disk lists its
 * folders and drawings, and a chosen drawing is downloaded and opened in the viewer; a failed download keeps
 * the earlier copy.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkDiskTest {

	/**
	 * A fresh folder is made for each test and deleted after it, so the remote disk starts empty
	 * every time.
	 */
	@Rule
	public TemporaryFolder disk = new TemporaryFolder();

	private static WangpanActivity chooser() {
		return MoreFunctionsTest.fromMoreFunctions(R.id.wangpan, WangpanActivity.class).get();
	}

	@Test
	public void networkDiskOffersKuaipanOnly() {
		WangpanActivity chooser = chooser();
		chooser.findViewById(R.id.baidu_wangpan).performClick();
		assertEquals(chooser.getString(R.string.wangpan_baidu_null), ShadowToast.getTextOfLatestToast());
		chooser.findViewById(R.id.back).performClick();
		assertTrue(chooser.isFinishing());
	}

	@Test
	public void chosenDrawingIsDownloadedAndOpened() throws Exception {
		// Only this test needs the stub server, since the Baidu case never goes online.
		StubServer.start();
		KuaipanEndpoints.root = disk.getRoot();
		// A short payload that is compared byte for byte with the downloaded file.
		byte[] drawing = "0\nEOF\n".getBytes("utf-8");
		Files.write(disk.newFolder("plans").toPath().resolve("Hall.dxf"), drawing);
		// The root holds the plans folder and this text file, yet the list below counts one item,
		// so non-drawing files are left out.
		disk.newFile("notes.txt");

		WangpanActivity chooser = chooser();
		chooser.findViewById(R.id.jinshan_wangpan).performClick();
		JinshanActivity jinshan = MoreFunctionsTest.next(chooser, JinshanActivity.class);
		ListView list = (ListView) jinshan.findViewById(R.id.file_item_list_view);
		// The listing loads in the background, hence the wait.
		MoreFunctionsTest.waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("plans", ((KuaipanFileVO) list.getAdapter().getItem(0)).name);
		shadowOf(list).performItemClick(0);
		// After plans is opened, its first item must be the drawing, which is named by its path
		// from the disk root.
		MoreFunctionsTest.waitFor(() -> "/plans/Hall.dxf".equals(((KuaipanFileVO) list.getAdapter().getItem(0)).path));
		shadowOf(list).performItemClick(0);
		MoreFunctionsTest.waitFor(() -> shadowOf(jinshan).peekNextStartedActivity() != null);

		Intent viewer = shadowOf(jinshan).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), viewer.getComponent().getClassName());
		// Downloads go into the app's own upload folder, under the remote file's name.
		File file = new File(GDrawingPathConfig.instance().getWangpanUploadPath(), "Hall.dxf");
		assertEquals(file.getAbsolutePath(), viewer.getStringExtra("filepath"));
		assertArrayEquals(drawing, Files.readAllBytes(file.toPath()));

		// With the remote file gone, the download fails and toasts a network problem.
		new File(disk.getRoot(), "plans/Hall.dxf").delete(); // a second download fails
		shadowOf(list).performItemClick(0);
		MoreFunctionsTest.waitFor(() -> jinshan.getString(R.string.network_has_problem).equals(ShadowToast.getTextOfLatestToast()));
		assertArrayEquals(drawing, Files.readAllBytes(file.toPath()));
		// The folder holds only the earlier copy, so the failure left no extra file behind.
		assertArrayEquals(new String[] {"Hall.dxf"}, file.getParentFile().list());
	}
}
