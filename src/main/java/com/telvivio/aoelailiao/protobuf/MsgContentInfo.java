/*
 * Holds one chat-message payload as an immutable Wire protobuf message: an optional unsigned type
 * code on tag 1, plus at most one content member out of fourteen (a string or one of thirteen
 * nested messages) on tags 2 to 14 and 16. Instances come from the Builder, where setting any
 * content member clears the other thirteen, or from the full constructor, which rejects more than
 * one non-null content member. The private ProtoAdapter writes each non-null field under its tag
 * and reads tags back through the Builder setters, so the last content member seen on the wire
 * wins. Unrecognised tags are kept as unknown-field bytes and written out again on encode. equals
 * and hashCode cover all fifteen fields plus those bytes, while toString lists only the non-null
 * fields.
 */
package com.telvivio.aoelailiao.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Every field is final and set once in the constructor, so an instance never changes after it is
 * built. To change a value, call newBuilder, edit the builder, and build a new instance.
 */
public final class MsgContentInfo extends Message<MsgContentInfo, MsgContentInfo.Builder> {
    /**
     * Shared codec used for encoding, decoding, sizing and redaction. It is also passed to the
     * superclass constructor, so the inherited serialisation helpers route through it.
     */
    public static final ProtoAdapter<MsgContentInfo> ADAPTER = new ProtoAdapter_MsgContentInfo();

    private static final long serialVersionUID = 0L;

    /**
     * Default for the type code. The constructor and decoder do not substitute it: an absent tag 1
     * leaves msg_content_type null.
     */
    public static final Integer DEFAULT_MSG_CONTENT_TYPE = 0;

    /**
     * Default declared for string_content. As with the type code, an absent tag 2 stays null and
     * is not replaced by this value.
     */
    public static final String DEFAULT_STRING_CONTENT = "";

    /**
     * Not part of the exclusive content group, so it can be set together with any one content
     * member. Wire reads a uint32 into a Java int, so a wire value above Integer.MAX_VALUE keeps
     * its bit pattern and shows up negative; for example, 4294967295 reads back as -1.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer msg_content_type;

    /**
     * First member of the exclusive content group. At most one of this field and the thirteen
     * message fields below is non-null in any instance.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String string_content;

    /**
     * Nested message content for tag 3. The field annotation and the adapter calls below must name
     * the same tag, or data would round-trip under a different field.
     */
    @WireField(
            tag = 3,
            adapter = "com.telvivio.aoelailiao.protobuf.ImageMsgInfo#ADAPTER"
    )
    public final ImageMsgInfo image_msg;

    @WireField(
            tag = 4,
            adapter = "com.telvivio.aoelailiao.protobuf.VoiceMsgInfo#ADAPTER"
    )
    public final VoiceMsgInfo voice_msg;

    @WireField(
            tag = 5,
            adapter = "com.telvivio.aoelailiao.protobuf.AliEnvelopeInfo#ADAPTER"
    )
    public final AliEnvelopeInfo red_packet_info;

    @WireField(
            tag = 6,
            adapter = "com.telvivio.aoelailiao.protobuf.UserOperateEventDescInfo#ADAPTER"
    )
    public final UserOperateEventDescInfo user_operate_event_desc_info;

    @WireField(
            tag = 7,
            adapter = "com.telvivio.aoelailiao.protobuf.SystemNotifyInfo#ADAPTER"
    )
    public final SystemNotifyInfo system_notify_info;

    @WireField(
            tag = 8,
            adapter = "com.telvivio.aoelailiao.protobuf.GroupAtInfo#ADAPTER"
    )
    public final GroupAtInfo group_at_info;

    @WireField(
            tag = 9,
            adapter = "com.telvivio.aoelailiao.protobuf.RevokeInfo#ADAPTER"
    )
    public final RevokeInfo revoke_info;

    @WireField(
            tag = 10,
            adapter = "com.telvivio.aoelailiao.protobuf.VideoCallMsgInfo#ADAPTER"
    )
    public final VideoCallMsgInfo video_call_info;

    @WireField(
            tag = 11,
            adapter = "com.telvivio.aoelailiao.protobuf.ShareUserCustomInfo#ADAPTER"
    )
    public final ShareUserCustomInfo share_user_custom_info;

    @WireField(
            tag = 12,
            adapter = "com.telvivio.aoelailiao.protobuf.PokeAndPoke#ADAPTER"
    )
    public final PokeAndPoke poke_and_poke;

    @WireField(
            tag = 13,
            adapter = "com.telvivio.aoelailiao.protobuf.VisitingCard#ADAPTER"
    )
    public final VisitingCard visiting_card;

    @WireField(
            tag = 14,
            adapter = "com.telvivio.aoelailiao.protobuf.UserWalletTransferAccounts#ADAPTER"
    )
    public final UserWalletTransferAccounts user_wallet_transfer_accounts;

