/*
 * Keeps a user's nickname and remark name next to their pinyin forms, so that typed search text
 * can be checked against them. The constructor fills every field once from a UserInfo. The remark
 * becomes "" when there is no attach info or no remark name, and its pinyin forms are built only
 * when the remark is non-empty. isContain removes hyphens and whitespace from the query,
 * upper-cases it, and returns the first kind of match it finds, or NONE_MATCH.
 */
package com.fenlatec.sim.entity;

import android.text.TextUtils;

import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.github.promeg.pinyinhelper.Pinyin;

public class SortUserInfo {
	public static final int NONE_MATCH = -1; // 不匹配

	public static final int NAME_MATCH = 1;//用户名匹配
	public static final int REMARK_MATCH = 2;//用户备注匹配

	public static final int NAME_SIMPLE_SPELL_MATCH = 3;//用户名简拼匹配
	public static final int NAME_WHOLE_SPELL_MATCH = 4;//用户名全拼匹配

	public static final int REMARK_SIMPLE_SPELL_MATCH = 5;//用户备注简拼匹配
	public static final int REMARK_WHOLE_SPELL_MATCH = 6;//用户备注全拼匹配

	public UserInfo mUserInfo;
	public String mName;//用户名字,用作数字匹配时参考
	public String mRemark;//用户备注名字,用作数字匹配时参考

	public String mNameSimpleSpell = "";//用户名简拼
	public String mNameWholeSpell = "";//用户名全拼
	public String[] mNameWhole ;//用户名字全词组

	public String mRemarkSimpleSpell = "";//用户备注简拼
	public String mRemarkWholeSpell = "";//用户备注全拼
	public String[] mRemarkWhole;//用户备注全词组


	public SortUserInfo(UserInfo userInfo) {
		this.mUserInfo = userInfo;
		this.mName = userInfo.nickname;
		if (mUserInfo.user_attach_info != null
				&& !TextUtils.isEmpty(mUserInfo.user_attach_info.remark_name)) {
			this.mRemark = mUserInfo.user_attach_info.remark_name;
		} else {
			this.mRemark = "";
		}

		mNameWholeSpell = getWholeSpell(mName);
		mNameSimpleSpell = getSimpleSpell(mName);
		mNameWhole = getWholeWord(mName);

		// With no remark, both remark spell fields keep their "" defaults, so the contains calls
		// in isContain still have strings to search. mRemarkWhole stays null.
		if (!TextUtils.isEmpty(mRemark)) {
			mRemarkSimpleSpell = getSimpleSpell(mRemark);
			mRemarkWholeSpell = getWholeSpell(mRemark);
			mRemarkWhole = getWholeWord(mRemark);
		}


	}

	/**
	 * 切割全词
	 */
	public static String[] getWholeWord(String name) {
		String wholeWordString = null;
		// Passing a space as the separator gives split(" ") one token per converted part of the
		// name.
		wholeWordString = Pinyin.toPinyin(name, " ").toUpperCase();
		return wholeWordString.split(" ");
	}

	/**
	 * 获取简拼
	 */
	public static String getSimpleSpell(String name) {
		if (TextUtils.isEmpty(name)) {
			return "";
		}
		String simpleSpellString = null;
		simpleSpellString = Pinyin.toPinyin(name, " ").toUpperCase();
		String[] simpleWordString = simpleSpellString.split(" ");

		StringBuilder builder = new StringBuilder();
		// Takes the first letter of each non-empty token. For example, a name whose pinyin tokens
		// are "ZHANG" and "SAN" gives "ZS".
		for (String word : simpleWordString) {
			if (!TextUtils.isEmpty(word)) {
				char ch = word.charAt(0);
				builder.append(ch);
			}
		}

		return builder.toString();
	}
	/**
	 *
	 * 获取全拼
	 */
	public static String getWholeSpell(String name) {
		String wholeSpellString = null;
		// With an empty separator the tokens are joined, so the same name gives "ZHANGSAN".
		wholeSpellString = Pinyin.toPinyin(name, "").toUpperCase();
		return wholeSpellString;
	}

	/**
	 *
	 * 判断包含
	 *
	 */
	public int isContain(String letter) {
		// Example: "138-00 1" becomes "138001". A query that starts with a digit, '/' or '+' is
		// checked only against the raw name and remark, never against the spellings.
		String letterString = letter.replaceAll("\\-|\\s", "").toUpperCase();
		if (letterString.matches("^([0-9]|[/+]).*")) {
			if (mName.contains(letterString)) {
				return NAME_MATCH;
			}
			if (mRemark.contains(letterString)) {
				return REMARK_MATCH;
			}

		} else {

			// Remark matches rank above name matches. Within each, the raw text is tried first,
			// then the initials, then the full pinyin, and the first hit is returned.
			if (mRemark.contains(letterString)) {
				return REMARK_MATCH;
			}
			if (mRemarkSimpleSpell.contains(letterString)) {
				return REMARK_SIMPLE_SPELL_MATCH;
			}
			if (mRemarkWholeSpell.contains(letterString)) {
				return REMARK_WHOLE_SPELL_MATCH;
			}


			if (mName.contains(letterString)) {
				return NAME_MATCH;
			}

			if (mNameSimpleSpell.contains(letterString)) {
				return NAME_SIMPLE_SPELL_MATCH;
			}

			if (mNameWholeSpell.contains(letterString)) {
				return NAME_WHOLE_SPELL_MATCH;
			}


		}


		return NONE_MATCH;
	}



}
