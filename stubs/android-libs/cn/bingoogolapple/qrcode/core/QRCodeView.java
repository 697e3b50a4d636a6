// Stand-in for BGAQRCode's scanner view (cn.bingoogolapple.qrcode.core.QRCodeView). The camera is
// a device that is not here: the camera methods do nothing and no scan result is ever delivered.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }

    public void startSpot() {
    }

    public void showScanRect() {
    }

    public void onDestroy() {
        delegate = null;
    }
}
