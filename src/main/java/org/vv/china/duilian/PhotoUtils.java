package org.vv.china.duilian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Asks the album or the camera for a picture, and reads one back.
 */
public class PhotoUtils {
    private static final String TAG = PhotoUtils.class.getSimpleName();

    /**
     * Opens the album; the picked image's URI comes back as the result's data.
     */
    public static void openPic(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the camera, which writes its picture to the given URI.
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full picture to this URI, so the caller reads it
        // from there once the result arrives.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Gives the camera app read and write access to the caller's content URI for the picture.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The image behind the URI, or null when it can't be read.
     */
    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // decodeStream also returns null for data that is not an image, so callers get null
            // for unreadable and undecodable content alike.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e(TAG, "getBitmapFromUri " + uri, e);
            return null;
        }
    }
}
