/*
 * Shows the add-friend screen. A header row offers search, my QR code, scan, pick-from-contacts
 * and group-apply entries, and below it is a paged list of friend applications read from the local
 * database. Server replies in onAction reload the type 1 list or the latest type 2 notice. Paging
 * keeps loadOffset: a refresh clears the adapter and reads from 0, and load-more appends from the
 * stored offset. Picking a contact needs READ_CONTACTS and passes the picked number to
 * SearchFriendActivity.
 */
package com.fenlatec.sim.ui.main;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.NewFriendsApplyNotice;
import com.telvivio.swapshop.library.log.Log;
import com.chenenyu.router.annotation.Route;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.core.local.manager.UserDbManager;
import com.fenlatec.sim.ui.main.adapter.ApplyInfoAdapter;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 增加好友页面
 */
@SuppressWarnings("unused")
@Route({"aoeliaobei://platformapi/addFriend", "aoeliaobei://addFriend"})
public class AddFriendActivity extends BaseActivity
		implements OnLoadmoreListener, OnRefreshListener,EasyPermissions.PermissionCallbacks {
	private ApplyInfoAdapter adapter;
	private WithEmptyViewRefreshRecyclerView refreshRecyclerView;
	private SmartRefreshLayout refreshLayout;
	private RecyclerView recyclerView;

	// The number of type 1 rows loaded so far, used as the database offset of the next load-more.
	private int loadOffset = 0;//数据库的加载累加位移

	private View headerView;
	private HeaderViews headerViews;

	// Asks the server for both apply lists, type 1 and type 2. The replies arrive in onAction as
	// "com.fenlatec.sim.get.get.apply.list".
	@Override public void onIMServiceConnected() {
		MessageInfoManager.getInstant().getApplyList(1);
		MessageInfoManager.getInstant().getApplyList(2);
	}

	@Override protected void initData() {
		HeaderView headerView = new HeaderView(this);
		titleLayout.removeAllViews();
		titleLayout.addView(headerView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		headerView.setLeftImage(R.drawable.white_back);
		headerView.setLeftClickListener(new CloseListener(this));
		headerView.setTitle("添加好友");
	}

	@Override protected void initEvent() {
		/**
		 * 进入页面时把申请未处理的个数设置为0
		 */
		UserCache.getInstance().setApplyNotDealCount(0);
		LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);
		refreshRecyclerView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
		refreshLayout = refreshRecyclerView.getSmartRefreshLayout();
		recyclerView = refreshRecyclerView.getRecyclerView();
		refreshLayout.setOnLoadmoreListener(this);
		refreshLayout.setOnRefreshListener(this);
		adapter = new ApplyInfoAdapter(recyclerView, activity);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
		recyclerView.setLayoutManager(linearLayoutManager);

		refreshRecyclerView.setAdapter(adapter);
		// Inflated without attaching to contentLayout, because the adapter adds it as a list
		// header.
		headerView = LayoutInflater.from(activity).inflate(R.layout.activity_add_friend, contentLayout, false);
		adapter.addHeaderView(headerView);
		headerViews = new HeaderViews(headerView);
		headerViews.searchFriendText.setOnClickListener(this);

		headerViews.addByPhoneLayout.setVisibility(View.GONE);

		//设置监听器
		headerViews.searchFriendText.setOnClickListener(this);
		headerViews.myQrCodeText.setOnClickListener(this);
		headerViews.addByPhoneLayout.setOnClickListener(this);
		headerViews.addByScanLayout.setOnClickListener(this);
		headerViews.applyGroupLayout.setOnClickListener(this);
		headerViews.searchFromContractIcon.setOnClickListener(this);
		// Loads the first page and the latest group apply from the database straight away, without
		// waiting for the server replies.
		onRefresh(null);

	}

	/**
	 * 更新申请列表的数据
	 *
	 * @param applyList 申请列表的数据
	 */
	private void updateApplyList(List<NewFriendsApplyNotice> applyList, boolean isRefresh) {
		// A refresh clears the old rows so the new page replaces them. Load-more only appends.
		if (isRefresh) {
			adapter.clearItem();
		}
		adapter.addItems(applyList);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.search_friend) {
			Intent intent = new Intent(this, SearchFriendActivity.class);
			startActivity(intent);
		} else if (id == R.id.my_qr_code) {
			Intent intent = new Intent(this, BarCodeActivity.class);
			intent.putExtra("contact_type", 0);
			intent.putExtra("session_id", UserCache.getInstance().getLoginUserId());
			startActivity(intent);
		} else if (id == R.id.add_by_scan) {
			IMUIHelper.jumpToScan(AddFriendActivity.this);
		} else if (id == R.id.search_from_contract){
			// Without READ_CONTACTS it asks for the permission with request code 2005 and returns.
			// onPermissionsGranted only logs, so the picker opens on a later tap once the
			// permission is granted.
			if (!EasyPermissions.hasPermissions(this, "android.permission.READ_CONTACTS")) {
				List<String> params = new ArrayList<>();
				params.add("android.permission.READ_CONTACTS");
				/**
				 * 申请读取通讯录权限
				 */
				EasyPermissions.requestPermissions(this, "需要获取您的通讯录", 2005, "android.permission.READ_CONTACTS");
				return;
			}
			//读取手机通讯录
			Uri contactUri = ContactsContract.Contacts.CONTENT_URI;
			Intent intent = new Intent(Intent.ACTION_PICK, contactUri);
			// Request code 2004 links the pick result to onActivityResult.
			startActivityForResult(intent, 2004);
		}else if (id == R.id.apply_group){
			Intent intent = new Intent(this, ApplyGroupListActivity.class);
			startActivity(intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks are dropped before the request code is checked.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == 2004){
			// readContactPhone returns null on any failure. Index 1 holds the number, and only the
			// number is passed on.
			String[] result = readContactPhone(data.getData());
			if (result == null){
				IMUIHelper.showToast(this,"没有获取到通讯录，请打开通讯录权限");
				return;
			}
			Intent intent = new Intent(this, SearchFriendActivity.class);
			intent.putExtra("contract_phone",result[1]);
			startActivity(intent);
		}

	}

	@Override
	public void onAction(String action, Intent intent) {
		super.onAction(action, intent);
		if ("com.fenlatec.sim.get.get.apply.list".equals(action)) {
			int resultCode = intent.getIntExtra("result_code", -1);
			dismissDialog();
			int type = intent.getIntExtra("apply_type", 0);
			// For type 1, the list is reloaded from offset 0 only when result_code is 0. Any other
			// type refreshes the group apply line, whatever the result code.
			if (type == 1) {
				if (resultCode == 0) {
					onRefresh(null);
				}
			} else {
				showLatestGroupApply();
			}
		}else if (action.equals("com.fenlatec.sim.get.get.apply.info")) {
			// Updates only the one row with apply_id, and only when result_code is 0. The
			// operation reply below is handled the same way.
			int applyId = intent.getIntExtra("apply_id", 0);
			int resultCode = intent.getIntExtra("result_code", -1);
			dismissDialog();
			if (0 == resultCode) {
				adapter.updateApplyInfo(applyId);
			}
		}else if (action.equals("com.fenlatec.sim.operation.apply.info")) {
			int applyId = intent.getIntExtra("apply_id", 0);
			int resultCode = intent.getIntExtra("result_code", -1);
			dismissDialog();
			if (0 == resultCode) {
				adapter.updateApplyInfo(applyId);
			}
		}
	}

	// Reads the picked contact's display name and _ID. It then queries the phone data rows with
	// that contact id and takes the first number. Reading from an empty cursor throws, and any
	// exception is caught and gives null. A null first cursor also ends in null.
	private String[] readContactPhone(Uri uri){
		Cursor cursor = null;
		Cursor phone = null;
		try {
			String[] contact = new String[2];
			//得到ContentProvider
			ContentResolver cr = getContentResolver();
			//取得所选联系人的光标
			cursor = cr.query(uri, null, null, null, null);
			if (cursor != null) {
				cursor.moveToFirst();
				//取得联系人姓名
				String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
				contact[0]= name;

				//取得电话号码
				String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
				phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{id}, null);
				if (phone != null) {
					phone.moveToFirst();
					String number = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					contact[1] = number;
				}
				phone.close();
				cursor.close();
				return contact;
			}
		} catch (Exception e){
			e.printStackTrace();
		} finally {
			if (phone != null) phone.close();
			if (cursor != null) cursor.close();
		}
		return null;
	}

	@Override public void onLoadmore(RefreshLayout refreshlayout) {
		// Appends the next page, starting from loadOffset.
		loadApplyList(false);

	}

	@Override public void onRefresh(RefreshLayout refreshlayout) {

		// loadApplyList reads from offset 0 when isRefresh is true.
		loadOffset = 0;
		loadApplyList(true);
		// The group apply line is refreshed together with every pull-to-refresh.
		showLatestGroupApply();
	}

	// 显示最新一条入群申请
	private void showLatestGroupApply() {
		// Reads type 2 apply infos from offset 0 and shows the first notice's nick_name in the
		// group row. A null or empty list leaves the old text in place. The read and the text
		// update are posted through handler as two separate posts.
		handler.post(new Runnable() {
			@Override public void run() {
				final List applyInfoList = UserDbManager.getInstant().getApplyInfos(2, 0);

				handler.post(new Runnable() {
					@Override public void run() {
						if (applyInfoList == null || applyInfoList.isEmpty()){
							return;
						}
						NewFriendsApplyNotice notice = (NewFriendsApplyNotice) applyInfoList.get(0);
						headerViews.groupApplyInfoText.setText(notice.nick_name + "申请加入群聊");
					}
				});

			}
		});

	}

	private void loadApplyList(final boolean isRefresh) {
		// A refresh always reads from 0. Load-more uses loadOffset as it is when this method is
		// called.
		final int offset = isRefresh ? 0 : loadOffset;
		handler.post(new Runnable() {
			@Override public void run() {
				// Reads the type 1 page starting at the offset taken when the load was asked for.
				// The offset then points past the rows returned, so the next load-more continues
				// after them.
				final List applyList = UserDbManager.getInstant().getApplyInfos(1, offset);
				handler.post(new Runnable() {
					@Override public void run() {
						// A null list leaves both the adapter and loadOffset unchanged. The
						// refresh and load-more indicators are finished either way.
						if (applyList != null) {
							updateApplyList(applyList, isRefresh);
							// Example: offset 20 with 10 rows returned sets loadOffset to 30.
							loadOffset = offset + applyList.size();
						}
						refreshLayout.finishRefresh();
						refreshLayout.finishLoadmore();
					}
				});
			}
		});
	}

	 // Looks up the header row's views once, in the constructor, inside the inflated header rather
	 // than in the activity layout.
	 static class HeaderViews {
		TextView searchFriendText;
		ImageView searchFromContractIcon;

		TextView myQrCodeText;

		ImageView addByPhoneIcon;
		RelativeLayout addByPhoneLayout;

		ImageView addByScanIcon;
		RelativeLayout addByScanLayout;
		ImageView applyGroupIcon;
		TextView groupApplyInfoText;
		RelativeLayout applyGroupLayout;

		HeaderViews(View headerView) {
			searchFriendText = (TextView) headerView.findViewById(R.id.search_friend);
			searchFromContractIcon = (ImageView) headerView.findViewById(R.id.search_from_contract);

			myQrCodeText = (TextView) headerView.findViewById(R.id.my_qr_code);

			addByPhoneIcon = (ImageView) headerView.findViewById(R.id.add_by_phone_icon);
			addByPhoneLayout = (RelativeLayout) headerView.findViewById(R.id.add_by_phone);

			addByScanIcon = (ImageView) headerView.findViewById(R.id.add_by_scan_icon);
			addByScanLayout = (RelativeLayout) headerView.findViewById(R.id.add_by_scan);

			applyGroupIcon = (ImageView) headerView.findViewById(R.id.apply_group_icon);
			groupApplyInfoText = (TextView) headerView.findViewById(R.id.group_apply_info);
			applyGroupLayout = (RelativeLayout) headerView.findViewById(R.id.apply_group);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		Log.i("onRequestPermissionsResult:"+requestCode) ;
		// Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
		// onPermissionsDenied on this activity.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
		Log.d("onPermissionsGranted:"+requestCode + ":" + perms.size()) ;
	}

	@Override public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
		Log.d("onPermissionsDenied:"+requestCode+":"+perms.size()) ;

		// The settings dialog is shown only for the contacts request 2005 and only when a
		// permission was permanently denied. Any other denial is only logged.
		if (requestCode == 2005  && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			new AppSettingsDialog.Builder(this)
					.setTitle("权限设置")
					.setNegativeButton("暂不")
					.setPositiveButton("去设置")
					.setRationale("您未允许获取通讯录，您可在系统设置中开启")
					.build()
					.show();
		}
	}
}
