/*
 * Static helpers for the external storage root, free space, creating and deleting paths, opening a
 * file in another app, and converting bitmaps to and from files and Base64 strings. Failures are
 * reported as false, null or empty results, and compression errors are logged through AppLog.
 */
package com.qh.sj_books.common.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * SD 卡和文件工具
 */
public class AppFile {

    /**
     * SD 卡根目录
     */
    public static String getSDRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * SD 卡是否可用
     */
    public static boolean existSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * SD 卡可用空间，unit：0 字节，1 KB，2 MB，3 GB
     */
    public static long getAvailaleSize(int unit) {
        StatFs stat = new StatFs(getSDRootPath());
        // Each pass divides by 1024 and truncates. For example, 1,610,612,736 bytes with unit 3
        // gives 1. A unit of 0 or less skips the loop and returns bytes.
        long size = stat.getAvailableBytes();
        for (int i = 0; i < unit; i++) {
            size /= 1024;
        }
        return size;
    }

    /**
     * 文件或目录是否存在
     */
    public static boolean isFileExistSD(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * 创建目录（含上级目录）
     */
    public static boolean createPath(String path) {
        File file = new File(path);
        // Returns true when the path already exists, even if it exists as a file rather than a
        // directory.
        return file.exists() || file.mkdirs();
    }

    /**
     * 删除文件或目录（含其中的文件）
     */
    public static boolean delFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // Children are deleted first because File.delete fails on a non-empty directory; the
        // result reflects only the final delete of this file or directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delFile(child);
            }
        }
        return file.delete();
    }

    public static long getFileSize(File file) {
        return file.exists() ? file.length() : 0;
    }

    /**
     * 用系统中能打开该类型文件的应用打开文件，没有这样的应用时返回 false
     */
    public static boolean openFile(Context context, String filePath) {
        File file = new File(filePath);
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows starting the activity from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        // Checking resolveActivity first avoids the exception startActivity would throw when no
        // app handles the type.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * 读取图片，sampleSize 为缩小倍数
     */
    public static Bitmap getSdImageFile(String path, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sampleSize of 2 halves width and height, so the bitmap has a quarter of the pixels.
        // Returns null when the file cannot be decoded.
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 将图片保存为目录 path 下的 fileName
     */
    public static boolean savePicture(String path, String fileName, Bitmap bitmap) {
        createPath(path);
        return compressBitmapToFile(bitmap, new File(path, fileName), 100);
    }

    /**
     * 将图片按质量 quality 写入文件，.png 写为 PNG，其他写为 JPEG
     */
    public static boolean compressBitmapToFile(Bitmap bitmap, File file, int quality) {
        if (bitmap == null) {
            return false;
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // The format is chosen by file name, case-insensitively. PNG is lossless, so quality
            // only changes JPEG output.
            Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            boolean ok = bitmap.compress(format, quality, out);
            out.close();
            return ok;
        } catch (Exception e) {
            AppLog.Get().e(e);
            return false;
        }
    }

    /**
     * 图片转 Base64 字符串（PNG），图片为空时返回空字符串
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Base64.DEFAULT inserts line breaks into long output; base64ToBitmap decodes with the
        // same flag.
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Base64 字符串转图片，无法转换时返回 null
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null || base64.length() == 0) {
            return null;
        }
        try {
            // Malformed Base64 throws IllegalArgumentException and yields null; valid Base64 that
            // is not an image makes decodeByteArray return null.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
