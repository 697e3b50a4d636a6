/*
 * Parcelable chat message record that pairs ids, sequence numbers, status and creation time with a
 * MsgInfo payload. setMsgInfo stores the payload and caches its text in stringContent for text and
 * @ messages, which isPattern and getStringContent read. getDisplayType turns the payload's
 * content type and show type into one of the DISPLAYTYPE codes, while isFile and isImage test the
 * raw content type. writeToParcel and readFromParcel move the same fields in the same order,
 * carrying MsgInfo as a Serializable.
 */
package com.fenlatec.sim.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.fenlatec.sim.util.CommonUtil;

import java.util.regex.Pattern;

public class MessagesInfo implements Parcelable {
    public static final int MESSAGE_TYPE_USER = 0; // 用户
    public static final int MESSAGE_TYPE_GROUP = 1;// 群

    private int id;// 数据库的id
    private int fromId;///< 消息来源userid
    private int toId;///< 目的userid
    private int sessionId;///< 会话id
    private long seqNo; ///< 消息的id
    public long preSeqNo; ///< 上一条消息的id
    private int status;///< 状态
    private int createTime;///<创建时间
    private String msgId;///<唯一标识
    /**
     * These two public fields are neither parcelled nor copied by the copy constructor, so both
     * fall back to false and 0 on either path.
     */
    public boolean isresend = false;
    public int randnum = 0;
    private MsgInfo msgInfo;
    private int isGroup = 0;
    public int isSend = 0;
    /**
     * Filled only by setMsgInfo; the copy and parcel constructors assign msgInfo directly, so on
     * those instances it stays "".
     */
    private String stringContent = "";

    /**
     * Status codes fall in two ranges, 0 to 8 and 100 to 103, set through setStatus with no range
     * check.
     */
    public static final int STATUS_ERROR = 0;
    public static final int STATUS_SERVER_RECIEVE_COMPLETE = 1;// 服务器接收并入库
    public static final int STATUS_SERVER_SEND_COMPLETE = 2;// 服务器发送消息完成
    public static final int STATUS_RECIVER_READ_COMPLETE = 3;// 用户已读

    public static final int STATUS_DELETE = 4;// 已删除
    public static final int STATUS_UPLOAD_FALSE = 5;// 上传失败
    public static final int STATUS_UPLOAD_CANCLE = 6;// 发送取消
    public static final int STATUS_DOWNLOAD_FALSE = 7;//下载失败
    public static final int STATUS_DOWNLOAD_CANCLE = 8;// 下载取消
    public static final int STATUS_UNREAD = 100;// 未读
    public static final int STATUS_READ = 101;// 已读
    public static final int STATUS_UPLOADING = 102;// 上传中
    public static final int STATUS_DOWNLOADING = 103;// 下载中


    /**
     * Base codes equal the payload's content type; getDisplayType adds 100 for show type 2 (the
     * 10x server block) and 200 for show type 3 (the 20x block).
     */
    public  static final  int DISPLAYTYPE_ERROR = 0;

    public  static final  int DISPLAYTYPE_TEXT = 1;
    public  static final  int DISPLAYTYPE_PIC = 2;
    public  static final  int DISPLAYTYPE_VOICE = 3;
    public  static final  int DISPLAYTYPE_ALI_RED_PACKET= 4;
    public  static final  int DISPLAYTYPE_ACTION= 5;
    public  static final  int DISPLAYTYPE_REPLACE= 6;
    public  static final  int DISPLAYTYPE_AT= 7;
    public  static final  int DISPLAYTYPE_REVOKE= 8;
    public  static final  int DISPLAYTYPE_VIDEO_CALL= 9;
    public  static final  int DISPLAYTYPE_SHARE= 10;
    public  static final  int DISPLAYTYPE_VISITING_CARD= 11;
    public static final int DISPLAYTYPE_POKE = 12; //戳一下
    public static final int DISPLAYTYPE_TRANSFER = 13; //转账
    public static final int DISPLAYTYPE_ENVELOPE = 14; //红包
    public static final int DISPLAYTYPE_APPLY = 15; //好友申请
    //阅后即焚 200 +
    public  static final  int DISPLAYTYPE_BURN_AFTER_READ_TEXT = 201;
    public  static final  int DISPLAYTYPE_BURN_AFTER_READ_PIC = 202;
    public  static final  int DISPLAYTYPE_BURN_AFTER_READ_VOICE= 203;


    //服务器 100 +
    public  static final  int DISPLAYTYPE_SERVER_TEXT = 101;
    public  static final  int DISPLAYTYPE_SERVER_PIC = 102;
    public  static final  int DISPLAYTYPE_SERVER_VOICE = 103;
    public  static final  int DISPLAYTYPE_SERVER_ALI_RED_PACKET= 104;
    public  static final  int DISPLAYTYPE_SERVER_ACTION= 105;
    public  static final  int DISPLAYTYPE_SERVER_REPLACE= 106;

    public MessagesInfo() {

    }

    /**
     * Copies the persisted fields; the new instance holds the same MsgInfo object, and
     * stringContent, isresend and randnum keep their defaults.
     */
    public MessagesInfo(MessagesInfo copy) {
        this.id = copy.id;
        this.fromId = copy.getFromId();
        this.toId = copy.getToId();
        this.sessionId = copy.getSessionId();
        this.seqNo = copy.getSeqNo();
        this.status = copy.getStatus();
        this.createTime = copy.getCreateTime();
        this.msgId = copy.msgId;
        this.isGroup = copy.getIsGroup();
        this.preSeqNo = copy.preSeqNo;
        this.isSend = copy.isSend;
        this.msgInfo = copy.getMsgInfo();
    }

