// Stand-in for the app's IM server (the real one is not available): upload tokens for the
// storage (the Qiniu stand-in, QiniuStandIn).
package imserver;

import com.telvivio.aoelailiao.protobuf.ClientGetFileUploadTokenAns;
import com.telvivio.aoelailiao.protobuf.ClientGetFileUploadTokenReq;

import java.io.IOException;

/** 1051 file upload token. */
final class UploadHandlers {

    /** file_sdk_type of Qiniu, the only storage served. */
    static final int SDK_QINIU = 1;
    /** Seconds an upload token stays valid. */
    static final int TOKEN_SECONDS = 3600;
    /** What a successful upload answers (the client reads error_code and url). */
    static final String RETURN_BODY = "{\"error_code\":0,\"url\":\"" + QiniuStandIn.url("$(key)") + "\"}";

    private UploadHandlers() {
    }

    static void register(ImServer server) {
        server.handle(1051, UploadHandlers::getFileUploadToken);
    }

    /**
     * When the bucket already holds a file with the request's etag, its URL (file_have_exist 1);
     * else a new upload token for the bucket, limited to the server's upload size.
     */
    private static ClientGetFileUploadTokenAns getFileUploadToken(Request r) throws IOException {
        ClientGetFileUploadTokenReq req = r.decode(ClientGetFileUploadTokenReq.ADAPTER);
        ClientGetFileUploadTokenAns.Builder ans = new ClientGetFileUploadTokenAns.Builder().file_sdk_type(SDK_QINIU);
        if (req.file_sdk_type == null || req.file_sdk_type != SDK_QINIU) {
            return ans.result_code(ImServer.PARAM_ERROR).result_string("不支持的存储类型").build();
        }
        if (req.file_etag == null || req.file_etag.isEmpty()) {
            return ans.result_code(ImServer.PARAM_ERROR).result_string("缺少文件标识").build();
        }
        int sizeLimit;
        synchronized (r.data) {
            ImData.StoredFile existing = r.data.fileByEtag(req.file_etag);
            if (existing != null) {
                return ans.result_code(ImServer.OK).file_have_exist(1).file_exist_url(QiniuStandIn.url(existing.key)).build();
            }
            sizeLimit = r.data.uploadSizeLimit;
        }
        return ans.result_code(ImServer.OK).file_have_exist(0)
                .file_upload_toke(r.server.storage.uploadToken(TOKEN_SECONDS, sizeLimit, RETURN_BODY)).build();
    }
}
