/*
 * Keeps one SQLite database per logged-in user and offers insert, update, delete and query helpers
 * over it for chat messages, recent-contact rows and friend-apply notices. Each operation brackets
 * its work between acquireDatabase and releaseDatabase, which share a reference count: the handle
 * opens when the count rises to one and closes when it falls to zero. Before acquiring, most
 * public methods call prepareUserDb, and acquireDatabase itself compares the cached user id with
 * the logged-in one from UserCache, switching files through setUserId when they differ. setUserId
 * also rebuilds msgIdSet, an in-memory id set that the insert paths fill and that addMessageInfos
 * uses to skip messages already handled. Message rows keep the protobuf encoded as a blob, which
 * readMessage decodes back into MessagesInfo objects.
 */
package com.fenlatec.sim.core.local.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.telvivio.aoelailiao.protobuf.NewFriendsApplyNotice;
import com.telvivio.swapshop.library.log.Log;
import com.fenlatec.sim.BaseApplication;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.BaseManager;
import com.fenlatec.sim.core.db.UserDbHelper;
import com.fenlatec.sim.entity.MessagesInfo;
import com.fenlatec.sim.entity.RecentContact;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Single shared instance obtained through getInstant; all of its state follows whichever user id
 * was last passed to setUserId.
 */
public class UserDbManager extends BaseManager {
    /**
     * Handle shared by every caller. acquireDatabase opens it and releaseDatabase closes it when
     * refCount reaches zero. After that the field still points at the closed object until the next
     * acquire reopens it.
     */
    private SQLiteDatabase database;
    /**
     * Number of callers currently between acquireDatabase and releaseDatabase; setUserId and reset
     * force it to 0.
     */
    private AtomicInteger refCount = new AtomicInteger();
    private static UserDbManager instance;

    /**
     * 0 means no user database has been chosen, and prepareUserDb refuses to run while it stays 0.
     */
    private int userId = 0;
    /**
     * File name built by setUserId; user 42 gives "42.db", or "42test.db" when
     * BaseApplication.isTest is set.
     */
    private String dbName = "";

    private static String dbSuffix = ".db";

    /**
     * Open helper for the current user's file; null until setUserId runs and again after reset, in
     * which case acquireDatabase returns whatever database holds, null if nothing was ever opened.
     */
    private UserDbHelper dbHelper = null;
    /**
     * Concurrent set consulted by addMessageInfos. setUserId clears it and reloads it from the
     * seqno column of messageInfos, and the insert paths add msg_id values. The delete methods
     * leave it untouched, so a deleted message's id keeps counting as received until the next
     * setUserId.
     */
    private Set<Long> msgIdSet = new ConcurrentSkipListSet<Long>();

    private UserDbManager() {
    }

    /**
     * Returns the current user's writable database and counts one more user of it, so each
     * non-null result must be paired with releaseDatabase. When the logged-in user changed,
     * setUserId runs first. Its id load acquires and releases once and leaves refCount at 0, so
     * the increment here takes it to 1 and opens the new file.
     */
    private synchronized SQLiteDatabase acquireDatabase() {
        // Checked on every acquire, so even the methods that skip prepareUserDb follow a login
        // switch.
        if (userId != UserCache.getInstance().getLoginUserId()) {
            setUserId(UserCache.getInstance().getLoginUserId());
        }
        // The first user of the count reopens the handle, because the last release closed it.
        if (refCount.incrementAndGet() == 1 && dbHelper != null) {
            database = dbHelper.getWritableDatabase();
        }
        // Catches a count already above 1 with no handle, e.g. an earlier acquire ran while
        // dbHelper was null and bumped the count without opening anything.
        if (dbHelper != null && database == null) {
            database = dbHelper.getWritableDatabase();
        }
        return database;
    }

    /**
     * Counterpart of acquireDatabase; the handle closes only when the count reaches exactly zero,
     * never while another caller still holds it.
     */
    private synchronized void releaseDatabase() {
        if (refCount.decrementAndGet() == 0 && database != null) {
            database.close();
        }
    }

    /**
     * Creates the instance lazily; synchronized on the class so concurrent first calls share one
     * object.
     */
    public static synchronized UserDbManager getInstant() {
        if (instance == null) {
            instance = new UserDbManager();
        }
        return instance;
    }

    /**
     * Forgets the current user: userId becomes 0, so prepareUserDb fails until setUserId runs
     * again. dbHelper is dereferenced unconditionally, so reset needs a helper to exist, i.e.
     * setUserId must have run before.
     */
    @Override
    public void reset() {
        userId = 0;
        dbName = "";
        // The count is forced to 0 before the release below, so that release takes it to -1 and
        // does not close anything itself; closing the helper then closes the database it opened.
        refCount.set(0);
        releaseDatabase();
        dbHelper.close();
        dbHelper = null;
    }

