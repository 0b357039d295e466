/*
 * Saves pictures, videos and bitmaps into the shared media collections through MediaStore. Each
 * save first inserts a row with a display name, MIME type and, from Android Q, a relative folder,
 * then writes bytes through the content URI that the insert returns. The file savers copy either a
 * caller-supplied stream or the file itself and return a boolean. saveBitmap compresses to JPEG
 * and returns a path built by getFile. Failures are logged and turn into false or null rather than
 * exceptions.
 */
package com.brivarex.doctor.service.app.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.brivarex.doctor.service.utils.DateUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * @Description 保存文件
 */
public class StoreUtils {

    private StoreUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * With no stream given, the file's own contents are copied.
     */
    public static boolean savePictureFile(Context context, File file) {
        return savePictureFile(context, file, null);
    }

    /**
     * When stream is not null, its bytes are written and file supplies only the display name and
     * date. saveFile closes the stream once an output descriptor has been opened.
     */
    public static boolean savePictureFile(Context context, File file, InputStream stream) {
        if (file == null) {
            return false;
        }

        Uri url = insertFileIntoMediaStore(context, file, true);
        return saveFile(context, file, stream, url);
    }

    public static boolean saveVideoFile(Context context, File file) {
        return saveVideoFile(context, file, null);
    }

    public static boolean saveVideoFile(Context context, File file, InputStream stream) {
        if (file == null) {
            return false;
        }

        Uri url = insertFileIntoMediaStore(context, file, false);
        return saveFile(context, file, stream, url);
    }

    /**
     * The order matters. A null URL means the MediaStore insert failed, and the output descriptor
     * is opened before the source. So when the source file is missing, the already opened output
     * is closed and false is returned.
     */
    private static boolean saveFile(Context context, File file, InputStream stream, Uri url) {
        if (url == null) {
            Timber.e("url is null");
            return false;
        }

        Timber.i("saveFile: %s", file.getName());
        ParcelFileDescriptor parcelFileDescriptor = null;
        ContentResolver resolver = context.getContentResolver();
        try {
            parcelFileDescriptor = resolver.openFileDescriptor(url, "w");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (parcelFileDescriptor == null) {
            Timber.e("parcelFileDescriptor is null");
            return false;
        }

        // AutoCloseOutputStream closes the descriptor together with the stream, so closing
        // outputStream is enough.
        FileOutputStream outputStream = new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor);
        //原文件
        if (stream == null) {
            try {
                stream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                Timber.e(e.toString());
                try {
                    outputStream.close();
                } catch (IOException e1) {
                    Timber.e(e1.toString());
                }
                return false;
            }
        }

        try {
            copy(stream, outputStream);
        } catch (IOException e) {
            Timber.e(e.toString());
            return false;
        } finally {
            try {
                outputStream.close();
            } catch (IOException e) {
                Timber.e(e.toString());
            }
            try {
                stream.close();
            } catch (IOException e) {
                Timber.e(e.toString());
            }
        }

        return true;
    }

    private static void copy(InputStream input, OutputStream output) throws IOException {
        // Copies in 4096-byte chunks until read returns -1, then flushes. An empty input writes
        // nothing but still counts as success.
        byte[] buffer = new byte[4096];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
        output.flush();
    }

    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            Timber.e("bitmap is null");
            return null;
        }

        // The File is never written directly; it supplies the display name and the path returned
        // to the caller.
        File file = getFile(true);
        Uri url = insertFileIntoMediaStore(context, file, true);
        if (url == null) {
            Timber.e("uri is null");
            return null;
        }

        Timber.i("saveFile: %s", file.getName());
        ContentResolver resolver = context.getContentResolver();

        OutputStream stream = null;
        try {
            stream = resolver.openOutputStream(url);
            if (stream != null) {
                // JPEG at quality 90; if compress returns false, the method gives up and returns
                // null.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)) {
                    Timber.e("fail: compress");
                    return null;
                }
                stream.flush();
            }
        } catch (IOException e) {
            Timber.e("fail: %s", e.getCause());
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    Timber.e("fail in close: %s", e.getCause());
                }
            }
        }
        return file.getPath();
    }

    private static Uri insertFileIntoMediaStore(Context context, File file, boolean isImage) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, isImage ? "image/jpeg" : "video/mp4");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q the row records the file's last-modified time, or the current time
            // when the file does not exist yet, as with a fresh name from getFile.
            values.put(MediaStore.MediaColumns.DATE_TAKEN, file.exists() ? file.lastModified() : System.currentTimeMillis());
            if (isImage) {
                // Images go into a subfolder of Pictures and videos into one of Movies; before Q
                // no relative path is set.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "jambo");
            } else {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + File.separator + "jambo");
            }
        }

        Uri url = null;
        try {
            // A failed insert is caught and logged, leaving null for callers to check.
            url = context.getContentResolver().insert(isImage
                            ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }

    public static File getFile(boolean isImage) {
        String fileName;

        // From Q the path matches the image relative path used in the insert; before Q the name
        // sits directly in the public Pictures folder. Video names are placed under Pictures as
        // well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    + File.separator + "jambo" + File.separator + getFileName(isImage);
        } else {
            fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    + File.separator + getFileName(isImage);
        }

        return new File(fileName);
    }

    public static String getFileName(boolean isImage) {
        String timeStamp = DateUtils.timeStamp();
        String date = DateUtils.timeStamp2Date(timeStamp, "yyyyMMdd");
        // Names join the date and the raw timestamp from DateUtils, in the form
        // IMG_<yyyyMMdd>_<timestamp>.jpg, so two names differ whenever their timestamps do.
        return isImage ? "IMG_" + date + "_" + timeStamp + ".jpg"
                : "Video_" + date + "_" + timeStamp + ".mp4";
    }

}
