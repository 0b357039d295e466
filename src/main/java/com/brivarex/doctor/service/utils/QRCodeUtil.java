/*
 * Encodes text into a QR code bitmap with ZXing and paints each module in caller-chosen colours.
 * The short overload supplies UTF-8, error-correction level H, a margin of 2, and black on white.
 * Invalid input or an encoding failure yields null rather than an exception.
 */
package com.brivarex.doctor.service.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        return createQRCodeBitmap(content, width, height, "UTF-8",
                "H", "2", Color.BLACK, Color.WHITE);
    }

    public static Bitmap createQRCodeBitmap(String content, int width, int height,
                                            String characterSet, String errorCorrectionLevel, String margin,
                                            int colorBlack, int colorWhite) {
        // Null or empty content returns null before any encoding.
        if (TextUtils.isEmpty(content))
            return null;
        // Negative sizes return null. Zero is not rejected here and goes on to the encoder.
        if (width < 0 || height < 0)
            return null;
        try {
            // Each hint is added only when its string is non-empty, so an empty argument leaves
            // the encoder default in place.
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(characterSet))
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            if (!TextUtils.isEmpty(errorCorrectionLevel))
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            if (!TextUtils.isEmpty(margin))
                hints.put(EncodeHintType.MARGIN, margin);
            // The matrix is requested at exactly width by height, so it can be read one pixel per
            // cell.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                    width, height, hints);
            // Pixels are stored row by row: (x, y) lives at y*width+x. For example, with width
            // 200, the point (5, 2) is at index 405.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y))
                        pixels[y * width + x] = colorBlack;
                    else
                        pixels[y * width + x] = colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
