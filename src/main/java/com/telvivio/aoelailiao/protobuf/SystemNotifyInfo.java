/*
 * Carries a system notification as an immutable Wire protobuf message: a repeated list of per-user
 * notify entries under tag 1, one ReplaceMsgInfo under tag 2, a uint32 under tag 3 and a string
 * under tag 4. Values are gathered in the nested Builder, whose build passes them and any
 * collected unknown fields to the full constructor. newBuilder goes the other way, so an edit runs
 * message to builder to new message. The private adapter exposed as ADAPTER does the wire work:
 * decode fills a fresh Builder tag by tag, encode and encodedSize walk the same fields in tag
 * order, and redact rebuilds a copy with nested messages redacted and unknown fields dropped.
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
import java.util.List;

import okio.ByteString;

public final class SystemNotifyInfo extends Message<SystemNotifyInfo, SystemNotifyInfo.Builder> {
    /**
     * Both constructors route through the full one, which hands this single adapter to Message, so
     * every instance encodes through it.
     */
    public static final ProtoAdapter<SystemNotifyInfo> ADAPTER = new ProtoAdapter_SystemNotifyInfo();
    /**
     * build never substitutes these defaults; a field left unset stays null and is skipped by
     * encode, encodedSize and toString.
     */
    public static final Integer DEFAULT_DRAWABLE_DIRECTION = 0;
    public static final String DEFAULT_DRAWABLE_URL = "";
    private static final long serialVersionUID = 0;

    /**
     * Tag 1 is repeated: each occurrence read during decode appends one element, so wire order is
     * kept.
     */
    @WireField(
            tag = 1,
            adapter = "com.telvivio.aoelailiao.protobuf.AppointUserSystemNotifyInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<AppointUserSystemNotifyInfo> appoint_user_system_notify_infos;

    @WireField(
            tag = 2,
            adapter = "com.telvivio.aoelailiao.protobuf.ReplaceMsgInfo#ADAPTER"
    )
    public final ReplaceMsgInfo other_user_notify_info;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer drawable_direction;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String drawable_url;

    /**
     * For callers with no unknown fields; it delegates with an empty ByteString so the superclass
     * always receives a value.
     */
    public SystemNotifyInfo(List<AppointUserSystemNotifyInfo> appoint_user_system_notify_infos, ReplaceMsgInfo other_user_notify_info, Integer drawable_direction, String drawable_url) {
        this(appoint_user_system_notify_infos, other_user_notify_info, drawable_direction, drawable_url, ByteString.EMPTY);
    }

    public SystemNotifyInfo(List<AppointUserSystemNotifyInfo> appoint_user_system_notify_infos, ReplaceMsgInfo other_user_notify_info, Integer drawable_direction, String drawable_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Only the list goes through Internal.immutableCopyOf; the other three fields are kept as
        // passed and may be null.
        this.appoint_user_system_notify_infos = Internal.immutableCopyOf("appoint_user_system_notify_infos", appoint_user_system_notify_infos);
        this.other_user_notify_info = other_user_notify_info;
        this.drawable_direction = drawable_direction;
        this.drawable_url = drawable_url;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets the list from Internal.copyOf rather than this message's field, so
        // builder edits act on that list.
        builder.appoint_user_system_notify_infos = Internal.copyOf("appoint_user_system_notify_infos", appoint_user_system_notify_infos);
        builder.other_user_notify_info = other_user_notify_info;
        builder.drawable_direction = drawable_direction;
        builder.drawable_url = drawable_url;
        // Carrying unknown fields over lets a message rebuilt from this builder still re-encode
        // tags this class cannot read.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SystemNotifyInfo)) return false;
        SystemNotifyInfo o = (SystemNotifyInfo) other;
        // Unknown fields take part in equality, so two messages with the same four fields but
        // different extra tags compare unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(appoint_user_system_notify_infos, o.appoint_user_system_notify_infos)
                && Internal.equals(other_user_notify_info, o.other_user_notify_info)
                && Internal.equals(drawable_direction, o.drawable_direction)
                && Internal.equals(drawable_url, o.drawable_url);
    }

    @Override
    public int hashCode() {
        // hashCode is the cache field inherited from Message; 0 means not yet computed, so a
        // message whose mix happens to be 0 recomputes on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // A null list adds 1 while null singular fields add 0; with all four null and
            // unknown-field hash u, the result is (u*37+1)*37^3 = u*1874161 + 50653, with int
            // overflow wrapping.
            result = result * 37 + (appoint_user_system_notify_infos != null ? appoint_user_system_notify_infos.hashCode() : 1);
            result = result * 37 + (other_user_notify_info != null ? other_user_notify_info.hashCode() : 0);
            result = result * 37 + (drawable_direction != null ? drawable_direction.hashCode() : 0);
            result = result * 37 + (drawable_url != null ? drawable_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (appoint_user_system_notify_infos != null)
            builder.append(", appoint_user_system_notify_infos=").append(appoint_user_system_notify_infos);
        if (other_user_notify_info != null)
            builder.append(", other_user_notify_info=").append(other_user_notify_info);
        if (drawable_direction != null) builder.append(", drawable_direction=").append(drawable_direction);
        if (drawable_url != null) builder.append(", drawable_url=").append(drawable_url);
        // Each present field was appended with a leading ", "; replacing the first two characters
        // swaps that separator for the class-name prefix, and on an empty buffer the clamped
        // replace yields SystemNotifyInfo{}.
        return builder.replace(0, 2, "SystemNotifyInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_SystemNotifyInfo extends ProtoAdapter<SystemNotifyInfo> {
        ProtoAdapter_SystemNotifyInfo() {
            // LENGTH_DELIMITED makes this message nest as a length-prefixed field when another
            // message embeds it.
            super(FieldEncoding.LENGTH_DELIMITED, SystemNotifyInfo.class);
        }

        @Override
        public int encodedSize(SystemNotifyInfo value) {
            // The sum must equal the bytes encode writes, since it becomes the length prefix when
            // this message is nested; each singular field counts only when non-null, mirroring
            // encode, and unknown fields add their stored byte count.
            return AppointUserSystemNotifyInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.appoint_user_system_notify_infos)
                    + (value.other_user_notify_info != null ? ReplaceMsgInfo.ADAPTER.encodedSizeWithTag(2, value.other_user_notify_info) : 0)
                    + (value.drawable_direction != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.drawable_direction) : 0)
                    + (value.drawable_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.drawable_url) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SystemNotifyInfo value) throws IOException {
            if (value.appoint_user_system_notify_infos != null)
                AppointUserSystemNotifyInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.appoint_user_system_notify_infos);
            if (value.other_user_notify_info != null)
                ReplaceMsgInfo.ADAPTER.encodeWithTag(writer, 2, value.other_user_notify_info);
            if (value.drawable_direction != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.drawable_direction);
            if (value.drawable_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.drawable_url);
            // Unknown fields are written last, after the known tags in ascending order.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SystemNotifyInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage goes back to endMessage after the loop; nextTag returns
            // -1 when this message's bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Added straight to the list the Builder constructor created; for tags 2
                        // to 4 a repeated occurrence calls the setter again, so the last value
                        // wins.
                        builder.appoint_user_system_notify_infos.add(AppointUserSystemNotifyInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.other_user_notify_info(ReplaceMsgInfo.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.drawable_direction(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 4:
                        builder.drawable_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    default: {
                        // Tags this class does not know are read with the raw adapter for their
                        // wire type and stored, so they survive a decode and re-encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SystemNotifyInfo redact(SystemNotifyInfo value) {
            Builder builder = value.newBuilder();
            // Each list element is replaced by its redacted form and the tag 2 message is redacted
            // when present; fields 3 and 4 pass through unchanged.
            Internal.redactElements(builder.appoint_user_system_notify_infos, AppointUserSystemNotifyInfo.ADAPTER);
            if (builder.other_user_notify_info != null)
                builder.other_user_notify_info = ReplaceMsgInfo.ADAPTER.redact(builder.other_user_notify_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<SystemNotifyInfo, Builder> {
        public List<AppointUserSystemNotifyInfo> appoint_user_system_notify_infos;
        public ReplaceMsgInfo other_user_notify_info;
        public Integer drawable_direction;
        public String drawable_url;

        public Builder() {
            // The list starts non-null and mutable so decode can append tag 1 elements without a
            // setter call.
            appoint_user_system_notify_infos = Internal.newMutableList();
        }

        public Builder appoint_user_system_notify_infos(List<AppointUserSystemNotifyInfo> appoint_user_system_notify_infos) {
            // Elements are checked, then the caller's list object itself is stored until build.
            Internal.checkElementsNotNull(appoint_user_system_notify_infos);
            this.appoint_user_system_notify_infos = appoint_user_system_notify_infos;
            return this;
        }

        public Builder other_user_notify_info(ReplaceMsgInfo other_user_notify_info) {
            this.other_user_notify_info = other_user_notify_info;
            return this;
        }

        public Builder drawable_direction(Integer drawable_direction) {
            this.drawable_direction = drawable_direction;
            return this;
        }

        public Builder drawable_url(String drawable_url) {
            this.drawable_url = drawable_url;
            return this;
        }

        @Override
        public SystemNotifyInfo build() {
            // Each call makes a new message from the builder's current values, so the builder can
            // be changed and built again.
            return new SystemNotifyInfo(appoint_user_system_notify_infos, other_user_notify_info, drawable_direction, drawable_url, buildUnknownFields());
        }
    }
}
