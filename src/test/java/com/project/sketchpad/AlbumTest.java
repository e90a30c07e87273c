/*
 * Robolectric tests of the album picker, its hand-off to the main screen, the avatar crop and the
 * upload of picked photos. A content provider registered under the media store authority answers
 * the album's query with five PNG files written before each test. A separate Java process, started
 * once for the class, serves as the class server and stores what it receives in a temporary folder
 * that the tests read back. Taps go through each cell's toggle, so they run the adapter's real
 * click path.
 */
package com.project.sketchpad;

import static com.project.sketchpad.TestSupport.waitFor;
import static com.project.sketchpad.TestSupport.writeImage;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ToggleButton;

import com.project.sketchpad.Activity.PhotoSelect4Activity;
import com.project.sketchpad.Activity.R;
import com.project.sketchpad.Activity.SketchpadMainActivity;
import com.project.sketchpad.Api.ApiUtils;
import com.project.sketchpad.photo.utils.Bimp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

	/** The device's media store: one row per image file that the test made. */
	public static class MediaStoreProvider extends ContentProvider {
		/**
		 * Static so that the provider instance Robolectric creates sees the files the test wrote;
		 * setUp clears it before each test.
		 */
		static final List<File> images = new ArrayList<File>();

		public boolean onCreate() {
			return true;
		}

		/**
		 * Each image yields one row: DATA gets the file's path and every other requested column,
		 * such as BUCKET_ID, gets its folder. All five files therefore sit in DCIM and form a
		 * single bucket, so the album grid shows 5 cells.
		 */
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			for (File image : images) {
				Object[] row = new Object[columns.length];
				for (int i = 0; i < columns.length; i++)
					row[i] = columns[i].equals(MediaStore.Images.Media.DATA) ? image.getPath() : image.getParent();
				cursor.addRow(row);
			}
			return cursor;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private static File store;
	private static Process server;

	/** Starts the stubs/ replacement of the class server and its web service on free ports. */
	@BeforeClass
	public static void startServer() throws Exception {
		store = Files.createTempDirectory("class-server").toFile();
		int http = freePort();
		int send = freePort();
		// Runs the single-file source with the store folder, the HTTP port for the web service and
		// the port for file sends, in that order, sharing this process's console.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ClassServer.java",
				store.getPath(), "" + http, "" + send).inheritIO().start();
		// Points Upload and DBUtil at the local server through the static fields they read on each
		// call.
		ApiUtils.ServerIp = "127.0.0.1";
		ApiUtils.ServerPort_Send = "" + send;
		ApiUtils.WebServiceUrl = "http://127.0.0.1:" + http;
		// Polls the HTTP port every 100 ms until it accepts a connection, and rethrows the last
		// connect failure once 60 seconds have passed.
		long end = System.currentTimeMillis() + 60000;
		while (true) {
			try (Socket socket = new Socket("127.0.0.1", http)) {
				break;
			} catch (Exception e) {
				if (System.currentTimeMillis() > end)
					throw e;
				Thread.sleep(100);
			}
		}
	}

	private static int freePort() throws Exception {
		// Port 0 makes the system pick a free port, and the socket is closed before the port
		// number is handed to the server.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	@Before
	public void setUp() throws Exception {
		MediaStoreProvider.images.clear();
		for (int i = 0; i < 5; i++)
			MediaStoreProvider.images.add(writeImage(new File(Environment.getExternalStorageDirectory(), "DCIM/p" + i + ".png"), 30 + i));
		// Registering under MediaStore.AUTHORITY makes AlbumHelper's query of the images content
		// URI reach MediaStoreProvider.
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
	}

	private static View item(PhotoSelect4Activity album, int position) {
		// The child index is taken as the adapter position, which assumes the grid is scrolled to
		// its top.
		return ((GridView) album.findViewById(R.id.myGrid)).getChildAt(position);
	}

	private static void tap(PhotoSelect4Activity album, int position) {
		// performClick flips the toggle before its click listener runs, so the adapter reports the
		// new checked state.
		item(album, position).findViewById(R.id.toggle_button).performClick();
	}

	private static int mark(PhotoSelect4Activity album, int position) {
		return item(album, position).findViewById(R.id.choosedbt).getVisibility();
	}

	@Test
	public void albumPicksUpToFourAndCancelClears() {
		PhotoSelect4Activity album = Robolectric.buildActivity(PhotoSelect4Activity.class).setup().get();
		Button ok = album.findViewById(R.id.ok_button);
		assertEquals(5, ((GridView) album.findViewById(R.id.myGrid)).getAdapter().getCount());
		assertFalse(ok.isClickable());

		tap(album, 0);
		assertEquals(View.VISIBLE, mark(album, 0));
		assertTrue(ok.isClickable());
		assertEquals(Color.WHITE, ok.getCurrentTextColor());
		tap(album, 0);
		assertEquals(View.GONE, mark(album, 0));
		assertFalse(ok.isClickable());

		// Picks p0 to p3 from scratch, since cell 0 was unpicked just above, which reaches the
		// limit of four.
		for (int i = 0; i < 4; i++)
			tap(album, i);
		tap(album, 4);
		assertEquals("最多4张!", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, mark(album, 4));
		assertFalse(((ToggleButton) item(album, 4).findViewById(R.id.toggle_button)).isChecked());
		assertEquals(4, Bimp.tempSelectBitmap.size());

		album.findViewById(R.id.cancel).performClick();
		assertTrue(Bimp.tempSelectBitmap.isEmpty());
		assertTrue(album.isFinishing());
	}

	@Test
	public void unpickingAtTheLimitDropsThePhotoFromWhatIsSent() {
		PhotoSelect4Activity album = Robolectric.buildActivity(PhotoSelect4Activity.class).setup().get();
		for (int i = 0; i < 4; i++)
			tap(album, i);
		// Unpicking p0 at the limit frees a slot, so picking p4 raises no toast, and fileList must
		// then hold p1 to p4 with p0 gone.
		tap(album, 0);
		assertNull(ShadowToast.getTextOfLatestToast());
		tap(album, 4);
		List<File> picked = MediaStoreProvider.images.subList(1, 5);
		assertEquals(new HashSet<File>(picked), new HashSet<File>(PhotoSelect4Activity.fileList));
		assertEquals(4, Bimp.tempSelectBitmap.size());
	}

	@Test
	public void mainScreenShowsThePickAndFramesTheTappedThumbnail() {
		SketchpadMainActivity main = Robolectric.buildActivity(SketchpadMainActivity.class).setup().get();
		main.findViewById(R.id.right_photo_button).performClick();
		Intent albumIntent = shadowOf(main).getNextStartedActivity();
		PhotoSelect4Activity album = Robolectric.buildActivity(PhotoSelect4Activity.class, albumIntent).setup().get();
		tap(album, 1);
		tap(album, 2);
		album.findViewById(R.id.ok_button).performClick();
		assertTrue(album.isFinishing());
		// The pick reaches the main screen through a message to its handler, which runs only once
		// the main looper is idled.
		shadowOf(main.getMainLooper()).idle();

		GridView grid = main.findViewById(R.id.horizontalListView);
		assertEquals(2, grid.getAdapter().getCount());
		// Clicking position 1 marks that thumbnail selected and the other one unselected, so only
		// its bg_ll gets a background.
		grid.performItemClick(null, 1, 1);
		for (int i = 0; i < 2; i++) {
			View thumbnail = grid.getAdapter().getView(i, null, grid);
			assertNotNull(grid.getAdapter().getItem(i));
			assertEquals(i == 1, thumbnail.findViewById(R.id.bg_ll).getBackground() != null);
		}
	}

	@Test
	public void avatarCropResultIsStoredForTheStudent() throws Exception {
		ApiUtils.Student = "s1";
		final PhotoSelect4Activity album = Robolectric.buildActivity(PhotoSelect4Activity.class).setup().get();
		// startPhotoZoom must ask for a square crop with request code 4 and a 200-pixel output
		// written to sketchstore/avatars.jpg on external storage.
		album.startPhotoZoom(Uri.fromFile(MediaStoreProvider.images.get(0)));
		ShadowActivity.IntentForResult crop = shadowOf(album).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertEquals(4, crop.requestCode);
		assertEquals(1, crop.intent.getIntExtra("aspectX", 0));
		assertEquals(200, crop.intent.getIntExtra("outputX", 0));

		// The device's crop activity writes its result where the request says.
		File avatar = new File(((Uri) crop.intent.getParcelableExtra("output")).getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "sketchstore/avatars.jpg"), avatar);
		writeImage(avatar, 200);
		// A RESULT_OK for the crop makes the album send the cropped file for ApiUtils.Student,
		// here s1, and then finish; the server is expected to hold it as s1.jpg with the same
		// bytes.
		shadowOf(album).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
		waitFor(album::isFinishing);
		assertArrayEquals(Files.readAllBytes(avatar.toPath()), Files.readAllBytes(new File(store, "s1.jpg").toPath()));
	}

	@Test
	public void sendZipsThePickedFilesToTheClassServer() throws Exception {
		// The zip is expected at DCIM/Camera/6.zip, so its folder is made first.
		new File("/storage/emulated/0/DCIM/Camera").mkdirs();
		final File zip = new File("/storage/emulated/0/DCIM/Camera/6.zip");
		PhotoSelect4Activity album = Robolectric.buildActivity(PhotoSelect4Activity.class).setup().get();
		tap(album, 0);
		tap(album, 3);
		album.send_zip();
		// Waits until the album has emptied fileList and deleted its local zip, which marks the
		// send as done.
		waitFor(() -> PhotoSelect4Activity.fileList.isEmpty() && !zip.exists());

		List<String> names = new ArrayList<String>();
		try (ZipInputStream in = new ZipInputStream(Files.newInputStream(new File(store, "6.zip").toPath()))) {
			for (ZipEntry entry; (entry = in.getNextEntry()) != null;)
				names.add(entry.getName());
		}
		// The entries keep pick order, p0 then p3, because ZipUtils writes them in list order, and
		// the server keeps the zip under the name that Upload sends.
		assertEquals(Arrays.asList("p0.png", "p3.png"), names);
	}
}
