/*
 * Holds a set of result, version and update fields as an immutable Wire protobuf message and
 * converts it to and from the protobuf wire format. Callers create instances through Builder or
 * the constructors. The nested adapter, exposed as ADAPTER, encodes the non-null fields in
 * ascending tag order and then the preserved unknown-field bytes. Decoding reads tags into a fresh
 * Builder and calls build when the message ends. Because decode keeps unrecognised tags and encode
 * appends them, those tags survive a decode and re-encode round trip. equals, hashCode and
 * toString all cover the same nine fields, and equals and hashCode also cover the unknown fields.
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

public final class SWGetAppUpdateInfoAns extends Message<SWGetAppUpdateInfoAns, SWGetAppUpdateInfoAns.Builder> {
    /**
     * The codec for this type, shared by every instance; the superclass constructor receives it so
     * that encoding an instance goes through the adapter defined below.
     */
    public static final ProtoAdapter<SWGetAppUpdateInfoAns> ADAPTER = new ProtoAdapter_SWGetAppUpdateInfoAns();

    /**
     * Proto default values for each field. Nothing in this class applies them, so a field absent
     * from the input stays null after decode rather than taking these values.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;
    public static final String DEFAULT_RESULT_STRING = "";
    public static final Integer DEFAULT_NEED_UPDATE = 0;
    public static final Integer DEFAULT_FORCE_UPDATE = 0;
    public static final Integer DEFAULT_NEW_VERSION = 0;
    public static final Integer DEFAULT_MIN_VERSION = 0;
    public static final String DEFAULT_UPDATE_URL = "";
    public static final String DEFAULT_UPDATE_DESC = "";
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0L;
    /**
     * UINT32 on the wire but held in a Java Integer, so wire values of 2^31 or more read back as
     * negative numbers. Null means the field is absent and is not encoded.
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
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer need_update;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer force_update;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer new_version;
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer min_version;
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String update_url;
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String update_desc;
    /**
     * Tag 32 needs a two-byte key on the wire: (32 << 3) | 2 = 258, which takes two varint bytes,
     * while the keys for tags 1 to 8 fit in one byte.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Convenience form that records no unknown fields.
     */
    public SWGetAppUpdateInfoAns(Integer result_code, String result_string, Integer need_update, Integer force_update, Integer new_version, Integer min_version, String update_url, String update_desc, ByteString attach_data) {
        this(result_code, result_string, need_update, force_update, new_version, min_version, update_url, update_desc, attach_data, ByteString.EMPTY);
    }

    /**
     * Stores the given references as they are; any of them may be null, and no field is checked or
     * defaulted here.
     */
    public SWGetAppUpdateInfoAns(Integer result_code, String result_string, Integer need_update, Integer force_update, Integer new_version, Integer min_version, String update_url, String update_desc, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.need_update = need_update;
        this.force_update = force_update;
        this.new_version = new_version;
        this.min_version = min_version;
        this.update_url = update_url;
        this.update_desc = update_desc;
        this.attach_data = attach_data;
    }

    /**
     * Copies every field and the unknown-field bytes, so building the copy unchanged yields an
     * equal message. The String and ByteString values are shared references, and both types are
     * immutable.
     */
    public SWGetAppUpdateInfoAns.Builder newBuilder() {
        SWGetAppUpdateInfoAns.Builder builder = new SWGetAppUpdateInfoAns.Builder();
        builder.result_code = this.result_code;
        builder.result_string = this.result_string;
        builder.need_update = this.need_update;
        builder.force_update = this.force_update;
        builder.new_version = this.new_version;
        builder.min_version = this.min_version;
        builder.update_url = this.update_url;
        builder.update_desc = this.update_desc;
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only if their unknown-field bytes and all nine fields match, with
     * null equal only to null. The comparison stops at the first difference.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SWGetAppUpdateInfoAns)) {
            return false;
        } else {
            SWGetAppUpdateInfoAns o = (SWGetAppUpdateInfoAns)other;
            return !Internal.equals(this.unknownFields(), o.unknownFields()) ? false : (!Internal.equals(this.result_code, o.result_code) ? false : (!Internal.equals(this.result_string, o.result_string) ? false : (!Internal.equals(this.need_update, o.need_update) ? false : (!Internal.equals(this.force_update, o.force_update) ? false : (!Internal.equals(this.new_version, o.new_version) ? false : (!Internal.equals(this.min_version, o.min_version) ? false : (!Internal.equals(this.update_url, o.update_url) ? false : (!Internal.equals(this.update_desc, o.update_desc) ? false : Internal.equals(this.attach_data, o.attach_data)))))))));
        }
    }

    /**
     * Caches the hash in the inherited hashCode field, using 0 to mean not yet computed, so a
     * message whose hash really comes out as 0 is recomputed on each call. Each step is result *
     * 37 plus the field's hash, starting from the unknown-field hash, with a null field
     * contributing 0.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.result_code != null ? this.result_code.hashCode() : 0);
            result = result * 37 + (this.result_string != null ? this.result_string.hashCode() : 0);
            result = result * 37 + (this.need_update != null ? this.need_update.hashCode() : 0);
            result = result * 37 + (this.force_update != null ? this.force_update.hashCode() : 0);
            result = result * 37 + (this.new_version != null ? this.new_version.hashCode() : 0);
            result = result * 37 + (this.min_version != null ? this.min_version.hashCode() : 0);
            result = result * 37 + (this.update_url != null ? this.update_url.hashCode() : 0);
            result = result * 37 + (this.update_desc != null ? this.update_desc.hashCode() : 0);
            result = result * 37 + (this.attach_data != null ? this.attach_data.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Appends each present field with a leading comma, then replaces the first two characters with
     * the class name. With result_code 0 and need_update 1, ", result_code=0, need_update=1"
     * becomes "SWGetAppUpdateInfoAns{result_code=0, need_update=1}". With every field null the
     * buffer is empty, replace clamps to it, and the result is "SWGetAppUpdateInfoAns{}".
     */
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

        if (this.need_update != null) {
            builder.append(", need_update=");
            builder.append(this.need_update);
        }

        if (this.force_update != null) {
            builder.append(", force_update=");
            builder.append(this.force_update);
        }

        if (this.new_version != null) {
            builder.append(", new_version=");
            builder.append(this.new_version);
        }

        if (this.min_version != null) {
            builder.append(", min_version=");
            builder.append(this.min_version);
        }

        if (this.update_url != null) {
            builder.append(", update_url=");
            builder.append(this.update_url);
        }

        if (this.update_desc != null) {
            builder.append(", update_desc=");
            builder.append(this.update_desc);
        }

        if (this.attach_data != null) {
            builder.append(", attach_data=");
            builder.append(this.attach_data);
        }

        return builder.replace(0, 2, "SWGetAppUpdateInfoAns{").append('}').toString();
    }

    /**
     * Wire codec for this message; it declares LENGTH_DELIMITED because a message nested inside
     * another is written with a length prefix.
     */
    private static final class ProtoAdapter_SWGetAppUpdateInfoAns extends ProtoAdapter<SWGetAppUpdateInfoAns> {
        ProtoAdapter_SWGetAppUpdateInfoAns() {
            super(FieldEncoding.LENGTH_DELIMITED, SWGetAppUpdateInfoAns.class);
        }

        /**
         * Must total exactly the bytes that encode writes, because writers rely on it for length
         * prefixes. Only non-null fields count, and a field set to 0 still counts. For example,
         * result_code 0 costs 2 bytes (1 key byte and 1 varint byte), and a 3-byte attach_data
         * costs 6 (2 key bytes, 1 length byte and 3 data bytes).
         */
        public int encodedSize(SWGetAppUpdateInfoAns value) {
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0) + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0) + (value.need_update != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.need_update) : 0) + (value.force_update != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.force_update) : 0) + (value.new_version != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.new_version) : 0) + (value.min_version != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.min_version) : 0) + (value.update_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.update_url) : 0) + (value.update_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.update_desc) : 0) + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0) + value.unknownFields().size();
        }

        /**
         * Writes the fields in ascending tag order, skipping nulls, and appends the raw
         * unknown-field bytes last so that tags this class does not recognise are passed through.
         */
        public void encode(ProtoWriter writer, SWGetAppUpdateInfoAns value) throws IOException {
            if (value.result_code != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            }
            if (value.result_string != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            }
            if (value.need_update != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.need_update);
            }
            if (value.force_update != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.force_update);
            }
            if (value.new_version != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.new_version);
            }
            if (value.min_version != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.min_version);
            }
            if (value.update_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.update_url);
            }
            if (value.update_desc != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.update_desc);
            }
            if (value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 at the end of the message, then closes the message
         * with the token from beginMessage and builds. A tag seen twice leaves the later value in
         * the builder, and fields never seen stay null.
         */
        public SWGetAppUpdateInfoAns decode(ProtoReader reader) throws IOException {
            SWGetAppUpdateInfoAns.Builder builder = new SWGetAppUpdateInfoAns.Builder();
            long token = reader.beginMessage();

            while (true) {
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    FieldEncoding fieldEncoding;
                    switch (tag) {
                        case 1:
                            builder.result_code(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 2:
                            builder.result_string(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.need_update(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 4:
                            builder.force_update(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 5:
                            builder.new_version(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 6:
                            builder.min_version(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 7:
                            builder.update_url(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 8:
                            builder.update_desc(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 32:
                            builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                            break;
                        // Any other tag is read in its own wire encoding and kept as an unknown
                        // field, so it is not lost on re-encode.
                        default:
                            fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
        }

        /**
         * Drops only the unknown fields; all nine known fields are kept because none of them is
         * marked as redacted.
         */
        public SWGetAppUpdateInfoAns redact(SWGetAppUpdateInfoAns value) {
            SWGetAppUpdateInfoAns.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging object. Its fields may be set directly or through the chaining setters, and
     * any of them may be left null.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<SWGetAppUpdateInfoAns, SWGetAppUpdateInfoAns.Builder> {
        public Integer result_code;
        public String result_string;
        public Integer need_update;
        public Integer force_update;
        public Integer new_version;
        public Integer min_version;
        public String update_url;
        public String update_desc;
        public ByteString attach_data;

        public Builder() {
        }

        public SWGetAppUpdateInfoAns.Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public SWGetAppUpdateInfoAns.Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public SWGetAppUpdateInfoAns.Builder need_update(Integer need_update) {
            this.need_update = need_update;
            return this;
        }

        public SWGetAppUpdateInfoAns.Builder force_update(Integer force_update) {
            this.force_update = force_update;
            return this;
        }

        public SWGetAppUpdateInfoAns.Builder new_version(Integer new_version) {
            this.new_version = new_version;
            return this;
        }

        public SWGetAppUpdateInfoAns.Builder min_version(Integer min_version) {
            this.min_version = min_version;
            return this;
        }

        public SWGetAppUpdateInfoAns.Builder update_url(String update_url) {
            this.update_url = update_url;
            return this;
        }

        public SWGetAppUpdateInfoAns.Builder update_desc(String update_desc) {
            this.update_desc = update_desc;
            return this;
        }

        public SWGetAppUpdateInfoAns.Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        /**
         * Performs no checks, so it succeeds with any combination of nulls; unknown fields added
         * through the inherited builder methods are attached here.
         */
        public SWGetAppUpdateInfoAns build() {
            return new SWGetAppUpdateInfoAns(result_code, result_string, need_update, force_update, new_version, min_version, update_url, update_desc, attach_data, this.buildUnknownFields());
        }
    }
}
