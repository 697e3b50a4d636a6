/*
 * Shows the app's custom dialogs: alerts with one or two buttons, an account confirmation, a text
 * input and a wheel picker. The singleton tracks at most one dialog in the dialog field. Each show
 * method closes the tracked dialog, inflates a layout, wires the button listeners, then stores and
 * shows the new dialog. Each button closes the dialog through that same field before invoking the
 * caller's ConfirmCallBack. Most cancel buttons use CancelClickListener, which reports
 * cancellation only to callers that implement DialogCallBack.
 */
package com.telvivio.swapshop.library.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.telvivio.swapshop.library.R;
import com.telvivio.swapshop.library.widget.emoji.EmojiconEditText;
import com.telvivio.swapshop.library.widget.spinnerwheel.WheelVerticalView;
import com.telvivio.swapshop.library.widget.spinnerwheel.adapters.ArrayWheelAdapter;

public class DialogUtil {
	private static DialogUtil instance;
	/**
	 * This is the one dialog the class tracks. A new show replaces it, and dismissDialog closes it
	 * and sets it back to null.
	 */
	private Dialog dialog = null;

	private DialogUtil() {
	}

	public static synchronized DialogUtil getInstance() {
		if (instance == null) {
			instance = new DialogUtil();
		}
		return instance;
	}

	/**
	 * 带标题的对话框：标题，内容，两个按钮和两个按钮的点击事件
	 * 
	 */
	//title,content,confirmLable,cancelLable,callback
	public void showHasTitleAlertDialog(Context context, String title, String content, String confirmText,
										String cancelText, final ConfirmCallBack callback) {
		// Delegates with isCancelable set to true.
		showHasTitleAlertDialog(context, title, content, confirmText, cancelText, callback, true);
	}

