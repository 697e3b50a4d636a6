/*
 * Shows a QR code card for either a group or a user and lets the user save the card as a JPEG. The
 * session id and contact type come from intent extras and can be overridden by route parameters,
 * which are injected into barCodeId and barCodeType and parsed in initView. initEvent inflates the
 * card and calls showQrCode, which reads headerView from initData and the parsed ids. It looks the
 * group or user up in UserCache, finishes the screen if nothing is cached, and queues the QR
 * encoding on handler. The header's right menu offers a single save item that renders the card
 * view to a bitmap and writes it to the picture folder.
 */
package com.fenlatec.sim.ui.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.UserDetailInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.aries.ui.widget.BasisDialog;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.FileUtil;

@Route({"aoeliaobei://platformapi/barcode", "aoeliaobei://barcode"})
public class BarCodeActivity extends BaseActivity {

    // Filled from the route parameters as strings; both are parsed as ints in initView.
    @InjectParam
    String barCodeType;
    @InjectParam
    String barCodeId;

    private ImageView userIcon;
    private EmojiconTextView userName;
    private ImageView barCodeImage;
    private TextView noticeText;
    private int contactType;
    private int sessionId;
    private HeaderView headerView;
    // Holds the most recent encoded QR bitmap once the queued encoding has run.
    private Bitmap qrBitmap;
    // The save action renders this whole card view, not just the QR image, so the icon, name and
    // notice text are included in the file.
    private View barCodeView;

