/*
 * Wire protocol-buffer request message with three optional uint32 fields: action_type (field 1),
 * video_type (field 2) and talk_uid (field 3), plus an opaque byte payload (field 32). newBuilder
 * copies every field and the unknown fields into a Builder, and build snapshots them into a new
 * immutable instance. The private ProtoAdapter computes the size, writes the non-null fields in
 * tag order followed by any unknown bytes, and reads them back in a tag loop. Redaction keeps all
 * four fields and drops only the unknown fields.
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

public final class VideoCallActionUploadReq extends Message<VideoCallActionUploadReq, VideoCallActionUploadReq.Builder> {
    public static final ProtoAdapter<VideoCallActionUploadReq> ADAPTER = new ProtoAdapter_VideoCallActionUploadReq();
    /**
     * decode and build leave an absent field as null; they do not fill in these zero or empty
     * defaults.
     */
    public static final Integer DEFAULT_ACTION_TYPE = 0;
    public static final Integer DEFAULT_VIDEO_TYPE = 0;
    public static final Integer DEFAULT_TALK_UID = 0;
    /**
     * Set to ByteString.EMPTY in the static block below.
     */
    public static final ByteString DEFAULT_ATTACH_DATA;
    private static final long serialVersionUID = 0L;
    /**
     * All three numeric fields use UINT32 but are stored as signed Integer, so values at or above
     * 2^31 appear negative in Java; they still encode back to the same unsigned varint.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer action_type;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer video_type;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer talk_uid;
    /**
     * Field 32 has a two-byte key, 258 as a varint, whereas fields 1 to 3 fit their keys in one
     * byte.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public VideoCallActionUploadReq(Integer action_type, Integer video_type, Integer talk_uid, ByteString attach_data) {
        this(action_type, video_type, talk_uid, attach_data, ByteString.EMPTY);
    }

    /**
     * The superclass keeps unknownFields; decode passes in whatever unrecognised tags it met, and
     * other callers usually pass ByteString.EMPTY.
     */
    public VideoCallActionUploadReq(Integer action_type, Integer video_type, Integer talk_uid, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.action_type = action_type;
        this.video_type = video_type;
        this.talk_uid = talk_uid;
        this.attach_data = attach_data;
    }

    public VideoCallActionUploadReq.Builder newBuilder() {
        VideoCallActionUploadReq.Builder builder = new VideoCallActionUploadReq.Builder();
        builder.action_type = this.action_type;
        builder.video_type = this.video_type;
        builder.talk_uid = this.talk_uid;
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof VideoCallActionUploadReq)) {
            return false;
        } else {
            VideoCallActionUploadReq o = (VideoCallActionUploadReq) other;
            // Equality needs all four fields and the unknown bytes to match, with two nulls
            // counting as equal.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.action_type, o.action_type) && Internal.equals(this.video_type, o.video_type) && Internal.equals(this.talk_uid, o.talk_uid) && Internal.equals(this.attach_data, o.attach_data);
        }
    }

    public int hashCode() {
        // The cached hash uses 0 as the "not computed" marker, so a real hash of 0 is simply
        // recomputed each time.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Fields are mixed with multiplier 37 in declaration order, and a null field adds 0.
            result = result * 37 + (this.action_type != null ? this.action_type.hashCode() : 0);
            result = result * 37 + (this.video_type != null ? this.video_type.hashCode() : 0);
            result = result * 37 + (this.talk_uid != null ? this.talk_uid.hashCode() : 0);
            result = result * 37 + (this.attach_data != null ? this.attach_data.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.action_type != null) {
            builder.append(", action_type=");
            builder.append(this.action_type);
        }

        if (this.video_type != null) {
            builder.append(", video_type=");
            builder.append(this.video_type);
        }

        if (this.talk_uid != null) {
            builder.append(", talk_uid=");
            builder.append(this.talk_uid);
        }

        if (this.attach_data != null) {
            builder.append(", attach_data=");
            builder.append(this.attach_data);
        }

        // Replacing the first two characters swaps the leading ", " for the class name; if every
        // field is null the output is VideoCallActionUploadReq{}.
        return builder.replace(0, 2, "VideoCallActionUploadReq{").append('}').toString();
    }

    static {
        DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    }

    private static final class ProtoAdapter_VideoCallActionUploadReq extends ProtoAdapter<VideoCallActionUploadReq> {
        ProtoAdapter_VideoCallActionUploadReq() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoCallActionUploadReq.class);
        }

        public int encodedSize(VideoCallActionUploadReq value) {
            // Worked example: action_type=1, video_type=2, talk_uid=300 and a 4-byte payload give
            // 2 + 2 + (1 key + 2-byte varint for 300) + (2 key + 1 length + 4 data) = 14 bytes;
            // this must equal what encode writes.
            return (value.action_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.action_type) : 0) + (value.video_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.video_type) : 0) + (value.talk_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.talk_uid) : 0) + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, VideoCallActionUploadReq value) throws IOException {
            if (value.action_type != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.action_type);
            }

            if (value.video_type != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.video_type);
            }

            if (value.talk_uid != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.talk_uid);
            }

            if (value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }

            // Unknown fields are written after the four known fields, so their relative order is
            // kept.
            writer.writeBytes(value.unknownFields());
        }

        public VideoCallActionUploadReq decode(ProtoReader reader) throws IOException {
            VideoCallActionUploadReq.Builder builder = new VideoCallActionUploadReq.Builder();
            // The token ties endMessage to this message's length, so decoding stops at its
            // boundary and does not read into what follows.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        builder.action_type(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.video_type(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 3:
                        // A repeated tag overwrites the earlier value, so the last occurrence in
                        // the input wins.
                        builder.talk_uid(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // The wire type is peeked so the matching raw adapter consumes exactly
                        // this field's bytes, which are then kept as an unknown field.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public VideoCallActionUploadReq redact(VideoCallActionUploadReq value) {
            // None of the four fields is marked as redacted, so only the unknown fields are
            // removed.
            VideoCallActionUploadReq.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Public fields let newBuilder copy values in directly, while the setters return this for
     * chained calls.
     */
    public static final class Builder extends Message.Builder<VideoCallActionUploadReq, VideoCallActionUploadReq.Builder> {
        public Integer action_type;
        public Integer video_type;
        public Integer talk_uid;
        public ByteString attach_data;

        public Builder() {
        }

        public VideoCallActionUploadReq.Builder action_type(Integer action_type) {
            this.action_type = action_type;
            return this;
        }

        public VideoCallActionUploadReq.Builder video_type(Integer video_type) {
            this.video_type = video_type;
            return this;
        }

        public VideoCallActionUploadReq.Builder talk_uid(Integer talk_uid) {
            this.talk_uid = talk_uid;
            return this;
        }

        public VideoCallActionUploadReq.Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        public VideoCallActionUploadReq build() {
            // The unknown fields collected while decoding are frozen into the message here; the
            // Builder can still be changed afterwards without affecting the message that was
            // built.
            return new VideoCallActionUploadReq(this.action_type, this.video_type, this.talk_uid, this.attach_data, this.buildUnknownFields());
        }
    }
}
