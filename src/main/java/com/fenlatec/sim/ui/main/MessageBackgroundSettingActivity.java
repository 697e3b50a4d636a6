/*
 * Lets the user set a chat background for one session, identified by the session_id and
 * contact_type extras, from system images, an album photo or a new camera shot. System images are
 * handed to SystemPhotoActivity with the same two extras. Album and camera results come back
 * through onActivityResult, where one image file is uploaded by an UploadPhotoThread on the thread
 * pool. A successful upload passes the returned URL to MessageInfoManager, and the answer arrives
 * later in onAction, which closes the progress dialog and then confirms and finishes, sends the
 * user to login, or shows an error toast.
 */
package com.fenlatec.sim.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.core.task.UploadPhotoThread;
import com.fenlatec.sim.core.thread.ThreadPoolManager;
import com.fenlatec.sim.core.upload.UploadFileCallback;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.photoselector.model.PhotoModel;
import com.fenlatec.sim.ui.photoselector.ui.PhotoSelectorActivity;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.FileUtil;

import java.util.List;

public class MessageBackgroundSettingActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout chooseSystemLayout;
    private RelativeLayout choosePhotoLayout;
    private RelativeLayout chooseCameraLayout;

    /**
     * Both are read from the launching intent in initView, default to 0, and are passed unchanged
     * to every background request.
     */
    private int contactType;
    private int sessionId;

    /**
     * Target file for the camera shot; it is set just before the camera starts and read back when
     * request 3023 returns.
     */
    private String cameraImagePath;

    @Override
    protected void initView() {
        super.initView();
        sessionId = getIntent().getIntExtra("session_id", 0);
        contactType = getIntent().getIntExtra("contact_type", 0);
    }

    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("聊天消息");
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_message_background, contentLayout);
        chooseSystemLayout = (RelativeLayout) findViewById(R.id.choose_system);
        chooseSystemLayout.setOnClickListener(this);
        choosePhotoLayout = (RelativeLayout) findViewById(R.id.choose_photo);
        choosePhotoLayout.setOnClickListener(this);
        chooseCameraLayout = (RelativeLayout) findViewById(R.id.choose_camera);
        chooseCameraLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.choose_system) {
            Intent intent = new Intent(MessageBackgroundSettingActivity.this, SystemPhotoActivity.class);
            intent.putExtra("contact_type", contactType);
            intent.putExtra("session_id", sessionId);
            startActivity(intent);
        } else if (id == R.id.choose_photo) {
            Intent intent = new Intent(this, PhotoSelectorActivity.class);
            intent.putExtra("photo_cnt", 1);
            // photo_cnt 1 is sent to the selector, and the handler for request code 2007 uploads
            // only the first photo returned.
            overridePendingTransition(R.anim.tt_album_enter, R.anim.tt_stay);
            startActivityForResult(intent, 2007);
        } else if (id == R.id.choose_camera) {
            // The current time in milliseconds under the cache path names the file, so each shot
            // gets a new file.
            cameraImagePath = FileUtil.getCachePath(getApplicationContext()) + String.valueOf(System.currentTimeMillis()) + ".jpg";
            IMUIHelper.takeCamera(this, 3023, cameraImagePath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick does nothing, and no dialog has been shown at this point.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == 3023) {
            // The dialog stays up through a successful upload; it is closed only in onUploadFail
            // or when the background-url action reaches onAction.
            showDialog();
            UploadPhotoThread thread = new UploadPhotoThread(cameraImagePath, new UploadFileCallback() {
                @Override
                public void onUploadOk(String url) {
                    MessageInfoManager.getInstant().uploadMessageBackgroundUrl(sessionId, contactType, url);
                }

                @Override
                public void onUploadFail(int error_code, final String description) {
                    // Posted through handler so the dialog and toast run on the handler's thread
                    // rather than on the upload thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            IMUIHelper.showToast(MessageBackgroundSettingActivity.this, description);
                        }
                    });
                }
            });
            ThreadPoolManager.getInstance().executeThread(thread);
        } else if (requestCode == 2007) {
            // A result with no extras, or with a missing or empty photos list, returns before any
            // dialog is shown.
            if (data == null || data.getExtras() == null) {
                return;
            }
            List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
            if (photos == null || photos.isEmpty()) {
                return;
            }
            showDialog();
            UploadPhotoThread thread = new UploadPhotoThread(photos.get(0).getOriginalPath(), new UploadFileCallback() {
                @Override
                public void onUploadOk(String url) {
                    MessageInfoManager.getInstant().uploadMessageBackgroundUrl(sessionId, contactType, url);
                }

                @Override
                public void onUploadFail(int error_code, final String description) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            IMUIHelper.showToast(MessageBackgroundSettingActivity.this, description);
                        }
                    });
                }
            });
            ThreadPoolManager.getInstance().executeThread(thread);
        }
    }

    /**
     * Nothing happens when the IM service connects; all work here starts from user clicks.
     */
    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if ("com.fenlatec.sim..upload.message.background.url".equals(action)) {
            dismissDialog();
            // Result code 0 confirms, reloads the session's background and finishes; -2 sends the
            // user to login; any other negative value, including -1 when result_code is missing,
            // shows the time-out toast; a positive code shows result_string, or a fallback text
            // when that is null.
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                IMUIHelper.showToast(MessageBackgroundSettingActivity.this, "设置背景成功");
                MessageInfoManager.getInstant().getMessageBackground(sessionId, contactType);
                finish();
            } else if (resultCode == -2) {
                IMUIHelper.jumpToLogin(MessageBackgroundSettingActivity.this);
                finish();
            } else if (resultCode < 0) {
                IMUIHelper.showToast(MessageBackgroundSettingActivity.this, "设置背景" + getString(R.string.time_out));
            } else {
                String resultStr = intent.getStringExtra("result_string");
                if (resultStr != null) {
                    IMUIHelper.showToast(MessageBackgroundSettingActivity.this, resultStr);
                } else {
                    IMUIHelper.showToast(MessageBackgroundSettingActivity.this, "未知错误");
                }
            }
        }
    }
}