    /**
     * The content group skips tag 15. A tag-15 field arriving on the wire falls to the decoder's
     * default branch, is stored as an unknown field, and is re-emitted unchanged.
     */
    @WireField(
            tag = 16,
            adapter = "com.telvivio.aoelailiao.protobuf.NewFriendsApplyNotice#ADAPTER"
    )
    public final NewFriendsApplyNotice new_friends_apply_notice;

    /**
     * Convenience constructor for values with no unknown fields. It delegates with an empty
     * ByteString, so encoding adds no extra bytes beyond the named fields.
     */
    public MsgContentInfo(Integer msg_content_type, String string_content, ImageMsgInfo image_msg, VoiceMsgInfo voice_msg, AliEnvelopeInfo red_packet_info, UserOperateEventDescInfo user_operate_event_desc_info, SystemNotifyInfo system_notify_info, GroupAtInfo group_at_info, RevokeInfo revoke_info, VideoCallMsgInfo video_call_info, ShareUserCustomInfo share_user_custom_info, PokeAndPoke poke_and_poke, VisitingCard visiting_card, UserWalletTransferAccounts user_wallet_transfer_accounts, NewFriendsApplyNotice new_friends_apply_notice) {
        this(msg_content_type, string_content, image_msg, voice_msg, red_packet_info, user_operate_event_desc_info, system_notify_info, group_at_info, revoke_info, video_call_info, share_user_custom_info, poke_and_poke, visiting_card, user_wallet_transfer_accounts, new_friends_apply_notice, ByteString.EMPTY);
    }

    /**
     * Main constructor, used by Builder.build and therefore by the decoder. It checks the
     * exclusivity rule before storing anything, so no instance can exist that breaks the rule.
     */
    public MsgContentInfo(Integer msg_content_type, String string_content, ImageMsgInfo image_msg, VoiceMsgInfo voice_msg, AliEnvelopeInfo red_packet_info, UserOperateEventDescInfo user_operate_event_desc_info, SystemNotifyInfo system_notify_info, GroupAtInfo group_at_info, RevokeInfo revoke_info, VideoCallMsgInfo video_call_info, ShareUserCustomInfo share_user_custom_info, PokeAndPoke poke_and_poke, VisitingCard visiting_card, UserWalletTransferAccounts user_wallet_transfer_accounts, NewFriendsApplyNotice new_friends_apply_notice, ByteString unknownFields) {
        // The superclass keeps the adapter and the unknown-field bytes. Those bytes later feed
        // unknownFields(), equals, hashCode, encode and encodedSize.
        super(ADAPTER, unknownFields);
        // The count leaves out msg_content_type, so the type code never counts against the limit.
        // For example, a type of 1 with string_content "hi" gives a count of 1 and passes. The
        // same value with image_msg also set gives a count of 2 and throws.
        if (Internal.countNonNull(string_content, image_msg, voice_msg, red_packet_info, user_operate_event_desc_info, system_notify_info, group_at_info, revoke_info, video_call_info, share_user_custom_info, poke_and_poke, visiting_card, user_wallet_transfer_accounts, new_friends_apply_notice) > 1) {
            // This is reachable through the Builder when its public fields are assigned directly,
            // because direct assignment skips the setters that clear the other members.
            throw new IllegalArgumentException(
                    "at most one of string_content, image_msg, voice_msg, red_packet_info, user_operate_event_desc_info, system_notify_info, group_at_info, revoke_info, video_call_info, share_user_custom_info, poke_and_poke, visiting_card, user_wallet_transfer_accounts, new_friends_apply_notice may be non-null");
        }
        this.msg_content_type = msg_content_type;
        this.string_content = string_content;
        this.image_msg = image_msg;
        this.voice_msg = voice_msg;
        this.red_packet_info = red_packet_info;
        this.user_operate_event_desc_info = user_operate_event_desc_info;
        this.system_notify_info = system_notify_info;
        this.group_at_info = group_at_info;
        this.revoke_info = revoke_info;
        this.video_call_info = video_call_info;
        this.share_user_custom_info = share_user_custom_info;
        this.poke_and_poke = poke_and_poke;
        this.visiting_card = visiting_card;
        this.user_wallet_transfer_accounts = user_wallet_transfer_accounts;
        this.new_friends_apply_notice = new_friends_apply_notice;
    }

