/*
 * Reads a QR code either live from the camera view or from one picture picked in
 * PhotoSelectorActivity, then opens the page the reply points to. The camera and spotting start in
 * onStart, the camera stops in onStop and is released in onDestroy, so it only runs while the
 * screen is visible. Both sources drop empty text before asking the manager, and onAction picks
 * the target from jump_type.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.telvivio.aoelailiao.protobuf.DecodeResultInfo;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.photoselector.model.PhotoModel;
import com.fenlatec.sim.ui.photoselector.ui.PhotoSelectorActivity;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

import java.util.List;

/**
 * Decodes a QR code from the camera or from one chosen picture. Either way the raw text goes to
 * getDecodeContent, and the target comes back as "com.fenlatec.sim.get.decode.content".
 */
public class ScanBarcodeActivity extends BaseActivity implements QRCodeView.Delegate {
    private QRCodeView scanView;

    @Override
    protected void onStart() {
        super.onStart();
        // scanView is assigned in initEvent, so these lifecycle calls rely on initEvent having run
        // before onStart.
        scanView.startCamera();
        scanView.startSpot();
    }

    @Override
    protected void onStop() {
        scanView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanView.showScanRect();
    }

    @Override
    protected void onDestroy() {
        scanView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("扫一扫");
        headerView.setRightText("图片");
        headerView.setRightClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Passes photo_cnt 1 and request code 2007, which onActivityResult matches; only
                // the first returned photo is decoded.
                Intent i = new Intent(ScanBarcodeActivity.this, PhotoSelectorActivity.class);
                i.putExtra("photo_cnt", 1);
                startActivityForResult(i, 2007);
            }
        });

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // An empty camera result shows a failure toast and is not sent.
        if (TextUtils.isEmpty(result)) {
            IMUIHelper.showToast(this, "扫描失败！");
            return;
        }
        MessageInfoManager.getInstant().getDecodeContent(result);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        IMUIHelper.showToast(this, "不能打开相机");
        // Without a camera the screen has nothing to do, so it closes after the toast.
        finish();
    }


    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    protected void initEvent() {
        // Keeps the display on while the scanner is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setTitle("扫一扫");
        LayoutInflater.from(this).inflate(R.layout.tt_activity_scan_barcode, contentLayout);
        // The view is cast to ZBarView, so the layout must declare that type for this id.
        scanView = (ZBarView) findViewById(R.id.tt_scan_view);
        scanView.setDelegate(this);
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The resultCode is not checked: any reply that carries extras is read, while a pick with
        // no data returns here.
        if (requestCode == 2007 && data != null && data.getExtras() != null) {
            @SuppressWarnings("unchecked")

            final List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
            if (photos == null || photos.isEmpty()) {
                return;
            }
            // Decoding the file is posted to handler rather than done inside onActivityResult. The
            // first photo's original path is decoded, and an image that yields no text shows a
            // toast.
            handler.post(new Runnable() {

                @Override
                public void run() {

                    String result = QRCodeDecoder.syncDecodeQRCode(photos.get(0).getOriginalPath());
                    if (TextUtils.isEmpty(result)) {
                        IMUIHelper.showToast(ScanBarcodeActivity.this, "错误的二维码");
                        return;
                    }
                    MessageInfoManager.getInstant().getDecodeContent(result);

                }
            });

        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);

        if (action.equals("com.fenlatec.sim.get.decode.content")) {
            // Here a missing result_code defaults to 0 and counts as success; any other code is
            // ignored without a message.
            int result = intent.getIntExtra("result_code", 0);
            if (result == 0) {
                // A missing info and jump_type 0 both give the unrecognised-code toast; 1 opens
                // the user page, 2 the group page and 3 the web URL; any other value does nothing.
                DecodeResultInfo info = (DecodeResultInfo) intent.getSerializableExtra("decode_content");
                if (info == null) {
                    IMUIHelper.showToast(this, "不可识别的二维码");
                    return;
                } else if (CommonUtil.equal(info.jump_type, 0)) {//不跳转
                    IMUIHelper.showToast(this, "不可识别的二维码");

                } else if (CommonUtil.equal(info.jump_type, 1)) {//个人详请页
                    IMUIHelper.jumpToUserInfo(this, info.user_id, 2);
                } else if (CommonUtil.equal(info.jump_type, 2)) {//群详情页
                    IMUIHelper.jumpToGroupInfo(this, info.group_id, 2);
                } else if (CommonUtil.equal(info.jump_type, 3)) {
                    IMUIHelper.jumpToWebview(this, info.web_url);
                }
            }
        }
    }

}
