/*
 * Builds a gallery of two pictures in two albums through TestMediaStore, opens the picture
 * selector from the scan screen and checks picking, previewing and the list handed back. The class
 * runs with Robolectric's native graphics mode. The fields are set by the @Before method and by
 * openSelector and shared by the helpers, so openSelector must run before the others. The recent
 * list begins with a camera cell, and each picked picture is matched by its file path.
 */
package com.fenlatec.sim.ui.photoselector.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.fenlatec.sim.AccountTestSupport;
import com.fenlatec.sim.R;
import com.fenlatec.sim.TestMediaStore;
import com.fenlatec.sim.ui.main.MainActivity;
import com.fenlatec.sim.ui.main.ScanBarcodeActivity;
import com.fenlatec.sim.ui.photoselector.model.AlbumModel;
import com.fenlatec.sim.ui.photoselector.model.PhotoModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Picking local pictures in the selector the scan screen's "图片" opens (one picture at
 * most): albums of the gallery, a preview, and the picked pictures handed back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSelectorTest extends AccountTestSupport {

    /**
     * JUnit creates a fresh folder for each test to hold the picture files and deletes it
     * afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File sea;
    private File screenshot;
    private PhotoSelectorActivity selector;
    private GridView grid;

    @Before
    public void galleryWithTwoAlbums() throws Exception {
        // The media store is installed before any picture is added; each picture is written at the
        // given width and height, then registered under an album name.
        TestMediaStore.install();
        sea = TestMediaStore.writePicture(folder.newFile("sea.png"), 120, 80, 0x2266CC);
        TestMediaStore.add(sea, "Camera");
        screenshot = TestMediaStore.writePicture(folder.newFile("screen.png"), 80, 120, 0xEEEEEE);
        TestMediaStore.add(screenshot, "Screenshots");
    }

    /** 我的 → 扫一扫 → 图片, until the recent pictures (after the camera cell) are listed. */
    private void openSelector() throws Exception {
        MainActivity main = logIn("13800000001", "123456");
        ScanBarcodeActivity scan = openMyRow(main, R.id.scan, ScanBarcodeActivity.class);
        selector = tap(scan, R.id.tab_right, PhotoSelectorActivity.class);
        grid = findView(selector, GridView.class);
        // The camera cell plus the two pictures make three cells, and reaching that count shows
        // that the gallery has loaded.
        waitForCells(3);
    }

    private void waitForCells(final int count) throws Exception {
        // Polls until the grid holds the expected number of cells, since the cells are filled
        // after the screen opens.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getCount() == count;
            }
        });
    }

    private void openAlbum(String name) throws Exception {
        // Tapping the album title shows the album list; the loop then finds the album by its model
        // name and clicks it, failing with an AssertionError when no album has that name.
        tapText(selector.getWindow().getDecorView(), "最近照片");
        ListView albums = findView(selector, ListView.class);
        assertTrue(albums.isShown());
        for (int i = 0; i < albums.getCount(); i++) {
            if (name.equals(((AlbumModel) albums.getItemAtPosition(i)).getName())) {
                albums.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no album " + name);
    }

    @SuppressWarnings("unchecked")
    private List<PhotoModel> picked(Activity finished) {
        assertTrue(finished.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(finished).getResultCode());
        return (List<PhotoModel>) shadowOf(finished).getResultIntent().getSerializableExtra("photos");
    }

    @Test
    public void aPictureOfAnAlbumIsPickedInItsPreviewAndHandedBack() throws Exception {
        openSelector();
        openAlbum("Screenshots");
        // The Screenshots album holds one picture and shows no camera cell, so it has exactly one
        // cell.
        waitForCells(1);
        waitForText(selector, "Screenshots");

        // Calls the grid's long-click listener directly with a null view, which opens the preview
        // for cell 0.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        Intent show = waitForStarted(PhotoPreviewActivity.class);
        PhotoPreviewActivity preview = (PhotoPreviewActivity) open(show).get();
        waitForText(preview, "1/1", "选择");
        // The preview's right button toggles the pick, so its label changes to the cancel text.
        preview.findViewById(R.id.tab_right).performClick();
        waitForText(preview, "取消选择");
        preview.onBackPressed();
        // Back finishes the preview, and its result is handed to the selector by hand, which
        // updates the selector's counters to one pick.
        returnResult(selector, show, preview);

        waitForText(selector, "完成(1/1)", "预览(1)");
        selector.findViewById(R.id.tab_right).performClick();
        List<PhotoModel> photos = picked(selector);
        assertEquals(1, photos.size());
        assertEquals(screenshot.getAbsolutePath(), photos.get(0).getOriginalPath());
    }

    @Test
    public void theSelectorNeedsAPictureAndKeepsToItsLimit() throws Exception {
        openSelector();
        // With nothing picked, finishing is refused with a toast and the selector stays open.
        selector.findViewById(R.id.tab_right).performClick();
        waitForToast("请选择图片");

        // Positions 1 and 2 are the two pictures after the camera cell at 0; the limit is one, so
        // the second click is refused and the first pick stays.
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 2, 2);
        waitForToast("超过了最大图片数");
        waitForText(selector, "完成(1/1)");

        selector.findViewById(R.id.tab_right).performClick();
        // The pick that was kept is the picture at position 1, the screenshot.
        assertEquals(screenshot.getAbsolutePath(), picked(selector).get(0).getOriginalPath());
    }
}