    /**
     * Copies every field reference and the unknown bytes into a fresh Builder. Calling build on it
     * unchanged gives an instance equal to this one. The nested messages are shared by reference,
     * not rebuilt.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.msg_content_type = msg_content_type;
        builder.string_content = string_content;
        builder.image_msg = image_msg;
        builder.voice_msg = voice_msg;
        builder.red_packet_info = red_packet_info;
        builder.user_operate_event_desc_info = user_operate_event_desc_info;
        builder.system_notify_info = system_notify_info;
        builder.group_at_info = group_at_info;
        builder.revoke_info = revoke_info;
        builder.video_call_info = video_call_info;
        builder.share_user_custom_info = share_user_custom_info;
        builder.poke_and_poke = poke_and_poke;
        builder.visiting_card = visiting_card;
        builder.user_wallet_transfer_accounts = user_wallet_transfer_accounts;
        builder.new_friends_apply_notice = new_friends_apply_notice;
        // Carrying the unknown bytes over lets a read, edit and rebuild cycle keep fields this
        // class does not model, including anything sent under tag 15.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only if their unknown bytes and all fifteen fields match.
     * Internal.equals treats two nulls as equal, so absent fields on both sides compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MsgContentInfo)) return false;
        MsgContentInfo o = (MsgContentInfo) other;
        // The unknown bytes are compared first. A message carrying an unmodelled field therefore
        // never equals one without it, even when every named field matches.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(msg_content_type, o.msg_content_type)
                && Internal.equals(string_content, o.string_content)
                && Internal.equals(image_msg, o.image_msg)
                && Internal.equals(voice_msg, o.voice_msg)
                && Internal.equals(red_packet_info, o.red_packet_info)
                && Internal.equals(user_operate_event_desc_info, o.user_operate_event_desc_info)
                && Internal.equals(system_notify_info, o.system_notify_info)
                && Internal.equals(group_at_info, o.group_at_info)
                && Internal.equals(revoke_info, o.revoke_info)
                && Internal.equals(video_call_info, o.video_call_info)
                && Internal.equals(share_user_custom_info, o.share_user_custom_info)
                && Internal.equals(poke_and_poke, o.poke_and_poke)
                && Internal.equals(visiting_card, o.visiting_card)
                && Internal.equals(user_wallet_transfer_accounts, o.user_wallet_transfer_accounts)
                && Internal.equals(new_friends_apply_notice, o.new_friends_apply_notice);
    }

    /**
     * The hash is computed lazily and stored in the cache field inherited from Message. This is
     * valid because every input is final.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero is the "not yet computed" marker. A message whose hash really works out to 0 is
        // recomputed on every call, which changes cost but not the result.
        if (result == 0) {
            // The hash starts from the unknown bytes and then folds in each field in declaration
            // order as result * 37 + fieldHash, with 0 for a null field. For example, a start
            // value h with only msg_content_type = 2 set contributes (h * 37 + 2) and is then
            // multiplied by 37 once for each of the fourteen remaining fields.
            result = unknownFields().hashCode();
            result = result * 37 + (msg_content_type != null ? msg_content_type.hashCode() : 0);
            result = result * 37 + (string_content != null ? string_content.hashCode() : 0);
            result = result * 37 + (image_msg != null ? image_msg.hashCode() : 0);
            result = result * 37 + (voice_msg != null ? voice_msg.hashCode() : 0);
            result = result * 37 + (red_packet_info != null ? red_packet_info.hashCode() : 0);
            result = result * 37 + (user_operate_event_desc_info != null ? user_operate_event_desc_info.hashCode() : 0);
            result = result * 37 + (system_notify_info != null ? system_notify_info.hashCode() : 0);
            result = result * 37 + (group_at_info != null ? group_at_info.hashCode() : 0);
            result = result * 37 + (revoke_info != null ? revoke_info.hashCode() : 0);
            result = result * 37 + (video_call_info != null ? video_call_info.hashCode() : 0);
            result = result * 37 + (share_user_custom_info != null ? share_user_custom_info.hashCode() : 0);
            result = result * 37 + (poke_and_poke != null ? poke_and_poke.hashCode() : 0);
            result = result * 37 + (visiting_card != null ? visiting_card.hashCode() : 0);
            result = result * 37 + (user_wallet_transfer_accounts != null ? user_wallet_transfer_accounts.hashCode() : 0);
            result = result * 37 + (new_friends_apply_notice != null ? new_friends_apply_notice.hashCode() : 0);
            // Storing the value lets later calls skip the fold. The field order above must match
            // equals, so equal messages get equal hashes.
            hashCode = result;
        }
        return result;
    }

    /**
     * Lists only the non-null fields and leaves out the unknown bytes, so two unequal messages can
     * print the same text.
     */
    @Override
    public String toString() {
        // Each present field appends a leading ", ", which the final replace turns into the
        // opening brace.
        StringBuilder builder = new StringBuilder();
        if (msg_content_type != null) builder.append(", msg_content_type=").append(msg_content_type);
        if (string_content != null) builder.append(", string_content=").append(string_content);
        if (image_msg != null) builder.append(", image_msg=").append(image_msg);
        if (voice_msg != null) builder.append(", voice_msg=").append(voice_msg);
        if (red_packet_info != null) builder.append(", red_packet_info=").append(red_packet_info);
        if (user_operate_event_desc_info != null) builder.append(", user_operate_event_desc_info=").append(user_operate_event_desc_info);
        if (system_notify_info != null) builder.append(", system_notify_info=").append(system_notify_info);
        if (group_at_info != null) builder.append(", group_at_info=").append(group_at_info);
        if (revoke_info != null) builder.append(", revoke_info=").append(revoke_info);
        if (video_call_info != null) builder.append(", video_call_info=").append(video_call_info);
        if (share_user_custom_info != null) builder.append(", share_user_custom_info=").append(share_user_custom_info);
        if (poke_and_poke != null) builder.append(", poke_and_poke=").append(poke_and_poke);
        if (visiting_card != null) builder.append(", visiting_card=").append(visiting_card);
        if (user_wallet_transfer_accounts != null) builder.append(", user_wallet_transfer_accounts=").append(user_wallet_transfer_accounts);
        if (new_friends_apply_notice != null) builder.append(", new_friends_apply_notice=").append(new_friends_apply_notice);
        // Replacing characters 0 to 2 removes the first ", ". With only msg_content_type = 3 set,
        // ", msg_content_type=3" becomes "MsgContentInfo{msg_content_type=3}". With nothing set,
        // the builder is empty, the end index is clamped to length 0, and the result is
        // "MsgContentInfo{}".
        return builder.replace(0, 2, "MsgContentInfo{").append('}').toString();
    }

