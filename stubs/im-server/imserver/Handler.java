// Stand-in for the app's IM server (the real one is not available): one command's handler.
package imserver;

import com.squareup.wire.Message;

import java.io.IOException;

/** Handles one request command; registered with {@link ImServer#handle} / {@link ImServer#handlePublic}. */
public interface Handler {

    /**
     * The answer, sent back with command id + 1 (its result_code must be set), or null for no
     * answer. An IOException (a body that does not decode) is answered with result_code 2.
     */
    Message<?, ?> handle(Request request) throws IOException;
}
