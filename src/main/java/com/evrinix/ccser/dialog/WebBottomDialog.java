/*
 * Bottom sheet for a long-pressed web image, offering two actions on the given bitmap: read a QR
 * code from it, or save it to the gallery. Both actions dismiss the sheet first. Decoded text is
 * passed to AppUtils.showQrcodeResult, and each failure is reported with a toast.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.evrinix.ccser.R;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.helper.ActivityUIHelper;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * 网页长按图片：识别图中二维码、保存图片
 */
public class WebBottomDialog extends Dialog {
    public WebBottomDialog(Context context, BaseFragment fragment, Bitmap bitmap) {
        super(context, R.style.MyWidget_ActionSheet);
        setContentView(R.layout.dialog_web_bottom);
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.img_distinguish).setOnClickListener(v -> {
            dismiss();
            String result = decode(bitmap);
            // null means that no readable code was found or that decoding failed.
            if (result == null) {
                ActivityUIHelper.toast("未识别到二维码", context);
            } else {
                AppUtils.showQrcodeResult(result, fragment);
            }
        });
        findViewById(R.id.img_preservation).setOnClickListener(v -> {
            dismiss();
            // insertImage returns null when the save fails; the title includes the current time in
            // milliseconds, so each save gets a distinct name.
            String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "crotg_" + System.currentTimeMillis(), null);
            ActivityUIHelper.toast(uri != null ? "图片已保存到相册" : "保存失败", context);
        });
    }

    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds one ARGB int per pixel, so a 200x300 image needs 60000 ints; the stride equals the
        // width because rows are packed.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
