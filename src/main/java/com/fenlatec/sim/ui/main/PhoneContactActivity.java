/*
 * Lists the device's phone contacts merged with server data, sorted by pinyin and browsable
 * through a letter index bar. Once READ_CONTACTS is granted, an AsyncQueryHandler reads numbers
 * and display names; its callback stores them in the contacts field and messages the handler,
 * which uploads the list through MessageInfoManager or, for an empty list, shows a toast. The
 * server reply arrives as the upload.phone.contact action, where the returned list is merged into
 * the local contacts and displayContacts rebuilds the adapter. A successful friendship operation
 * uploads contacts again, so the list refreshes through the same path.
 */
package com.fenlatec.sim.ui.main;

import android.Manifest;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvivio.aoelailiao.protobuf.PhoneContactUserInfo;
import com.telvivio.swapshop.library.log.Log;
import com.chenenyu.router.annotation.Route;
import com.github.promeg.pinyinhelper.Pinyin;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.entity.PinyinInfo;
import com.fenlatec.sim.ui.main.adapter.PhoneContactAdapter;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.QuickIndexBar;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Either router URI opens this screen.
 */
@Route(value = {"aoeliaobei://platformapi/phoneContact", "aoeliaobei://phoneContact"})
public class PhoneContactActivity
			extends BaseActivity implements EasyPermissions.PermissionCallbacks{


	private WithEmptyViewRefreshRecyclerView recyclerView;
	private SmartRefreshLayout refreshLayout;
	private RecyclerView contactList;
	private QuickIndexBar quickIndexBar;
	private TextView currentWordView;
	private AsyncQueryHandler queryHandler;
	private PhoneContactAdapter contactAdapter;
	private LinearLayoutManager layoutManager;
	// True while the letter bubble is scaled in; stops repeated touches from restarting the pop-in
	// animation.
	private boolean wordShowing = false;
	// Filled by the query callback and read by the upload and display paths, so it is null until
	// the query finishes.
	private List<PhoneContactUserInfo> contacts;


	@Override
	protected void initData() {

		HeaderView topView = new HeaderView(this);
		titleLayout.removeAllViews();
		titleLayout.addView(topView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		topView.setLeftImage(R.drawable.white_back);
		topView.setLeftClickListener(new CloseListener(this));
		topView.setTitle("通讯录");
	}

	@Override
	protected void initEvent() {
		LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview_sort, contentLayout);
		recyclerView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
		refreshLayout = recyclerView.getSmartRefreshLayout();
		quickIndexBar = (QuickIndexBar) findViewById(R.id.quickIndexBar);
		currentWordView = (TextView) findViewById(R.id.currentWord);
		// The letter bubble starts at scale 0 and stays invisible until showCurrentWord animates
		// it in.
		ViewHelper.setScaleX(currentWordView, 0.0f);
		ViewHelper.setScaleY(currentWordView, 0.0f);
		quickIndexBar.setTextColor(getResources().getColor(R.color.gray_c5));
		quickIndexBar.setTextSize(10);
		// Refresh and load-more are both off; the list changes only through displayContacts.
		refreshLayout.setEnableLoadmore(false);
		refreshLayout.setEnableRefresh(false);
		contactList = recyclerView.getRecyclerView();
		layoutManager = new LinearLayoutManager(this);
		contactList.setLayoutManager(layoutManager);
		contactAdapter = new PhoneContactAdapter(contactList,this);
		contactList.setAdapter(contactAdapter);
		queryHandler = new AsyncLoadPhoneContactHandler(getContentResolver());
		quickIndexBar.setOnTouchLetterListener(new QuickIndexBar.OnTouchLetterListener() {

			// Scrolls to the first entry whose pinyin starts with the touched letter, so with word
			// "Z" an entry with pinyin "ZHANGSAN" becomes the top row; the comparison is
			// case-sensitive, and with no match the list stays put while the letter is still
			// shown.
			@Override public void onTouchLetter(final String word) {
				List<PinyinInfo<PhoneContactUserInfo>> friends = contactAdapter.adapterItems;
				for (int i = 0; i < friends.size(); i++) {
					PinyinInfo<PhoneContactUserInfo> pinyinInfo = friends.get(i);
					if (word.equals(pinyinInfo.getPinYin().charAt(0) + "")) {
						layoutManager.scrollToPositionWithOffset(i, 0);
						break;
					}
				}
				showCurrentWord(word);
			}
		});
		quickIndexBar.bindRecyclerViewScrollListener(contactList, layoutManager, contactAdapter, 0);


		// Without READ_CONTACTS the query waits for onPermissionsGranted with request code 2005;
		// with it, the query starts at once.
		if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
			List<String> permissionsList = new ArrayList();
			permissionsList.add(Manifest.permission.READ_CONTACTS);
			EasyPermissions.requestPermissions(this, "需要获取您的通讯录", 2005,
						Manifest.permission.READ_CONTACTS);
		} else {
			queryPhoneContacts();
		}

	}

	protected void showCurrentWord(String word) {

		currentWordView.setText(word);

		// The pop-in runs only when the bubble is hidden; later touches just change its text.
		if (!wordShowing) {
			wordShowing = true;
			ViewPropertyAnimator.animate(currentWordView).scaleX(1.0f)
						.setInterpolator(new OvershootInterpolator())
						.setDuration(450).start();
			ViewPropertyAnimator.animate(currentWordView).scaleY(1.0f)
						.setInterpolator(new OvershootInterpolator())
						.setDuration(450).start();
		}

		// Clearing every pending callback and message on the handler before posting restarts the
		// hide timer, so the bubble shrinks 1500 ms after the last touch.
		handler.removeCallbacksAndMessages(null);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				ViewPropertyAnimator.animate(currentWordView).scaleX(0.0f).setDuration(450).start();
				ViewPropertyAnimator.animate(currentWordView).scaleY(0.0f).setDuration(450).start();
				wordShowing = false;
			}
		}, 1500);
	}


	@Override
	public void onClick(View v) {

	}

	@Override
	public void onIMServiceConnected() {

	}

	private void queryPhoneContacts() {
		// Phone.NUMBER is the data1 column, so the selection keeps rows whose number differs from
		// the display name; rows come back ordered by display name.
		String[] PHONES_PROJECTION = new String[]{Phone.NUMBER, Phone.DISPLAY_NAME};
		queryHandler
					.startQuery(0, null, Phone.CONTENT_URI, PHONES_PROJECTION,
								"data1!=display_name", null,Phone.DISPLAY_NAME);
	}


	@Override
	protected void initHandler() {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// 37 follows a non-empty query and uploads contacts; 40 follows an empty one and
				// drops the progress dialog before the toast.
				switch (msg.what) {
					case 37:
						//发包
						MessageInfoManager.getInstant().clientUploadPhoneContact(contacts);
						break;

					case 40:
						if (progressDialog != null) {
							progressDialog.dismiss();
							progressDialog = null;
						}
						IMUIHelper.showToast(PhoneContactActivity.this, "您没有联系人", Toast.LENGTH_SHORT);

						break;
					default:
						break;
				}
			}
		};
	}


	@Override
	public void onAction(String action, Intent intent) {
		super.onAction(action, intent);
		// A successful reply carries the server's contact list and an SMS text for the adapter,
		// and the list is merged with the local contacts before display; a timeout (any negative
		// code, including the -1 default) or a server error still shows the local contacts.
		if (action.equals("com.fenlatec.sim.upload.phone.contact")) {
			int resultCode = intent.getIntExtra("result_code", -1);
			if (resultCode == 0) {
				List<PhoneContactUserInfo> usingList = (ArrayList<PhoneContactUserInfo>) intent.getSerializableExtra("phone_contacts");
				String smsContent = intent.getStringExtra("sms_content");
				contactAdapter.setSmsContent(smsContent);
				List<PhoneContactUserInfo> addedList = CommonUtil.addPhoneContactUserInfo(contacts, usingList);
				displayContacts(addedList);

			} else if (resultCode < 0) {//超时
				IMUIHelper.showToast(PhoneContactActivity.this, "查找超时" + getString(R.string.time_out));
				displayContacts(contacts);
			} else {
				IMUIHelper.showToast(PhoneContactActivity.this, intent.getStringExtra("result_string"));
				displayContacts(contacts);
			}

		} else if (action.equals("com.fenlatec.sim.operation.friendship")) {
			int resultCode = intent.getIntExtra("result_code", -1);
			dismissDialog();
			if (resultCode == 0) {
				// After a successful operation, contacts are uploaded again so the list is rebuilt
				// from the next upload reply.
				MessageInfoManager.getInstant().clientUploadPhoneContact(contacts);
			} else if (resultCode < 0) {//超时
				IMUIHelper.showToast(PhoneContactActivity.this, "添加" + getString(R.string.time_out));
			} else {
				IMUIHelper.showToast(PhoneContactActivity.this, intent.getStringExtra("result_string"));
			}
		}

	}


	// Clears the adapter, wraps each contact with the pinyin of contact_name joined with no
	// separator, sorts in PinyinInfo's natural order and adds them in one batch; an empty list
	// leaves the adapter empty.
	private void displayContacts(List<PhoneContactUserInfo> contacts) {
		contactAdapter.clearItem();
		List<PinyinInfo<PhoneContactUserInfo>> pinyinInfos = new ArrayList<>();
		for (PhoneContactUserInfo phoneContactUserInfo : contacts) {
			PinyinInfo<PhoneContactUserInfo> pinyinInfo = new PinyinInfo<>();
			pinyinInfo.setInfo(phoneContactUserInfo);
			pinyinInfo.setPinYin(Pinyin.toPinyin(phoneContactUserInfo.contact_name, ""));
			pinyinInfos.add(pinyinInfo);
		}
		Collections.sort(pinyinInfos);
		contactAdapter.addItems(pinyinInfos);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
	                                       int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Log.i("onRequestPermissionsResult:" + requestCode);

		// EasyPermissions handles the request result.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		Log.d("onPermissionsGranted:" + requestCode + ":" + perms.size());
		// Only request code 2005, the one used in initEvent, starts the query.
		if (requestCode == 2005) {
			queryPhoneContacts();
		}

	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		Log.d("onPermissionsDenied:" + requestCode + ":" + perms.size());
		// After a denial with never-ask-again only system settings can grant the permission, so a
		// dialog points there; a plain denial does nothing and the list stays empty.
		if (requestCode == 2005) {
			// Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
			// This will display a dialog directing them to enable the permission in app settings.
			if (EasyPermissions
						.somePermissionPermanentlyDenied(this, perms)) {
				new AppSettingsDialog.Builder(this).setTitle("权限设置")
							.setNegativeButton("暂不")
							.setPositiveButton("去设置")
							.setRationale(
										"您未允许获取通讯录，您可在系统设置中开启")
							.build().show();
			}
		}


	}


	// AsyncQueryHandler delivers onQueryComplete on the thread that created it, here the main
	// thread from initEvent, so the callback may touch the handler and the contacts field
	// directly.
	public class AsyncLoadPhoneContactHandler extends AsyncQueryHandler {
		public AsyncLoadPhoneContactHandler(ContentResolver cr) {
			super(cr);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie,
		                               Cursor cursor) {
			super.onQueryComplete(token, cookie, cursor);
			// CommonUtil.getContacts turns the cursor into the contacts list, and the cursor is
			// closed here in both branches once converted.
			contacts = CommonUtil.getContacts(cursor);
			if (contacts.isEmpty()){
				if (cursor != null) {
					cursor.close();
				}
				handler.sendEmptyMessage(40);
			}else {
				cursor.close();
				handler.sendEmptyMessage(37);
			}


		}
	}
}
