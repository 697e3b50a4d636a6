/*
 * Lets a user manage one group: it shows the group icon, admin count and join-approval switch from
 * the cached group info, and opens screens for setting admins and changing the owner. Changing the
 * icon runs as a chain: photo picker (request 7), crop screen (request 1), bitmap decode and
 * downscale, background upload, then a group update sent with the uploaded path. Upload results
 * come back through the handler and the update result through onAction, and each of these closes
 * the progress dialog opened before it. Every lookup and request is keyed by the group id from the
 * launching intent, so initView must set it before initEvent builds the screen.
 */
package com.fenlatec.sim.ui.main;

import com.fenlatec.sim.config.HandlerConstant;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.core.task.UploadAvatarThread;
import com.fenlatec.sim.core.thread.ThreadPoolManager;
import com.fenlatec.sim.ui.main.view.ClickRowItemView;
import com.fenlatec.sim.ui.main.view.CropWindow;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.ItemSwitchViewWithNotice;
import com.fenlatec.sim.ui.main.view.SwitchView;
import com.fenlatec.sim.ui.photoselector.model.PhotoModel;
import com.fenlatec.sim.ui.photoselector.ui.PhotoSelectorActivity;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.PicUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class GroupManagerActivity extends BaseActivity {
    /**
     * Last group snapshot read from UserCache. It is replaced on each refresh and again when the
     * uploaded icon path is swapped in before the update is sent. It is null when the cache has no
     * entry, and then the icon update stops with a failure toast.
     */
    private GroupInfo groupInfo;
    /**
     * Read from the "group_id" extra. It is -1 when the extra is missing, which makes initView
     * finish the activity.
     */
    private int groupId;
    private ImageView groupIcon;
    private LinearLayout changeIconLayout;
    private ClickRowItemView setAdminRow;
    private ClickRowItemView changeOwnerRow;
    private ItemSwitchViewWithNotice addWaySwitch;
    private RecyclerView applyUserList;
    /**
     * Decoded and downscaled avatar that is handed to the upload task. It is reset to null at the
     * start of each decode.
     */
    private Bitmap avatarBitmap;
    private int extraFlag;

    @Override
    protected void initData() {
        HeaderView view = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        view.setLeftImage(R.drawable.white_back);
        view.setLeftClickListener(new CloseListener(this));
        view.setTitle("群管理");
    }

    @Override
    protected void initEvent() {

        LayoutInflater.from(this).inflate(R.layout.activity_group_manager, contentLayout);
        groupIcon = (ImageView) findViewById(R.id.group_icon);
        changeIconLayout = (LinearLayout) findViewById(R.id.group_manager_change_icon);
        setAdminRow = (ClickRowItemView) findViewById(R.id.group_manager_set_admin);
        changeOwnerRow = (ClickRowItemView) findViewById(R.id.group_manager_change_owner);
        addWaySwitch = (ItemSwitchViewWithNotice) findViewById(R.id.group_manager_add_group_way);
        applyUserList = (RecyclerView) findViewById(R.id.group_manager_apply_user);

        applyUserList.setLayoutManager(new LinearLayoutManager(this));

        changeIconLayout.setOnClickListener(this);
        setAdminRow.setOnClickListener(this);
        changeOwnerRow.setOnClickListener(this);
        // Both toggles send the same setting request for this group and differ only in the last
        // argument: 1 when switched on, 0 when switched off.
        addWaySwitch.setSwitchStatus(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                MessageInfoManager.getInstant().userOperationSettingItem(2, groupId, 1002, 1);
            }

            @Override
            public void toggleToOff() {
                MessageInfoManager.getInstant().userOperationSettingItem(2, groupId, 1002, 0);
            }
        });

        // Fills the views from the cache right away. onAction calls this again when fresh group
        // info for this group arrives.
        showGroupInfo();
    }

    private void showGroupInfo() {

        // Reads the cache on every call instead of keeping the earlier snapshot, so a refresh
        // broadcast shows the latest data. With no cached group, the views keep their layout
        // defaults.
        groupInfo = UserCache.getInstance().getGroupInfo(groupId);
        if (groupInfo == null) {
            return;
        }
        ImageLoadManager.getInstant().displayHeadImageView(this, groupIcon, groupInfo.group_icon, 0,
                false);
        // A null or empty admin list shows nothing. Otherwise the row shows the count with a unit
        // suffix, so three admins show as "3人".
        if (groupInfo.group_member_lists.admin_uid_list == null ||
                groupInfo.group_member_lists.admin_uid_list.isEmpty()) {
            setAdminRow.setItemContent("");
        } else {
            setAdminRow.setItemContent(groupInfo.group_member_lists.admin_uid_list.size() + "人");
        }
        // The switch is on only when attach info exists and the join auth type equals 1. Missing
        // attach info counts as off.
        if (groupInfo.group_attach_info != null && CommonUtil.equal(groupInfo.group_attach_info.group_join_auth_type, 1)) {
            addWaySwitch.setSwitchStatus(true);
        } else {
            addWaySwitch.setSwitchStatus(false);
        }
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    protected void initView() {
        super.initView();
        // -1 marks a missing extra. In that case the method sets skipInit and finishes, so no
        // screen is built for an invalid id.
        groupId = getIntent().getIntExtra("group_id", -1);
        if (groupId == -1) {
            skipInit = true;
            finish();
            return;
        }
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        // Handles the messages from the upload task. A success message carries the uploaded file
        // path in obj.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == HandlerConstant.HANDLER_UPLOAD_IMAGE_OK) {
                    String filePath = (String) msg.obj;
                    dismissDialog();
                    // An empty path or a missing group snapshot both end the flow with the failure
                    // toast. The progress dialog has already been closed above.
                    if (TextUtils.isEmpty(filePath)) {
                        IMUIHelper.showToast(GroupManagerActivity.this, "上传头像失败");
                        return;
                    }
                    if (groupInfo == null) {
                        IMUIHelper.showToast(GroupManagerActivity.this, "上传头像失败");
                        return;
                    }
                    // Builds a copy of the group info with the icon replaced by the uploaded path,
                    // and stores it as the new snapshot before sending it.
                    groupInfo = groupInfo.newBuilder().group_icon(filePath).build();
                    // The operation code sent here is the one onAction checks for in the reply.
                    // The dialog shown next stays up until that reply dismisses it.
                    MessageInfoManager.getInstant().operationGroup(13 ,0 , groupInfo);
                    showDialog("请稍等...", "修改群头像...", false);
                } else if (msg.what == HandlerConstant.HANDLER_UPLOAD_IMAGE_ERROR) {
                    dismissDialog();
                    IMUIHelper.showToast(GroupManagerActivity.this, "上传头像失败");
                }
            }
        };
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Opens the picker in head-image mode. onActivityResult uses only the first photo it
        // returns.
        if (R.id.group_manager_change_icon == id) {
            Intent intent = new Intent(this, PhotoSelectorActivity.class);
            intent.putExtra("photo_cnt", 6);
            intent.putExtra("is_head", true);
            // Request code 7 routes the picker result to the crop step in onActivityResult.
            startActivityForResult(intent, 7);
        } else if (R.id.group_manager_set_admin == id) {
            Intent intent = new Intent(this, SetGroupAdminActivity.class);
            intent.putExtra("group_id", groupId);
            startActivity(intent);
        } else if (R.id.group_manager_change_owner == id) {
            Intent intent = new Intent(this, ChangeGroupOwnerActivity.class);
            intent.putExtra("group_info", groupInfo);
            intent.putExtra("operation_type", 0);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or failed results return before the superclass sees them.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7) {
            if (data == null || data.getExtras() == null) {
                return;
            }
            // The picker returns its selection as a serializable list under "photos". A missing or
            // empty list ends the flow without a message.
            List<PhotoModel> modelList = (List<PhotoModel>) data.getExtras().getSerializable("photos");
            if (modelList == null || modelList.isEmpty()) {
                return;
            }
            PhotoModel photoModel = modelList.get(0);
            try {
                // Any failure while parsing the URI or starting the crop screen falls back to
                // showNoPic.
                startCropImage(Uri.parse(photoModel.getUri()), 1);
            } catch (Exception e) {
                showNoPic();
            }
        } else if (requestCode == 1) {
            if (data == null || data.getExtras() == null) {
                return;
            }
            showDialog("请稍等...", "上传头像中...", false);
            // The cropped image URI comes back in the "output" extra.
            Uri uri = data.getExtras().getParcelable("output");
            decodeAndUploadAvatar(uri, true);
        }
    }

    /**
     * Decodes the image at uri into avatarBitmap, rescales it to the crop window's minimum size,
     * and queues an UploadAvatarThread on the shared pool with this activity's handler. The first
     * decode picks its sampling from the stream's available byte count. If that decode runs out of
     * memory, the stream is reopened and decoded again at double the sampling. I/O errors and
     * other exceptions close the dialog and show a failure toast, and the stream is closed on
     * every path.
     */
    private void decodeAndUploadAvatar(Uri uri, boolean upload) {
        InputStream inputStream = null;
        try {
            inputStream = getContentResolver()
                    .openInputStream(uri);
            avatarBitmap = null;
            /**
             * 根据拍照所得的图片大小来设置相应的缩放比例, 防止OOM
             */
            BitmapFactory.Options options = new BitmapFactory.Options();
            try {
                // A stream reporting more than 1 MiB (1,048,576 bytes) available is decoded at
                // inSampleSize 2, which halves each side: a 3000x2000 image becomes 1500x1000, a
                // quarter of the pixels.
                if (inputStream.available() > 1 * 1024 * 1024) {
                    options.inSampleSize = 2;
                }
                avatarBitmap = BitmapFactory.decodeStream(inputStream,
                        null, options);
            } catch (java.lang.OutOfMemoryError e) {
                inputStream.close();
                inputStream = getContentResolver().openInputStream(uri);
                try {
                    if (inputStream.available() > 1 * 1024 * 1024) {
                        options.inSampleSize = 4;
                    } else {
                        options.inSampleSize = 2;
                    }

                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                avatarBitmap = BitmapFactory.decodeStream(inputStream,
                        null, options);
            } catch (IOException e) {
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()) {
                    dismissDialog();
                    IMUIHelper.showToast(this, "上传失败" , Toast.LENGTH_SHORT);
                }
                return;
            }
            avatarBitmap = PicUtil.zoomBitmap((int) CropWindow.DEFAULT_MIN_HEIGHT, (int) CropWindow.DEFAULT_MIN_WDITH,
                    avatarBitmap);
            // The upload runs on the thread pool. Its result reaches the handler created in
            // initHandler.
            UploadAvatarThread uploadAvatarThread = new UploadAvatarThread(avatarBitmap, handler);
            ThreadPoolManager.getInstance().executeThread(uploadAvatarThread);
        } catch (Exception e) {
            // Any other exception also ends the upload.
            e.printStackTrace();
            dismissDialog();
            IMUIHelper.showToast(this, "上传失败" , Toast.LENGTH_SHORT);
        } finally {
            // After a retry, the variable points to the reopened stream, so this closes whichever
            // stream is current.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens the crop screen for uri and asks it to write its result to a fixed test.jpg in the
     * external cache directory, so each crop overwrites the last one. The requestCode passed in (1
     * on the picker path) selects the onActivityResult branch that handles the result.
     */
    private void startCropImage(Uri uri, int requestCode) {
        Intent intent = new Intent(GroupManagerActivity.this, CropImageActivity.class);

        intent.setData(uri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(getExternalCacheDir().getAbsolutePath() + File.separator + "test" + ".jpg")));
        intent.putExtra("pic_type", 2005);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.operation.group")) {
            dismissDialog();
            // A missing result code reads as -1 and is treated like any negative code, which shows
            // the time-out toast. Positive codes show the result string carried in the intent.
            int errorCode = intent.getIntExtra("result_code" , -1);
            if (errorCode == 0) {
                int operationType = intent.getIntExtra("operation_type" , 0);
                // Icon-update replies need nothing beyond the dialog dismissal above. Operation
                // type 7 closes this screen.
                if (operationType == 13) {

                } else if (operationType == 7) {
                    finish();
                }
            } else if (errorCode < 0) {
                IMUIHelper.showToast(this, "修改" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        } else if (action.equals("com.fenlatec.sim.get.group.info")) {
            // Ignores failed fetches and info for other groups. Otherwise it re-reads the cache
            // through showGroupInfo.
            if (intent.getIntExtra("result_code", -1) != 0) {
                return;
            }
            if (intent.getIntExtra("operation_id", 0) != groupId) {
                return;
            }
            showGroupInfo();
        }
    }
}
