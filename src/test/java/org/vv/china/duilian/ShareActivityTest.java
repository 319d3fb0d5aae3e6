/*
 * Renders the couplet poster through ShareActivity, started with the intent GenActivity sends from
 * its show button. The test reads real pixels of the preview and of the outputs, which NATIVE
 * graphics mode makes possible. Positions are in units of PER: the preview is 8 units wide, the
 * saved image 8 by 12 and the shared one 10 by 18. Each outside app the screen calls is played by
 * handing back the result it would return. These cover the colour dialogs, the album or camera
 * background and its crop, the saved document, the wallpaper and sharing.
 */
package org.vv.china.duilian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The couplet poster, opened from GenActivity's show button; the host's album, camera,
 * document picker and chooser are played by handing back what a user would pick.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {
    /**
     * Side of one grid unit in pixels; with 108 the preview is 864 wide and the saved image 864 by
     * 1296.
     */
    private static final int PER = 108;
    private ShareActivity activity;

    @Before
    public void setUp() throws ReflectiveOperationException {
        new ShowActivityTest().forgetFileProviderRoots();
        // Going through GenActivity builds ShareActivity from the same intent the app sends, not
        // from extras made by hand.
        GenActivity gen = Robolectric.buildActivity(GenActivity.class).setup().get();
        ((EditText) gen.findViewById(R.id.et_shanglian)).setText("天上春风");
        ((EditText) gen.findViewById(R.id.tv_xialian)).setText("地下秋雨");
        ((EditText) gen.findViewById(R.id.tv_hengpi)).setText("春风秋雨");
        gen.findViewById(R.id.btn_show2).performClick();
        Intent intent = shadowOf(gen).getNextStartedActivity();
        activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    static boolean near(int pixel, int color) {
        // Each colour channel must lie within 11 of the target, and alpha is ignored; a red of 200
        // matches a target of 190 but not one of 188.
        return Math.abs(Color.red(pixel) - Color.red(color)) < 12
                && Math.abs(Color.green(pixel) - Color.green(color)) < 12
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 12;
    }

    /**
     * Pixels of the given colour in the rectangle.
     */
    static int count(Bitmap bitmap, int left, int top, int right, int bottom, int color) {
        int n = 0;
        // Covers x from left up to but not including right, and the same for y; the left scroll
        // box PER..2PER by 3PER..11PER holds 108 × 864 = 93312 pixels.
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                n += near(bitmap.getPixel(x, y), color) ? 1 : 0;
            }
        }
        return n;
    }

    private Bitmap preview() {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv)).getDrawable()).getBitmap();
    }

    private int color(int id) {
        return activity.getResources().getColor(id);
    }

    private void pick(int buttonId, int radioId) {
        activity.findViewById(buttonId).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Bitmap before = preview();
        dialog.findViewById(radioId).performClick();
        // Choosing a radio button alone keeps the same preview bitmap; only OK redraws it and
        // closes the dialog.
        assertSame(before, preview());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void previewIsDrawnFromTheCoupletAndTheColourDialogsRedrawIt() {
        Bitmap preview = preview();
        assertEquals(PER * 8, preview.getWidth());
        // The area outside the paper has the dark background colour checked here.
        assertTrue(near(preview.getPixel(5, 5), 0xFF37474F));
        // banner paper in row 1, scrolls from row 3, characters in black on red0 paper
        assertTrue(near(preview.getPixel(PER * 2 + 3, PER + 3), color(R.color.red0)));
        assertTrue(near(preview.getPixel(PER + 3, PER * 3 + 3), color(R.color.red0)));
        assertTrue(near(preview.getPixel(PER * 6 + 3, PER * 11 - 3), color(R.color.red0)));
        // Over 100 black pixels in the left scroll and in the banner band show that characters
        // were drawn there.
        assertTrue(count(preview, PER, PER * 3, PER * 2, PER * 11, Color.BLACK) > 100);
        assertTrue(count(preview, PER * 2, PER, PER * 6, PER * 2, Color.BLACK) > 100);

        pick(R.id.btn_sel_dl, R.id.radio1);
        preview = preview();
        // After radio1 in the paper dialog, the scroll paper turns yellow0.
        assertTrue(near(preview.getPixel(PER + 3, PER * 3 + 3), color(R.color.yellow0)));
        pick(R.id.btn_sel_word_color, R.id.radio2);
        preview = preview();
        assertTrue(count(preview, PER, PER * 3, PER * 2, PER * 11, color(R.color.red0)) > 100);
        // After radio2 in the text colour dialog, the scroll's characters are red0 and no black
        // remains there.
        assertEquals(0, count(preview, PER, PER * 3, PER * 2, PER * 11, Color.BLACK));
    }

    /**
     * Plays the crop replacement for the crop request ShareActivity made, and hands back its
     * result; returns the cropped image.
     */
    private Bitmap crop() {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The request must name UCrop's activity; building that activity from the request gives an
        // OK result at once, which is passed back to ShareActivity.
        assertEquals(UCropActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity crop = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        ShadowActivity result = shadowOf(crop);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        shadowOf(activity).receiveResult(request.intent, result.getResultCode(), result.getResultIntent());
        // The cropped picture is read from the file behind the output URI in the crop result.
        return BitmapFactory.decodeFile(UCrop.getOutput(result.getResultIntent()).getPath());
    }

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void backgroundFromAlbumOrCameraIsCroppedIntoThePreview() throws IOException {
        activity.findViewById(R.id.btn_sel_bg).performClick();
        // Item 1 of the background list opens the album, item 0 the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            solid(300, 300, Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album answers with a file URI as the result's data, as a picker would.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Bitmap cropped = crop();
        // The 300 by 300 picture is cut to 200 by 300, a 2:3 shape.
        assertEquals(200, cropped.getWidth());
        assertEquals(300, cropped.getHeight());
        // The cropped picture becomes the poster background, seen at the preview's corner.
        assertTrue(near(preview().getPixel(5, 5), Color.GREEN));

        activity.findViewById(R.id.btn_sel_bg).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to the URI given in EXTRA_OUTPUT, so the test writes its picture there
        // and returns no data intent.
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            solid(1500, 1200, Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        cropped = crop();
        // The 1500 by 1200 picture also ends up 2:3, at 720 by 1080.
        assertEquals(720, cropped.getWidth());
        assertEquals(1080, cropped.getHeight());
        assertTrue(near(preview().getPixel(5, 5), Color.BLUE));
    }

    @Test
    public void cameraPictureIsCroppedWhenTheScreenWasRecreatedMeanwhile() throws IOException {
        // A separate controller is kept so that this screen can be recreated later in the test.
        ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class, activity.getIntent()).setup();
        activity = controller.get();
        activity.findViewById(R.id.btn_sel_bg).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            solid(300, 300, Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result reaches the recreated instance, which must still find the picture the earlier
        // instance asked the camera for.
        activity = controller.recreate().get();
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(200, crop().getWidth());
        assertTrue(near(preview().getPixel(5, 5), Color.BLUE));
    }

    @Test
    public void saveWallpaperAndShare() throws IOException {
        activity.findViewById(R.id.btn_save).performClick();
        ShadowActivity.IntentForResult save = shadowOf(activity).getNextStartedActivityForResult();
        // Saving asks for a document; the test answers with a file in the cache dir, and the JPEG
        // written there has the poster's size of 864 by 1296.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.intent.getAction());
        File document = new File(activity.getCacheDir(), "saved.jpg");
        shadowOf(activity).receiveResult(save.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        Bitmap saved = BitmapFactory.decodeFile(document.getPath());
        assertEquals(PER * 8, saved.getWidth());
        assertEquals(PER * 12, saved.getHeight());

        activity.findViewById(R.id.btn_wallpaper).performClick();
        // The wallpaper button toasts tip0 and sets the system wallpaper to the poster, whose left
        // scroll shows red0 at the preview's position.
        assertEquals(activity.getString(R.string.tip0), ShadowToast.getTextOfLatestToast());
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(PER * 12, wallpaper.getHeight());
        assertTrue(near(wallpaper.getPixel(PER + 3, PER * 3 + 3), color(R.color.red0)));

        activity.findViewById(R.id.btn_share).performClick();
        Bitmap shared = ShowActivityTest.sharedImage(activity);
        // The shared image is 1080 by 1944 with a white margin. Its red0 point lies one unit right
        // and one unit down of the preview's left scroll point, which fits a poster drawn at an
        // offset of PER.
        assertEquals(PER * 10, shared.getWidth());
        assertEquals(PER * 18, shared.getHeight());
        assertTrue(near(shared.getPixel(3, 3), Color.WHITE));
        assertTrue(near(shared.getPixel(PER * 2 + 3, PER * 4 + 3), color(R.color.red0)));
        assertTrue(near(shared.getPixel(PER * 7, PER * 15), Color.BLACK));
    }
}
