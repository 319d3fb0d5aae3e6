/*
 * Shows a couplet, passed in as the serializable extra "dl", painted onto a template picture
 * bundled with the app. onCreate wires the toolbar, share and wallpaper buttons, then starts a
 * worker thread that runs drawImg and posts MSG_COMPLETE. The handler callback then puts the
 * bitmap into ivShow on the main thread. The bitmap field is shared by the worker, the handler,
 * both buttons and onDestroy, and a non-null ivShow drawable is the sign that drawing has
 * finished. Depending on whether drawing ended before the screen was left, onDestroy or the
 * handler recycles the bitmap.
 */
package org.vv.china.duilian;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import org.vv.business.GDTBanner;
import org.vv.business.ShareUtils;
import org.vv.vo.DL;

/**
 * @reason 显示页面
 */
public class ShowActivity extends AppCompatActivity {
    /**
     * Sent by the worker thread once drawImg has returned; only MyHandlerCallback reads it.
     */
    private static final int MSG_COMPLETE = 0x1000; //绘制完成
    Button btnWallpaper;
    ImageView ivShow;
    DL dl;
    /**
     * Written by drawImg on the worker thread; the main thread uses it only after MSG_COMPLETE has
     * been handled, with a non-null ivShow drawable as the check that drawing ended.
     */
    Bitmap bitmap;

    private Paint mPaint;

    /**
     * Built while the activity is constructed, so its callback runs on the main thread's looper,
     * where views may be touched.
     */
    Handler handler = new Handler(new MyHandlerCallback());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // requireNonNull fails fast if there is no action bar; setSupportActionBar just above
        // installed one, and the empty title leaves only the navigation icon.
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_left);
        // The arrow calls onBackPressed directly, which does not pass through onKeyDown, so it
        // finishes without the slide-right animation used there.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        //分享
        findViewById(R.id.btn_share).setOnClickListener(v -> {
            // Share and wallpaper wait until the drawn picture is shown.
            if (ivShow.getDrawable() == null) {
                return;
            }
            // The bitmap is saved through ShareUtils first, and whatever saveImage returns is
            // passed to share.
            new ShareUtils().share(ShowActivity.this, new ShareUtils().saveImage(this, bitmap));
        });

        //壁纸
        btnWallpaper = findViewById(R.id.btn_wallpaper);
        ivShow = findViewById(R.id.iv_show);

        // drawImg reads dl on the worker thread, so the extra has to be present and assigned
        // before the thread below starts.
        dl = (DL) getIntent().getSerializableExtra("dl");
        btnWallpaper.setOnClickListener(v->{
            //设置壁纸
            if (ivShow.getDrawable() == null) {
                return;
            }
            WallpaperManager manager = WallpaperManager.getInstance(ShowActivity.this);
            // From API 24 the overload with flags sets both the lock and the home screen; the null
            // crop rectangle uses the whole bitmap and true allows backup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK | WallpaperManager.FLAG_SYSTEM);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                try {
                    manager.setBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }

            // The toast shows only once setBitmap succeeded.
            Toast.makeText(ShowActivity.this,R.string.tip0, Toast.LENGTH_SHORT).show();
        });

        //使用异步绘制
        new Thread(() -> {
            // Decoding and drawing run off the main thread; the message goes out only after
            // drawImg returns, so the handler never sees a half-drawn bitmap.
            drawImg();
            handler.sendEmptyMessage(MSG_COMPLETE);
        }).start();

        new GDTBanner(this); //广告

    }


    /**
     * Decodes the template, paints the header across the top and the two lines as vertical
     * columns, one character per drawText call, and leaves the result in bitmap.
     */
    private void drawImg(){

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//构造一个画笔 抗锯齿
        mPaint.setTextSize(60);//字体大小
        mPaint.setColor(0xFFF3EF84);//采用的颜色
        mPaint.setTypeface(Commons.zt);//设定字体

        // With CENTER alignment each x is the horizontal middle of the text, so the header is
        // centred on the width and each column on 256 or 705.
        mPaint.setTextAlign(Paint.Align.CENTER);//进行居中操作
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 takes two bytes per pixel and keeps no alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = 1;
        try (InputStream in = ShowActivity.this.getClass().getClassLoader()
                .getResourceAsStream("org/vv/data/template0.jpg")) {
            // Decoded bitmaps are immutable unless asked otherwise, and Canvas needs a mutable
            // one, hence the mutable copy.
            bitmap = BitmapFactory.decodeStream(in, null, options).copy(Bitmap.Config.RGB_565, true);
        } catch (IOException e) {
            e.printStackTrace();
        }


        Canvas mCanvas = new Canvas(bitmap);//创建一个画布
        int x = mCanvas.getWidth() / 2;
        System.out.println(x + ":" + mCanvas.getHeight());
        int y = 105;
        mCanvas.drawText(dl.getH(), x, y, mPaint);
        String sentence = dl.getS();

        // Column characters start at baseline y 290; drawText treats y as the baseline.
        int baseY = 290;

        // Integer step that spreads the upper line over about 470 pixels; e.g. 7 characters give
        // 470 / 7 = 67, so baselines at 290, 357, and so on up to 692. getS() must not be empty,
        // since its length is the divisor.
        int spY = 470 / sentence.length();
        for (int i = 0; i < sentence.length(); i++) {
            mCanvas.drawText(sentence.substring(i,i+1), 256, baseY + i * spY, mPaint);
        }

        // The lower line reuses the upper line's step, so the two columns line up character by
        // character when their lengths match.
        for (int i = 0; i < dl.getX().length(); i++) {

            mCanvas.drawText(dl.getX().substring(i,i+1), 705, baseY + i *spY, mPaint);
        }

    }


    class MyHandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {

            // Runs on the main thread, after the worker has finished writing bitmap.
            switch (msg.what) {
                case MSG_COMPLETE:
                    // Drawing that ends after the screen was left frees its bitmap here.
                    if (isDestroyed()) {
                        bitmap.recycle();
                    } else {
                        ivShow.setImageBitmap(bitmap);
                    }
                    break;
            }
            // Returning true tells the Handler the message was consumed.
            return true;
        }
    }

    @Override
    protected void onDestroy() {

        // Recycling frees the pixel memory; the bitmap must not be used by views or sharing
        // afterwards. While the worker still draws into it, the handler frees it when it is done.
        if (ivShow.getDrawable() != null && !bitmap.isRecycled()) bitmap.recycle();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes with a slide-right animation; returning true keeps the default back
        // handling from also running.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            this.finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
}
