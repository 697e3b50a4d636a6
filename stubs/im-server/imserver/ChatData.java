// Stand-in for the app's IM server (the real one is not available): the chat data beside ImData.
package imserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * What the chat requests keep beside {@link ImData}: revoked messages, chat backgrounds, reports,
 * screenshot events and the customer-service accounts. One ChatData belongs to one ImData; change
 * it with that ImData locked ({@code synchronized (data) {...}}), as ImData's own objects.
 */
public final class ChatData {

    /** One report or complaint (1043). */
    public static final class Report {
        public final int reporterUid;
        /** 1 a user, 2 a group. */
        public final int type;
        public final int objectId;
        public final String explanation;

        Report(int reporterUid, int type, int objectId, String explanation) {
            this.reporterUid = reporterUid;
            this.type = type;
            this.objectId = objectId;
            this.explanation = explanation;
        }
    }

    private static final Map<ImData, ChatData> ALL = new WeakHashMap<>();

    /** Ids of revoked messages. */
    public final Set<Long> revoked = new HashSet<>();
    /** The background each user chose for a chat, by {@link #chatKey}. */
    public final Map<String, String> backgrounds = new HashMap<>();
    /** The download URLs of the pictures offered as system backgrounds (in the storage bucket). */
    public final List<String> systemBackgrounds = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    /** Users who answer the customer-service chat; the first one online is handed out. */
    public final Set<Integer> customerServicers = new LinkedHashSet<>();

    private ChatData() {
    }

    /** The chat data of this server data. */
    public static ChatData of(ImData data) {
        synchronized (ALL) {
            ChatData chat = ALL.get(data);
            if (chat == null) {
                chat = new ChatData();
                ALL.put(data, chat);
            }
            return chat;
        }
    }

    /** Key of one user's view of a chat: uid, is_group_msg and the contact or group id. */
    static String chatKey(int uid, int isGroup, int toId) {
        return uid + ":" + isGroup + ":" + toId;
    }
}
