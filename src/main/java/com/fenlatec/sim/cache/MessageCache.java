package com.fenlatec.sim.cache;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.telvivio.swapshop.library.log.Log;
import com.fenlatec.sim.core.local.ActivityService;
import com.fenlatec.sim.core.local.manager.UserDbManager;
import com.fenlatec.sim.entity.MessagesInfo;
import com.fenlatec.sim.entity.RecentContact;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory store of the login user's recent contacts and of the messages the chat screens have
 * loaded or received, per session and oldest first. Customer-service messages (isGroup 5) share
 * one list across sessions, and they have one recent contact of type 5. Received messages that no
 * chat screen has taken yet are also kept in unread lists. Recent contacts are loaded from and
 * written to UserDbManager; they are reloaded when the login user changes.
 */
public class MessageCache {

    private static final int CUSTOMER_TYPE = RecentContact.CONTACTTYPE_CUSTOM_SERVICE;

    private static MessageCache instance;

    private Context context;

    /**
     * Login user whose recent contacts are loaded; loaded is false until the first load and after
     * reset.
     */
    private int loadedUserId = UserCache.USERID_ERROR;
    private boolean loaded = false;

    private final List<RecentContact> contacts = new ArrayList<>();
    private final SparseArray<List<MessagesInfo>> sessionMessages = new SparseArray<>();
    private final SparseArray<List<MessagesInfo>> unreadMessages = new SparseArray<>();
    private final List<MessagesInfo> customerMessages = new ArrayList<>();
    private final List<MessagesInfo> customerUnreadMessages = new ArrayList<>();

    /**
     * Set whenever the recent contacts change; the recent list clears it once it has reloaded.
     */
    private boolean updateRecentContact = false;

    private MessageCache() {
    }

