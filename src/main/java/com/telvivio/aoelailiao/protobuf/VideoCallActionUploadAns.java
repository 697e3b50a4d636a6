/*
 * Wire protocol-buffer message holding a uint32 result code (field 1), a result string (field 2)
 * and an opaque byte payload (field 32), all of them optional. The immutable message and its
 * Builder copy fields back and forth through newBuilder and build. The private ProtoAdapter
 * converts instances to bytes and back: encodedSize and encode must visit the same non-null
 * fields, and decode fills a Builder tag by tag until the enclosing length runs out. Tags not
 * listed here survive a decode and re-encode as unknown fields.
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

public final class VideoCallActionUploadAns extends Message<VideoCallActionUploadAns, VideoCallActionUploadAns.Builder> {
    public static final ProtoAdapter<VideoCallActionUploadAns> ADAPTER = new ProtoAdapter_VideoCallActionUploadAns();
    /**
     * A field missing from the input decodes to null, not to these values.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;
    public static final String DEFAULT_RESULT_STRING = "";
    /**
     * Set to ByteString.EMPTY in the static block below.
     */
    public static final ByteString DEFAULT_ATTACH_DATA;
    private static final long serialVersionUID = 0L;
    /**
     * Held in a signed Integer, so a uint32 above 2147483647 reads back as negative (4294967295
     * becomes -1) but still encodes to the same unsigned varint.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;
    /**
     * Field number 32 needs a two-byte key, because (32 << 3) | 2 = 258, so this field costs one
     * byte more than fields 1 and 2 before its length prefix.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public VideoCallActionUploadAns(Integer result_code, String result_string, ByteString attach_data) {
        this(result_code, result_string, attach_data, ByteString.EMPTY);
    }

    public VideoCallActionUploadAns(Integer result_code, String result_string, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.attach_data = attach_data;
    }

    public VideoCallActionUploadAns.Builder newBuilder() {
        VideoCallActionUploadAns.Builder builder = new VideoCallActionUploadAns.Builder();
        builder.result_code = this.result_code;
        builder.result_string = this.result_string;
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof VideoCallActionUploadAns)) {
            return false;
        } else {
            VideoCallActionUploadAns o = (VideoCallActionUploadAns) other;
            // Internal.equals treats two nulls as equal, so a field absent on both sides does not
            // break equality; unknown fields are compared as well.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.result_code, o.result_code) && Internal.equals(this.result_string, o.result_string) && Internal.equals(this.attach_data, o.attach_data);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        // The hash is computed once and then cached, with 0 meaning not yet computed.
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each field is folded in with multiplier 37 in declaration order, and a null counts
            // as 0; reordering these lines changes every hash value.
            result = result * 37 + (this.result_code != null ? this.result_code.hashCode() : 0);
            result = result * 37 + (this.result_string != null ? this.result_string.hashCode() : 0);
            result = result * 37 + (this.attach_data != null ? this.attach_data.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result_code != null) {
            builder.append(", result_code=");
            builder.append(this.result_code);
        }

        if (this.result_string != null) {
            builder.append(", result_string=");
            builder.append(this.result_string);
        }

        if (this.attach_data != null) {
            builder.append(", attach_data=");
            builder.append(this.attach_data);
        }

        // The first ", " is replaced by the class-name prefix; the payload prints in ByteString's
        // own summary form, not as raw bytes.
        return builder.replace(0, 2, "VideoCallActionUploadAns{").append('}').toString();
    }

    static {
        DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    }

    private static final class ProtoAdapter_VideoCallActionUploadAns extends ProtoAdapter<VideoCallActionUploadAns> {
        ProtoAdapter_VideoCallActionUploadAns() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoCallActionUploadAns.class);
        }

        public int encodedSize(VideoCallActionUploadAns value) {
            // Worked example: with result_code=5, result_string="ok" and no payload, the size is
            // (1 key + 1 varint) + (1 key + 1 length + 2 bytes) = 6 bytes, with nothing added for
            // unknown fields.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0) + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0) + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, VideoCallActionUploadAns value) throws IOException {
            if (value.result_code != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            }

            if (value.result_string != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            }

            if (value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }

            // Preserved unknown bytes are appended after all known fields.
            writer.writeBytes(value.unknownFields());
        }

        public VideoCallActionUploadAns decode(ProtoReader reader) throws IOException {
            VideoCallActionUploadAns.Builder builder = new VideoCallActionUploadAns.Builder();
            long token = reader.beginMessage();

            while (true) {
                // Returns -1 when the length-delimited body is used up; the loop then closes the
                // message and builds the result.
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 32:
                        // The switch matches on the field number only; nextTag has already read
                        // the two-byte key.
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire type and kept on
                        // the builder, so re-encoding does not lose it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        /**
         * No field here is marked as redacted, so redaction keeps all three values and only drops
         * unknown fields.
         */
        public VideoCallActionUploadAns redact(VideoCallActionUploadAns value) {
            VideoCallActionUploadAns.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging object with public fields; setters return this for chaining, and decode
     * writes into it one tag at a time.
     */
    public static final class Builder extends Message.Builder<VideoCallActionUploadAns, VideoCallActionUploadAns.Builder> {
        public Integer result_code;
        public String result_string;
        public ByteString attach_data;

        public Builder() {
        }

        public VideoCallActionUploadAns.Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public VideoCallActionUploadAns.Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public VideoCallActionUploadAns.Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        public VideoCallActionUploadAns build() {
            // Nothing is validated; any field left null stays absent in the built message.
            return new VideoCallActionUploadAns(this.result_code, this.result_string, this.attach_data, this.buildUnknownFields());
        }
    }
}