    /**
     * Mutable staging area with public fields. The setters keep the one-content-member rule, but
     * direct field writes do not, and build() reports a violation only when the message is
     * constructed.
     */
    public static final class Builder extends Message.Builder<MsgContentInfo, MsgContentInfo.Builder> {
        /**
         * Type code, kept separate from the exclusive content group. Setting it never clears a
         * content member.
         */
        public Integer msg_content_type;

        /**
         * Exclusive content members follow. Assign them through their setters so that build()
         * cannot throw for having two members set.
         */
        public String string_content;

        public ImageMsgInfo image_msg;

        public VoiceMsgInfo voice_msg;

        public AliEnvelopeInfo red_packet_info;

        public UserOperateEventDescInfo user_operate_event_desc_info;

        public SystemNotifyInfo system_notify_info;

        public GroupAtInfo group_at_info;

        public RevokeInfo revoke_info;

        public VideoCallMsgInfo video_call_info;

        public ShareUserCustomInfo share_user_custom_info;

        public PokeAndPoke poke_and_poke;

        public VisitingCard visiting_card;

        public UserWalletTransferAccounts user_wallet_transfer_accounts;

        public NewFriendsApplyNotice new_friends_apply_notice;

        public Builder() {
        }

        /**
         * Plain setter: unlike the content setters, it leaves every other field untouched.
         */
        public Builder msg_content_type(Integer msg_content_type) {
            this.msg_content_type = msg_content_type;
            return this;
        }

        /**
         * Sets the string content and nulls the thirteen message members, so the builder always
         * holds at most one content member after this call. Passing null clears the whole group.
         */
        public Builder string_content(String string_content) {
            this.string_content = string_content;
            this.image_msg = null;
            this.voice_msg = null;
            this.red_packet_info = null;
            this.user_operate_event_desc_info = null;
            this.system_notify_info = null;
            this.group_at_info = null;
            this.revoke_info = null;
            this.video_call_info = null;
            this.share_user_custom_info = null;
            this.poke_and_poke = null;
            this.visiting_card = null;
            this.user_wallet_transfer_accounts = null;
            this.new_friends_apply_notice = null;
            return this;
        }

        /**
         * Same pattern for each content member: store the given value, null the other thirteen,
         * and return this for chaining. This clearing is what lets the decoder call setters in
         * wire order and still produce a valid message.
         */
        public Builder image_msg(ImageMsgInfo image_msg) {
            this.image_msg = image_msg;
            this.string_content = null;
            this.voice_msg = null;
            this.red_packet_info = null;
            this.user_operate_event_desc_info = null;
            this.system_notify_info = null;
            this.group_at_info = null;
            this.revoke_info = null;
            this.video_call_info = null;
            this.share_user_custom_info = null;
            this.poke_and_poke = null;
            this.visiting_card = null;
            this.user_wallet_transfer_accounts = null;
            this.new_friends_apply_notice = null;
            return this;
        }

        /**
         * Calling voice_msg after image_msg leaves only voice_msg set. The earlier image is
         * discarded, not merged.
         */
        public Builder voice_msg(VoiceMsgInfo voice_msg) {
            this.voice_msg = voice_msg;
            this.string_content = null;
            this.image_msg = null;
            this.red_packet_info = null;
            this.user_operate_event_desc_info = null;
            this.system_notify_info = null;
            this.group_at_info = null;
            this.revoke_info = null;
            this.video_call_info = null;
            this.share_user_custom_info = null;
            this.poke_and_poke = null;
            this.visiting_card = null;
            this.user_wallet_transfer_accounts = null;
            this.new_friends_apply_notice = null;
            return this;
        }