    public static synchronized MessageCache getInstant() {
        if (instance == null) {
            instance = new MessageCache();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Loads the login user's recent contacts from the database, unless they are already loaded.
     */
    public void initData(ActivityService service) {
        if (context == null && service != null) {
            context = service.getApplicationContext();
        }
        synchronized (this) {
            checkUser();
        }
    }

    /**
     * Drops everything held for the previous user (on logout).
     */
    public void reset(Context context) {
        synchronized (this) {
            clearData();
            loaded = false;
            loadedUserId = UserCache.USERID_ERROR;
        }
    }

    public void setUpdateRecentContact(boolean updateRecentContact) {
        this.updateRecentContact = updateRecentContact;
    }

    // ---- recent contacts ----

    /**
     * A new list holding the cached contacts, so callers may sort it.
     */
    public synchronized List<RecentContact> getContacts() {
        checkUser();
        return new ArrayList<>(contacts);
    }

    /**
     * The cached contact with this id, or null.
     */
    public synchronized RecentContact getRecentContact(int sessionId) {
        checkUser();
        for (RecentContact contact : contacts) {
            if (contact.getContactId() == sessionId) {
                return contact;
            }
        }
        return null;
    }

    /**
     * Total unread count over all recent contacts.
     */
    public synchronized int getUnreadCnt() {
        checkUser();
        int count = 0;
        for (RecentContact contact : contacts) {
            count += contact.getUnreadCnt();
        }
        return count;
    }

    /**
     * Sets the session's unread count to 0 and returns the count it had.
     */
    public int clearUnreadCnt(int sessionId) {
        int count = 0;
        synchronized (this) {
            checkUser();
            for (RecentContact contact : contacts) {
                if (contact.getContactId() == sessionId && contact.getUnreadCnt() != 0) {
                    count += contact.getUnreadCnt();
                    contact.setUnreadCnt(0);
                    saveContact(contact);
                }
            }
        }
        if (count > 0) {
            notifyRecentContactChange();
        }
        return count;
    }

    /**
     * Adds a contact with no messages yet (a chat just started). An existing contact keeps its
     * content and only takes a later time. save writes it and announces the change.
     */
    public void addRecentContact(RecentContact recentContact, boolean save) {
        if (recentContact == null) {
            return;
        }
        synchronized (this) {
            checkUser();
            RecentContact contact = findContact(recentContact.getContactId(), recentContact.getRecentContactType());
            if (contact == null) {
                contact = recentContact;
                contacts.add(contact);
            } else if (recentContact.getLastMessageTime() > contact.getLastMessageTime()) {
                contact.setLastMessageTime(recentContact.getLastMessageTime());
            }
            updateRecentContact = true;
            if (save) {
                saveContact(contact);
            }
        }
        if (save) {
            notifyRecentContactChange();
        }
    }

    /**
     * Merges the contacts built from an offline batch: unread counts add up, and a strictly newer
     * last message replaces time and content (pages come newest first, so a later page's message
     * of the same second is the older one). The batch's customer-service messages join the customer
     * list as unread. All contacts are then written and the change announced.
     */
    public void addOffLineRecentContact(SparseArray<RecentContact> offlineContacts, List<MessagesInfo> customerMessageList) {
        synchronized (this) {
            checkUser();
            if (offlineContacts != null) {
                for (int i = 0; i < offlineContacts.size(); i++) {
                    RecentContact offline = offlineContacts.valueAt(i);
                    if (offline == null) {
                        continue;
                    }
                    RecentContact contact = offline.getRecentContactType() == CUSTOMER_TYPE
                            ? findCustomerContact() : findContact(offline.getContactId(), offline.getRecentContactType());
                    if (contact == null) {
                        contacts.add(offline);
                    } else {
                        contact.addUnreadCnt(offline.getUnreadCnt());
                        if (offline.getLastMessageTime() > contact.getLastMessageTime()) {
                            contact.setLastMessageTime(offline.getLastMessageTime());
                            contact.setLastMessageContent(offline.getLastMessageContent());
                        }
                    }
                }
            }
            if (customerMessageList != null) {
                for (MessagesInfo message : customerMessageList) {
                    putMessage(message, false, false);
                }
                CommonUtil.sortMessages(customerMessages);
            }
            updateRecentContact = true;
            saveAllContacts();
        }
        notifyRecentContactChange();
    }

    /**
     * Writes every recent contact and announces the change (after a batch of received messages).
     */
    public void updateRecentContact() {
        synchronized (this) {
            checkUser();
            updateRecentContact = true;
            saveAllContacts();
        }
        notifyRecentContactChange();
    }

    /**
     * Makes the message the session's last message if it is not older than the current one (of
     * the same second, the one with the later seq number wins), and counts it as unread when
     * isRead is false and it is not the login user's own. The contact is created when missing.
     * save writes it and announces the change.
     */
    public void updateRecentContact(MessagesInfo message, boolean isRead, boolean save) {
        if (message == null) {
            return;
        }
        synchronized (this) {
            checkUser();
            RecentContact contact = applyToRecentContact(message, isRead);
            if (save) {
                saveContact(contact);
            }
        }
        if (save) {
            notifyRecentContactChange();
        }
    }

    /**
     * Removes the contact and the session's messages from the cache and the database, and tells
     * an open chat to close.
     */
    public void removeRecentContact(RecentContact recentContact) {
        if (recentContact == null) {
            return;
        }
        synchronized (this) {
            checkUser();
            int type = recentContact.getRecentContactType();
            Iterator<RecentContact> iterator = contacts.iterator();
            while (iterator.hasNext()) {
                RecentContact contact = iterator.next();
                if (contact.getContactId() == recentContact.getContactId() && contact.getRecentContactType() == type) {
                    iterator.remove();
                }
            }
            clearSession(recentContact.getContactId(), type);
            UserDbManager.getInstant().deleteRecentContactContent(recentContact);
            UserDbManager.getInstant().deleteMessage(recentContact.getContactId(), type);
            updateRecentContact = true;
        }
        Intent intent = new Intent("com.fenlatec.sim.delete.recent.contact");
        intent.putExtra("recent_contact", recentContact);
        IMUIHelper.sendEvent(intent, context);
        notifyRecentContactChange();
    }

    // ---- messages ----

    /**
     * Adds a message to its session (skipped if a message with the same id is cached). isRead
     * false also puts it in the unread list. updateRecent makes it the contact's last message (see
     * updateRecentContact); save then writes the contact and announces the change.
     */
    public void addMessage(MessagesInfo message, boolean isRead, boolean updateRecent, boolean save) {
        if (message == null) {
            return;
        }
        boolean notify = false;
        synchronized (this) {
            checkUser();
            if (putMessage(message, isRead, true) && updateRecent) {
                RecentContact contact = applyToRecentContact(message, isRead);
                if (save) {
                    saveContact(contact);
                    notify = true;
                }
            }
        }
        if (notify) {
            notifyRecentContactChange();
        }
    }

    public void addMessage(List<MessagesInfo> messages, boolean isRead, boolean updateRecent, boolean save) {
        if (messages == null) {
            return;
        }
        boolean notify = false;
        synchronized (this) {
            checkUser();
            List<RecentContact> changed = new ArrayList<>();
            for (MessagesInfo message : new ArrayList<>(messages)) {
                if (putMessage(message, isRead, false) && updateRecent) {
                    RecentContact contact = applyToRecentContact(message, isRead);
                    if (!changed.contains(contact)) {
                        changed.add(contact);
                    }
                }
            }
            sortAll();
            if (save && !changed.isEmpty()) {
                for (RecentContact contact : changed) {
                    saveContact(contact);
                }
                notify = true;
            }
        }
        if (notify) {
            notifyRecentContactChange();
        }
    }

    /**
     * Adds the messages of an offline batch, per session, as unread. Their contacts come through
     * addOffLineRecentContact.
     */
    public synchronized void addMessages(SparseArray<List<MessagesInfo>> messages) {
        checkUser();
        if (messages == null) {
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            List<MessagesInfo> list = messages.valueAt(i);
            if (list == null) {
                continue;
            }
            for (MessagesInfo message : list) {
                putMessage(message, false, false);
            }
        }
        sortAll();
    }

    /**
     * A copy of the session's cached messages, oldest first (empty when none are cached).
     */
    public synchronized List<MessagesInfo> getMessages(int sessionId) {
        checkUser();
        List<MessagesInfo> list = sessionMessages.get(sessionId);
        return list == null ? new ArrayList<MessagesInfo>() : new ArrayList<>(list);
    }

    /**
     * A copy of the cached customer-service messages, oldest first.
     */
    public synchronized List<MessagesInfo> getCustomerMessages() {
        checkUser();
        return new ArrayList<>(customerMessages);
    }

    /**
     * Hands over the session's received messages not yet taken by a chat screen, and forgets
     * them. null when there are none.
     */
    public synchronized List<MessagesInfo> getUnreadMessage(int sessionId) {
        checkUser();
        List<MessagesInfo> list = unreadMessages.get(sessionId);
        unreadMessages.remove(sessionId);
        if (list == null || list.isEmpty()) {
            return null;
        }
        CommonUtil.sortMessages(list);
        return list;
    }

    /**
     * Same as getUnreadMessage for the customer-service conversation; never null.
     */
    public synchronized List<MessagesInfo> getCustomerUnreadMessages() {
        checkUser();
        List<MessagesInfo> list = new ArrayList<>(customerUnreadMessages);
        customerUnreadMessages.clear();
        CommonUtil.sortMessages(list);
        return list;
    }

    /**
     * Ids of the cached customer-service messages, for excluding them from database reads.
     */
    public synchronized List<String> getCustomMessageUUid() {
        checkUser();
        List<String> ids = new ArrayList<>();
        for (MessagesInfo message : customerMessages) {
            ids.add(message.getMsgId());
        }
        return ids;
    }

    /**
     * The cached message with this seq number in the session (the customer list for type 5).
     */
    public synchronized MessagesInfo getChangeMessage(long seqNo, int sessionId, int sessionType) {
        checkUser();
        List<MessagesInfo> list = sessionType == CUSTOMER_TYPE ? customerMessages : sessionMessages.get(sessionId);
        if (list == null) {
            return null;
        }
        for (MessagesInfo message : list) {
            if (message.getSeqNo() == seqNo) {
                return message;
            }
        }
        return null;
    }

    /**
     * Removes from the given list every message already cached for the session, so that adding
     * the rest leaves no duplicates.
     */
    public synchronized void removeExitMessage(List<MessagesInfo> messages, int sessionId) {
        checkUser();
        removeCached(messages, sessionMessages.get(sessionId));
    }

    public synchronized void removeExitCustomerMessage(List<MessagesInfo> messages) {
        checkUser();
        removeCached(messages, customerMessages);
    }

    /**
     * The send was acknowledged: the cached message (found by its local id) gets the server's
     * msg_id as seq number, its time and the sent state, and the database row is updated.
     */
    public void updataMessage(MessagesInfo message, String uuid, Long msgId, Integer msgTime) {
        if (message == null) {
            return;
        }
        synchronized (this) {
            checkUser();
            List<MessagesInfo> list = listFor(message, false);
            MessagesInfo cached = findById(list, uuid);
            applyAck(message, msgId, msgTime);
            if (cached != null && cached != message) {
                cached.setMsgInfo(message.getMsgInfo());
                applyAck(cached, msgId, msgTime);
            }
            if (list != null) {
                CommonUtil.sortMessages(list);
            }
        }
        UserDbManager.getInstant().updateMessageSeq(message, uuid);
    }

    /**
     * The message content changed (file uploaded): the cached copy and the database row take it.
     */
    public void upateMessageContent(MessagesInfo message) {
        if (message == null) {
            return;
        }
        synchronized (this) {
            checkUser();
            MessagesInfo cached = findById(listFor(message, false), message.getMsgId());
            if (cached != null && cached != message) {
                cached.setMsgInfo(message.getMsgInfo());
            }
        }
        UserDbManager.getInstant().updateMessageContent(message);
    }

    /**
     * A file download finished or failed: the cached copy and the database row take the status.
     */
    public void changeUploadState(MessagesInfo message) {
        if (message == null) {
            return;
        }
        synchronized (this) {
            checkUser();
            MessagesInfo cached = findById(listFor(message, false), message.getMsgId());
            if (cached != null && cached != message) {
                cached.setStatus(message.getStatus());
            }
        }
        UserDbManager.getInstant().updateMessageStatus(message);
    }

    /**
     * Deletes one message from the cache and the database. When it was the session's newest
     * message the contact shows the message before it.
     */
    public void removeMessageInfo(MessagesInfo message) {
        if (message == null) {
            return;
        }
        boolean contactChanged = false;
        synchronized (this) {
            checkUser();
            List<MessagesInfo> list = listFor(message, false);
            boolean wasNewest = list != null && !list.isEmpty() && sameMessage(list.get(list.size() - 1), message);
            removeFrom(list, message);
            removeFrom(message.getIsGroup() == CUSTOMER_TYPE ? customerUnreadMessages : unreadMessages.get(message.getSessionId()), message);
            if (wasNewest) {
                RecentContact contact = message.getIsGroup() == CUSTOMER_TYPE
                        ? findCustomerContact() : findContact(message.getSessionId(), message.getIsGroup());
                if (contact != null) {
                    contact.setLastMessageContent(list.isEmpty() ? "" : lastContent(list.get(list.size() - 1)));
                    saveContact(contact);
                    contactChanged = true;
                }
            }
        }
        // Rows are deleted by seq number; an unsent message (seq 0) cannot be told apart from
        // the session's other unsent messages, so its row is left.
        if (message.getSeqNo() != 0) {
            UserDbManager.getInstant().deleteMessage(message);
        }
        if (contactChanged) {
            notifyRecentContactChange();
        }
    }

    /**
     * Clears the chat history of the contact's session in the cache and the database. The contact
     * stays, with no last content and nothing unread.
     */
    public void removeMessageInfo(RecentContact recentContact) {
        if (recentContact == null) {
            return;
        }
        synchronized (this) {
            checkUser();
            int type = recentContact.getRecentContactType();
            clearSession(recentContact.getContactId(), type);
            UserDbManager.getInstant().deleteMessage(recentContact.getContactId(), type);
            RecentContact contact = type == CUSTOMER_TYPE ? findCustomerContact() : findContact(recentContact.getContactId(), type);
            if (contact != null) {
                contact.setLastMessageContent("");
                contact.setUnreadCnt(0);
                saveContact(contact);
            }
            updateRecentContact = true;
        }
        Intent intent = new Intent("com.fenlatec.sim.delete.message");
        intent.putExtra("recent_contact", recentContact);
        IMUIHelper.sendEvent(intent, context);
        notifyRecentContactChange();
    }

    /**
     * Deletes the message with this seq number from the session (a revoked message).
     */
    public void removeMessageInfo(int sessionId, Integer sessionType, Long seqNo) {
        if (seqNo == null) {
            return;
        }
        int type = sessionType == null ? 0 : sessionType;
        synchronized (this) {
            checkUser();
            List<MessagesInfo> list = type == CUSTOMER_TYPE ? customerMessages : sessionMessages.get(sessionId);
            List<MessagesInfo> unread = type == CUSTOMER_TYPE ? customerUnreadMessages : unreadMessages.get(sessionId);
            removeBySeqNo(list, seqNo);
            removeBySeqNo(unread, seqNo);
        }
        UserDbManager.getInstant().deleteMessage(sessionId, type, seqNo);
    }

    // ---- internals (called with the lock held) ----

    /**
     * Reloads the recent contacts when the login user is not the one they were loaded for.
     */
    private void checkUser() {
        int userId = UserCache.getInstance().getLoginUserId();
        if (loaded && userId == loadedUserId) {
            return;
        }
        clearData();
        loaded = true;
        loadedUserId = userId;
        if (userId == UserCache.USERID_ERROR) {
            return;
        }
        try {
            List<RecentContact> stored = UserDbManager.getInstant().getRecentContacts();
            if (stored != null) {
                contacts.addAll(stored);
            }
        } catch (Exception e) {
            Log.e("MessageCache#load recent contacts " + e.toString());
        }
    }

    private void clearData() {
        contacts.clear();
        sessionMessages.clear();
        unreadMessages.clear();
        customerMessages.clear();
        customerUnreadMessages.clear();
        updateRecentContact = true;
    }

    private List<MessagesInfo> listFor(MessagesInfo message, boolean create) {
        if (message.getIsGroup() == CUSTOMER_TYPE) {
            return customerMessages;
        }
        List<MessagesInfo> list = sessionMessages.get(message.getSessionId());
        if (list == null && create) {
            list = new ArrayList<>();
            sessionMessages.put(message.getSessionId(), list);
        }
        return list;
    }

    /**
     * Adds the message (sorting its list when sort is set); false if a message with its id is
     * already cached.
     */
    private boolean putMessage(MessagesInfo message, boolean isRead, boolean sort) {
        if (message == null) {
            return false;
        }
        List<MessagesInfo> list = listFor(message, true);
        if (findById(list, message.getMsgId()) != null) {
            return false;
        }
        list.add(message);
        if (sort) {
            CommonUtil.sortMessages(list);
        }
        if (!isRead) {
            if (message.getIsGroup() == CUSTOMER_TYPE) {
                customerUnreadMessages.add(message);
            } else {
                List<MessagesInfo> unread = unreadMessages.get(message.getSessionId());
                if (unread == null) {
                    unread = new ArrayList<>();
                    unreadMessages.put(message.getSessionId(), unread);
                }
                unread.add(message);
            }
        }
        return true;
    }

    private void sortAll() {
        CommonUtil.sortMessages(customerMessages);
        for (int i = 0; i < sessionMessages.size(); i++) {
            CommonUtil.sortMessages(sessionMessages.valueAt(i));
        }
    }

    private RecentContact applyToRecentContact(MessagesInfo message, boolean isRead) {
        int type = message.getIsGroup();
        RecentContact contact = type == CUSTOMER_TYPE ? findCustomerContact() : findContact(message.getSessionId(), type);
        if (contact == null) {
            contact = new RecentContact();
            contact.setContactId(message.getSessionId());
            contact.setRecentContactType(type);
            contact.setLastMessageTime(message.getCreateTime());
            contact.setLastMessageContent(lastContent(message));
            contacts.add(contact);
        } else if (message.getCreateTime() > contact.getLastMessageTime()
                || message.getCreateTime() == contact.getLastMessageTime() && isNewest(message)) {
            contact.setLastMessageTime(message.getCreateTime());
            contact.setLastMessageContent(lastContent(message));
        }
        if (!isRead && message.getFromId() != UserCache.getInstance().getLoginUserId()) {
            contact.addUnreadCnt(1);
        }
        updateRecentContact = true;
        return contact;
    }

    /**
     * Whether the message sorts last among its session's cached messages: of two messages of the
     * same second, the later one (by seq number) stays the contact's last message.
     */
    private boolean isNewest(MessagesInfo message) {
        List<MessagesInfo> list = listFor(message, false);
        CommonUtil.sortMessages(list);
        return list == null || list.isEmpty() || sameMessage(list.get(list.size() - 1), message);
    }

    private String lastContent(MessagesInfo message) {
        if (message.getMsgInfo() == null) {
            return "";
        }
        try {
            return IMUIHelper.getLastContactContent(message, context);
        } catch (Exception e) {
            Log.e("MessageCache#lastContent " + e.toString());
            return "";
        }
    }

    private RecentContact findContact(int contactId, int type) {
        for (RecentContact contact : contacts) {
            if (contact.getContactId() == contactId && contact.getRecentContactType() == type) {
                return contact;
            }
        }
        return null;
    }

    private RecentContact findCustomerContact() {
        for (RecentContact contact : contacts) {
            if (contact.getRecentContactType() == CUSTOMER_TYPE) {
                return contact;
            }
        }
        return null;
    }

    private void clearSession(int sessionId, int type) {
        if (type == CUSTOMER_TYPE) {
            customerMessages.clear();
            customerUnreadMessages.clear();
        } else {
            sessionMessages.remove(sessionId);
            unreadMessages.remove(sessionId);
        }
    }

    private static MessagesInfo findById(List<MessagesInfo> list, String msgId) {
        if (list == null || msgId == null) {
            return null;
        }
        for (MessagesInfo message : list) {
            if (msgId.equals(message.getMsgId())) {
                return message;
            }
        }
        return null;
    }

    private static boolean sameMessage(MessagesInfo m1, MessagesInfo m2) {
        return m1 == m2 || (m1.getMsgId() != null && m1.getMsgId().equals(m2.getMsgId()));
    }

    private static void removeFrom(List<MessagesInfo> list, MessagesInfo message) {
        if (list == null) {
            return;
        }
        Iterator<MessagesInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (sameMessage(iterator.next(), message)) {
                iterator.remove();
            }
        }
    }

    private static void removeBySeqNo(List<MessagesInfo> list, long seqNo) {
        if (list == null) {
            return;
        }
        Iterator<MessagesInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getSeqNo() == seqNo) {
                iterator.remove();
            }
        }
    }

    private static void removeCached(List<MessagesInfo> messages, List<MessagesInfo> cached) {
        if (messages == null || cached == null || cached.isEmpty()) {
            return;
        }
        Iterator<MessagesInfo> iterator = messages.iterator();
        while (iterator.hasNext()) {
            MessagesInfo message = iterator.next();
            if (message == null || findById(cached, message.getMsgId()) != null) {
                iterator.remove();
            }
        }
    }

    private static void applyAck(MessagesInfo message, Long msgId, Integer msgTime) {
        if (msgId != null && msgId != 0) {
            message.setSeqNo(msgId);
            message.preSeqNo = msgId;
        }
        if (msgTime != null && msgTime != 0) {
            message.setCreateTime(msgTime);
        }
        message.setStatus(MessagesInfo.STATUS_READ);
    }

    private void saveContact(RecentContact contact) {
        if (contact == null || loadedUserId == UserCache.USERID_ERROR) {
            return;
        }
        UserDbManager.getInstant().updateRecentContact(contact);
    }

    private void saveAllContacts() {
        if (loadedUserId == UserCache.USERID_ERROR || contacts.isEmpty()) {
            return;
        }
        Map<Integer, RecentContact> all = new LinkedHashMap<>();
        for (int i = 0; i < contacts.size(); i++) {
            all.put(i, contacts.get(i));
        }
        UserDbManager.getInstant().updateRecentContacts(all);
    }

    private void notifyRecentContactChange() {
        IMUIHelper.sendEvent(new Intent("com.fenlatec.sim.recentcontact.change"), context);
    }
}