	/**
	 * content goes through Html.fromHtml, so markup in it is rendered and literal angle brackets
	 * must be escaped. The confirm callback is called without a null check, so it must not be
	 * null, and it always receives null.
	 */
	@SuppressLint("InflateParams")
	public void showHasTitleAlertDialog(Context context, String title, String content, String confirmText,
										String cancelText, final ConfirmCallBack callback, boolean isCancelable) {
		dismissDialog();
		View contentView = LayoutInflater.from(context).inflate(R.layout.tt_dialog_alert, null);
		TextView contentTv = (TextView) contentView.findViewById(R.id.tt_alert_content);
		contentTv.setText(Html.fromHtml(content));
		TextView confirmTv = (TextView) contentView.findViewById(R.id.tt_alert_confirm);
		confirmTv.setText(confirmText);
		confirmTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissDialog();
				callback.confirmCallback(null);
			}
		});
		TextView cancelTv = (TextView) contentView.findViewById(R.id.tt_alert_cancel);
		cancelTv.setText(cancelText);
		cancelTv.setOnClickListener(new CancelClickListener(callback, null));
		// Unlike most methods here, this builds a plain Dialog with DialogTheme and centres its
		// window instead of using AlertDialog.Builder.
		dialog = new Dialog(context, R.style.DialogTheme);
		dialog.setContentView(contentView);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
		dialog.show();
	}

	/**
	 * Shows count as the content text. Confirm passes null to the callback, which must not be
	 * null, and cancel goes through CancelClickListener.
	 */
	@SuppressLint("InflateParams")
	public void showSnatchGoodsDialog(Context context, int count, String title, String confirmText, String cancelText, final ConfirmCallBack
			callback) {
		dismissDialog();
		View contentView = LayoutInflater.from(context).inflate(R.layout.tt_dialog_snatch_goods, null);
		TextView contentTv = (TextView) contentView.findViewById(R.id.tt_alert_content);
		contentTv.setText(count + "");
		TextView confirmTv = (TextView) contentView.findViewById(R.id.tt_alert_confirm);
		confirmTv.setText(confirmText);
		confirmTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissDialog();
				callback.confirmCallback(null);
			}
		});
		TextView cancelTv = (TextView) contentView.findViewById(R.id.tt_alert_cancel);
		cancelTv.setText(cancelText);
		cancelTv.setOnClickListener(new CancelClickListener(callback, null));
		dialog = new Dialog(context, R.style.DialogTheme);
		dialog.setContentView(contentView);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
		dialog.show();
	}

	/**
	 * Fills the title, the two label/value pairs and both button texts in the account layout.
	 * Confirm passes null to the callback, which must not be null.
	 */
	@SuppressLint("InflateParams")
	public void showConfirmAccountDialog(Context context, String title, String infoTitle, String info, String
			nameTitle, String name, String confirmText,
										 String cancelText, final ConfirmCallBack callback) {
		dismissDialog();
		View contentView = LayoutInflater.from(context).inflate(R.layout.tt_dialog_account_confirm, null);
		TextView titleTv = (TextView) contentView.findViewById(R.id.tt_account_title);
		titleTv.setText(title);
		TextView infoTitleTv = (TextView) contentView.findViewById(R.id.tt_account_info_title);
		infoTitleTv.setText(infoTitle);
		TextView infoTv = (TextView) contentView.findViewById(R.id.tt_account_info);
		infoTv.setText(info);
		TextView nameTitleTv = (TextView) contentView.findViewById(R.id.tt_account_name_title);
		nameTitleTv.setText(nameTitle);
		TextView nameTv = (TextView) contentView.findViewById(R.id.tt_account_name);
		nameTv.setText(name);
		TextView confirmTv = (TextView) contentView.findViewById(R.id.tt_alert_confirm);
		confirmTv.setText(confirmText);
		confirmTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissDialog();
				callback.confirmCallback(null);
			}
		});
		TextView cancelTv = (TextView) contentView.findViewById(R.id.tt_alert_cancel);
		cancelTv.setText(cancelText);
		cancelTv.setOnClickListener(new CancelClickListener(callback, null));
		// The dialog is built from the custom view alone, so only the layout's own text buttons
		// act on it.
		dialog = new AlertDialog.Builder(context).setView(contentView).create();
		dialog.show();
	}

	/**
	 * A single-button dialog. The callback may be null here, in which case confirming only closes
	 * the dialog.
	 */
	@SuppressLint("InflateParams")
	public void showOnChooseAlertDialog(Context context, String content, String confirmText, final ConfirmCallBack callback) {
		dismissDialog();
		View contentView = LayoutInflater.from(context).inflate(R.layout.tt_dialog_one_choose, null);
		TextView contentTv = (TextView) contentView.findViewById(R.id.tt_alert_content);
		contentTv.setText(content);
		TextView confirmTv = (TextView) contentView.findViewById(R.id.tt_alert_confirm);
		confirmTv.setText(confirmText);
		confirmTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissDialog();
				if (null != callback) {
					callback.confirmCallback(null);
				}
			}
		});
		dialog = new AlertDialog.Builder(context).setView(contentView).create();
		dialog.show();
	}

	/**
	 * Works like showOnChooseAlertDialog but uses another layout and renders content as HTML.
	 */
	@SuppressLint("InflateParams")
	public void showNoticeAlertDialog(Context context, String content, String confirmText, final ConfirmCallBack callback) {
		dismissDialog();
		View contentView = LayoutInflater.from(context).inflate(R.layout.tt_dialog_notice_choose, null);
		TextView contentTv = (TextView) contentView.findViewById(R.id.tt_alert_content);
		contentTv.setText(Html.fromHtml(content));
		TextView confirmTv = (TextView) contentView.findViewById(R.id.tt_alert_confirm);
		confirmTv.setText(confirmText);
		confirmTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissDialog();
				if (null != callback) {
					callback.confirmCallback(null);
				}
			}
		});
		dialog = new AlertDialog.Builder(context).setView(contentView).create();
		dialog.show();
	}

	@SuppressLint("InflateParams")
	public void showRewardAlertDialog(Context context, int content, String confirmText, String cancelText, final ConfirmCallBack callback) {
		// Reuses the titled dialog with an empty title and the number inserted into a fixed
		// message.
		showHasTitleAlertDialog(context, "", "您还剩:￥" + content + "积分" , confirmText, cancelText, callback);
	}



	public void showChangeNickNameInput(final Context context, String title, String text, final ConfirmCallBack callback,
                                        int inputType, final String extra) {
		// Delegates with an empty hint.
		showChangeNickNameInput(context,title,text,"",callback,inputType,extra);
	}

	/**
	 * An input dialog. Confirm hands the cleaned text to the callback, which must not be null.
	 * Cancel only hides the keyboard and closes the dialog; it does not use CancelClickListener,
	 * so cancelCallback is never called from here.
	 */
	@SuppressLint("InflateParams")
	public void showChangeNickNameInput(final Context context, String title, String text, String hint, final ConfirmCallBack callback, int inputType,
										final String extra) {
		View contentView = LayoutInflater.from(context).inflate(R.layout.tt_item_input_nickname_dailog, null);
		TextView inputTitleTv = (TextView) contentView.findViewById(R.id.tt_dialog_input_title);
		inputTitleTv.setText(title);
		final EmojiconEditText inputEdit = (EmojiconEditText) contentView.findViewById(R.id.tt_dialog_input);
		inputEdit.setText(text);
		// Moves the cursor to the end of the prefilled text.
		inputEdit.setSelection(inputEdit.getText().length());
		TextView closeBtn = (TextView) contentView.findViewById(R.id.tt_dialog_input_confirm);
		// The hint is set only when no initial text is given.
		if(android.text.TextUtils.isEmpty(text)){
			inputEdit.setHint(hint);
		}
		closeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The entered text is trimmed and passed through TextUtils.remove, and this
				// cleaned value is what the callback receives.
				String content = TextUtils.remove(inputEdit.getText().toString().trim());

				// Empty input keeps the dialog open, and the toast shows extra, the caller's text
				// for it ("昵称不能为空" for the nickname).
				if (android.text.TextUtils.isEmpty(content)) {
					Toast.makeText(context, extra, Toast.LENGTH_SHORT).show();
					return;
				}
				// The keyboard is hidden with the input's window token while the view is still
				// attached, which is before the dialog is dismissed.
				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
				dismissDialog();
				callback.confirmCallback(content);
			}
		});
		inputEdit.setInputType(inputType);
		TextView cancelTv = (TextView) contentView.findViewById(R.id.tt_dialog_input_cancel);
		cancelTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
				dismissDialog();
			}
		});
		// The previous dialog is closed only at this point, after the new view is wired and just
		// before the new dialog replaces the tracked one.
		dismissDialog();
		dialog = new AlertDialog.Builder(context).setView(contentView).create();
		dialog.show();
	}

	/**
	 * Shared cancel handler. It always closes the tracked dialog, then calls cancelCallback with
	 * the stored obj only if the callback is a DialogCallBack. A plain ConfirmCallBack or a null
	 * callback just closes. Every use in this class passes null as obj.
	 */
	public class CancelClickListener implements View.OnClickListener {

		public CancelClickListener(ConfirmCallBack callback, Object obj) {
			this.callback = callback;
			this.obj = obj;
		}

		private ConfirmCallBack callback;
		private Object obj;

		@Override
		public void onClick(View v) {
			dismissDialog();
			if (callback instanceof DialogCallBack) {
				((DialogCallBack) callback).cancelCallback(obj);
			}
		}

	}

	/**
	 * Does nothing when no dialog is tracked. Clearing the field makes repeated calls no-ops.
	 */
	public void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	/**
	 * Shows items on a vertical wheel with three visible rows, starting at position, which should
	 * be a valid index into items. Confirm passes the string at the wheel's current index to the
	 * callback, which must not be null.
	 */
	@SuppressLint("InflateParams")
	public void showUploadCoinInput(String title, String content, final String[] items, int position, Context context, final ConfirmCallBack
			callback) {
		dismissDialog();
		View contentView = LayoutInflater.from(context).inflate(R.layout.tt_item_input_upload, null);
		TextView titleTv = (TextView) contentView.findViewById(R.id.tt_dialog_input_title);
		titleTv.setText(title);
		TextView contentTv = (TextView) contentView.findViewById(R.id.tt_dialog_input_notice);
		contentTv.setText(content);
		final WheelVerticalView wheel = (WheelVerticalView) contentView.findViewById(R.id.tt_dialog_input);
		wheel.setVisibleItems(3);
		ArrayWheelAdapter<String> coinAdapter = new ArrayWheelAdapter<>(context, items);
		coinAdapter.setTextSize(16);
		wheel.setViewAdapter(coinAdapter);
		wheel.setCurrentItem(position);
		TextView confirmTv = (TextView) contentView.findViewById(R.id.tt_dialog_input_confirm);
		confirmTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int pos = wheel.getCurrentItem();
				String result = items[pos];
				dismissDialog();
				callback.confirmCallback(result);
			}
		});
		TextView cancelTv = (TextView) contentView.findViewById(R.id.tt_dialog_input_cancel);
		cancelTv.setOnClickListener(new CancelClickListener(callback, null));
		dialog = new AlertDialog.Builder(context).setView(contentView).create();
		dialog.show();
	}
	
	/**
	 * Receives the entered text from the input dialog, the chosen item from the wheel picker, and
	 * null from the other dialogs.
	 */
	public interface ConfirmCallBack {
		void confirmCallback(Object obj);
	}

	/**
	 * Implement this instead of ConfirmCallBack to also be told about cancel-button taps.
	 */
	public interface DialogCallBack extends ConfirmCallBack {
		void cancelCallback(Object obj);
	}
}
