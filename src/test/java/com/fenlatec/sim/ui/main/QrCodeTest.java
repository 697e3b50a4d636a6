/*
 * Robolectric tests of the QR code features: reading a code from a gallery picture on the scan
 * screen, and showing and saving the user's own code. Before each test the fake media store is
 * installed empty and external storage is marked mounted. Tests then add their pictures and run
 * scanNewestPicture, which logs in, opens the scanner, picks a picture and returns it to the
 * scanner. Outcomes are checked through the intent the scanner starts, a toast, or by decoding the
 * shown and saved bitmaps with the QR decoder library.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import com.fenlatec.sim.AccountTestSupport;
import com.fenlatec.sim.R;
import com.fenlatec.sim.TestMediaStore;
import com.fenlatec.sim.ui.photoselector.ui.PhotoSelectorActivity;
import com.fenlatec.sim.util.FileUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.Callable;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

/** Scanning a QR code from a picture and showing and saving my QR code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeTest extends AccountTestSupport {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * This runs before each test, so every gallery starts empty and both reading pictures and
     * saving see a mounted card.
     */
    @Before
    public void emptyGalleryOnAMountedCard() {
        TestMediaStore.install();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** 我的 → 扫一扫 → 图片: picks the newest picture of the gallery and hands it to the scanner. */
    private ScanBarcodeActivity scanNewestPicture() throws Exception {
        MainActivity main = logIn("13800000001", "123456");
        ScanBarcodeActivity scan = openMyRow(main, R.id.scan, ScanBarcodeActivity.class);
        // The right-hand tab leads from the camera scan to the picture picker.
        scan.findViewById(R.id.tab_right).performClick();
        Intent pick = waitForStarted(PhotoSelectorActivity.class);
        PhotoSelectorActivity selector = (PhotoSelectorActivity) open(pick).get();
        final GridView grid = findView(selector, GridView.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the grid holds more than its first item, so at least one picture has
                // loaded.
                return grid.getCount() > 1;
            }
        });
        grid.performItemClick(null, 1, 1);
        // Selecting the item is not enough; the picker's right-hand tab confirms the choice before
        // its result goes back to the scanner.
        selector.findViewById(R.id.tab_right).performClick();
        returnResult(scan, pick, selector);
        return scan;
    }

    @Test
    public void aQrPictureFromTheAlbumOpensTheUserItNames() throws Exception {
        // The code holds the app's user-info link for uid 200002.
        TestMediaStore.add(TestMediaStore.writeQrPicture(folder.newFile("qr.png"),
                "aoeliaobei://platformapi/userInfo?uid=200002"), "Camera");

        scanNewestPicture();

        Intent user = waitForStarted(UserInfoActivity.class);
        assertEquals(200002, user.getIntExtra("uid", 0));
        // Besides the uid read from the code, the scanner must tag the user screen with from_type
        // 2.
        assertEquals(2, user.getIntExtra("from_type", 0));
    }

    @Test
    public void aPictureWithoutACodeOrWithAnUnknownCodeIsRefused() throws Exception {
        TestMediaStore.add(TestMediaStore.writePicture(folder.newFile("sky.png"), 200, 200, 0x3399FF), "Camera");
        // A plain picture has no code to read.
        scanNewestPicture();
        waitForToast("错误的二维码");

        // Added after the first picture, this one is the newest, so the second scan picks it. Its
        // text is not a link the app knows.
        TestMediaStore.add(TestMediaStore.writeQrPicture(folder.newFile("note.png"), "买牛奶"), "Camera");
        scanNewestPicture();
        waitForToast("不可识别的二维码");
    }

    @Test
    public void myQrCodeShowsTheServersCodeAndIsSavedAsAPicture() throws Exception {
        MainActivity main = logIn("13800000001", "123456");
        PersonInfoActivity profile = openMyRow(main, R.id.user_info, PersonInfoActivity.class);
        final BarCodeActivity code = tap(profile, R.id.user_QR_code, BarCodeActivity.class);
        waitForText(code, "我的二维码", "张三");
        final ImageView image = (ImageView) code.findViewById(R.id.barcode_content);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return image.getDrawable() != null;
            }
        });
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The shown code holds the user-info link for the logged-in uid 200001.
        assertEquals("aoeliaobei://platformapi/userInfo?uid=200001", QRCodeDecoder.syncDecodeQRCode(shown));

        // The right-hand tab opens a sheet whose "保存" entry saves the code as a picture.
        code.findViewById(R.id.tab_right).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        tapText(sheet.getWindow().getDecorView(), "保存");

        // The toast is read straight after the tap with no wait, so the save and its toast
        // complete within the click.
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("文件") && toast.endsWith(".jpg已保存在" + FileUtil.getPicSaveFilePathString() + "中"));
        // The toast reads 文件<name>.jpg已保存在<dir>中. Skipping the two leading characters and cutting
        // after ".jpg" gives the name; for example, 文件a1.jpg已保存在/p/中 yields a1.jpg.
        String name = toast.substring(2, toast.indexOf(".jpg") + 4);
        File saved = new File(FileUtil.getPicSaveFilePathString(), name);
        assertTrue(saved.length() > 0);
        Bitmap picture;
        try (FileInputStream in = new FileInputStream(saved)) {
            picture = BitmapFactory.decodeStream(in);
        }
        // Decoding the saved file must give back the same link, so the picture on disk still holds
        // a readable code.
        assertEquals("aoeliaobei://platformapi/userInfo?uid=200001", QRCodeDecoder.syncDecodeQRCode(picture));
    }
}