    @Override
    protected void initData() {
        headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));

        headerView.setRightImage(R.drawable.icon_menu);
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] items = new String[]{"保存"};
                UIActionSheetDialog dialog = new UIActionSheetDialog.ListSheetBuilder(BarCodeActivity.this)
                        .addItems(items)
                        .setItemsTextColorResource(R.color.gray_c5)
                        .setCancel(R.string.cancel)
                        .setCancelMarginTop(CommonUtil.dip2px(5.0F, BarCodeActivity.this))
                        .setCancelTextColorResource(R.color.gray_c5)
                        .setOnItemClickListener(new UIActionSheetDialog.OnItemClickListener() {
                            @Override
                            public void onClick(BasisDialog dialog, View v, int which) {
                                // Index 0 is the only item. The file name is the current time in
                                // milliseconds plus .jpg, appended to localPath; for example, time
                                // 123456 gives localPath + "123456.jpg". The media update
                                // afterwards receives both the folder and the file path.
                                if (which == 0) {
                                    String localPath = FileUtil.getPicSaveFilePathString();
                                    if (FileUtil.isSdCardAvailuable()) {
                                        long saveTime = System.currentTimeMillis();
                                        String filePath = localPath + saveTime + ".jpg";
                                        // 保存图片
                                        Bitmap saveMobileInfoBitmap = createViewBitmap(barCodeView);
                                        if (saveMobileInfoBitmap == null) {
                                            IMUIHelper.showToast(BarCodeActivity.this, "保存失败");
                                            return;
                                        }
                                        FileUtil.saveBitmap(filePath, saveMobileInfoBitmap);
                                        CommonUtil.updateMeida(localPath, filePath, BarCodeActivity.this);
                                        IMUIHelper.showToast(BarCodeActivity.this, "文件" + saveTime + ".jpg已保存在" + localPath
                                                + "中", Toast.LENGTH_LONG);
                                    } else {
                                        IMUIHelper.showToast(BarCodeActivity.this, "SD卡不可用");
                                    }

                                }
                            }
                        }).create();
                dialog.setDimAmount(0.6f);
                dialog.show();

            }
        });
    }

    /**
     * 生成view的bitmap图片
     */
    public Bitmap createViewBitmap(View v) {
        // Renders the view at its current laid-out size into an ARGB_8888 bitmap; the view must
        // already be measured, since Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.tt_activity_my_barcode, contentLayout);
        userIcon = (ImageView) findViewById(R.id.user_icon);
        userName = (EmojiconTextView) findViewById(R.id.user_name);
        barCodeImage = (ImageView) findViewById(R.id.barcode_content);
        noticeText = (TextView) findViewById(R.id.barcode_notice);
        barCodeView = findViewById(R.id.bar_code);
        showQrCode();
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    protected void initView() {
        super.initView();

        // Extras give the defaults: contact type 0, the user branch of showQrCode, and the
        // logged-in user's id when no session id is passed, so a bare launch shows the user's own
        // code.
        contactType = getIntent().getIntExtra("contact_type", 0);
        sessionId = getIntent().getIntExtra("session_id", UserCache.getInstance().getLoginUserId());
        // Non-empty route params override the extras. They arrive as strings and are parsed as
        // decimal ints; a param that does not parse leaves the extra's value in place.
        if (!TextUtils.isEmpty(barCodeId)) {
            try {
                // For example, barCodeId "42" makes sessionId 42 whatever the extra said.
                sessionId = Integer.parseInt(barCodeId);
            } catch (NumberFormatException ignored) {
            }
        }
        if (!TextUtils.isEmpty(barCodeType)) {
            try {
                contactType = Integer.parseInt(barCodeType);
            } catch (NumberFormatException ignored) {
            }
        }
    }

    @Override
    protected boolean shouldInjectParams() {
        // Returns true to opt in to route parameter injection; initView reads barCodeId and
        // barCodeType, so they need their injected values before it runs.
        return true;
    }

    private void showQrCode() {

        // Only contact types 1 (group) and 0 (user) are handled; any other value leaves the card
        // without icon, name or code and the header without a title.
        if (contactType == 1) {
            final GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(sessionId);
            // Title and notice are set before the null check, so they are written even when the
            // screen then finishes for a missing group.
            headerView.setTitle("群二维码");
            noticeText.setText("使用" + getString(R.string.app_name) + "扫描上面的二维码，加入群聊");
            if (groupInfo == null) {
                finish();
                return;
            }
            ImageLoadManager.getInstant().displayHeadImageView(this, userIcon, groupInfo.group_icon, 0, false);
            userName.setText(groupInfo.group_name);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Encodes the group's qr_code string as a square of 240 dp converted to
                    // pixels, black on white with no logo, and keeps the result in qrBitmap.
                    qrBitmap = QRCodeEncoder.syncEncodeQRCode(groupInfo.qr_code, CommonUtil.dip2px(240.0F, BarCodeActivity.this), Color.BLACK, Color.WHITE, null);
                    barCodeImage.setImageBitmap(qrBitmap);
                }
            });

        } else if (contactType == 0) {
            final UserDetailInfo userDetailInfo = UserCache.getInstance().getUserDetailInfo(sessionId);
            // Title and notice wording depend only on whether sessionId equals the logged-in
            // user's id; the result of the detail lookup does not affect them.
            if (UserCache.getInstance().getLoginUserId() == sessionId) {
                headerView.setTitle("我的二维码");
                noticeText.setText("使用" + getString(R.string.app_name) + "扫描上面的二维码，加我");
            } else {
                headerView.setTitle("TA的二维码");
                noticeText.setText("使用" + getString(R.string.app_name) + "扫描上面的二维码，加TA");
            }
            if (userDetailInfo == null) {
                finish();
                return;
            }
            UserInfo userInfo = userDetailInfo.user_info;
            ImageLoadManager.getInstant().displayHeadImageView(this, userIcon, userInfo.icon, 0, false);
            userName.setText(userInfo.nickname);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    qrBitmap = QRCodeEncoder.syncEncodeQRCode(userDetailInfo.qr_code, CommonUtil.dip2px(240.0F, BarCodeActivity.this), Color.BLACK, Color.WHITE, null);
                    barCodeImage.setImageBitmap(qrBitmap);
                }
            });
        }

    }


    @Override
    public void onClick(View v) {

    }


}