        /**
         * Clears all other content members. A null argument therefore leaves the builder with no
         * content member at all.
         */
        public Builder red_packet_info(AliEnvelopeInfo red_packet_info) {
            this.red_packet_info = red_packet_info;
            this.string_content = null;
            this.image_msg = null;
            this.voice_msg = null;
            this.user_operate_event_desc_info = null;
            this.system_notify_info = null;
            this.group_at_info = null;
            this.revoke_info = null;
            this.video_call_info = null;
            this.share_user_custom_info = null;
            this.poke_and_poke = null;
            this.visiting_card = null;
            this.user_wallet_transfer_accounts = null;
            this.new_friends_apply_notice = null;
            return this;
        }

        /**
         * Every content setter must clear the full list of its thirteen siblings. A member added
         * to the group has to be cleared here and in each other setter, or build() could throw.
         */
        public Builder user_operate_event_desc_info(UserOperateEventDescInfo user_operate_event_desc_info) {
            this.user_operate_event_desc_info = user_operate_event_desc_info;
            this.string_content = null;
            this.image_msg = null;
            this.voice_msg = null;
            this.red_packet_info = null;
            this.system_notify_info = null;
            this.group_at_info = null;
            this.revoke_info = null;
            this.video_call_info = null;
            this.share_user_custom_info = null;
            this.poke_and_poke = null;
            this.visiting_card = null;
            this.user_wallet_transfer_accounts = null;
            this.new_friends_apply_notice = null;
            return this;
        }

        public Builder system_notify_info(SystemNotifyInfo system_notify_info) {
            this.system_notify_info = system_notify_info;
            this.string_content = null;
            this.image_msg = null;
            this.voice_msg = null;
            this.red_packet_info = null;
            this.user_operate_event_desc_info = null;
            this.group_at_info = null;
            this.revoke_info = null;
            this.video_call_info = null;
            this.share_user_custom_info = null;
            this.poke_and_poke = null;
            this.visiting_card = null;
            this.user_wallet_transfer_accounts = null;
            this.new_friends_apply_notice = null;
            return this;
        }

        public Builder group_at_info(GroupAtInfo group_at_info) {
            this.group_at_info = group_at_info;
            this.string_content = null;
            this.image_msg = null;
            this.voice_msg = null;
            this.red_packet_info = null;
            this.user_operate_event_desc_info = null;
            this.system_notify_info = null;
            this.revoke_info = null;
            this.video_call_info = null;
            this.share_user_custom_info = null;
            this.poke_and_poke = null;
            this.visiting_card = null;
            this.user_wallet_transfer_accounts = null;
            this.new_friends_apply_notice = null;
            return this;
        }

        /**
         * Uses the same clearing rule as the other content setters, so the decoder keeps whichever
         * content member appears last on the wire.
         */
        public Builder revoke_info(RevokeInfo revoke_info) {
            this.revoke_info = revoke_info;
            this.string_content = null;
            this.image_msg = null;
            this.voice_msg = null;
            this.red_packet_info = null;
            this.user_operate_event_desc_info = null;
            this.system_notify_info = null;
            this.group_at_info = null;
            this.video_call_info = null;
            this.share_user_custom_info = null;
            this.poke_and_poke = null;
            this.visiting_card = null;
            this.user_wallet_transfer_accounts = null;
            this.new_friends_apply_notice = null;
            return this;
        }

        public Builder video_call_info(VideoCallMsgInfo video_call_info) {
            this.video_call_info = video_call_info;
            this.string_content = null;
            this.image_msg = null;
            this.voice_msg = null;
            this.red_packet_info = null;
            this.user_operate_event_desc_info = null;
            this.system_notify_info = null;
            this.group_at_info = null;
            this.revoke_info = null;
            this.share_user_custom_info = null;
            this.poke_and_poke = null;
            this.visiting_card = null;
            this.user_wallet_transfer_accounts = null;
            this.new_friends_apply_notice = null;
            return this;
        }

        public Builder share_user_custom_info(ShareUserCustomInfo share_user_custom_info) {
            this.share_user_custom_info = share_user_custom_info;
            this.string_content = null;
            this.image_msg = null;
            this.voice_msg = null;
            this.red_packet_info = null;
            this.user_operate_event_desc_info = null;
            this.system_notify_info = null;
            this.group_at_info = null;
            this.revoke_info = null;
            this.video_call_info = null;
            this.poke_and_poke = null;
            this.visiting_card = null;
            this.user_wallet_transfer_accounts = null;
            this.new_friends_apply_notice = null;
            return this;
        }

