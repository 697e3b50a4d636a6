/*
 * Models a protobuf answer that carries a numeric result code, a result text, a background URL
 * string and an opaque byte payload, and converts it to and from bytes through the Wire library.
 * The static ADAPTER does the byte work: decode fills a Builder one tag at a time and then calls
 * build, while encodedSize and encode walk the same four tags and append any preserved unknown
 * fields. Instances are immutable, so any change goes through newBuilder, which copies every field
 * and the unknown bytes into a fresh Builder.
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

public final class ClientGetCurrentBackgroundUrlAns extends Message<ClientGetCurrentBackgroundUrlAns, ClientGetCurrentBackgroundUrlAns.Builder> {
    public static final ProtoAdapter<ClientGetCurrentBackgroundUrlAns> ADAPTER = new ProtoAdapter_ClientGetCurrentBackgroundUrlAns();
    /**
     * These defaults are not applied by the constructors or by build, so a field that was never
     * set stays null and is left out of the encoding.
     */
    public static final Integer DEFAULT_RESULT_CODE = Integer.valueOf(0);
    public static final String DEFAULT_RESULT_STRING = "";
    public static final String DEFAULT_BACKGROUND_URL = "";
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0;
    /**
     * Unsigned 32-bit on the wire but held in a signed Integer, so a wire value above
     * Integer.MAX_VALUE reads back as a negative number.
     */
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        tag = 1
    )
    public final Integer result_code;
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 2
    )
    public final String result_string;
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 3
    )
    public final String background_url;
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        tag = 32
    )
    public final ByteString attach_data;

    public ClientGetCurrentBackgroundUrlAns(Integer result_code, String result_string, String background_url, ByteString attach_data) {
        this(result_code, result_string, background_url, attach_data, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of tags this class does not recognise, so they survive a
     * decode and re-encode round trip; the four-argument form passes an empty ByteString.
     */
    public ClientGetCurrentBackgroundUrlAns(Integer result_code, String result_string, String background_url, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.background_url = background_url;
        this.attach_data = attach_data;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = this.result_code;
        builder.result_string = this.result_string;
        builder.background_url = this.background_url;
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof ClientGetCurrentBackgroundUrlAns)) {
            return false;
        } else {
            ClientGetCurrentBackgroundUrlAns o = (ClientGetCurrentBackgroundUrlAns)other;
            // Unknown fields are compared first, so two answers with identical known fields still
            // differ if only one kept extra tags from the wire.
            return !Internal.equals(this.unknownFields(), o.unknownFields())?false:(!Internal.equals(this.result_code, o.result_code)?false:(!Internal.equals(this.result_string, o.result_string)?false:(!Internal.equals(this.background_url, o.background_url)?false:Internal.equals(this.attach_data, o.attach_data))));
        }
    }

    public int hashCode() {
        // This is the hash cache inherited from Message, where zero means not yet computed, so an
        // answer whose hash really is zero is recomputed on each call.
        int result = this.hashCode;
        if(result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.result_code != null?this.result_code.hashCode():0);
            result = result * 37 + (this.result_string != null?this.result_string.hashCode():0);
            result = result * 37 + (this.background_url != null?this.background_url.hashCode():0);
            result = result * 37 + (this.attach_data != null?this.attach_data.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each part starts with ", " so the final replace can swap the first two characters for
        // the class name; if every field is null the builder is empty, replace clamps to length 0
        // and the result is the name followed by "{}".
        if(this.result_code != null) {
            builder.append(", result_code=");
            builder.append(this.result_code);
        }

        if(this.result_string != null) {
            builder.append(", result_string=");
            builder.append(this.result_string);
        }

        if(this.background_url != null) {
            builder.append(", background_url=");
            builder.append(this.background_url);
        }

        if(this.attach_data != null) {
            builder.append(", attach_data=");
            builder.append(this.attach_data);
        }

        return builder.replace(0, 2, "ClientGetCurrentBackgroundUrlAns{").append('}').toString();
    }

    private static final class ProtoAdapter_ClientGetCurrentBackgroundUrlAns extends ProtoAdapter<ClientGetCurrentBackgroundUrlAns> {
        ProtoAdapter_ClientGetCurrentBackgroundUrlAns() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetCurrentBackgroundUrlAns.class);
        }

        public int encodedSize(ClientGetCurrentBackgroundUrlAns value) {
            // Must match the bytes encode writes. For example, result_code 5 costs 2 bytes (key
            // 0x08 plus one varint byte), and a 3-byte attach_data costs 6, because the key for
            // tag 32 is (32 << 3) | 2 = 258, which needs two varint bytes, plus one length byte.
            return (value.result_code != null?ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code):0) + (value.result_string != null?ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string):0) + (value.background_url != null?ProtoAdapter.STRING.encodedSizeWithTag(3, value.background_url):0) + (value.attach_data != null?ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data):0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ClientGetCurrentBackgroundUrlAns value) throws IOException {
            if(value.result_code != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            }

            if(value.result_string != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            }

            if(value.background_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.background_url);
            }

            if(value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }

            // Unknown fields are written after all known ones, so a re-encoded answer may order
            // its tags differently from the bytes it was decoded from.
            writer.writeBytes(value.unknownFields());
        }

        public ClientGetCurrentBackgroundUrlAns decode(ProtoReader reader) throws IOException {
            ClientGetCurrentBackgroundUrlAns.Builder builder = new ClientGetCurrentBackgroundUrlAns.Builder();
            // The token must be passed back to endMessage after the loop so the reader leaves this
            // message's length-delimited scope; nextTag returns -1 once that scope is used up.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if(tag == -1) {
                    break;
                }

                switch(tag) {
                    case 1:
                        // A tag that appears twice overwrites the earlier value in the builder, so
                        // the last occurrence wins.
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.background_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Any other tag is read according to its own wire type and kept verbatim
                        // under that tag in the builder's unknown fields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }

            reader.endMessage(token);
            return builder.build();
        }

        /**
         * No field is marked redacted, so redaction only drops the unknown fields and keeps all
         * four values.
         */
        public ClientGetCurrentBackgroundUrlAns redact(ClientGetCurrentBackgroundUrlAns value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable counterpart of the message with public fields; each setter returns the builder for
     * chaining, and build performs no checks, so any subset of fields may stay null.
     */
    public static final class Builder extends Message.Builder<ClientGetCurrentBackgroundUrlAns, ClientGetCurrentBackgroundUrlAns.Builder> {
        public Integer result_code;
        public String result_string;
        public String background_url;
        public ByteString attach_data;

        public Builder() {
        }

        public ClientGetCurrentBackgroundUrlAns.Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public ClientGetCurrentBackgroundUrlAns.Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public ClientGetCurrentBackgroundUrlAns.Builder background_url(String background_url) {
            this.background_url = background_url;
            return this;
        }

        public ClientGetCurrentBackgroundUrlAns.Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        public ClientGetCurrentBackgroundUrlAns build() {
            // buildUnknownFields hands over whatever was collected by addUnknownField during
            // decode or copied in by newBuilder.
            return new ClientGetCurrentBackgroundUrlAns(this.result_code, this.result_string, this.background_url, this.attach_data, this.buildUnknownFields());
        }
    }
}
