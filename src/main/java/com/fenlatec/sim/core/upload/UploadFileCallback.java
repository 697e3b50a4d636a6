/*
 * Result hook for an upload: the URL on success, or an error number and text on failure.
 */
package com.fenlatec.sim.core.upload;

public interface UploadFileCallback {
    public void onUploadOk(String url);

    public void onUploadFail(int errorNo, String errorString);
}
