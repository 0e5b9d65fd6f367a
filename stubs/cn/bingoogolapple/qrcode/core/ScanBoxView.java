// Stand-in for BGAQRCode's ScanBoxView: keeps the scan-box settings and the tip text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

/**
 * Draws nothing in this stub, unlike BGAQRCode's view, which paints the scan box.
 */
public class ScanBoxView extends View {
    private boolean onlyDecodeScanBoxArea;
    private String tipText = "";

    public ScanBoxView(Context context) {
        super(context);
    }

    public void setOnlyDecodeScanBoxArea(boolean only) {
        onlyDecodeScanBoxArea = only;
    }

    public boolean isOnlyDecodeScanBoxArea() {
        return onlyDecodeScanBoxArea;
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }
}
