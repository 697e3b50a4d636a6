/*
 * Shows a swipeable, full-screen gallery of pictures whose paths arrive in the launching intent as
 * the "pic_md5" string list, together with a starting "position". initEvent reads those extras,
 * wires the back and delete controls, and hands the list to an anonymous PagerAdapter that builds
 * one PictureShowView per page. onPageSelected keeps the shared position field in step, so the
 * counter text and the delete target follow the visible page. A long press on an image opens an
 * action sheet to forward, save or QR-decode the picture, and the decode reply arrives later
 * through onAction. The back, tap and delete-to-empty exits all return the possibly shortened list
 * as the activity result.
 */
package com.fenlatec.sim.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.telvivio.aoelailiao.protobuf.DecodeResultInfo;
import com.telvivio.aoelailiao.protobuf.ImageMsgInfo;
import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.swapshop.library.utils.DialogUtil;
import com.aries.ui.widget.BasisDialog;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.entity.BitmapUploadEntity;
import com.fenlatec.sim.ui.main.view.ExtendedViewPager;
import com.fenlatec.sim.ui.main.view.PictureShowView;
import com.fenlatec.sim.ui.main.view.SavePicturePopupWindow;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class PicListShowActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ExtendedViewPager viewPager = null;
    private ImageView deleteButton = null;
    private TextView indexText = null;
    private View backButton = null;
    /**
     * readIntentExtras replaces this list wholesale. The adapter, the counter and the result all
     * read this same list, so a removal in the delete dialog changes what all three see.
     */
    private ArrayList<String> picMd5List = new ArrayList<>();
    /**
     * Index of the current page. It starts from the intent and is then updated by onPageSelected,
     * and it is read by the counter, the delete dialog and setupViewPager.
     */
    private int position = 0;
    private SavePicturePopupWindow savePopupWindow = null;
    /**
     * Main-thread Handler that is passed to the save popup and is also used to post the long-press
     * action sheet.
     */
    private Handler savePictureHandler = new Handler();


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initEvent() {
        setContentView(R.layout.tt_activity_pic_list_show);
        savePopupWindow = new SavePicturePopupWindow(PicListShowActivity.this,savePictureHandler);
        // Extras must be read before initPicViews, because setupViewPager uses picMd5List
        // and position to pick the first page.
        readIntentExtras(getIntent());
        initPicViews();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Finds the views and wires their listeners before setupViewPager attaches the adapter. The
     * back and delete buttons both start GONE.
     */
    private void initPicViews() {
        backButton = (View) findViewById(R.id.tt_pic_list_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPicListResult();
                finish();
                // The enter animation is 0 and the closing activity uses zoom_exit. The call comes
                // after finish so that it applies to this transition.
                overridePendingTransition(0, R.anim.zoom_exit);
            }
        });
        backButton.setVisibility(View.GONE);
        viewPager = (ExtendedViewPager) findViewById(R.id.tt_pic_list_viewpager);
        viewPager.addOnPageChangeListener(this);//设置listener
        deleteButton = (ImageView) findViewById(R.id.tt_pic_delete);
        deleteButton.setVisibility(View.GONE);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteConfirm();
            }
        });
        indexText = (TextView) findViewById(R.id.tt_pic_index);
        setupViewPager();
    }

    @Override
    public void onBackPressed() {
        // Sets the result before super.onBackPressed finishes the activity, so the caller receives
        // the current list.
        setPicListResult();
        super.onBackPressed();
    }

    /**
     * Packs picMd5List under the same "pic_md5" key it was read from, so the caller sees any
     * deletions. The result code is always RESULT_OK.
     */
    private void setPicListResult() {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putStringArrayList("pic_md5",picMd5List);
        intent.putExtras(b);
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * 更新index文案
     */
    private void updateIndexText() {
        // An empty list returns early, which also avoids a modulo by zero.
        if (picMd5List.isEmpty()) {
            return;
        }
        // Wraps position into 0..size-1 and adds 1 for a 1-based counter. For example, position 5
        // with 3 pictures gives 5%3=2 and shows "3/3"; position -1 gives -1%3=-1, plus 3 is 2,
        // which also shows "3/3".
        int displayPos = position % picMd5List.size();
        if (displayPos < 0) {
            displayPos += picMd5List.size();
        }
        displayPos++;
        indexText.setText(displayPos + "/" + picMd5List.size());
    }

    private void setupViewPager() {
        // Setting the adapter again makes the pager rebuild its pages from the current list, which
        // is how the delete dialog refreshes. setCurrentItem then restores position, and the
        // offscreen limit keeps one page on each side.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(position);
        updateIndexText();
    }

    private void readIntentExtras(Intent intent) {
        // The same key is written back in setPicListResult.
        picMd5List = intent.getStringArrayListExtra("pic_md5");

        // Defaults to the first picture when no position is passed.
        position = intent.getIntExtra("position", 0);
    }


    /**
     * page滑动时，更新position
     */
    @Override
    public void onPageSelected(int position) {
        // The parameter shadows the field, hence this.position.
        this.position = position;
        updateIndexText();
    }

    /**
     * 删除确认对话框
     */
    private void showDeleteConfirm() {
        DialogUtil.getInstance().showHasTitleAlertDialog(this, "删除图片", "您确定删除该图片？", "删除", "取消", new DialogUtil.ConfirmCallBack() {

            @Override
            public void confirmCallback(Object result) {
                try {
                    // position is an int, so the index overload of remove runs and drops the
                    // picture on the current page.
                    picMd5List.remove(position);

                    // Deleting the last picture closes the viewer and returns the now-empty list.
                    if (picMd5List.isEmpty()) {
                        setPicListResult();
                        finish();
                        overridePendingTransition(0, R.anim.zoom_exit);

                        return;
                    }
                    // Deleting the final page moves back by one. For example, removing index 2 of
                    // 3 leaves size 2, so position becomes 1.
                    if (position >= picMd5List.size()) {
                        position--;
                    }
                    setupViewPager();
                } catch (Exception e) {
                }
            }

        });
    }


    /**
     * Counts and builds pages directly from picMd5List, so the count follows deletions once
     * setupViewPager attaches the adapter again.
     */
    private PagerAdapter pagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return picMd5List.size();
        }

        @Override
        @SuppressLint("InflateParams")
        public View instantiateItem(ViewGroup container, final int position) {
            final PictureShowView pictureView = new PictureShowView(PicListShowActivity.this);
            // A tap on the image closes the viewer the same way the back button does.
            pictureView.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPicListResult();
                    finish();
                    overridePendingTransition(0, R.anim.zoom_exit);
                }
            });
            // With no pictures, the view is returned without being added to the container.
            if (picMd5List.size() == 0) {
                return pictureView;
            }
            final String picPath = picMd5List.get(position);
            BitmapUploadEntity entity = new BitmapUploadEntity();
            // The list entry is loaded as the entity's uploadUrl.
            entity.uploadUrl = picPath;
            pictureView.setImageView(entity);
            pictureView.mImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Posting builds the sheet after the long-press callback returns. Returning
                    // true consumes the event.
                    savePictureHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Decodes the bitmap currently shown. The third menu item is added
                            // only when a QR payload is found, so which == 2 can occur only with a
                            // non-empty qrContent.
                            final String qrContent = QRCodeDecoder.syncDecodeQRCode(pictureView.mBitmap);
                            List<String> items = new ArrayList<>();
                            items.add("发送给朋友");
                            items.add("保存图片");
                            if (!TextUtils.isEmpty(qrContent)) {
                                items.add("识别图中二维码");
                            }
                            new UIActionSheetDialog.ListSheetBuilder(PicListShowActivity.this)
                                    .addItems(items).setItemsTextColorResource(R.color.gray_c5)
                                    .setCancel(R.string.cancel)
                                    .setCancelMarginTop(CommonUtil.dip2px(5f,PicListShowActivity.this))
                                    .setCancelTextColorResource(R.color.gray_c5)
                                    .setOnItemClickListener(new UIActionSheetDialog.OnItemClickListener() {
                                @Override
                                public void onClick(BasisDialog dialog, View itemView, int which) {
                                    // which follows the order the items were added: 0 forwards, 1
                                    // saves, 2 decodes the QR code.
                                    if (which == 0) {
                                        // Wraps the path in an image message with content type 2
                                        // and passes it to ChooseUserSendMsgActivity. This exit
                                        // finishes without setting a result.
                                        ImageMsgInfo imageMsgInfo = new ImageMsgInfo.Builder()
                                                .image_url(picPath)
                                                .build();
                                        MsgContentInfo messageInfo = new MsgContentInfo.Builder()
                                                .image_msg(imageMsgInfo).msg_content_type(2)
                                                .build();
                                        Intent intent = new Intent(PicListShowActivity.this, ChooseUserSendMsgActivity.class);
                                        intent.putExtra("message_info",messageInfo);
                                        PicListShowActivity.this.startActivity(intent);
                                        PicListShowActivity.this.finish();
                                    } else if (which == 1) {
                                        String picSaveFilePathString = FileUtil.getPicSaveFilePathString();
                                        if (FileUtil.isSdCardAvailuable()) {
                                            long saveTime = System.currentTimeMillis();
                                            // The file name is the current time in milliseconds
                                            // followed by .jpg, inside the folder FileUtil
                                            // reports.
                                            String newStringPath = picSaveFilePathString + saveTime + ".jpg";
                                            // The bitmap may not have loaded yet. This check runs
                                            // after the storage check, so either failure gets its
                                            // own toast.
                                            if (pictureView.mBitmap == null) {
                                                IMUIHelper.showToast(PicListShowActivity.this,"保存失败");
                                                return;
                                            }
                                            FileUtil.saveBitmap(newStringPath,pictureView.mBitmap);
                                            // Passes the folder and the new file to
                                            // CommonUtil.updateMeida before the confirmation toast
                                            // shows the file name and folder.
                                            CommonUtil.updateMeida(picSaveFilePathString,
                                                    newStringPath,
                                                    PicListShowActivity.this);
                                            IMUIHelper.showToast(PicListShowActivity.this,
                                                    "文件"
                                                            + saveTime
                                                            + ".jpg"
                                                            + "已保存在"
                                                            + picSaveFilePathString
                                                            + "中",1);
                                        } else {
                                            IMUIHelper.showToast(PicListShowActivity.this,"SD卡不可用");
                                        }
                                    } else if (which == 2) {
                                        // The decoded reply is handled in onAction under
                                        // "com.fenlatec.sim.get.decode.content".
                                        MessageInfoManager.getInstant().getDecodeContent(qrContent);
                                    }
                                }
                            }).create().setDimAmount(0.6f).show();


                        }
                    });
                    return true;
                }
            });

            // Added at full size. The view itself is the page key, so destroyItem removes this
            // object and isViewFromObject compares by identity.
            container.addView(pictureView, ViewPager.LayoutParams.MATCH_PARENT,
                    ViewPager.LayoutParams.MATCH_PARENT);
            return pictureView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Handles the reply to the getDecodeContent call from the QR item. A non-zero result_code
     * returns silently. A missing payload or jump_type 0 shows an unrecognized-code toast; 1 opens
     * a user, 2 a group and 3 a web page, and any other value does nothing.
     */
    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.get.decode.content")) {
            if (intent.getIntExtra("result_code",0) != 0) {
                return;
            }
            DecodeResultInfo decodeResultInfo = (DecodeResultInfo)
                    intent.getSerializableExtra("decode_content");
            if (decodeResultInfo == null) {
                IMUIHelper.showToast(PicListShowActivity.this,"不可识别的二维码");
                return;
            }
            if (CommonUtil.equal(decodeResultInfo.jump_type,0)) {
                IMUIHelper.showToast(PicListShowActivity.this,"不可识别的二维码");
            } else if (CommonUtil.equal(decodeResultInfo.jump_type,1)) {
                IMUIHelper.jumpToUserInfo(this, decodeResultInfo.user_id,2);
            } else if (CommonUtil.equal(decodeResultInfo.jump_type,2)) {
                IMUIHelper.jumpToGroupInfo(this, decodeResultInfo.group_id,2);
            } else if (CommonUtil.equal(decodeResultInfo.jump_type,3)) {
                IMUIHelper.jumpToWebview(PicListShowActivity.this, decodeResultInfo.web_url);
            }
        }
    }
}