    /**
     * Switches to the given user's file. It builds the name, replaces the helper, drops the
     * reference count and rebuilds msgIdSet from the new file. Calling it with the current id
     * still recreates the helper and reloads the ids, which prepareUserDb relies on to recover a
     * missing helper or name.
     */
    public synchronized void setUserId(int userId) {
        this.userId = userId;
        if (BaseApplication.isTest) {
            dbName = userId + "test" + dbSuffix;
        } else {
            dbName = userId + dbSuffix;
        }
        // Reset before loadSeqnos so that its acquire sees the 0 to 1 transition and opens the new
        // file instead of reusing the old handle.
        refCount.set(0);
        dbHelper = new UserDbHelper(context, dbName);
        msgIdSet.clear();
        loadSeqnos();
    }

    /**
     * Fills msgIdSet with every seqno stored in messageInfos of the current file. The transaction
     * is never marked successful, which changes nothing because it only reads. It is called from
     * setUserId with the monitor held, and because Java monitors are reentrant the nested
     * synchronized acquireDatabase does not block.
     */
    private void loadSeqnos() {
        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("loadUserMessageFromDb#can not get database");
            return;
        }
        db.beginTransaction();
        try {

            String sql = "select seqno from messageInfos ttm;";
            Cursor cursor = db.rawQuery(sql, new String[]{});
            int nSeqNoIndex = cursor.getColumnIndex("seqno");
            // On an empty table the cursor is after the last row at once, so the loop adds
            // nothing.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                long seqno = cursor.getLong(nSeqNoIndex);
                msgIdSet.add(seqno);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("updateMessageStatus " + e.toString());
        } finally {
            db.endTransaction();
            releaseDatabase();
        }
    }

    /**
     * Guard used by most public methods. It fails only when no user was set since start or reset.
     * Otherwise it makes sure the helper belongs to the logged-in user and exists. It does not
     * open anything, so callers still acquire the database.
     */
    private boolean prepareUserDb() {
        if (userId == 0) {
            Log.e("db not init before!");
            return false;
        }
        if (UserCache.getInstance().getLoginUserId() != userId) {
            setUserId(UserCache.getInstance().getLoginUserId());
        }
        // Rebuilds the helper for the same user when its name or helper was lost.
        if (TextUtils.isEmpty(dbName) || dbHelper == null) {
            setUserId(userId);
        }
        return true;
    }

    /**
     * Writes the message's status, mapped through convertStatus, to the row with the same
     * sessionid and uuid. Returns false on null input, no user, no database or an SQL error.
     */
    public boolean updateMessageStatus(MessagesInfo message) {
        if (message == null) {
            return false;
        }
        if (!prepareUserDb()) {
            return false;
        }

        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("updateMessageStatus#can not get database");
            return false;
        }
        int status = convertStatus(message.getStatus());
        try {
            String sql = "update messageInfos set status=? where sessionid=? and uuid=?";
            db.execSQL(sql, new Object[]{status, message.getSessionId(), message.getMsgId()});
            releaseDatabase();
        } catch (Exception e) {
            Log.e("updateMessageStatus " + e.toString());
            return false;
        }
        return true;
    }

    /**
     * Rewrites a row found by session, group flag and uuid, where the uuid is the seq argument
     * rather than the message's own id. It copies the message's seqno into both seqno and
     * preseqno, stores status 101 and re-encodes the protobuf content.
     */
    public boolean updateMessageSeq(MessagesInfo messagesInfo, String seq) {
        if (messagesInfo == null) {
            return false;
        }
        if (!prepareUserDb()) {
            return false;
        }

        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("updateMessageSeq#can not get database");
            return false;
        }
        try {
            String sql = "update messageInfos set seqno=?,preseqno=?,createtime=?,status=?,content=? where sessionId=? and isgroup=? and uuid=?";
            db.execSQL(sql, new Object[]{messagesInfo.getSeqNo(), messagesInfo.getSeqNo(), messagesInfo.getCreateTime(), 101,
                    messagesInfo.getMsgInfo().encode(), messagesInfo.getSessionId(), messagesInfo.getIsGroup(), seq});
            // Registering msg_id here makes a later batch insert treat this message as already
            // received.
            msgIdSet.add(messagesInfo.getMsgInfo().msg_id);
            releaseDatabase();
        } catch (Exception e) {
            Log.e("updateMessageSeq " + e.toString());
            return false;
        }
        return true;
    }

    /**
     * Replaces only the content blob. The row must match session, group flag, uuid and seqno
     * together, so a row whose seqno changed since the object was read stays as it is.
     */
    public boolean updateMessageContent(MessagesInfo message) {
        if (message == null) {
            return false;
        }
        if (!prepareUserDb()) {
            return false;
        }

        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("updateMessageContent#can not get database");
            return false;
        }
        try {
            String sql = "update messageInfos set content=? where sessionId=? and isgroup=? and uuid=? and seqno=?";
            db.execSQL(sql, new Object[]{message.getMsgInfo().encode(), message.getSessionId(), message.getIsGroup(), message.getMsgId(), message.getSeqNo()});
            releaseDatabase();
        } catch (Exception e) {
            Log.e("updateMessageSeq " + e.toString());
            return false;
        }
        return true;
    }

    /**
     * Deletes every row sharing this session, group flag and seqno.
     */
    public boolean deleteMessage(MessagesInfo messagesInfo) {
        if (messagesInfo == null) {
            return false;
        }
        if (!prepareUserDb()) {
            return false;
        }

        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("deleteMessage#by messageInfos can not get database");
            return false;
        }
        try {
            String sql = "delete from messageInfos where sessionId=? and isgroup=? and seqno=?";
            db.execSQL(sql, new Object[]{messagesInfo.getSessionId(), messagesInfo.getIsGroup(), messagesInfo.getSeqNo()});
            releaseDatabase();
        } catch (Exception e) {
            Log.e("deleteMessage " + e.toString());
            return false;
        }
        return true;
    }

    /**
     * Same delete as the MessagesInfo overload; sessionType fills the isgroup column and msgId is
     * compared with the seqno column.
     */
    public boolean deleteMessage(int sessionId, int sessionType, long msgId) {
        if (!prepareUserDb()) {
            return false;
        }

        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("deleteMessage#by messageInfos can not get database");
            return false;
        }
        try {
            String sql = "delete from messageInfos where sessionId=? and isgroup=? and seqno=?";
            db.execSQL(sql, new Object[]{sessionId, sessionType, msgId});
            releaseDatabase();
        } catch (Exception e) {
            Log.e("deleteMessage " + e.toString());
            return false;
        }
        return true;
    }

    /**
     * Clears a whole conversation: every row for the session and group flag.
     */
    public boolean deleteMessage(int sessionId, int sessionType) {
        if (!prepareUserDb()) {
            return false;
        }
        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("deleteMessage#by messageInfos can not get database");
            return false;
        }
        try {
            String sql = "delete from messageInfos where sessionId=? and isgroup=?";
            db.execSQL(sql, new Object[]{sessionId, sessionType});
            releaseDatabase();
        } catch (Exception e) {
            Log.e("deleteMessage " + e.toString());
            return false;
        }
        return true;
    }

    /**
     * Inserts one message unless a row with the same uuid exists. isMessageExist also answers true
     * when no database is available, so that case returns false as well. The status column gets
     * getStatus() as given, and msgContentType is 0 when the protobuf has no msg_content. The
     * finally block releases the handle on the error path too.
     */
    public boolean addMessage(MessagesInfo message) {
        if (!prepareUserDb()) {
            return false;
        }
        boolean isExist = isMessageExist(message);
        if (isExist) {
            return false;
        }
        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("addMessage#can not get database");
            return false;
        }
        int status = convertStatus(message.getStatus());
        try {
            int type = 0;
            if (message.getMsgInfo().msg_content != null) {
                type = message.getMsgInfo().msg_content.msg_content_type;
            }
            String sql = "insert into messageInfos(sessionid,seqno,uuid,msgid,preseqno,fromid,toid,status,createtime,isgroup,content,stringContent,msgType,msgContentType)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            db.execSQL(sql,
                    new Object[]{message.getSessionId(), message.getSeqNo(), message.getMsgId(), message.getMsgInfo().msg_id, message.preSeqNo,
                            message.getFromId(), message.getToId(), message.getStatus(), message.getCreateTime(),
                            message.getIsGroup(), message.getMsgInfo().encode(),
                            message.getStringContent(), message.getMsgInfo().msg_show_type, type});
            // Reached only after execSQL succeeds, so a failed insert leaves msgIdSet unchanged.
            msgIdSet.add(message.getMsgInfo().msg_id);
        } catch (Exception e) {
            Log.e("addMessage " + e.toString());
            return false;
        } finally {
            releaseDatabase();
        }
        return true;
    }

    /**
     * Inserts one message inside a transaction. It first looks for any row whose seqno equals the
     * message's msg_id or whose uuid equals its id, and returns false without writing if one
     * exists. Otherwise it inserts the same columns as addMessage and commits. An early return
     * still runs finally, which ends the transaction uncommitted and releases the handle.
     */
    public boolean addLoadMessage(MessagesInfo messagesInfo) {
        if (!prepareUserDb()) {
            return false;
        }
        Log.e("receive msg #get database");

        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("addMessage#can not get database");
            return false;
        }
        db.beginTransaction();
        try {
            String checkExsitSql = "select sessionid from messageInfos where seqno=? or uuid=?";
            Cursor cursor = db.rawQuery(checkExsitSql, new String[]{String.valueOf(messagesInfo.getMsgInfo().msg_id), String.valueOf(messagesInfo.getMsgId())});
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                cursor.close();
                return false;
            }
            cursor.close();
            ContentValues cv = new ContentValues();
            cv.put("sessionid", messagesInfo.getSessionId());
            cv.put("seqno", messagesInfo.getSeqNo());
            cv.put("uuid", messagesInfo.getMsgId());
            cv.put("msgid", messagesInfo.getMsgInfo().msg_id);
            cv.put("preseqno", messagesInfo.preSeqNo);
            cv.put("fromid", messagesInfo.getFromId());
            cv.put("toid", messagesInfo.getToId());
            cv.put("status", messagesInfo.getStatus());
            cv.put("createtime", messagesInfo.getCreateTime());
            cv.put("isgroup", messagesInfo.getIsGroup());
            cv.put("content", messagesInfo.getMsgInfo().encode());
            cv.put("stringContent", messagesInfo.getStringContent());
            cv.put("msgType", messagesInfo.getMsgInfo().msg_show_type);
            cv.put("msgContentType", messagesInfo.getMsgInfo().msg_content != null ? messagesInfo.getMsgInfo().msg_content.msg_content_type : 0);
            // insert signals a rejected row by returning -1 rather than throwing, so in that case
            // the transaction still commits and the method returns true.
            db.insert("messageInfos", null, cv);
            msgIdSet.add(messagesInfo.getMsgInfo().msg_id);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
            releaseDatabase();
        }
        return true;
    }

    /**
     * Batch insert that returns the messages actually written. It appends to receivedMsgIds the
     * msg_id of each message the caller may treat as received, both new inserts and those msgIdSet
     * already held. Example: msgIdSet holds 8 and the batch has ids 7, 8, 7; the first 7 is
     * inserted, while 8 and the second 7 go straight to receivedMsgIds, which ends as 8, 7, 7. All
     * inserts share one transaction, so an exception rolls back every row.
     */
    public List<MessagesInfo> addMessageInfos(List<MessagesInfo> messageInfos, List<Long> receivedMsgIds) {
        List<MessagesInfo> receivedMessages = new ArrayList<MessagesInfo>();
        if (!prepareUserDb()) {
            return receivedMessages;
        }
        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("addMessage#can not get database");
            return receivedMessages;
        }
        ArrayList<MessagesInfo> temp = new ArrayList<>();
        try {
            for (MessagesInfo messagesInfo : messageInfos) {
                // Ids are claimed here, before any insert, and are given back if the
                // transaction later fails.
                if (msgIdSet.add(messagesInfo.getMsgInfo().msg_id)) {
                    temp.add(messagesInfo);
                } else {
                    receivedMsgIds.add(messagesInfo.getMsgInfo().msg_id);
                    Log.e("receive message has receive msgId:" + messagesInfo.getMsgInfo().msg_id);
                }
            }
            // The transaction begins only after the partition pass, so the first loop runs outside
            // it.
            db.beginTransaction();
            for (MessagesInfo messagesInfo : temp) {
                ContentValues cv = new ContentValues();
                cv.put("sessionid", messagesInfo.getSessionId());
                cv.put("seqno", messagesInfo.getSeqNo());
                cv.put("uuid", messagesInfo.getMsgId());
                cv.put("msgid", messagesInfo.getMsgInfo().msg_id);
                cv.put("preseqno", messagesInfo.preSeqNo);
                cv.put("fromid", messagesInfo.getFromId());
                cv.put("toid", messagesInfo.getToId());
                cv.put("status", messagesInfo.getStatus());
                cv.put("createtime", messagesInfo.getCreateTime());
                cv.put("isgroup", messagesInfo.getIsGroup());
                cv.put("content", messagesInfo.getMsgInfo().encode());
                cv.put("stringContent", messagesInfo.getStringContent());
                cv.put("msgType", messagesInfo.getMsgInfo().msg_show_type);
                int type = 0;
                if (messagesInfo.getMsgInfo().msg_content != null) {
                    type = messagesInfo.getMsgInfo().msg_content.msg_content_type;
                }
                cv.put("msgContentType", type);
                db.insert("messageInfos", null, cv);
                receivedMessages.add(messagesInfo);
                receivedMsgIds.add(messagesInfo.getMsgInfo().msg_id);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            for (MessagesInfo messagesInfo : receivedMessages) {
                receivedMsgIds.remove(messagesInfo.getMsgInfo().msg_id);
            }
            for (MessagesInfo messagesInfo : temp) {
                msgIdSet.remove(messagesInfo.getMsgInfo().msg_id);
            }
            receivedMessages.clear();
            return receivedMessages;
        } finally {
            db.endTransaction();
            releaseDatabase();
        }
        return receivedMessages;
    }

    /**
     * Returns up to count messages of one session and group flag, leaving out rows whose uuid is
     * in uuids. Rows are sorted by preseqno descending, then seqno ascending, then createtime
     * descending.
     */
    public List<MessagesInfo> loadMessageFromDb(int sessionId, long seqNo, int count, int type, int isGroup, List<String> uuids) {
        List<MessagesInfo> messageInfoList = new ArrayList<MessagesInfo>();
        if (!prepareUserDb()) {
            return messageInfoList;
        }
        String address = seqNo < 0 ? "<=" : seqNo == 0 ? "=" : ">=";

        StringBuffer exclude = new StringBuffer();
        List<String> excludeArgs = new ArrayList<>();
        // Builds one placeholder per excluded uuid: ["a","b"] gives " and uuid not in(?,?) ", and
        // the two strings are bound after the session arguments. An empty list yields an empty IN
        // list, which SQLite accepts and which excludes nothing; null skips the clause.
        if (uuids != null) {
            exclude.append(" and uuid not in(");
            for (int i = 0; i < uuids.size(); i++) {
                if (i != 0) {
                    exclude.append(",");
                }
                exclude.append("?");
                excludeArgs.add(String.valueOf(uuids.get(i)));
            }
            exclude.append(") ");
        }
        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("loadUserMessageFromDb#can not get database");
            return messageInfoList;
        }
        // count is concatenated as an int. The arguments built below must follow the placeholder
        // order of this string: session, group flag, then the excluded uuids.
        String sql = "select id,sessionid,seqno,uuid,preseqno,fromid,toid,status,createtime,isgroup,content from messageInfos ttm where sessionid=?   and isgroup=? " + exclude.toString() + " ORDER BY preseqno DESC ,seqno,createtime DESC limit " + count;
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(sessionId));
        args.add(String.valueOf(isGroup));
        args.addAll(excludeArgs);
        Cursor cursor = db.rawQuery(sql, args.toArray(new String[0]));
        readMessages(cursor, messageInfoList);
        cursor.close();
        releaseDatabase();
        return messageInfoList;
    }

    /**
     * Same listing and ordering as loadMessageFromDb, but across every session and limited to rows
     * whose isgroup column is 5.
     */
    public List<MessagesInfo> loadCustomerMessageFromDb(int count, long seqno, List<String> uuids) {
        List<MessagesInfo> messageInfoList = new ArrayList<MessagesInfo>();

        if (!prepareUserDb()) {
            return messageInfoList;
        }

        StringBuffer exclude = new StringBuffer();
        List<String> excludeArgs = new ArrayList<>();
        if (uuids != null) {
            exclude.append(" and uuid not in(");
            for (int i = 0; i < uuids.size(); i++) {
                if (i != 0) {
                    exclude.append(",");
                }
                exclude.append("?");
                excludeArgs.add(String.valueOf(uuids.get(i)));
            }
            exclude.append(") ");
        }
        String address = seqno < 0 ? "<=" : seqno == 0 ? "=" : ">=";
        int type = 5;

        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("loadUserMessageFromDb#can not get database");
            return messageInfoList;
        }
        String sql = "select id,sessionid,seqno,uuid,preseqno,fromid,toid,status,createtime,isgroup,content from messageInfos where isgroup=? " + exclude.toString() + " ORDER BY preseqno DESC ,seqno,createtime DESC limit " + count;

        List<String> args = new ArrayList<>();
        args.add(String.valueOf(type));
        args.addAll(excludeArgs);
        Cursor cursor = db.rawQuery(sql, args.toArray(new String[0]));
        readMessages(cursor, messageInfoList);
        cursor.close();
        releaseDatabase();
        return messageInfoList;
    }

    /**
     * No LIMIT, so every matching row of the session is read: seqno >= to (just to when seqno is 0).
     */
    public List<MessagesInfo> loadMessageByMsgSeqFromDb(int sessionId, long seqno, long to, int type, List<String> uuids) {
        List<MessagesInfo> messageInfoList = new ArrayList<MessagesInfo>();
        if (!prepareUserDb()) {
            return messageInfoList;
        }
        // The sign of seqno only picks the operator, while to is the bound value. With to 50,
        // seqno -1 gives seqno<=50, seqno 0 gives seqno=50 and seqno 3 gives seqno>=50. The type
        // argument fills the isgroup placeholder.
        String address = seqno < 0 ? "<=" : seqno == 0 ? "=" : ">=";
        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("loadUserMessageFromDb#can not get database");
            return messageInfoList;
        }
        StringBuffer exclude = new StringBuffer();
        List<String> excludeArgs = new ArrayList<>();
        if (uuids != null) {
            exclude.append(" and uuid not in(");
            for (int i = 0; i < uuids.size(); i++) {
                if (i != 0) {
                    exclude.append(",");
                }
                exclude.append("?");
                excludeArgs.add(String.valueOf(uuids.get(i)));
            }
            exclude.append(") ");
        }

        String sql = "select id,sessionid,seqno,uuid,preseqno,fromid,toid,status,createtime,isgroup,content from messageInfos where sessionid=?  and isgroup=? and seqno" + address + "? " + exclude.toString() + " ORDER BY preseqno DESC ,seqno,createtime DESC;";
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(sessionId));
        args.add(String.valueOf(type));
        // to goes after session and type and before the excluded uuids, matching where its
        // placeholder sits in the SQL.
        args.add(String.valueOf(to));
        args.addAll(excludeArgs);
        Cursor cursor = db.rawQuery(sql, args.toArray(new String[0]));
        readMessages(cursor, messageInfoList);
        cursor.close();
        releaseDatabase();
        return messageInfoList;
    }

    /**
     * Looks up a row by uuid. It skips prepareUserDb and relies on acquireDatabase to follow the
     * logged-in user. It answers true when no database is available, so callers such as addMessage
     * do not insert.
     */
    public boolean isMessageExist(MessagesInfo messagesInfo) {
        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("loadGroupMessageFromDb#can not get database");
            return true;
        }
        String checkExsitSql = "select sessionid from messageInfos where uuid=?";
        Cursor cursor = db.rawQuery(checkExsitSql, new String[]{String.valueOf(messagesInfo.getMsgId())});
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            cursor.close();
            releaseDatabase();
            return true;
        }
        cursor.close();
        releaseDatabase();
        return false;
    }

    /**
     * Same check, keyed by the protobuf's msg_id in the msgid column.
     */
    public boolean isMessageExist(MsgInfo messagesInfo) {
        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("loadGroupMessageFromDb#can not get database");
            return true;
        }
        String checkExsitSql = "select sessionid from messageInfos where msgid=?";
        Cursor cursor = db.rawQuery(checkExsitSql, new String[]{String.valueOf(messagesInfo.msg_id)});
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            cursor.close();
            releaseDatabase();
            return true;
        }
        cursor.close();
        releaseDatabase();
        return false;
    }

    /**
     * Rewinds the cursor and appends one MessagesInfo per row in cursor order; closing the cursor
     * stays with the caller.
     */
    private void readMessages(Cursor cursor, List<MessagesInfo> infos) {
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            infos.add(readMessage(cursor));
            cursor.moveToNext();
        }
    }

    /**
     * Builds a MessagesInfo from the current row. Every query feeding it selects the ten columns
     * looked up here, which matters because getColumnIndex gives -1 for a missing column. Numeric
     * fields, seqno and createtime included, are read with getInt. Status passes through
     * convertStatus, so a stored 102 or 103 comes back as 5 or 7.
     */
    private MessagesInfo readMessage(Cursor cursor) {
        int nSessionIdIndex = cursor.getColumnIndex("sessionid");
        int nSeqNoIndex = cursor.getColumnIndex("seqno");
        int nUUIDIndex = cursor.getColumnIndex("uuid");
        int nPreSeqNoIndex = cursor.getColumnIndex("preseqno");
        int nFromIdIndex = cursor.getColumnIndex("fromid");
        int nToIdIndex = cursor.getColumnIndex("toid");
        int nStatusIndex = cursor.getColumnIndex("status");
        int nCreateTimeIndex = cursor.getColumnIndex("createtime");
        int nisGroupIndex = cursor.getColumnIndex("isgroup");
        int nContentIndex = cursor.getColumnIndex("content");

        MessagesInfo messagesInfo = new MessagesInfo();
        int sessionId = cursor.getInt(nSessionIdIndex);
        // The uuid column becomes msgId, the value the update and existence methods match against
        // uuid.
        messagesInfo.setMsgId(cursor.getString(nUUIDIndex));
        messagesInfo.preSeqNo = cursor.getInt(nPreSeqNoIndex);
        messagesInfo.setFromId(cursor.getInt(nFromIdIndex));
        messagesInfo.setSessionId(cursor.getInt(nSessionIdIndex));
        messagesInfo.setSeqNo(cursor.getInt(nSeqNoIndex));
        messagesInfo.setStatus(convertStatus(cursor.getInt(nStatusIndex)));
        messagesInfo.setCreateTime(cursor.getInt(nCreateTimeIndex));
        messagesInfo.setIsGroup(cursor.getInt(nisGroupIndex));
        messagesInfo.setToId(cursor.getInt(nToIdIndex));
        // A blob that fails to decode is logged and the message is still returned, without its
        // MsgInfo.
        try {
            messagesInfo.setMsgInfo(MsgInfo.ADAPTER.decode(cursor.getBlob(nContentIndex)));
        } catch (Exception e) {
            Log.e("can not read msg content from blob : sessionId " + sessionId);
            e.printStackTrace();
        }
        return messagesInfo;
    }

    /**
     * Reads every recentcontact row, with lastcontactcnt supplying the unread count. It returns
     * null when no database is available, but an empty or partly filled list when the query fails
     * midway, so callers must handle both.
     */
    public List<RecentContact> getRecentContacts() {
        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("loadGroupMessageFromDb#can not get database");
            return null;
        }
        List<RecentContact> recentContactList = new ArrayList<>();
        try {

            String sql = "select contactid,contacttype,lastcontacttime,lastcontactcontent,lastcontactcnt from recentcontact;";

            Cursor cursor = db.rawQuery(sql, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int nContactIndex = cursor.getColumnIndex("contactid");
                int nContactTypeIndex = cursor.getColumnIndex("contacttype");
                int nLastContactTime = cursor.getColumnIndex("lastcontacttime");
                int nLastContactContent = cursor.getColumnIndex("lastcontactcontent");
                int nUnreadCnt = cursor.getColumnIndex("lastcontactcnt");
                RecentContact recentContact = new RecentContact();
                recentContact.setContactId(cursor.getInt(nContactIndex));
                recentContact.setRecentContactType(cursor.getInt(nContactTypeIndex));
                recentContact.setLastMessageTime(cursor.getInt(nLastContactTime));
                recentContact.setLastMessageContent(cursor.getString(nLastContactContent));
                recentContact.setUnreadCnt(cursor.getInt(nUnreadCnt));
                recentContactList.add(recentContact);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("getRecentContact " + e.toString());
        }
        releaseDatabase();
        return recentContactList;
    }

    /**
     * Upserts one contact with REPLACE, which deletes any row conflicting on a unique key before
     * inserting, so all five columns are overwritten.
     */
    public boolean updateRecentContact(RecentContact recentContact) {
        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("loadGroupMessageFromDb#can not get database");
            return false;
        }
        try {
            String sql = "replace into recentcontact(contactid,contacttype,lastcontacttime,lastcontactcontent,lastcontactcnt)values(?,?,?,?,?)";
            db.execSQL(sql,
                    new Object[]{recentContact.getContactId(), recentContact.getRecentContactType(), recentContact.getLastMessageTime(),
                            recentContact.getLastMessageContent(), recentContact.getUnreadCnt()});
            releaseDatabase();
        } catch (Exception e) {
            Log.e("updateRecentContact" + e.toString());
            return false;
        }
        return true;
    }

    /**
     * Writes every value of the map in one transaction; the keys are not read. A failing statement
     * rolls back the whole batch, and finally ends the transaction and releases the handle even on
     * the early return.
     */
    public boolean updateRecentContacts(Map<Integer, RecentContact> messagesInfoList) {
        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("loadGroupMessageFromDb#can not get database");
            return false;
        }
        db.beginTransaction();
        try {
            for (RecentContact recentContact : messagesInfoList.values()) {
                String sql = "replace into recentcontact(contactid,contacttype,lastcontacttime,lastcontactcontent,lastcontactcnt)values(?,?,?,?,?)";
                db.execSQL(sql,
                        new Object[]{recentContact.getContactId(), recentContact.getRecentContactType(), recentContact.getLastMessageTime(),
                                recentContact.getLastMessageContent(), recentContact.getUnreadCnt()});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("updateRecentContact" + e.toString());
            return false;
        } finally {
            db.endTransaction();
            releaseDatabase();
        }
        return true;
    }

    /**
     * Deletes the contact row matching both id and type; unlike the other recentcontact methods it
     * checks prepareUserDb first.
     */
    public boolean deleteRecentContactContent(RecentContact recentContact) {
        if (!prepareUserDb()) {
            return false;
        }
        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("deleteFriend#can not get database");
            return false;
        }
        try {
            String sql = "delete from recentcontact where contactid=? and contacttype=?";
            db.execSQL(sql, new Object[]{recentContact.getContactId(), recentContact.getRecentContactType()});
            Log.i("delete recentContact :" + recentContact.getContactId() + ";contact type:" + recentContact.getRecentContactType());
            releaseDatabase();
        } catch (Exception e) {
            Log.e("deleteRecentContactContent " + e.toString());
            return false;
        }
        return true;
    }

    /**
     * Targets the table named message, not messageInfos, matching session, group flag and seqno.
     */
    public boolean deleteOldMessage(MessagesInfo messagesInfo) {
        if (messagesInfo == null) {
            return false;
        }
        if (!prepareUserDb()) {
            return false;
        }
        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("deleteMessage#by message can not get database");
            return false;
        }
        try {
            String sql = "delete from message where sessionId=? and isgroup=? and seqno=?";
            db.execSQL(sql, new Object[]{messagesInfo.getSessionId(), messagesInfo.getIsGroup(), messagesInfo.getSeqNo()});
            releaseDatabase();
        } catch (Exception e) {
            Log.e("deleteMessage " + e.toString());
            return false;
        }
        return true;
    }

    // Maps stored load states (102, 103) to their send states; other values pass through.
    private int convertStatus(int status) {
        // Used both when status is written by updateMessageStatus and when it is read back by
        // readMessage.
        switch (status) {
            case 102:
                status = 5;
                break;
            case 103:
                status = 7;
                break;
            default:
                break;
        }
        return status;
    }

    /**
     * Substring search within one session, returning up to 50 rows, highest id first, whose
     * stringContent contains key. Rows with seqno 0 are bounded by preseqno <= limitTime, and
     * other rows need 0 < seqno < limitTime. key is wrapped in % and bound as a parameter, so a %
     * or _ inside it still acts as a LIKE wildcard.
     */
    public List<MessagesInfo> getSearchMessage(int isGroup, int sessionId, String key, long limitTime){
        List<MessagesInfo> messageInfoList = new ArrayList<MessagesInfo>();
        if (!prepareUserDb()) {
            return messageInfoList;
        }
        // 0 is widened to Long.MAX_VALUE so that neither bound below filters anything out.
        if (limitTime == 0) {
            limitTime = Long.MAX_VALUE;
        }
        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("loadUserMessageFromDb#can not get database");
            return messageInfoList;
        }
        String str = "select id,sessionid,seqno,uuid,preseqno,fromid,toid,status,createtime,isgroup,content from messageInfos where sessionid=? and ((preseqno<=? and seqno=0) or (seqno<? and seqno>0)) and stringContent like ? and isgroup=? ORDER BY id DESC limit 50";
        try {
            Cursor cursor = db.rawQuery(str, new String[]{String.valueOf(sessionId), String.valueOf(limitTime), String.valueOf(limitTime), "%" + key + "%", String.valueOf(isGroup)});
            readMessages(cursor, messageInfoList);
            cursor.close();
        }catch (Exception e){
            Log.e(e.toString());
        }
        releaseDatabase();
        return messageInfoList;
    }

    /**
     * Same session and seqno window as getSearchMessage, but returns up to 100 rows whose
     * msgContentType is 14 or 4 instead of matching text.
     */
    public List<MessagesInfo> getEnvelopeMessage(int isGroup, int sessionId, long limitTime){
        List<MessagesInfo> messageInfoList = new ArrayList<MessagesInfo>();
        if (!prepareUserDb()) {
            return messageInfoList;
        }
        if (limitTime == 0) {
            limitTime = Long.MAX_VALUE;
        }
        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("loadUserMessageFromDb#can not get database");
            return messageInfoList;
        }
        String str = "select id,sessionid,seqno,uuid,preseqno,fromid,toid,status,createtime,isgroup,content from messageInfos" +
                " where sessionid=? and ((preseqno<=? and seqno=0) or (seqno<? and seqno>0)) and (msgContentType =14 or msgContentType =4) and isgroup=? ORDER BY id DESC limit 100";

        try {
            Cursor cursor = db.rawQuery(str, new String[]{String.valueOf(sessionId), String.valueOf(limitTime), String.valueOf(limitTime), String.valueOf(isGroup)});
            readMessages(cursor, messageInfoList);
            cursor.close();
        }catch (Exception e){
            Log.e(e.toString());
        }
        releaseDatabase();
        return messageInfoList;
    }

    /**
     * Stores a friend-apply notice, replacing any row that conflicts on a unique key. The whole
     * notice is kept encoded in applyInfo. Its id, type, description and update time go to their
     * own columns so the queries below can filter and sort without decoding.
     */
    public boolean updateApplyInfo(NewFriendsApplyNotice applyNotice) {
        if (!prepareUserDb()) {
            return false;
        }

        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("addMessage#can not get database");
            return false;
        }
        try {
            String sql = "INSERT OR REPLACE into applyNoticeInfo(applyId,applyType,applyContent,applyInfo,updateTime)values(?,?,?,?,?)";
            db.execSQL(sql,
                    new Object[]{applyNotice.apply_id, applyNotice.apply_type, applyNotice.apply_desc, applyNotice.encode(), applyNotice.update_time});
        } catch (Exception e) {
            Log.e("addMessage " + e.toString());
            return false;
        } finally {
            releaseDatabase();
        }
        return true;
    }

    /**
     * Returns the decoded notice from the first row matching id and type. It returns null when
     * there is no such row, on an SQL error, or when decoding fails. finally closes the cursor and
     * releases the handle on every path, including the early return.
     */
    public NewFriendsApplyNotice getApplyInfo(int applyId, int type) {
        if (!prepareUserDb()) {
            return null;
        }
        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("getApplyInfo#can not get database");
            return null;
        }
        StringBuffer exclude = new StringBuffer();
        Cursor cursor = null;
        try {
            String sql = "select applyInfo from applyNoticeInfo where applyId=? and applyType=?;";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(applyId), String.valueOf(type)});
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                NewFriendsApplyNotice message = readApplyNotice(cursor);
                cursor.close();
                return message;
            }
        } catch (Exception e) {
            Log.e(e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            releaseDatabase();
        }
        return null;
    }

    /**
     * Pages through notices of one type, newest updateTime first, 10 per page; offSet counts rows,
     * so 20 skips two pages. A row that fails to decode adds a null entry to the list.
     */
    public List<NewFriendsApplyNotice> getApplyInfos(int type, int offSet) {
        List<NewFriendsApplyNotice> messageInfoList = new ArrayList<NewFriendsApplyNotice>();
        if (!prepareUserDb()) {
            return messageInfoList;
        }
        SQLiteDatabase db = acquireDatabase();
        if (db == null) {
            Log.e("getApplyInfo#can not get database");
            return messageInfoList;
        }
        StringBuffer exclude = new StringBuffer();
        try {
            String sql = "select applyInfo from applyNoticeInfo where applyType=? order by updateTime desc limit 10 offset ?;";
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(type), String.valueOf(offSet)});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                messageInfoList.add(readApplyNotice(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            Log.e(e.toString());
        }
        releaseDatabase();
        return messageInfoList;
    }

    /**
     * Decodes the applyInfo blob of the current row, returning null instead of throwing when it
     * cannot be decoded.
     */
    private NewFriendsApplyNotice readApplyNotice(Cursor cursor) {
        int nContentIndex = cursor.getColumnIndex("applyInfo");
        try {
            return NewFriendsApplyNotice.ADAPTER.decode(cursor.getBlob(nContentIndex));
        } catch (Exception e) {
            Log.e("can not read NewFriendsApplyNotice from blob : getApplyInfo ");
            e.printStackTrace();
            return null;
        }
    }
}
