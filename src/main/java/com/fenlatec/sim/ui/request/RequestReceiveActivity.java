/*
 * Serves a request from another app that names its package and appId, read either from a JSON
 * "data" query parameter on the launching URI or from intent extras. Action type 1 shares content
 * to a recent contact picked from a searchable list, and action type 2 asks the user to grant
 * login authorization. The action UI is built only after the app-info reply for appId arrives
 * through onAction and names the same package as the caller. That reply is requested once the IM
 * service connects, or again on a later resume. Every outcome goes back to the caller through
 * setResultData.
 */
package com.fenlatec.sim.ui.request;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvivio.aoelailiao.protobuf.AppInfoInOpenPlatform;
import com.telvivio.aoelailiao.protobuf.AuthInfo;
import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.swapshop.library.log.Log;
import com.telvivio.swapshop.library.utils.DialogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.MessageCache;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.RecyclerViewItemClickListener;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.core.local.manager.UserDbManager;
import com.fenlatec.sim.entity.MessagesInfo;
import com.fenlatec.sim.entity.RecentContact;
import com.fenlatec.sim.entity.ShareMessageInfo;
import com.fenlatec.sim.ui.main.LoginActivity;
import com.fenlatec.sim.ui.main.MainActivity;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.fenlatec.sim.ui.request.adapter.ShareContactAdapter;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.ui.utils.MessageHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestReceiveActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Null until a successful app-info reply. showShareResult reads app_name from it, and the auth
     * layout is skipped while it is null.
     */
    private AppInfoInOpenPlatform appInfo;
    private String appId;
    private String packageName;
    /**
     * Holds 1 for share or 2 for auth. initView rejects any other value with code -3. The extras
     * path defaults to 0 when the key is missing.
     */
    private int actionType;
    private String actionData;
    /**
     * Parsed from actionData for action type 1 only. Once initView returns without finishing, it
     * is non-null in share mode.
     */
    private ShareMessageInfo shareInfo;

    /**
     * Read from actionData for action type 2 and passed unchanged to getAuthInfo when the user
     * confirms.
     */
    private String scope;
    private String state;
    private HeaderView headerView;

    private WithEmptyViewRefreshRecyclerView contactListView;
    private View emptyView;
    private ShareContactAdapter contactAdapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private TextView createContactView;
    private TextView recentContactTitle;
    private EditText searchEdit;
    /**
     * Set by a list click or by the CreateNewContactActivity result. The confirm, stay and dialog
     * code all assume it is non-null.
     */
    private RecentContact selectedContact;
    private EditText shareMessageEdit;
    private ImageView appIconView;
    private TextView appNameView;
    private Button confirmButton;

    /**
     * Holds whichever dialog is open, the share confirmation or the share result. showShareResult
     * overwrites it after the confirm dialog has been dismissed.
     */
    private Dialog dialog = null;
    /**
     * Starts true so the first onResume skips the app-info request, which onIMServiceConnected
     * makes instead. Each later resume, such as a return from login, repeats the request.
     */
    private boolean resumed = true;

    @Override
    protected void initData() {
        headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setRightText("取消");
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so that pressing cancel in the header reports the
                // same -2 "user cancel" result as the back key.
                onBackPressed();
            }
        });
        // The title depends on actionType. Any other value leaves the header without a title.
        if (actionType == 1) {
            headerView.setTitle("选择一个群聊");
        } else if (actionType == 2) {
            headerView.setTitle("登录授权");
        }

    }

    @Override
    protected void initView() {
        super.initView();

        // With no URI there is nothing to parse, so the request is rejected with -1.
        Uri data = getIntent().getData();//收到数据时，通过intent.getData()方法获取。
        if (data == null) {
            setResultData(setBundle(-1, "SDK appId  is null"));
            finish();
            return;
        }
        // The JSON must hold appId, packageName, actionType and actionData. A missing key throws
        // on that getter and leaves the later fields unset. For example, without "actionType" the
        // type stays 0, and the request ends in the -3 branch below.
        String dataString = data.getQueryParameter("data");
        if (!TextUtils.isEmpty(dataString)) {
            try {
                JSONObject jsonObject = new JSONObject(dataString);
                appId = jsonObject.getString("appId");
                packageName = jsonObject.getString("packageName");
                actionType = jsonObject.getInt("actionType");
                actionData = jsonObject.getString("actionData");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Falls back to plain extras when the URI has no usable "data" parameter.
            Intent intent = getIntent();
            appId = intent.getStringExtra("appId");
            packageName = intent.getStringExtra("packageName");
            actionType = intent.getIntExtra("actionType", 0);
            actionData = intent.getStringExtra("actionData");
        }
        // Each rejection from here on sets skipInit, reports an error code through setResultData
        // and finishes.
        if (TextUtils.isEmpty(appId)) {
            skipInit = true;
            setResultData(setBundle(-1, "SDK appId  is null"));
            finish();
            return;
        }
        if (TextUtils.isEmpty(packageName)) {
            skipInit = true;
            setResultData(setBundle(-1, "SDK package name is null"));
            finish();
            return;
        }
        // Gson returns null for a null actionData and throws on malformed JSON. Both cases end in
        // the -1 "data error" result.
        if (actionType == 1) {
            Gson gson = new Gson();
            try {
                shareInfo = gson.fromJson(actionData, ShareMessageInfo.class);
            } catch (JsonSyntaxException e) {
                Log.e(e.toString());
                shareInfo = null;
            }
            if (shareInfo == null) {
                skipInit = true;
                setResultData(setBundle(-1, "data error"));
                finish();
                return;
            }

        } else if (actionType == 2) {
            try {
                JSONObject jsonObject = new JSONObject(actionData);
                scope = jsonObject.getString("scope");
                state = jsonObject.getString("state");
            } catch (JSONException e) {
                e.printStackTrace();
                skipInit = true;
                setResultData(setBundle(-1, "data error"));
                finish();
                return;
            }
        } else {
            skipInit = true;
            setResultData(setBundle(-3, "SDK action type is error : " + actionType));
            finish();
            return;
        }
    }


    /**
     * The code is stored twice: as the int "result" and inside "reason" as a JSON string. For
     * example, setBundle(-2, "user cancel") gives result -2 and reason {"result":-2,"msg":"user
     * cancel"}. actionType echoes the current field.
     */
    public Bundle setBundle(int code, String msg) {
        JSONObject resultObject = new JSONObject();
        try {
            resultObject.put("result", code);
            resultObject.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("actionType", actionType);
        bundle.putInt("result", code);
        bundle.putString("reason", resultObject.toString());
        return bundle;
    }


    /**
     * Runs from onAction once the app-info reply matches the caller's package. It replaces
     * whatever contentLayout held before.
     */
    private void showActionContent() {
        contentLayout.removeAllViews();
        if (actionType == 1) {

            LayoutInflater.from(this).inflate(R.layout.layout_request_share, contentLayout);
            contactListView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.recycler_view);
            searchEdit = (EditText) findViewById(R.id.search_contact);
            createContactView = (TextView) findViewById(R.id.create_new_contact);
            recentContactTitle = (TextView) findViewById(R.id.recent_contact_title);
            refreshLayout = contactListView.getSmartRefreshLayout();
            recyclerView = contactListView.getRecyclerView();
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_search_user, contentLayout, false);
            contactListView.setEmptyView(emptyView);
            // Pull-to-refresh and load-more are both off because the list comes wholly from the
            // local cache through filterRecentContacts.
            refreshLayout.setEnableLoadmore(false);
            refreshLayout.setEnableRefresh(false);

            createContactView.setOnClickListener(this);

            contactAdapter = new ShareContactAdapter(recyclerView, this);
            contactListView.setAdapter(contactAdapter);
            emptyView.setVisibility(View.GONE);
            // Each edit to the search box rebuilds the list from the cache.
            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    filterRecentContacts();
                }
            });

            // A tap stores the contact and opens the confirmation dialog straight away. There is
            // no separate select step.
            contactAdapter.setListener(new RecyclerViewItemClickListener<RecentContact>() {
                @Override
                public void onItemClick(View view, int position, RecentContact event) {
                    selectedContact = event;
                    showShareConfirmView();
                }
            });

            // Fills the list once at start with the empty query, which matches whatever
            // isSearchStringContains accepts for "".
            filterRecentContacts();
        } else if (actionType == 2) {
            // The auth layout needs appInfo for the icon and name, so content stays empty while it
            // is null.
            if (appInfo == null) {
                return;
            }
            LayoutInflater.from(this).inflate(R.layout.layout_app_auth, contentLayout);
            appIconView = (ImageView) findViewById(R.id.app_icon);
            appNameView = (TextView) findViewById(R.id.app_name);
            confirmButton = (Button) findViewById(R.id.confirm);


            confirmButton.setOnClickListener(this);
            // The icon gets corners rounded with a 10dp radius converted to pixels, and
            // activity_icon is the placeholder.
            ImageLoadManager.getInstant().loadBitmap(this, appInfo.app_icon, R.drawable.activity_icon, appIconView,
                    new RoundedCornersTransformation(CommonUtil.dip2px(10.0F, this), 0));
            appNameView.setText(appInfo.app_name);
        }
    }

    /**
     * Requires selectedContact and shareInfo. The member count is shown only for group contacts
     * (type 1) whose group info is already cached. Share type 3 is labelled as an image, and every
     * other type as a link followed by its title.
     */
    public void showShareConfirmView() {
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_show_share_info, contentLayout, false);
        ImageView contactIcon = (ImageView) layout.findViewById(R.id.recent_contact_icon);
        TextView contactCount = (TextView) layout.findViewById(R.id.contact_count);
        TextView contactName = (TextView) layout.findViewById(R.id.contact_name);
        TextView shareTitle = (TextView) layout.findViewById(R.id.share_title);
        TextView shareCancel = (TextView) layout.findViewById(R.id.share_cancel);
        TextView shareConfirm = (TextView) layout.findViewById(R.id.share_confirm);
        // Kept in a field because the share_confirm click reads the optional note from it after
        // this method returns.
        shareMessageEdit = (EditText) layout.findViewById(R.id.share_text_msg);

        ImageLoadManager.getInstant().displayHeadImageView(this, contactIcon, selectedContact.getContactIcon(), R.drawable.tt_default_user, false);
        contactName.setText(selectedContact.getContactShowName());
        // contact type 1 is a group chat
        if (selectedContact.getRecentContactType() == 1) {
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(selectedContact.getContactId());
            if (groupInfo != null) {
                contactCount.setText("(共" + groupInfo.group_member_lists.member_user_infos.size() + "人)");
            }
        }
        if (shareInfo.getShare_type() == 3) {
            shareTitle.setText("[图片]");
        } else {
            shareTitle.setText("[链接]" + shareInfo.getShare_title());
        }
        shareCancel.setOnClickListener(this);
        shareConfirm.setOnClickListener(this);
        dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(layout);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        Display d = getWindowManager().getDefaultDisplay();
        // The dialog is 80% of the display width. On a 1080-pixel display, for example, it is 864
        // pixels wide.
        lp.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Shown after a share is sent. "back" returns to the caller with success, and "stay" opens the
     * conversation in this app. The label reads appInfo, which is set by the time share content
     * exists.
     */
    public void showShareResult() {
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_share_result, contentLayout, false);
        TextView back = (TextView) layout.findViewById(R.id.back);
        back.setText("返回" + appInfo.app_name);
        TextView stay = (TextView) layout.findViewById(R.id.stay);
        back.setOnClickListener(this);
        stay.setOnClickListener(this);

        dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(layout);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        Display d = getWindowManager().getDefaultDisplay();
        lp.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    /**
     * An empty query shows the create-contact entry and the recent title, and any text hides both.
     * The list returned by the cache is sorted in place, then copied into the adapter, keeping
     * only the contacts that match the query.
     */
    private void filterRecentContacts() {
        String searchName = searchEdit.getText().toString();
        if (TextUtils.isEmpty(searchName)) {
            createContactView.setVisibility(View.VISIBLE);
            recentContactTitle.setVisibility(View.VISIBLE);
        } else {
            createContactView.setVisibility(View.GONE);
            recentContactTitle.setVisibility(View.GONE);
        }
        List<RecentContact> localContacts = MessageCache.getInstant().getContacts();
        if (!localContacts.isEmpty()) {
            // newest conversation first
            Collections.sort(localContacts, new Comparator<RecentContact>() {
                public int compare(RecentContact o1, RecentContact o2) {
                    if (o1 == null) {
                        return 0;
                    }
                    if (o2 == null) {
                        return 0;
                    }
                    if (o2 == o1 || (o2.getContactId() == o1.getContactId()
                            && o2.getRecentContactType() == o1.getRecentContactType())) {
                        return 0;
                    }
                    // Gives a descending order by last message time. For example, o1 at 2000 and
                    // o2 at 1000 gives result 1000, which returns -1000, so o1 sorts first. Null
                    // entries, and pairs with the same id and type, compare as equal.
                    long result = o1.getLastMessageTime() - o2.getLastMessageTime();
                    return (int) (-result);
                }
            });
            emptyView.setVisibility(View.VISIBLE);
        }
        List<RecentContact> searchContacts = new ArrayList<RecentContact>();
        for (RecentContact contact : localContacts) {
            if (contact.isSearchStringContains(searchName)) {
                searchContacts.add(contact);
            }
        }
        // Cleared before refilling so results from the previous query do not pile up.
        contactAdapter.clearItem();
        contactAdapter.addItems(searchContacts);
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id across the list screen, both dialogs and the auth screen, since
        // they all share this listener.
        int id = v.getId();
        if (R.id.create_new_contact == id) {
            Intent intent = new Intent(this, CreateNewContactActivity.class);
            // Request code 2006 is matched in onActivityResult, which picks up the newly created
            // contact.
            startActivityForResult(intent, 2006);
        } else if (R.id.share_cancel == id) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } else if (R.id.share_confirm == id) {
            // The share message is stored in the database, added to the cache and sent, in that
            // order. An optional typed note then follows as a separate text message to the same
            // contact.
            MessagesInfo messagesInfo = MessageHelper.obtainShareMessage(shareInfo, selectedContact, appId);
            UserDbManager.getInstant().addMessage(messagesInfo);
            MessageCache.getInstant().addMessage(messagesInfo, true, true, true);
            MessageInfoManager.getInstant().sendMessage(messagesInfo);

            if (!TextUtils.isEmpty(shareMessageEdit.getText().toString())) {
                MessagesInfo textMessageInfo = MessageHelper.obtainTextMessage(selectedContact.getContactId(), shareMessageEdit.getText().toString()
                        , selectedContact.getRecentContactType());


                UserDbManager.getInstant().addMessage(textMessageInfo);
                MessageCache.getInstant().addMessage(textMessageInfo, true, true, true);
                MessageInfoManager.getInstant().sendMessage(textMessageInfo);
            }
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            // The confirm dialog is dismissed before the result dialog replaces it in the dialog
            // field.
            showShareResult();
        } else if (R.id.back == id) {
            // Code 0 tells the caller the share succeeded.
            setResultData(setBundle(0, "分享成功"));
            finish();
        } else if (R.id.stay == id) {
            // Opens the main screen and then the chat with the selected contact, then finishes
            // without sending any result to the caller.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            IMUIHelper.jumpToMessage(this, selectedContact.getContactId(), selectedContact.getRecentContactType());
            finish();

        } else if (R.id.confirm == id) {
            // The answer comes back as the get.auth.info action in onAction, which dismisses the
            // progress dialog shown here.
            MessageInfoManager.getInstant().getAuthInfo(appId, scope, state);
            showDialog("", "", false);
        }
    }

    @Override
    public void onIMServiceConnected() {
        // A null or zero-length token means no logged-in user, so login opens instead of the
        // app-info request.
        if (UserCache.getInstance().getUserToken(this) == null || UserCache.getInstance().getUserToken(this).length == 0) {
            Log.i("RequestReceiveActivity onIMServiceConnected token is null");
            IMUIHelper.jumpToLogin(this, 1);
            return;
        }

        // The reply arrives in onAction as the get.app.info action and decides whether any action
        // content is shown.
        MessageInfoManager.getInstant().getAppInfo(appId);

    }


    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.login.result")) {
            // The login result code is read but not used, and the screen is left unchanged.
            intent.getIntExtra("result_code", -1);//结果
        } else if ("com.fenlatec.sim..get.app.info".equals(action)) {
            int result = intent.getIntExtra("result_code", -1);
            // 0 means success, a negative value means a timeout, and a positive value is a server
            // error described by result_string. Each failure shows an alert and reports -1 only
            // when the user dismisses it.
            if (result == 0) {
                appInfo = (AppInfoInOpenPlatform) intent.getSerializableExtra("app_info");
                // Only the package the platform registered for appId gets its answers.
                if (appInfo != null && packageName.equals(appInfo.app_package_name)) {
                    showActionContent();
                } else {
                    DialogUtil.getInstance().showOnChooseAlertDialog(RequestReceiveActivity.this, "应用尚未开通此功能", "知道了", new DialogUtil.ConfirmCallBack() {
                        @Override
                        public void confirmCallback(Object o) {
                            Bundle bundle = setBundle(-1, "应用尚未开通此功能");
                            setResultData(bundle);
                            finish();
                        }
                    });
                }


            } else if (result < 0) {
                DialogUtil.getInstance().showOnChooseAlertDialog(RequestReceiveActivity.this, "连接网络超时", "知道了", new DialogUtil.ConfirmCallBack() {
                    @Override
                    public void confirmCallback(Object o) {
                        Bundle bundle = setBundle(-1, "连接网络超时");
                        setResultData(bundle);
                        finish();
                    }
                });

            } else {
                DialogUtil.getInstance().showOnChooseAlertDialog(RequestReceiveActivity.this, intent.getStringExtra("result_string"), "知道了", new DialogUtil.ConfirmCallBack() {
                    @Override
                    public void confirmCallback(Object o) {
                        Bundle bundle1 = setBundle(-1, intent.getStringExtra("result_string"));
                        setResultData(bundle1);
                        finish();
                    }
                });
            }
        } else if (action.equals("com.fenlatec.sim..get.auth.info")) {
            // Every branch of the auth reply finishes the activity. Success carries the AuthInfo
            // as JSON in extra_data. A null AuthInfo and a timeout both report -4, and a server
            // error passes its positive code through.
            dismissDialog();
            int result = intent.getIntExtra("result_code", -1);
            if (result == 0) {
                AuthInfo authInfo = (AuthInfo) intent.getSerializableExtra("auth_info");
                if (authInfo == null) {
                    setResultData(setBundle(-4, "授权失败"));
                } else {
                    Bundle bundle = setBundle(0, "授权成功");
                    bundle.putString("extra_data", new Gson().toJson(authInfo));
                    setResultData(bundle);
                }
                finish();
            } else if (result < 0) {
                IMUIHelper.showToast(RequestReceiveActivity.this, "授权" + getString(R.string.time_out), Toast.LENGTH_SHORT);
                setResultData(setBundle(-4, "授权失败"));
                finish();
            } else {
                IMUIHelper.showToast(RequestReceiveActivity.this, intent.getStringExtra("result_string"), Toast.LENGTH_SHORT);
                setResultData(setBundle(result, "授权失败"));
                finish();
            }
        } else if ("com.fenlatec.sim.get.user.info".equals(action)) {
            // The first argument, 0 or 1, matches the contact type, where 1 is a group.
            // contactAdapter is null outside share mode, so these refreshes are skipped there.
            int result = intent.getIntExtra("result_code", -1);
            if (result != 0) {
                return;
            }
            int uid = intent.getIntExtra("uid", 0);
            if (contactAdapter != null) {
                contactAdapter.updateContact(0, uid);
            }
        } else if (action.equals("com.fenlatec.sim.get.group.info")) {
            int result = intent.getIntExtra("result_code", -1);
            if (result != 0) {
                return;
            }

            int operationId = intent.getIntExtra("operation_id", 0);
            if (contactAdapter != null) {
                contactAdapter.updateContact(1, operationId);
            }
        }

    }


    /**
     * Reports -2 after the default back handling. The header cancel button also lands here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResultData(setBundle(-2, "user cancel"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume, so the app-info request is not doubled. On a later resume
        // without a token it opens LoginActivity. Otherwise it asks for app info again, and the
        // reply rebuilds the content.
        if (!resumed) {
            if (UserCache.getInstance().getUserToken(this) == null || UserCache.getInstance().getUserToken(this).length == 0) {
                Log.i("RequestReceiveActivity onIMServiceConnected token is null");
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("activity_open_from", 1);
                startActivity(intent);
                return;
            }
            MessageInfoManager.getInstant().getAppInfo(appId);

        }
        resumed = false;

    }


    @Override
    protected void initEvent() {

    }

    /**
     * Targets "<packageName>.aoeapi.AOEEntryActivity" in the caller's package. For example,
     * package com.example.app targets com.example.app.aoeapi.AOEEntryActivity. Any exception, such
     * as a missing entry activity, is printed and swallowed, so the caller just receives nothing.
     */
    public void setResultData(Bundle bundle) {
        try {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName(packageName,
                    packageName + ".aoeapi.AOEEntryActivity");
            intent.putExtras(bundle);
            intent.setComponent(comp);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the create-contact screen carrying data replaces
        // selectedContact and opens the confirmation. A cancelled or empty return leaves the list
        // as it was.
        if (requestCode == 2006 && resultCode == RESULT_OK) {
            if (data != null) {
                selectedContact = (RecentContact) data.getSerializableExtra("recent_contact");
                showShareConfirmView();
            }
        }

    }


}