        /**
         * Clears the thirteen other members, so it cannot combine with any other content member in
         * one builder.
         */
        public Builder poke_and_poke(PokeAndPoke poke_and_poke) {
            this.poke_and_poke = poke_and_poke;
            this.string_content = null;
            this.image_msg = null;
            this.voice_msg = null;
            this.red_packet_info = null;
            this.user_operate_event_desc_info = null;
            this.system_notify_info = null;
            this.group_at_info = null;
            this.revoke_info = null;
            this.video_call_info = null;
            this.share_user_custom_info = null;
            this.visiting_card = null;
            this.user_wallet_transfer_accounts = null;
            this.new_friends_apply_notice = null;
            return this;
        }

        public Builder visiting_card(VisitingCard visiting_card) {
            this.visiting_card = visiting_card;
            this.string_content = null;
            this.image_msg = null;
            this.voice_msg = null;
            this.red_packet_info = null;
            this.user_operate_event_desc_info = null;
            this.system_notify_info = null;
            this.group_at_info = null;
            this.revoke_info = null;
            this.video_call_info = null;
            this.share_user_custom_info = null;
            this.poke_and_poke = null;
            this.user_wallet_transfer_accounts = null;
            this.new_friends_apply_notice = null;
            return this;
        }

        /**
         * Clears the other thirteen members before chaining. As with every content setter,
         * msg_content_type is left as it was.
         */
        public Builder user_wallet_transfer_accounts(UserWalletTransferAccounts user_wallet_transfer_accounts) {
            this.user_wallet_transfer_accounts = user_wallet_transfer_accounts;
            this.string_content = null;
            this.image_msg = null;
            this.voice_msg = null;
            this.red_packet_info = null;
            this.user_operate_event_desc_info = null;
            this.system_notify_info = null;
            this.group_at_info = null;
            this.revoke_info = null;
            this.video_call_info = null;
            this.share_user_custom_info = null;
            this.poke_and_poke = null;
            this.visiting_card = null;
            this.new_friends_apply_notice = null;
            return this;
        }

        /**
         * Setter for the tag-16 member. It clears the other thirteen in the same way as the
         * setters for tags 2 to 14.
         */
        public Builder new_friends_apply_notice(NewFriendsApplyNotice new_friends_apply_notice) {
            this.new_friends_apply_notice = new_friends_apply_notice;
            this.string_content = null;
            this.image_msg = null;
            this.voice_msg = null;
            this.red_packet_info = null;
            this.user_operate_event_desc_info = null;
            this.system_notify_info = null;
            this.group_at_info = null;
            this.revoke_info = null;
            this.video_call_info = null;
            this.share_user_custom_info = null;
            this.poke_and_poke = null;
            this.visiting_card = null;
            this.user_wallet_transfer_accounts = null;
            return this;
        }

        /**
         * Passes every field plus the collected unknown bytes to the checking constructor. It
         * throws IllegalArgumentException if direct field writes left two content members set.
         */
        @Override
        public MsgContentInfo build() {
            return new MsgContentInfo(msg_content_type, string_content, image_msg, voice_msg, red_packet_info, user_operate_event_desc_info, system_notify_info, group_at_info, revoke_info, video_call_info, share_user_custom_info, poke_and_poke, visiting_card, user_wallet_transfer_accounts, new_friends_apply_notice, buildUnknownFields());
        }
    }

    /**
     * Codec for the message on the Wire runtime. Each named field maps to its fixed tag, and
     * anything else round-trips as unknown bytes.
     */
    private static final class ProtoAdapter_MsgContentInfo extends ProtoAdapter<MsgContentInfo> {
        ProtoAdapter_MsgContentInfo() {
            // LENGTH_DELIMITED means that, when nested inside another message, this one is written
            // as a length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, MsgContentInfo.class);
        }

