package org.vv.business;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a picture as a JPEG in the app's files, behind the app's FileProvider, and shares it.
 */
public class ShareUtils {
    private static final String TAG = ShareUtils.class.getSimpleName();
    public static final String AUTHORITY = "org.vv.china.duilian.share.fileprovider";

    /**
     * Writes the bitmap to files/share.jpg; returns its content URI, or null when it can't be
     * written.
     */
    public Uri saveImage(Context context, Bitmap bitmap) {
        // The name is fixed, so each save overwrites the last picture and only one shared image is
        // ever kept.
        File file = new File(context.getFilesDir(), "share.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "saveImage", e);
            return null;
        }
        // The authority must match the app's FileProvider, and the files directory must be among
        // its paths, or getUriForFile throws.
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }

    /**
     * Sends the image through the system's chooser.
     */
    public void share(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the app the user picks read this content URI without any permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
