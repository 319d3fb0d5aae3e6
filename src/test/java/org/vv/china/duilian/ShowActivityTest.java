/*
 * Robolectric tests, drawn with native graphics, that open ShowActivity with a couplet, wait for
 * the image it renders, and sample pixel colours in regions of it using ShareActivityTest's near
 * and count helpers. The same image is then checked through the share chooser and as the
 * lock-screen wallpaper. A second test builds four screens and checks that each ad slot stays
 * empty while the screen stays open.
 */
package org.vv.china.duilian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.vv.business.ShareUtils;
import org.vv.vo.DL;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * The couplet on the template, and the banners that never have an ad.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowActivityTest {

    /**
     * FileProvider caches its roots in a static map, which outlives the per-test files directory
     * of a Robolectric sandbox.
     */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // Reads the private static field by name. If the library renames it, getDeclaredField
        // throws NoSuchFieldException, and every test here then fails in setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * The image behind the chooser's ACTION_SEND that the activity just started.
     */
    static Bitmap sharedImage(Activity activity) throws IOException {
        // getNextStartedActivity consumes the recorded intent and gives null when nothing was
        // started. In that case the next line throws, so this helper must be called once per share
        // click.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority check ties the stream to the app's FileProvider. Opening it through the
        // content resolver then proves the file behind it was actually written.
        assertEquals(ShareUtils.AUTHORITY, uri.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // decodeStream gives null when the bytes are not an image, so callers fail on getPixel
            // rather than here.
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Puts the couplet under the extra "dl", which the screens under test are given it by.
     */
    private static Intent with(Class<?> screen, DL dl) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("dl", dl);
    }

    @Test
    public void drawsTheCoupletOnTheTemplateThenSharesAndSetsWallpaper() throws IOException {
        ShowActivity activity = Robolectric.buildActivity(ShowActivity.class,
                with(ShowActivity.class, new DL("天上春风", "地下秋雨", "春风秋雨"))).setup().get();
        ImageView show = activity.findViewById(R.id.iv_show);
        // The image is set asynchronously. This loop idles the main looper for at most 500 rounds
        // and stops as soon as a drawable appears. If none arrives, getBitmap on the next line
        // throws.
        for (int i = 0; i < 500 && show.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        Bitmap bitmap = ((BitmapDrawable) show.getDrawable()).getBitmap();
        int template = 0xFF7B1010;
        int text = 0xFFF3EF84;
        // Pixel (5, 5) is a corner, so it must show the template's colour and no text.
        assertTrue(ShareActivityTest.near(bitmap.getPixel(5, 5), template));
        // 横批 centred about y 105, the 上联 at x 256 and the 下联 at x 705, from y 290
        assertTrue(ShareActivityTest.count(bitmap, 380, 50, 580, 110, text) > 50);
        assertTrue(ShareActivityTest.count(bitmap, 220, 230, 290, 650, text) > 100);
        assertTrue(ShareActivityTest.count(bitmap, 670, 230, 740, 650, text) > 100);
        // No text colour below y 660 in the left column, so the four characters of the 上联 end
        // above it.
        assertEquals(0, ShareActivityTest.count(bitmap, 220, 660, 290, 760, text));

        activity.findViewById(R.id.btn_share).performClick();
        // The shared file must be the rendered couplet, so its corner matches the template colour.
        assertTrue(ShareActivityTest.near(sharedImage(activity).getPixel(5, 5), template));

        activity.findViewById(R.id.btn_wallpaper).performClick();
        assertEquals(activity.getString(R.string.tip0), ShadowToast.getTextOfLatestToast());
        // The lock-screen wallpaper must have the rendered bitmap's width, which shows that this
        // bitmap was the one set.
        assertEquals(bitmap.getWidth(), shadowOf(WallpaperManager.getInstance(activity))
                .getBitmap(WallpaperManager.FLAG_LOCK).getWidth());
    }

    @Test
    public void bannersGetNoAdAndTheScreensGoOn() {
        DL dl = new DL("天上春风", "地下秋雨", "春风秋雨");
        Activity[] screens = {
                Robolectric.buildActivity(GenActivity.class).setup().get(),
                Robolectric.buildActivity(HistoryActivity.class).setup().get(),
                Robolectric.buildActivity(ShowActivity.class, with(ShowActivity.class, dl)).setup().get(),
                Robolectric.buildActivity(ShareActivity.class, with(ShareActivity.class, dl)).setup().get()};
        // Each screen must have an ll_ad container with no children, and must not have finished
        // while its ad was refused.
        for (Activity screen : screens) {
            ViewGroup ad = screen.findViewById(R.id.ll_ad);
            assertNotNull(ad);
            assertEquals(0, ad.getChildCount());
            assertTrue(!screen.isFinishing());
        }
    }
}