    /**
     * Used only by CREATOR to rebuild an instance from a parcel.
     */
    private MessagesInfo(Parcel in) {
        readFromParcel(in);
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public int getFromId() {
        return fromId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public int getToId() {
        return toId;
    }

    public void setToId(int toId) {
        this.toId = toId;
    }

    public long getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(long seqNo) {
        this.seqNo = seqNo;
    }

    /**
     * Needs msgInfo and msg_content set. A show type that is null or matches 1 by CommonUtil.equal
     * returns the raw content type; 2 adds 100 and 3 adds 200, e.g. show type 2 with content type
     * 1 gives 101 (DISPLAYTYPE_SERVER_TEXT), show type 3 with content type 2 gives 202; any other
     * show type returns the raw type.
     */
    public int getDisplayType() {
        if (msgInfo.msg_show_type != null && !CommonUtil.equal(msgInfo.msg_show_type, 1)) {
            if (msgInfo.msg_show_type != null && CommonUtil.equal(msgInfo.msg_show_type, 2)) {
                return msgInfo.msg_content.msg_content_type + 100;
            } else if (msgInfo.msg_show_type != null && CommonUtil.equal(msgInfo.msg_show_type, 3)) {
                return msgInfo.msg_content.msg_content_type + 200;
            }
            return msgInfo.msg_content.msg_content_type;
        } else {
            return msgInfo.msg_content.msg_content_type;
        }
    }

    /**
     * Dereferences msgInfo without a check, so it throws NullPointerException until a payload is
     * set.
     */
    public MsgContentInfo getMsgContentInfo() {
        return msgInfo.msg_content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getIsGroup() {
        return isGroup;
    }

    /**
     * Takes a boxed value so a null group flag can be passed straight in; null is stored as 0.
     */
    public void setIsGroup(Integer iIsGroup) {
        if (iIsGroup == null) {
            this.isGroup = 0;
        } else {
            this.isGroup = iIsGroup;
        }
    }

    public MsgInfo getMsgInfo() {
        return msgInfo;
    }

    /**
     * msgInfo and its msg_content must be non-null. Content type 1 copies string_content and type
     * 7 copies the text inside group_at_info; any other type leaves the previous stringContent in
     * place.
     */
    public void setMsgInfo(MsgInfo msgInfo) {
        this.msgInfo = msgInfo;
        if (CommonUtil.equal(this.msgInfo.msg_content.msg_content_type, 1)) {
            this.stringContent = this.msgInfo.msg_content.string_content;
        } else if (CommonUtil.equal(this.msgInfo.msg_content.msg_content_type, 7)) {
            this.stringContent = this.msgInfo.msg_content.group_at_info.string_content;
        }
    }

    /**
     * Parcelable factory the platform calls to rebuild instances and arrays.
     */
    public static final Creator<MessagesInfo> CREATOR = new Creator<MessagesInfo>() {
        @Override
        public MessagesInfo createFromParcel(Parcel in) {
            return new MessagesInfo(in);
        }

        @Override
        public MessagesInfo[] newArray(int size) {
            return new MessagesInfo[size];
        }
    };

    /**
     * Must read in exactly the order writeToParcel writes; moving or adding one field on only one
     * side shifts every value after it.
     */
    private void readFromParcel(Parcel in) {
        id = in.readInt();
        fromId = in.readInt();
        toId = in.readInt();
        sessionId = in.readInt();
        seqNo = in.readLong();
        status = in.readInt();
        createTime = in.readInt();
        msgId = in.readString();
        preSeqNo = in.readLong();
        isGroup = in.readInt();
        isSend = in.readInt();
        msgInfo = (MsgInfo) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire layout readFromParcel depends on; MsgInfo goes through Java
     * serialization, so it must be Serializable at runtime.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(fromId);
        dest.writeInt(toId);
        dest.writeInt(sessionId);
        dest.writeLong(seqNo);
        dest.writeInt(status);
        dest.writeInt(createTime);
        dest.writeString(msgId);

        dest.writeLong(preSeqNo);
        dest.writeInt(isGroup);
        dest.writeInt(isSend);
        dest.writeSerializable(msgInfo);
    }




    /**
     * True for content types 2 and 3; it checks the raw content type, so the show-type offset from
     * getDisplayType plays no part, and a null payload yields false.
     */
    public boolean isFile(){
       if (msgInfo!=null&&msgInfo.msg_content!=null){
           if(msgInfo.msg_content.msg_content_type==DISPLAYTYPE_PIC||msgInfo.msg_content.msg_content_type==DISPLAYTYPE_VOICE){
                 return true;
           }
       }
        return false;
    }

    public boolean isImage(){
        if (msgInfo!=null&&msgInfo.msg_content!=null){
            if(msgInfo.msg_content.msg_content_type==DISPLAYTYPE_PIC){
                return true;
            }
        }
        return false;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    /**
     * A null or empty pattern gives false; otherwise the whole cached text must match, e.g. "\\d+"
     * matches "123" but not "a123".
     */
    public boolean isPattern(String pattern){
        if (TextUtils.isEmpty(pattern)) return false;
        return Pattern.matches(pattern,stringContent);
    }

    public String getStringContent(){
        return stringContent;
    }

}
