/*
 * Starts the archive screen with VIEW intents on zip and rar files it builds byte by byte,
 * checking along the way that the manifest routes those intents to it. The tests read the drawing
 * rows from each row's ViewHolder and click rows. A click extracts the drawing off the main thread
 * under a progress dialog, so the test polls for the screen to finish or to toast. Archives are
 * written to an "archives" folder on external storage, and extraction lands in a folder beside the
 * archive named after it without its extension.
 */
package com.gardevik.drawingexplorertv.jieya;

import static com.gardevik.drawingexplorertv.MoreFunctionsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.gardevik.drawingexplorertv.MainActivity;
import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.viewer.common.CustomProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The archive screen as the manifest starts it (a VIEW intent on a file:// zip or rar): its drawing
 * rows, and a row's click that extracts the drawing and opens the viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class JieYaActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Both archives and the folders extracted from them live here, so tests check extracted paths
	 * against this folder.
	 */
	private final File dir = new File(Environment.getExternalStorageDirectory(), "archives");
	private ActivityController<JieYaActivity> controller;
	private JieYaActivity activity;

	/** Entries ending in "/" are folders; a file holds its own name. */
	private File zip(String name, String... entries) throws Exception {
		// Folder entries carry no data. Each file entry's content is its own name, so an extracted
		// file can be checked against its entry path.
		dir.mkdirs();
		File file = new File(dir, name);
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
		for (String entry : entries) {
			out.putNextEntry(new ZipEntry(entry));
			if (!entry.endsWith("/"))
				out.write(entry.getBytes());
		}
		out.close();
		return file;
	}

	/** A RAR 4 archive with stored (method 0x30) entries, names with "\" as WinRAR writes them. */
	private File rar(String name, String... entries) throws Exception {
		// The archive is built in memory: a fixed 7-byte lead, a first block with six zero field
		// bytes, one block plus data per entry, then a closing block with no fields.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] {0x52, 0x61, 0x72, 0x21, 0x1a, 0x07, 0x00});
		block(out, 0x73, 0, new byte[6]);
		for (String entry : entries) {
			boolean folder = entry.endsWith("/");
			byte[] data = folder ? new byte[0] : entry.getBytes();
			// A folder loses its trailing slash and every "/" becomes "\", so "sub/plan.dwg" is
			// stored as sub\plan.dwg.
			byte[] path = (folder ? entry.substring(0, entry.length() - 1) : entry).replace('/', '\\').getBytes();
			CRC32 crc = new CRC32();
			crc.update(data);
			// 25 bytes plus the name: two 4-byte sizes, one byte, the data's CRC32, a 4-byte zero,
			// two bytes, the 2-byte name length and a 4-byte attribute. For "sub/plan.dwg" the
			// fields come to 37 bytes and the block to 44, followed by 12 data bytes.
			ByteBuffer head = ByteBuffer.allocate(25 + path.length).order(ByteOrder.LITTLE_ENDIAN);
			head.putInt(data.length).putInt(data.length).put((byte) 0).putInt((int) crc.getValue()).putInt(0)
					.put((byte) 20).put((byte) 0x30).putShort((short) path.length).putInt(folder ? 0x10 : 0x20).put(path);
			// Folders get extra flag bits and a different attribute value from files.
			block(out, 0x74, 0x8000 | (folder ? 0xe0 : 0), head.array());
			out.write(data);
		}
		block(out, 0x7b, 0x4000, new byte[0]);
		dir.mkdirs();
		File file = new File(dir, name);
		Files.write(file.toPath(), out.toByteArray());
		return file;
	}

	/** A block: header CRC (low 16 bits of the CRC32 of the rest), type, flags, size, fields. */
	private static void block(ByteArrayOutputStream out, int type, int flags, byte[] fields) throws Exception {
		ByteBuffer block = ByteBuffer.allocate(7 + fields.length).order(ByteOrder.LITTLE_ENDIAN);
		block.putShort((short) 0).put((byte) type).putShort((short) flags).putShort((short) (7 + fields.length)).put(fields);
		CRC32 crc = new CRC32();
		// The CRC covers everything after its own two bytes, the 5 header bytes plus the fields;
		// putShort at 0 overwrites the zero placeholder, and the cast keeps the low 16 bits.
		crc.update(block.array(), 2, 5 + fields.length);
		block.putShort(0, (short) crc.getValue());
		out.write(block.array());
	}

	/** The intent an outside file manager sends, which the manifest must route to this screen. */
	private Intent view(File archive) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(archive));
		// Resolving the VIEW intent checks the manifest's filter before the intent is made
		// explicit for Robolectric.
		ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
		assertEquals(JieYaActivity.class.getName(), info.activityInfo.name);
		return intent.setClassName(app, info.activityInfo.name);
	}

	private void start(Intent intent) {
		controller = Robolectric.buildActivity(JieYaActivity.class, intent).setup();
		activity = controller.get();
		idleMainLooper();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private ListView files() {
		return (ListView) activity.findViewById(R.id.files);
	}

	/** Each row as "shown name: entry path". */
	private List<String> rows() {
		// Only laid-out children are read, so the rows are those the ListView has drawn.
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < files().getChildCount(); i++) {
			JieYaDapter.ViewHolder holder = (JieYaDapter.ViewHolder) files().getChildAt(i).getTag();
			rows.add(holder.file_name.getText() + ": " + holder.entryFile);
		}
		return rows;
	}

	private void click(int row) {
		files().performItemClick(files().getChildAt(row), row, row);
	}

	/** Lets the extracting thread finish: the screen closes or toasts. */
	private void waitForExtraction() throws Exception {
		waitFor(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
	}

	@Test
	public void listsTheDrawingsOfAZipAndOfARarOpenedLater() throws Exception {
		// The folder and notes.txt are left out, the upper-case .DXF is kept, and a row shows the
		// file name while its holder keeps the full entry path; the path field shows the archive's
		// folder.
		File zip = zip("plans.zip", "sub/", "sub/plan.dwg", "notes.txt", "b.DXF");
		start(view(zip));
		assertEquals("plans.zip", text(R.id.zipfile_name));
		assertEquals(dir.getPath(), text(R.id.tvFilePath));
		assertEquals(List.of("plan.dwg: sub/plan.dwg", "b.DXF: b.DXF"), rows());

		// singleTask: a second archive reaches the open screen, which starts anew with its path
		File rar = rar("old plans.rar", "sub/", "sub/plan.dwg", "notes.txt");
		// A second archive reaches the same instance through newIntent, which finishes it and
		// starts itself again; that started intent is then run as a fresh screen.
		controller.newIntent(view(rar));
		assertTrue(activity.isFinishing());
		start(shadowOf(activity).getNextStartedActivity());
		assertEquals("old plans.rar", text(R.id.zipfile_name));
		assertEquals(dir.getPath(), text(R.id.tvFilePath));
		assertEquals(List.of("plan.dwg: sub/plan.dwg"), rows());
	}

	@Test
	public void anArchiveWithoutDrawingsOrNoPathToasts() throws Exception {
		// Only a text file and a folder: the list stays empty and the screen toasts; an intent
		// with no data toasts a different message and leaves the path field empty.
		start(view(zip("texts.zip", "notes.txt", "sub/")));
		assertEquals(app.getString(R.string.File_Notexist), ShadowToast.getTextOfLatestToast());
		assertEquals(0, files().getAdapter().getCount());
		start(new Intent(app, JieYaActivity.class));
		assertEquals(app.getString(R.string.File_NotAssociation), ShadowToast.getTextOfLatestToast());
		assertEquals("", text(R.id.tvFilePath));
	}

	@Test
	public void clickingADrawingExtractsItBesideTheArchiveAndOpensTheViewer() throws Exception {
		Intent viewer = null;
		// The same tree in zip and in rar, in a different entry order, must give the same single
		// row and the same extracted layout.
		for (File archive : new File[] {zip("plans.zip", "sub/", "sub/plan.dwg", "notes.txt"),
				rar("drawings.rar", "notes.txt", "sub/", "sub/plan.dwg")}) {
			// The extraction folder is the archive's name up to its last dot, so plans.zip
			// extracts into plans/.
			String name = archive.getName().substring(0, archive.getName().lastIndexOf('.'));
			File extracted = new File(dir, name + "/sub/plan.dwg");
			start(view(archive));
			click(0);
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog instanceof CustomProgressDialog && dialog.isShowing());
			waitForExtraction();
			assertFalse(dialog.isShowing());
			assertEquals("sub/plan.dwg", new String(Files.readAllBytes(extracted.toPath())));
			// Only the clicked entry is extracted; notes.txt stays in the archive.
			assertFalse(new File(dir, name + "/notes.txt").exists());
			viewer = shadowOf(activity).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), viewer.getComponent().getClassName());
			assertEquals(extracted.getPath(), viewer.getStringExtra("filepath"));
			assertTrue(activity.isFinishing());

			// already extracted: opens at once, no thread
			start(view(archive));
			// The screen finishes at once on this click, so the checks need no waiting.
			click(0);
			assertTrue(activity.isFinishing());
			assertEquals(extracted.getPath(), shadowOf(activity).getNextStartedActivity().getStringExtra("filepath"));
		}
		// The intent last handed to the viewer, from the rar, must load and show the drawing's
		// name.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, viewer).setup().get();
		Dialog loading = ShadowDialog.getLatestDialog();
		waitFor(() -> !loading.isShowing());
		assertEquals("plan", ((TextView) main.findViewById(R.id.drawingName)).getText().toString());
	}

	@Test
	public void anEntryLeavingTheTargetFolderIsRefused() throws Exception {
		// The row shows the name x.dwg, yet the entry's path climbs out of the extraction folder;
		// extraction must fail with a toast, close the dialog, write nothing beside the archive
		// and keep the screen open.
		start(view(zip("evil.zip", "../x.dwg")));
		assertEquals(List.of("x.dwg: ../x.dwg"), rows());
		click(0);
		waitForExtraction();
		assertEquals(app.getString(R.string.File_UnZipFail), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(new File(dir, "x.dwg").exists());
		assertFalse(activity.isFinishing());
	}
}
