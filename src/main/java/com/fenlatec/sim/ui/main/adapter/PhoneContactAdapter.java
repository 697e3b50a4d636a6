/*
 * Lists phone contacts sorted by pinyin and shows a letter header wherever the first letter
 * changes. Each row shows the contact's name and phone number and one action button. Contacts with
 * no registered account get an invite button, which opens an SMS draft filled with the text from
 * setSmsContent. Registered users show their in-app name. They get an add button unless they are
 * already friends, in which case the button shows an added label and does nothing.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.PhoneContactUserInfo;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.R;
import com.fenlatec.sim.entity.PinyinInfo;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

//手机联系人
public class PhoneContactAdapter extends ScrollNotDownloadImageRecycleViewAdapter<PinyinInfo<PhoneContactUserInfo>> {

    /**
     * This is the body text for invite SMS drafts. It is read at click time, so setSmsContent can
     * be called any time before the tap.
     */
    private String                          mSmsContent;


    public PhoneContactAdapter(RecyclerView recyclerView, Context ctx) {
        super(recyclerView, ctx);
    }

    public void setSmsContent(String smsContent) {
        mSmsContent = smsContent;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new PhoneContactHolder(LayoutInflater.from(mContext).inflate(R.layout.item_phone_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final PhoneContactHolder phoneContactHolder = (PhoneContactHolder) holder;
        final PinyinInfo<PhoneContactUserInfo> pinyinInfo = adapterItems.get(position);
        final PhoneContactUserInfo contactInfo = pinyinInfo.getInfo();
        phoneContactHolder.mPhoneContactName.setText(contactInfo.contact_name);
        phoneContactHolder.mPhoneContactPhone.setText(contactInfo.contact_phone);
        // A contact counts as unregistered when contact_user_info is missing, its user_info is
        // missing, or user_info.uid equals 0. The same test is repeated in the click handler, and
        // the two must stay in step.
        if(contactInfo.contact_user_info == null || contactInfo.contact_user_info.user_info==null || (contactInfo.contact_user_info!=null)&&(contactInfo.contact_user_info.user_info!=null)&&CommonUtil.equal(contactInfo.contact_user_info.user_info.uid,0)){
            phoneContactHolder.mPhoneContactStatus.setBackgroundResource(R.drawable.login_can_used);
            phoneContactHolder.mPhoneContactStatus.setText("邀请");

        }else {
            // For a registered user the phone line is replaced by the app name, a colon and the
            // user's show name, but only if that name is non-empty. Otherwise the raw phone number
            // set above stays.
            if(contactInfo.contact_user_info.user_info!=null && !TextUtils.isEmpty(IMUIHelper.getUserShowName(contactInfo.contact_user_info.user_info, ""))){
                phoneContactHolder.mPhoneContactPhone.setText(mContext.getString(R.string.app_name)+": "+IMUIHelper.getUserShowName(contactInfo.contact_user_info.user_info, ""));
            }

            // is_friend equal to 1 is the only value treated as already added. Any other value,
            // including null as far as CommonUtil.equal allows, shows the add button.
            if(CommonUtil.equal(contactInfo.contact_user_info.is_friend,1)) {
                phoneContactHolder.mPhoneContactStatus.setBackgroundResource(R.drawable.third_platform_unbind);
                phoneContactHolder.mPhoneContactStatus.setText("已添加");
            }else{
                phoneContactHolder.mPhoneContactStatus.setBackgroundResource(R.drawable.login_can_used);
                phoneContactHolder.mPhoneContactStatus.setText("添加");
            }
        }
        // The pinyin must be non-empty, because charAt(0) on an empty string throws.
        String cWord = "" + pinyinInfo.getPinYin().toUpperCase().charAt(0);

        String pWord = "";
        // The header shows only when the letter differs from the previous item's letter. For
        // example, with pinyin "li" and then "liu", both give L, so the second row hides its
        // header. Row 0 always shows its header.
        if (position > 0) {
            pWord = "" + adapterItems.get(position - 1).getPinYin().toUpperCase().charAt(0);
            if (cWord.equals(pWord)) {
                phoneContactHolder.mFirstWord.setVisibility(View.GONE);
            } else {
                phoneContactHolder.mFirstWord.setVisibility(View.VISIBLE);
                phoneContactHolder.mFirstWord.setText(cWord);
            }
        } else {
            phoneContactHolder.mFirstWord.setVisibility(View.VISIBLE);
            phoneContactHolder.mFirstWord.setText(cWord);
        }

        // Only the status button reacts to taps, not the whole row. This adapter does not call the
        // inherited item listener.
        phoneContactHolder.mPhoneContactStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(contactInfo.contact_user_info == null || contactInfo.contact_user_info.user_info==null || (contactInfo.contact_user_info!=null)&&(contactInfo.contact_user_info.user_info!=null)&&CommonUtil.equal(contactInfo.contact_user_info.user_info.uid, 0)){
                    // The smsto: URI with an sms_body extra opens the messaging app with the
                    // recipient and text filled in. FLAG_ACTIVITY_NEW_TASK allows starting it from
                    // a context that is not an Activity.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + contactInfo.contact_phone));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("sms_body", mSmsContent);
                    mContext.startActivity(intent);
                }else{
                    // Tapping a registered contact who is already a friend does nothing. Otherwise
                    // the user is sent to the add-user screen with source code 4 and the contact's
                    // user_info.
                    if(!CommonUtil.equal(contactInfo.contact_user_info.is_friend,1)) {
                        IMUIHelper.jumpToAddUser(mContext, 4, contactInfo.contact_user_info.user_info);
                    }
                }
            }
        });
    }

    static class PhoneContactHolder extends BaseRecyclerViewHolder {
        TextView 						mFirstWord;
        EmojiconTextView 				mPhoneContactName;
        EmojiconTextView 				mPhoneContactPhone;
        TextView 						mPhoneContactStatus;

        PhoneContactHolder(View view) {
            super(view);
            mFirstWord = view.findViewById(R.id.first_word);
            mPhoneContactName = view.findViewById(R.id.phone_contact_name);
            mPhoneContactPhone = view.findViewById(R.id.phone_contact_phone);
            mPhoneContactStatus = view.findViewById(R.id.phone_contact_status);
        }
    }
}
