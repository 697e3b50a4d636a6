/*
 * Full-screen transparent popup that shows one burn-after-read message as text, picture or voice.
 * The constructor hides all three content views, then `showMessageContent` reveals the one
 * matching `msg_content_type`. It also starts image loading or voice playback, and playback
 * changes are reported to the caller's handler as message 2001. `burnMessage` stops audio, sends
 * message 46 carrying the `MessagesInfo` to that same handler, and queues `dismiss` behind it.
 */
package com.fenlatec.sim.ui.main.popwindow;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.swapshop.library.log.Log;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.audio.AudioPlayer;
import com.fenlatec.sim.callback.PicMessageDisplayCallback;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.core.task.TaskCallback;
import com.fenlatec.sim.entity.MessagesInfo;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

/**
 * Describe:阅后即焚Popwindow
 */
public class BurnAfterReadMessagePopupWindow extends PopupWindow implements View.OnClickListener {

    private ImageView imageView;
    private ImageView audioView;
    private EmojiconTextView textView;
    private RelativeLayout shadeLayout;
    private LinearLayout contentLayout;
    private BaseActivity activity;
    private MessagesInfo messageInfo;
    /**
     * Handler supplied by the caller; it receives playback notifications and the burn message.
     */
    private Handler handler;
    public static final int SHOW_TIME = 3 * 1000;

    public BurnAfterReadMessagePopupWindow(final BaseActivity activity, final MessagesInfo messageInfo, final Handler handler) {

        this.handler = handler;
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_burn_after_read_message, null);
        imageView = (ImageView) view.findViewById(R.id.layout_burn_after_read_image);
        audioView = (ImageView) view.findViewById(R.id.layout_burn_after_read_audio);
        textView = (EmojiconTextView) view.findViewById(R.id.layout_burn_after_read_text);
        contentLayout = (LinearLayout) view.findViewById(R.id.layout_burn_after_read_content);
        shadeLayout = (RelativeLayout) view.findViewById(R.id.layout_burn_after_read_shade);
        shadeLayout.setOnClickListener(this);
        // All content views start hidden, so a message type not handled below shows nothing.
        imageView.setVisibility(View.GONE);
        audioView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);

        // Alpha 0, so only the inflated layout is visible over the activity.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.messageInfo = messageInfo;
        this.activity = activity;
        setBackgroundDrawable(dw);
        // Must come after `messageInfo` and `activity` are assigned, because it reads both.
        showMessageContent();
    }

    private void showMessageContent() {
        // A null content info leaves all three views hidden.
        MsgContentInfo messageContentInfo = messageInfo.getMsgContentInfo();
        if (messageContentInfo != null) {
            if (CommonUtil.equal(messageContentInfo.msg_content_type, 1)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(messageContentInfo.string_content);
            } else if (CommonUtil.equal(messageContentInfo.msg_content_type, MessagesInfo.DISPLAYTYPE_PIC)) {
                imageView.setVisibility(View.VISIBLE);
                // Loads `image_url` into the image view with a fallback drawable; the callback
                // then resizes the view to the bitmap's aspect ratio.
                ImageLoadManager.getInstant().displayPictureMessageImageView(activity, imageView, messageInfo.getMsgContentInfo().image_msg.image_url, R.drawable.tt_load_false_mine,messageInfo.getIsGroup(), 0,0, 0, new PicMessageDisplayCallback() {
                    @Override
                    public void onDisplayComplete(final Bitmap bitmap) {
                        // Layout params are changed in a runnable posted to the image view, so the
                        // view is touched only on the UI thread, after it has been laid out.
                        if (bitmap != null) {
                            imageView.post(new Runnable() {
                                @Override
                                public void run() {
                                    int width = bitmap.getWidth();
                                    int height = bitmap.getHeight();
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                                    // The height scales to the view's current width; for example,
                                    // a 400x300 bitmap in an 800-pixel-wide view gives 800 * 300 /
                                    // 400 = 600. Multiplying before dividing keeps integer
                                    // precision.
                                    layoutParams.height = (imageView.getWidth() * height / width);
                                    layoutParams.width = imageView.getWidth();
                                    imageView.setLayoutParams(layoutParams);
                                    Log.e("BurnAfterReadMessagePopupWindow onDisplayComplete bitmap width :" + width + ";height " + height);
                                }
                            });

                        } else {
                            Log.e("BurnAfterReadMessagePopupWindow onDisplayComplete bitmap is null");
                        }
                    }
                });

            } else if (CommonUtil.equal(messageContentInfo.msg_content_type, 3)) {
                audioView.setVisibility(View.VISIBLE);
                // Stops any playing audio and notifies the handler before this voice message
                // starts.
                AudioPlayer.getInstant(activity).stopPlayer(true);
                // 通知UI改变
                if (handler != null) {
                    handler.sendEmptyMessage(2001);
                }
                // Assumes the layout gives `audioView` an `AnimationDrawable` background; the cast
                // throws otherwise.
                AnimationDrawable anim = (AnimationDrawable) audioView.getBackground();
                anim.start();
                new Thread() {
                    @Override
                    public void run() {
                        try {

                            // Plays the local file path derived from `voice_url`. Both completion
                            // callbacks post 2001 to the handler so the caller can refresh its UI.
                            AudioPlayer.getInstant(activity).startPlayer(IMUIHelper.getVoiceFilePath(activity, messageInfo.getMsgContentInfo().voice_msg.voice_url), new TaskCallback() {
                                @Override
                                public void callback(Object obj) {
                                    if (handler != null) {
                                        handler.sendEmptyMessage(2001);
                                    } else {
                                        Log.e("can not get message activity msgHandler");
                                    }
                                }
                                @Override
                                public void startCallback(Object obj) {
                                }
                                @Override
                                public void stopCallback(Object obj) {
                                    // Passes false here, whereas the stops at playback start and
                                    // in `burnMessage` pass true.
                                    AudioPlayer.getInstant(activity).stopPlayer(false);
                                    // 通知UI改变
                                    if (handler != null) {
                                        handler.sendEmptyMessage(2001);
                                    } else {
                                        Log.e("can not get message activity msgHandler");
                                    }

                                }
                            }, handler);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("MessageAdapter#" + "playAudio#" + e.toString());
                        }
                    }
                }.run();
            }
        }
    }

    /**
     * Unlike `showMessageContent`, this method does not check `handler`, so a handler must have
     * been supplied.
     */
    public void burnMessage() {
        Message message = new Message();
        message.what = 46;
        message.obj = messageInfo;
        AudioPlayer.getInstant(activity).stopPlayer(true);
        handler.sendMessage(message);
        // `dismiss` is posted to the same handler queue after message 46, so the handler receives
        // the burn message before the popup closes.
        handler.post(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
