/*
 * Keeps the per-user SQLite database of chat messages, recent contacts, an analyze key/value table
 * and apply notices. onCreate builds the four tables. onUpgrade recreates messageInfos, reads rows
 * from messagetab for version 17 or from messageNewtab for other versions below 22, and inserts
 * each row again through addMessage. It then adds the notice table for versions below 21 and
 * builds the search index. Rows are read by column name, and their content blob is decoded into
 * MsgInfo, which addMessage encodes again on insert.
 */
package com.fenlatec.sim.core.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.telvivio.swapshop.library.log.Log;
import com.fenlatec.sim.entity.MessagesInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserDbHelper extends SQLiteOpenHelper {

    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on databases created with a lower
     * version.
     */
    private final static int				DB_VERSION			= 22;

    public UserDbHelper(Context context, String db) {
        super(context, db, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each create statement uses "if not exists", so a table that already exists is left
        // unchanged.
        createMessageTable(db);
        createRecentContactTable(db);
        createAnalyzeTable(db);
        createApplyNoticeTable(db);
    }

    /**
     * 建立消息的msg表
     */
    private void createMessageTable(SQLiteDatabase db) {
        // id autoincrements, so inserted rows get new ids in insert order; stringContent, msgType
        // and msgContentType are filled by addMessage from getStringContent, msg_show_type and
        // msg_content_type.
        String sql = "create table if not exists messageInfos(id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "sessionid int not null," + "seqno int not null," + "uuid varchar(128) not null," + "msgid int not null," + "preseqno int not null,"
                + "fromid int not null," + "toid int not null," + "status int not null," + "createtime int not null," + "isgroup int not null,"
                + "stringContent text not null,msgType int," + "msgContentType int not null,"
                + "content blob not null" + ");";
        db.execSQL(sql);
    }
    /**
     * 建立recent的contact表
     */
    private void createRecentContactTable(SQLiteDatabase db) {
        // Keyed on contactid plus contacttype, so one id can have a row for each contact type.
        String sql = "create table if not exists recentcontact(" + "contactid int not null," + "contacttype int not null,"
                + "lastcontacttime int not null," + "lastcontactcontent varchar(64)," + "lastcontactcnt int not null,"
                + "contactinfo blob," + "primary key(contactid,contacttype)" + ");";
        db.execSQL(sql);
    }
    /**
     * 建立analyze表
     */
    private void createAnalyzeTable(SQLiteDatabase db) {
        // analyzekey is not unique, so one key may appear in several rows.
        String sql = "create table if not exists analyze(" + "id INTEGER PRIMARY KEY AUTOINCREMENT," + "analyzekey varchar(64),"
                + "analyzevalue int not null," + "analyzeblob blob" + ");";
        db.execSQL(sql);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e("want to delete db file");
        // Version 17 keeps messages in messagetab, and other versions below 22 keep them in
        // messageNewtab; a database at 22 or above copies nothing.
        if (oldVersion == 17) {
            // 修改主键的id至自增方式
            createMessageTable(db);
            // This read replaces preseqno with seqno wherever seqno is nonzero, so seqno 40 with
            // preseqno 12 is inserted with preseqno 40.
            List<MessagesInfo> array = loadOldMessageFromDb(db);
            Iterator<MessagesInfo> it = array.iterator();
            while (it.hasNext()) {
                MessagesInfo msgInfo = it.next();
                // The boolean from addMessage is ignored, so a row whose insert fails is left out
                // and the loop goes on.
                addMessage(db, msgInfo);
            }
        }else if (oldVersion < 22){
            // 修改主键的id至自增方式
            createMessageTable(db);
            // Rows from messageNewtab keep their stored preseqno, unlike rows on the version 17
            // path.
            List<MessagesInfo> array = loadMessageFromMessageNewtab(db);
            Iterator<MessagesInfo> it = array.iterator();
            while (it.hasNext()) {
                MessagesInfo msgInfo = it.next();
                addMessage(db, msgInfo);
            }
        }

        // Only databases older than 21 get applyNoticeInfo created here.
        if (oldVersion < 21) {
            createApplyNoticeTable(db);
        }
        // Runs on every upgrade path, after messageInfos has been created, because the index is
        // built on that table's columns.
        createMsgIndex(db);
    }


    public void createMsgIndex(SQLiteDatabase db){
        // Column order sets which lookups can use the index: filters on sessionid, then isgroup,
        // then seqno and uuid.
        String sql = "CREATE INDEX message_info_search_index ON messageInfos(sessionid,isgroup,seqno,uuid);";

        db.execSQL(sql);
    }
    /**
     * 建立申请通知表
     */
    private void createApplyNoticeTable(SQLiteDatabase db) {
        // Keyed on applyId plus applyType, the same way recentcontact is keyed.
        String sql = "create table if not exists applyNoticeInfo("
                + "applyId int not null,"
                + "applyType int not null,"
                + "updateTime int not null,"
                + "applyContent varchar(128),"
                + "applyInfo blob,"
                + "primary key(applyId,applyType)"
                + ");";
        db.execSQL(sql);
    }


    public List<MessagesInfo> updateMessageSeqFromDb(SQLiteDatabase db) {
        List<MessagesInfo> messageInfos = new ArrayList<MessagesInfo>();
        // A null database gives an empty list instead of an exception.
        if (db == null) {
            Log.e("loadUserMessageFromDb#can not get database");
            return messageInfos;
        }

        Cursor cursor = db.rawQuery("update messageNewtab set preseqno=seqno where seqno!=0", new String[] {});

        // Whatever rows the cursor yields go through the same seqno-to-preseqno rule as the
        // version 17 migration.
        fillMessageListAdjusted(cursor, messageInfos);
        cursor.close();

        return messageInfos;
    }

    /**
     * 从数据库加载用户消息
     */
    public List<MessagesInfo> loadOldMessageFromDb(SQLiteDatabase db){
        List<MessagesInfo> messageInfos = new ArrayList<MessagesInfo>();
        // A null database gives an empty list instead of an exception.
        if (db == null) {
            Log.e("loadUserMessageFromDb#can not get database");
            return messageInfos;
        }
        // Ordering by id inserts rows in their old order, so their new autoincrement ids follow
        // the same order.
        Cursor cursor = db.rawQuery("select id,sessionid,seqno,uuid,preseqno,fromid,toid,status,createtime,isgroup,content from messagetab order by id",
                new String[] {});
        fillMessageListAdjusted(cursor, messageInfos);
        cursor.close();

        return messageInfos;
    }

    public List<MessagesInfo> loadMessageFromMessageNewtab(SQLiteDatabase db){
        List<MessagesInfo> messageInfos = new ArrayList<MessagesInfo>();
        new StringBuffer();
        // The select names every column that readMessageInfo looks up by name.
        Cursor cursor = db.rawQuery("select id,sessionid,seqno,uuid,preseqno,fromid,toid,status,createtime,isgroup,content from messageNewtab  ORDER BY id; ",
                new String[]{});
        fillMessageList(cursor, messageInfos);
        cursor.close();
        return messageInfos;
    }

    /**
     * On an empty cursor moveToFirst fails and isAfterLast is true, so the list stays empty.
     */
    private void fillMessageList(Cursor result, List<MessagesInfo> userInfoList) {
        result.moveToFirst();
        while (!result.isAfterLast()) {
            MessagesInfo messageInfo = readMessageInfo(result);
            userInfoList.add(messageInfo);
            result.moveToNext();
        }
    }

    private MessagesInfo readMessageInfo(Cursor cursor) {
        // Indexes are found by name for each row, so the order of columns in the select does not
        // matter.
        int sessionidIdx = cursor.getColumnIndex("sessionid");
        int seqnoIdx = cursor.getColumnIndex("seqno");
        int uuidIdx = cursor.getColumnIndex("uuid");
        int preseqnoIdx = cursor.getColumnIndex("preseqno");
        int fromidIdx = cursor.getColumnIndex("fromid");
        int toidIdx = cursor.getColumnIndex("toid");
        int statusIdx = cursor.getColumnIndex("status");
        int createtimeIdx = cursor.getColumnIndex("createtime");
        int isgroupIdx = cursor.getColumnIndex("isgroup");
        int contentIdx = cursor.getColumnIndex("content");

        MessagesInfo messageInfo = new MessagesInfo();
        int sessionId = cursor.getInt(sessionidIdx);
        // The uuid column becomes the message id; the numeric msgid column is not read back.
        messageInfo.setMsgId(cursor.getString(uuidIdx));
        messageInfo.preSeqNo = (cursor.getInt(preseqnoIdx));
        messageInfo.setFromId(cursor.getInt(fromidIdx));
        messageInfo.setSessionId(sessionId);
        messageInfo.setSeqNo(cursor.getInt(seqnoIdx));
        messageInfo.setStatus(cursor.getInt(statusIdx));
        messageInfo.setCreateTime(cursor.getInt(createtimeIdx));
        messageInfo.setIsGroup(cursor.getInt(isgroupIdx));
        messageInfo.setToId(cursor.getInt(toidIdx));
        // A blob that fails to decode is logged, and the message is still returned without
        // setMsgInfo being called.
        try {
            MsgInfo msgInfo = MsgInfo.ADAPTER.decode(cursor.getBlob(contentIdx));
            messageInfo.setMsgInfo(msgInfo);
        } catch (Exception e) {
            Log.e("can not read msg content from blob : sessionId " + sessionId);
            e.printStackTrace();
        }
        return messageInfo;
    }

    private void fillMessageListAdjusted(Cursor result, List<MessagesInfo> userInfoList) {
        result.moveToFirst();
        while (!result.isAfterLast()) {
            MessagesInfo messageInfo = readMessageInfoAdjusted(result);
            userInfoList.add(messageInfo);
            result.moveToNext();
        }
    }

    /**
     * Same as readMessageInfo except for preSeqNo.
     */
    private MessagesInfo readMessageInfoAdjusted(Cursor cursor) {
        int sessionidIdx = cursor.getColumnIndex("sessionid");
        int seqnoIdx = cursor.getColumnIndex("seqno");
        int uuidIdx = cursor.getColumnIndex("uuid");
        int preseqnoIdx = cursor.getColumnIndex("preseqno");
        int fromidIdx = cursor.getColumnIndex("fromid");
        int toidIdx = cursor.getColumnIndex("toid");
        int statusIdx = cursor.getColumnIndex("status");
        int createtimeIdx = cursor.getColumnIndex("createtime");
        int isgroupIdx = cursor.getColumnIndex("isgroup");
        int contentIdx = cursor.getColumnIndex("content");

        MessagesInfo messageInfo = new MessagesInfo();
        int sessionId = cursor.getInt(sessionidIdx);
        messageInfo.setMsgId(cursor.getString(uuidIdx));
        messageInfo.preSeqNo = (cursor.getInt(preseqnoIdx));
        messageInfo.setFromId(cursor.getInt(fromidIdx));
        messageInfo.setSessionId(sessionId);
        messageInfo.setSeqNo(cursor.getInt(seqnoIdx));
        // A nonzero seqno overwrites preSeqNo: seqno 7 with stored preseqno 3 gives 7, while seqno
        // 0 keeps 3.
        if (messageInfo.getSeqNo() != 0) {
            messageInfo.preSeqNo = (messageInfo.getSeqNo());
        }
        messageInfo.setStatus(cursor.getInt(statusIdx));
        messageInfo.setCreateTime(cursor.getInt(createtimeIdx));
        messageInfo.setIsGroup(cursor.getInt(isgroupIdx));
        messageInfo.setToId(cursor.getInt(toidIdx));
        try {
            MsgInfo msgInfo = MsgInfo.ADAPTER.decode(cursor.getBlob(contentIdx));
            messageInfo.setMsgInfo(msgInfo);
        } catch (Exception e) {
            Log.e("can not read msg content from blob : sessionId " + sessionId);
            e.printStackTrace();
        }
        return messageInfo;
    }

    /**
     * 添加消息
     */
    public boolean addMessage(SQLiteDatabase db, MessagesInfo msgInfo) {
        // Any exception is logged and reported as false instead of being thrown, including the one
        // a message with a null getMsgInfo causes.
        try {
            // msgContentType is 0 when the MsgInfo has no msg_content.
            int msg_content_type = 0 ;
            if(msgInfo.getMsgInfo().msg_content!=null){
                msg_content_type = msgInfo.getMsgInfo().msg_content.msg_content_type.intValue();
            }
            // Values bind in the listed column order: getMsgId fills uuid, msg_id fills msgid and
            // the encoded MsgInfo fills content. "toi" and "d" join to form the single column
            // toid.
            db.execSQL(
                    "insert into messageInfos(sessionid,seqno,uuid,msgid,preseqno,fromid,toi" + "d,status,createtime,isgroup,content,stringContent,msgType,msgContentType" + ")values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[] { msgInfo.getSessionId(), msgInfo.getSeqNo(), msgInfo.getMsgId(), msgInfo.getMsgInfo().msg_id, msgInfo.preSeqNo, msgInfo.getFromId(),
                            msgInfo.getToId(), msgInfo.getStatus(), msgInfo.getCreateTime(), msgInfo.getIsGroup(), msgInfo.getMsgInfo().encode(), msgInfo.getStringContent(), msgInfo.getMsgInfo().msg_show_type, msg_content_type });
        } catch (Exception e) {
            Log.e("addMessage " + e.toString());
            return false;
        }
        return true;
    }
}
