/*
 * Shows the logged-in user's profile from UserCache and lets the user change the avatar and
 * nickname or open the QR code screen. Changing the avatar is a chain: the photo picker (request
 * 7) returns a photo, the crop screen (request 1) returns a cropped image URI, uploadAvatar
 * decodes and scales it and hands it to UploadAvatarThread, and the handler turns the uploaded URL
 * into a setting item 1 profile change. A nickname edit sends a setting item 2 change directly.
 * Both changes, and the detail fetch started in onIMServiceConnected, end in onAction, which
 * redraws the rows from the cache through showUserInfo.
 */
package com.fenlatec.sim.ui.main;

import com.fenlatec.sim.config.HandlerConstant;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvivio.aoelailiao.protobuf.ItemSettingInfo;
import com.telvivio.aoelailiao.protobuf.UserDetailInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.swapshop.library.utils.DialogUtil;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.core.task.UploadAvatarThread;
import com.fenlatec.sim.core.thread.ThreadPoolManager;
import com.fenlatec.sim.ui.main.view.CropWindow;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.photoselector.model.PhotoModel;
import com.fenlatec.sim.ui.photoselector.ui.PhotoSelectorActivity;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.PicUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class PersonInfoActivity extends BaseActivity {

    private ImageView userIconImage;
    private ImageView userMore;
    private RelativeLayout userIconLayout;
    private TextView userPhoneText;
    private RelativeLayout userPhoneLayout;
    private EmojiconTextView userNameText;
    private ImageView userNameMore;
    private RelativeLayout userNameLayout;
    private ImageView userQrCodeMore;
    private RelativeLayout userQrCodeLayout;
    private EmojiconTextView userSexText;
    private ImageView userSexMore;
    private RelativeLayout userSexLayout;
    private EmojiconTextView userMailText;
    private ImageView userMailMore;
    private RelativeLayout userMailLayout;
    private EmojiconTextView userRealNameText;
    private ImageView userRealNameMore;
    private RelativeLayout userRealNameLayout;
    /**
     * Bitmap decoded in uploadAvatar; it is reset to null before each decode and then replaced by
     * its scaled copy before the upload starts.
     */
    private Bitmap avatarBitmap;
    private int avatarState;
    private String avatarPath;
    private TextView userUidText;

    @Override
    protected void initData() {
        // Replaces whatever the title container holds with a fresh HeaderView whose left image
        // closes this screen through CloseListener.
        HeaderView topView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(topView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topView.setLeftImage(R.drawable.white_back);
        topView.setLeftClickListener(new CloseListener(this));
        topView.setTitle("个人信息");
    }

    @Override
    protected void initEvent() {
        // The layout is inflated into contentLayout first, so each findViewById below can find its
        // view; run earlier, the lookups would return null.
        LayoutInflater.from(this).inflate(R.layout.activity_person_info, contentLayout);
        userIconImage = (ImageView) findViewById(R.id.user_icon_image);
        userMore = (ImageView) findViewById(R.id.user_more);
        userIconLayout = (RelativeLayout) findViewById(R.id.user_icon);
        userPhoneText = (TextView) findViewById(R.id.user_phone_text);
        userPhoneLayout = (RelativeLayout) findViewById(R.id.user_phone);
        userNameText = (EmojiconTextView) findViewById(R.id.user_name_text);
        userNameMore = (ImageView) findViewById(R.id.user_name_more);
        userNameLayout = (RelativeLayout) findViewById(R.id.user_name);
        userQrCodeMore = (ImageView) findViewById(R.id.user_qr_code_more);
        userQrCodeLayout = (RelativeLayout) findViewById(R.id.user_QR_code);
        userSexText = (EmojiconTextView) findViewById(R.id.user_sex_text);
        userSexMore = (ImageView) findViewById(R.id.user_sex_more);
        userSexLayout = (RelativeLayout) findViewById(R.id.user_sex);
        userMailText = (EmojiconTextView) findViewById(R.id.user_mail_text);
        userMailMore = (ImageView) findViewById(R.id.user_mail_more);
        userMailLayout = (RelativeLayout) findViewById(R.id.user_mail);
        userRealNameText = (EmojiconTextView) findViewById(R.id.user_real_name_text);
        userRealNameMore = (ImageView) findViewById(R.id.user_real_name_more);
        userRealNameLayout = (RelativeLayout) findViewById(R.id.user_real_name);
        userUidText = (TextView) findViewById(R.id.user_uid_text);

        // Only these rows get this screen as click listener; onClick handles the icon, name and QR
        // code ids, and the phone and UID rows are display-only.
        userIconLayout.setOnClickListener(this);
        userNameLayout.setOnClickListener(this);
        userQrCodeLayout.setOnClickListener(this);
        userRealNameLayout.setOnClickListener(this);

        // Sex and mail rows stay hidden, and showUserInfo never fills their text views.
        userSexLayout.setVisibility(View.GONE);
        userMailLayout.setVisibility(View.GONE);

        // Fills the rows from whatever detail is already cached; the fresh detail requested in
        // onIMServiceConnected redraws them later through onAction.
        showUserInfo();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.user_icon == i) {
            Intent intent = new Intent(this, PhotoSelectorActivity.class);
            intent.putExtra("photo_cnt", 6);
            intent.putExtra("is_head", true);
            // Request code 7 is matched in onActivityResult, which passes the first returned photo
            // on to cropping.
            startActivityForResult(intent, 7);

        } else if (R.id.user_name == i) {
            // The dialog starts with the current nickname; on confirm the entered text is sent as
            // setting item 2 and a wait dialog stays up until the change.user.info action
            // dismisses it.
            DialogUtil.getInstance().showChangeNickNameInput(this, "修改昵称", userNameText.getText().toString(), new DialogUtil.ConfirmCallBack() {
                @Override
                public void confirmCallback(Object object) {
                    ItemSettingInfo itemSettingInfo = new ItemSettingInfo.Builder().item_no(2).item_value((String) object).build();
                    MessageInfoManager.getInstant().uploadUserInfoChange(itemSettingInfo);
                    showDialog("请稍等...","修改昵称...",false);
                }
            }, 1, "昵称不能为空");
        } else if (R.id.user_QR_code == i) {
            Intent intent = new Intent(this, BarCodeActivity.class);
            intent.putExtra("contact_type", 0);
            // The QR screen receives contact type 0 and the logged-in user id as its session id.
            intent.putExtra("session_id", UserCache.getInstance().getLoginUserId());
            startActivity(intent);
        }
    }

    @Override
    public void onIMServiceConnected() {
        // Asks the server for the logged-in user's detail; the answer returns as the get.user.info
        // action handled in onAction.
        MessageInfoManager.getInstant().getUserDetailByProto(UserCache.getInstance().getLoginUserId());
    }

    private void showUserInfo() {
        // When nothing is cached yet for the logged-in id, the rows keep their current content.
        UserDetailInfo userDetailInfo = UserCache.getInstance().getUserDetailInfo(UserCache.getInstance().getLoginUserId());
        if (userDetailInfo != null) {
            UserInfo userInfo = userDetailInfo.user_info;
            ImageLoadManager.getInstant().displayHeadImageView(this, userIconImage, userInfo.icon, 0, false);
            userNameText.setText(userInfo.nickname);
            userPhoneText.setText(userDetailInfo.phone);
            // Appending an empty string converts the uid to a String for setText.
            userUidText.setText(userInfo.uid + "");
            // Only is_realname_auth equal to 0 shows the not-verified label; any other value shows
            // the verified label.
            if (CommonUtil.equal(userDetailInfo.is_realname_auth, 0)) {
                userRealNameText.setText("未实名");
            } else {
                userRealNameText.setText("已实名");
            }


        }
    }

    @Override
    public void onAction(String action, final Intent intent) {
        super.onAction(action, intent);
        // Profile change result: code 0 redraws from the cache and broadcasts a refresh for the
        // my-page fragment, -2 sends the user to login and closes this screen, any other negative
        // code (including the -1 default when the extra is missing) is shown as a timeout, and a
        // positive code shows result_string or a fallback text.
        if (action.equals("com.fenlatec.sim.change.user.info")) {
            dismissDialog();
            int result_code = intent.getIntExtra("result_code", -1);
            if (result_code == 0) {
                showUserInfo();
                IMUIHelper.sendEvent(new Intent("com.fenlatec.sim.refresh.my.fragment"), this);
            } else if (result_code == -2) {
                IMUIHelper.jumpToLogin(this);
                finish();
            } else if (result_code < 0) {//超时
                IMUIHelper.showToast(PersonInfoActivity.this, "修改资料" + getString(R.string.time_out));
            } else {
                String result_string = intent.getStringExtra("result_string");
                if (result_string != null) {
                    IMUIHelper.showToast(PersonInfoActivity.this, result_string);
                } else {
                    IMUIHelper.showToast(PersonInfoActivity.this, "未知错误");
                }
            }
        } else if (action.equals("com.fenlatec.sim.get.user.info")) {
            int result_code = intent.getIntExtra("result_code", -1);
            final int uid = intent.getIntExtra("uid", 0);
            // Detail replies for other users are ignored, so only a reply for the logged-in uid
            // touches this screen; a missing uid extra reads as 0.
            if (uid != UserCache.getInstance().getLoginUserId()){
                return;
            }
            if (result_code == 0) {
                showUserInfo();
            } else if (result_code == -2) {
                IMUIHelper.jumpToLogin(PersonInfoActivity.this);
                finish();
            } else if (result_code < 0) {//超时
                IMUIHelper.showToast(PersonInfoActivity.this, "获取用户资料" + getString(R.string.time_out));
            } else {
                // Positive codes show result_string directly, without the null fallback used for
                // profile changes.
                IMUIHelper.showToast(PersonInfoActivity.this, intent.getStringExtra("result_string"));
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo picker result: only the first PhotoModel is used, and any failure parsing its URI
        // or starting the crop screen shows the no-picture message.
        if (requestCode == 7) {//图片选择器回调
            if (data != null && data.getExtras() != null) {
                List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                if (photos == null || photos.isEmpty()) {
                    return;
                }
                PhotoModel photoModel = photos.get(0);
                try {
                    startCropActivity(Uri.parse(photoModel.getUri()), 1);
                } catch (Exception e) {
                    showNoPic();
                }
            }

        } else if (requestCode == 1) {//裁剪
            // Crop result: the cropped image URI is read from the MediaStore.EXTRA_OUTPUT extra of
            // the returned intent; a result without extras only shows a toast.
            if (data != null && data.getExtras() != null) {
                // The wait dialog is shown before decoding so the failure paths in uploadAvatar
                // have a dialog to dismiss.
                showDialog("请稍等...","上传头像中...",false);
                uploadAvatar((Uri) data.getExtras().getParcelable(MediaStore.EXTRA_OUTPUT), true);
            } else {
                IMUIHelper.showToast(this, "没有获取到图片");
            }
        }
    }

    private void uploadAvatar(Uri uri, boolean isCrop) {
        InputStream bitmapStream = null;
        try {
            // The stream is closed in finally on every exit; the OutOfMemoryError path reassigns
            // it, so finally closes the reopened stream.
            bitmapStream = getContentResolver().openInputStream(uri);
            avatarBitmap = null;
            avatarPath = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            try {
                // available() serves as a size estimate: above 1,048,576 bytes, inSampleSize 2
                // decodes at half width and height, so a 4000x3000 image becomes 2000x1500.
                if (bitmapStream.available() > 1024 * 1024) {
                    options.inSampleSize = 2;
                }
                avatarBitmap = BitmapFactory.decodeStream(bitmapStream, null, options);
            } catch (OutOfMemoryError e) {
                bitmapStream.close();
                bitmapStream = getContentResolver().openInputStream(uri);
                try {
                    if (bitmapStream.available() > 1024 * 1024) {
                        options.inSampleSize = 4;
                    } else {
                        options.inSampleSize = 2;
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                avatarBitmap = BitmapFactory.decodeStream(bitmapStream, null, options);
            } catch (IOException e) {
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()) {
                    dismissDialog();
                    IMUIHelper.showToast(this, "上传失败", Toast.LENGTH_SHORT);
                }
                return;
            }
            // Scales the decoded bitmap with CropWindow's default minimum height and width, in
            // that argument order, before upload.
            avatarBitmap = PicUtil.zoomBitmap((int) CropWindow.DEFAULT_MIN_HEIGHT,
                    (int) CropWindow.DEFAULT_MIN_WDITH, avatarBitmap);
            // The upload runs on the shared thread pool and reports back through handler, whose
            // messages are handled in initHandler.
            UploadAvatarThread uploadAvatarThread = new UploadAvatarThread(avatarBitmap, handler);
            ThreadPoolManager.getInstance().executeThread(uploadAvatarThread);
        } catch (Exception e) {
            e.printStackTrace();
            dismissDialog();
            IMUIHelper.showToast(this, "上传失败", Toast.LENGTH_SHORT);
        } finally {
            if (bitmapStream != null) {
                try {
                    bitmapStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * Starts the crop screen on uri and gives it test.jpg in the app's external cache directory as
     * output, so every crop targets the same file path.
     */
    private void startCropActivity(Uri uri, int requestCode) {
        Intent intent = new Intent(this, CropImageActivity.class);
        intent.setData(uri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(getExternalCacheDir().getAbsolutePath() + File.separator + "test.jpg")));
        intent.putExtra("pic_type", 2005);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        // Replaces the handler field with one that receives the upload thread's result; msg.obj
        // carries the uploaded image URL.
        handler = new Handler(){

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == HandlerConstant.HANDLER_UPLOAD_IMAGE_OK) {
                    String url = (String) msg.obj;
                    dismissDialog();
                    // A null or empty URL counts as failure; otherwise the URL is sent as setting
                    // item 1 and a new wait dialog covers the profile-change round trip, which
                    // ends in onAction.
                    if (TextUtils.isEmpty(url)) {
                        IMUIHelper.showToast(PersonInfoActivity.this, "上传头像失败");
                    } else {
                        ItemSettingInfo itemSettingInfo = new ItemSettingInfo.Builder().item_no(1).item_value(url).build();
                        MessageInfoManager.getInstant().uploadUserInfoChange(itemSettingInfo);
                        showDialog("请稍等...","修改头像...",false);
                    }
                } else if (msg.what == HandlerConstant.HANDLER_UPLOAD_IMAGE_ERROR) {
                    dismissDialog();
                    IMUIHelper.showToast(PersonInfoActivity.this, "上传头像失败");
                }
            }
        };
    }
}