        /**
         * Returns the byte count encode will produce: the tagged size of each non-null field plus
         * the raw unknown bytes. Null fields add 0, so an empty message with no unknown bytes has
         * size 0.
         */
        @Override
        public int encodedSize(MsgContentInfo value) {
            // Each term must use the same tag and adapter as the matching line in encode.
            // Otherwise the length prefix written by an enclosing message would not match the
            // bytes actually emitted.
            return (value.msg_content_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.msg_content_type) : 0)
                    + (value.string_content != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.string_content) : 0)
                    + (value.image_msg != null ? ImageMsgInfo.ADAPTER.encodedSizeWithTag(3, value.image_msg) : 0)
                    + (value.voice_msg != null ? VoiceMsgInfo.ADAPTER.encodedSizeWithTag(4, value.voice_msg) : 0)
                    + (value.red_packet_info != null ? AliEnvelopeInfo.ADAPTER.encodedSizeWithTag(5, value.red_packet_info) : 0)
                    + (value.user_operate_event_desc_info != null ? UserOperateEventDescInfo.ADAPTER.encodedSizeWithTag(6, value.user_operate_event_desc_info) : 0)
                    + (value.system_notify_info != null ? SystemNotifyInfo.ADAPTER.encodedSizeWithTag(7, value.system_notify_info) : 0)
                    + (value.group_at_info != null ? GroupAtInfo.ADAPTER.encodedSizeWithTag(8, value.group_at_info) : 0)
                    + (value.revoke_info != null ? RevokeInfo.ADAPTER.encodedSizeWithTag(9, value.revoke_info) : 0)
                    + (value.video_call_info != null ? VideoCallMsgInfo.ADAPTER.encodedSizeWithTag(10, value.video_call_info) : 0)
                    + (value.share_user_custom_info != null ? ShareUserCustomInfo.ADAPTER.encodedSizeWithTag(11, value.share_user_custom_info) : 0)
                    + (value.poke_and_poke != null ? PokeAndPoke.ADAPTER.encodedSizeWithTag(12, value.poke_and_poke) : 0)
                    + (value.visiting_card != null ? VisitingCard.ADAPTER.encodedSizeWithTag(13, value.visiting_card) : 0)
                    + (value.user_wallet_transfer_accounts != null ? UserWalletTransferAccounts.ADAPTER.encodedSizeWithTag(14, value.user_wallet_transfer_accounts) : 0)
                    + (value.new_friends_apply_notice != null ? NewFriendsApplyNotice.ADAPTER.encodedSizeWithTag(16, value.new_friends_apply_notice) : 0)
                    + value.unknownFields().size();
        }

        /**
         * Writes fields in ascending tag order, skipping nulls, then appends the unknown bytes
         * unchanged. Those bytes may therefore sit after tag 16 in the output.
         */
        @Override
        public void encode(ProtoWriter writer, MsgContentInfo value) throws IOException {
            // A null field writes nothing, so the reader later sees the tag as absent and leaves
            // the field null.
            if (value.msg_content_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.msg_content_type);
            if (value.string_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.string_content);
            if (value.image_msg != null) ImageMsgInfo.ADAPTER.encodeWithTag(writer, 3, value.image_msg);
            if (value.voice_msg != null) VoiceMsgInfo.ADAPTER.encodeWithTag(writer, 4, value.voice_msg);
            if (value.red_packet_info != null) AliEnvelopeInfo.ADAPTER.encodeWithTag(writer, 5, value.red_packet_info);
            if (value.user_operate_event_desc_info != null) UserOperateEventDescInfo.ADAPTER.encodeWithTag(writer, 6, value.user_operate_event_desc_info);
            if (value.system_notify_info != null) SystemNotifyInfo.ADAPTER.encodeWithTag(writer, 7, value.system_notify_info);
            if (value.group_at_info != null) GroupAtInfo.ADAPTER.encodeWithTag(writer, 8, value.group_at_info);
            if (value.revoke_info != null) RevokeInfo.ADAPTER.encodeWithTag(writer, 9, value.revoke_info);
            if (value.video_call_info != null) VideoCallMsgInfo.ADAPTER.encodeWithTag(writer, 10, value.video_call_info);
            if (value.share_user_custom_info != null) ShareUserCustomInfo.ADAPTER.encodeWithTag(writer, 11, value.share_user_custom_info);
            if (value.poke_and_poke != null) PokeAndPoke.ADAPTER.encodeWithTag(writer, 12, value.poke_and_poke);
            if (value.visiting_card != null) VisitingCard.ADAPTER.encodeWithTag(writer, 13, value.visiting_card);
            if (value.user_wallet_transfer_accounts != null) UserWalletTransferAccounts.ADAPTER.encodeWithTag(writer, 14, value.user_wallet_transfer_accounts);
            if (value.new_friends_apply_notice != null) NewFriendsApplyNotice.ADAPTER.encodeWithTag(writer, 16, value.new_friends_apply_notice);
            // Re-emits the unrecognised fields that were captured on decode. Because encodedSize
            // also counts their size, the two stay consistent.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until the end of this message, sending each known tag through the Builder
         * setter and any other tag into the unknown fields. build() then constructs and checks the
         * result.
         */
        @Override
        public MsgContentInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage so the reader stops at
            // this message's boundary. Without that, nested or following data would be read as
            // part of this message.
            long token = reader.beginMessage();
            // nextTag returns -1 once the current message's bytes are used up, which ends the
            // loop.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A repeated tag 1 overwrites the earlier value, so the last one on the wire
                    // is kept.
                    case 1: builder.msg_content_type(ProtoAdapter.UINT32.decode(reader)); break;
                    // Going through the setter is what enforces exclusivity while decoding. For
                    // example, a stream carrying tag 2 then tag 3 ends with image_msg set and
                    // string_content null, so build() does not throw.
                    case 2: builder.string_content(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.image_msg(ImageMsgInfo.ADAPTER.decode(reader)); break;
                    case 4: builder.voice_msg(VoiceMsgInfo.ADAPTER.decode(reader)); break;
                    case 5: builder.red_packet_info(AliEnvelopeInfo.ADAPTER.decode(reader)); break;
                    case 6: builder.user_operate_event_desc_info(UserOperateEventDescInfo.ADAPTER.decode(reader)); break;
                    case 7: builder.system_notify_info(SystemNotifyInfo.ADAPTER.decode(reader)); break;
                    case 8: builder.group_at_info(GroupAtInfo.ADAPTER.decode(reader)); break;
                    case 9: builder.revoke_info(RevokeInfo.ADAPTER.decode(reader)); break;
                    case 10: builder.video_call_info(VideoCallMsgInfo.ADAPTER.decode(reader)); break;
                    case 11: builder.share_user_custom_info(ShareUserCustomInfo.ADAPTER.decode(reader)); break;
                    case 12: builder.poke_and_poke(PokeAndPoke.ADAPTER.decode(reader)); break;
                    case 13: builder.visiting_card(VisitingCard.ADAPTER.decode(reader)); break;
                    case 14: builder.user_wallet_transfer_accounts(UserWalletTransferAccounts.ADAPTER.decode(reader)); break;
                    // Tag 16 is the last modelled tag. Tag 15 and any tag above 16 fall through to
                    // the default branch.
                    case 16: builder.new_friends_apply_notice(NewFriendsApplyNotice.ADAPTER.decode(reader)); break;
                    default: {
                        // The wire type of the unknown field decides how many bytes to consume, so
                        // unmodelled fields are skipped correctly and kept.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        // Stores the raw value with its tag and wire type. buildUnknownFields
                        // later turns these into the bytes returned by unknownFields().
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the message opened above, so the reader is positioned after this message for
            // its caller.
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Produces a copy that nested adapters have had a chance to scrub. Each non-null nested
         * message is replaced by its own adapter's redacted form, and all unknown bytes are
         * dropped.
         */
        @Override
        public MsgContentInfo redact(MsgContentInfo value) {
            // Starting from newBuilder keeps msg_content_type and string_content as they are,
            // because no redaction step touches them.
            Builder builder = value.newBuilder();
            // Assigning the field directly skips the clearing setter. This is harmless here,
            // because only a field that is already non-null is replaced, so the one-member rule
            // still holds.
            if (builder.image_msg != null) builder.image_msg = ImageMsgInfo.ADAPTER.redact(builder.image_msg);
            if (builder.voice_msg != null) builder.voice_msg = VoiceMsgInfo.ADAPTER.redact(builder.voice_msg);
            if (builder.red_packet_info != null) builder.red_packet_info = AliEnvelopeInfo.ADAPTER.redact(builder.red_packet_info);
            if (builder.user_operate_event_desc_info != null) builder.user_operate_event_desc_info = UserOperateEventDescInfo.ADAPTER.redact(builder.user_operate_event_desc_info);
            if (builder.system_notify_info != null) builder.system_notify_info = SystemNotifyInfo.ADAPTER.redact(builder.system_notify_info);
            if (builder.group_at_info != null) builder.group_at_info = GroupAtInfo.ADAPTER.redact(builder.group_at_info);
            if (builder.revoke_info != null) builder.revoke_info = RevokeInfo.ADAPTER.redact(builder.revoke_info);
            if (builder.video_call_info != null) builder.video_call_info = VideoCallMsgInfo.ADAPTER.redact(builder.video_call_info);
            if (builder.share_user_custom_info != null) builder.share_user_custom_info = ShareUserCustomInfo.ADAPTER.redact(builder.share_user_custom_info);
            if (builder.poke_and_poke != null) builder.poke_and_poke = PokeAndPoke.ADAPTER.redact(builder.poke_and_poke);
            if (builder.visiting_card != null) builder.visiting_card = VisitingCard.ADAPTER.redact(builder.visiting_card);
            if (builder.user_wallet_transfer_accounts != null) builder.user_wallet_transfer_accounts = UserWalletTransferAccounts.ADAPTER.redact(builder.user_wallet_transfer_accounts);
            if (builder.new_friends_apply_notice != null) builder.new_friends_apply_notice = NewFriendsApplyNotice.ADAPTER.redact(builder.new_friends_apply_notice);
            // Unknown fields are removed because this code cannot tell what they contain.
            builder.clearUnknownFields();
            // Rebuilding goes through the checking constructor, so the redacted copy keeps the
            // at-most-one-content-member rule.
            return builder.build();
        }
    }
}
