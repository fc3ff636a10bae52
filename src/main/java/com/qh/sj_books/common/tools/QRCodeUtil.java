/*
 * Encodes text as a QR code bitmap with high error correction, draws an optional logo in the
 * centre, and saves the result as an image under a fixed folder on external storage. Any failure
 * is logged and reported as false.
 */
package com.qh.sj_books.common.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成：中间带图标，保存为 SD 卡上的图片
 */
public class QRCodeUtil {
    /**
     * Computed once when the class loads, from the external storage root at that moment.
     */
    private static final String QR_PATH = AppFile.getSDRootPath() + "/QuickHigh/QR/";

    /**
     * 二维码图片的保存路径
     */
    public static String getQrFilePath(String fileName) {
        return QR_PATH + fileName;
    }

    /**
     * 生成 content 的二维码（宽 width、高 height，logo 不为空时画在中间），保存到 getQrFilePath(fileName)
     */
    public static boolean createQRImage(String content, int width, int height, Bitmap logo, String fileName) {
        try {
            if (content == null || content.length() == 0) {
                return false;
            }
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 高容错，中间的图标不影响识别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A margin of 1 keeps a one-module quiet zone around the code.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row at index y*width + x, the layout setPixels
                    // expects with stride width.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null) {
                // The logo is scaled into a centred square one fifth of the shorter side. For
                // 500x500 it is 100 px at (200, 200). High error correction lets the code be read
                // despite this covered area.
                int size = Math.min(width, height) / 5;
                int left = (width - size) / 2;
                int top = (height - size) / 2;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
            }
            // The folder is created before writing. The saved format follows the file name's
            // extension in compressBitmapToFile.
            AppFile.createPath(QR_PATH);
            return AppFile.compressBitmapToFile(bitmap, new File(getQrFilePath(fileName)), 100);
        } catch (Exception e) {
            AppLog.Get().e(e);
            return false;
        }
    }
}
