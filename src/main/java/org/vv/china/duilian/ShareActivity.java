/*
 * Builds a couplet poster in a bitmap and lets the user restyle it, save it, set it as wallpaper
 * or share it. genImage paints the background drawable over a grid of per-sized cells, then draws
 * solid strips and the couplet text laid out with StaticLayout, and shows the result in the
 * ImageView. Each change sets a field and calls genImage again: a strip or text colour chosen in a
 * dialog, or a new background from camera or album that UCrop has cropped to 2:3. The shared field
 * bitmap is what saving, the wallpaper and the share image read, so it must hold a poster from
 * genImage before they run.
 */
package org.vv.china.duilian;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.vv.business.GDTBanner;
import org.vv.business.ShareUtils;
import org.vv.vo.DL;

public class ShareActivity extends AppCompatActivity {

    /**
     * Request codes that tell the results in onActivityResult apart; the crop started through
     * UCrop comes back under UCrop.REQUEST_CROP, not REQUEST_CODE_CROP.
     */
    public static final int REQUEST_CODE_CAMERA = 256;
    public static final int REQUEST_CODE_CROP = 257;
    public static final int REQUEST_CODE_ALBUM = 258;
    public static final int REQUEST_CODE_FOR_SAVE_FILE = 261;


    /**
     * per is the grid cell in pixels and every size is a multiple of it: the poster is 8x12 cells
     * (864x1296), the share image 10x18 (1080x1944), a vertical strip 1x8 cells and the horizontal
     * strip 4x1.
     */
    int per = 108;
    int imageWidth = per * 8;
    int imageHeight = per * 12;
    int shareImageWidth = per * 10;
    int shareImageHeight = per * 18;
    int dlHWidth = per * 4;
    int dlHHeight = per * 1;
    int dlHeight = per * 8;
    /**
     * Row of the first vertical-strip cell; genImage always overwrites it with 2 or 3 before
     * drawing.
     */
    int dlTop = 3;

    Button btnSelBg, btnSelDl, btnShare, btnWordColor;
    ImageView iv;

    /**
     * Read from the intent in onCreate; genImage calls getS, getX and getH on it, so it must be
     * non-null before the first draw.
     */
    DL dl;
    Canvas canvas;
    Paint paint;
    TextPaint textPaint;
    TextPaint hTextPaint;
    /**
     * The latest poster, replaced on every genImage call; the save, wallpaper and share paths all
     * read this field.
     */
    Bitmap bitmap;
    Drawable dlBGDrawable;
    int dlBGColor;
    int dlFrontColor;
    Bitmap duiBitmap;
    Bitmap duiHPBitmap;


    /**
     * Fixed paths under the app files directory, so each capture or crop overwrites the previous
     * file.
     */
    File cameraImageFile;
    File cropImageFile;
    private Uri cameraImageUri;
    private Uri cropImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // The camera or album may outlive this screen: the temporary files have fixed names, and
        // the camera's Uri is kept across a recreation for its result.
        initTmpImageFile();
        // The camera writes to cameraImageUri while this activity may be recreated; restoring it
        // lets the REQUEST_CODE_CAMERA branch hand the same Uri to UCrop.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        }

        iv = findViewById(R.id.iv);
        btnSelBg = findViewById(R.id.btn_sel_bg);
        btnSelDl = findViewById(R.id.btn_sel_dl);
        btnShare = findViewById(R.id.btn_share);
        btnWordColor = findViewById(R.id.btn_sel_word_color);

        btnWordColor.setOnClickListener(view -> showSelWordColorDialog());

        btnSelBg.setOnClickListener(view -> {
            AlertDialog dlg = new AlertDialog.Builder(ShareActivity.this)
                    .setTitle("通过以下方式获取背景图片")
                    .setItems(new String[]{"拍照", "相册"}, (dialogInterface, which) -> {
                        switch (which) {
                            case 0:
                                takePhotoFromCamera();
                                break;
                            case 1:
                                takePhotoFromAlbum();
                                break;
                        }
                    }).create();
            dlg.show();
        });

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user picks the target document; the current bitmap is written to it later in
                // the REQUEST_CODE_FOR_SAVE_FILE branch of onActivityResult.
                Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_TITLE, "对联-" + SimpleDateFormat.getInstance().format(new Date()) + ".jpg");
                startActivityForResult(intent, REQUEST_CODE_FOR_SAVE_FILE);

            }
        });
        findViewById(R.id.btn_wallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWallPaper();
            }
        });
        btnSelDl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDLBGColorDialog();
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genShareImage();
            }
        });
        // Type 0 starts with red strips, any other value with white ones; the text starts black
        // either way and the background is the bg3 resource until a photo replaces it.
        dl = (DL) getIntent().getSerializableExtra("dl");
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            dlBGColor = getResources().getColor(R.color.red0);
            dlFrontColor = getResources().getColor(R.color.black);
        } else {
            dlBGColor = getResources().getColor(R.color.white);
            dlFrontColor = getResources().getColor(R.color.black);
        }
        dlBGDrawable = getResources().getDrawable(R.drawable.bg3);
        // Runs last because genImage needs dl, both colours, the drawable and iv already set.
        genImage();

        new GDTBanner(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    private void setWallPaper() {
        WallpaperManager wpm = WallpaperManager.getInstance(this);
        // Before Android 7.0 only the plain setBitmap overload exists; from 7.0 the flags set both
        // the home and lock screen, and the null crop hint uses the whole bitmap.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                wpm.setBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

        } else {
            try {
                wpm.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK | WallpaperManager.FLAG_SYSTEM);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        // The toast is shown only once setBitmap succeeded.
        Toast.makeText(this, R.string.tip0, Toast.LENGTH_SHORT).show();

    }

    private void takePhotoFromAlbum() {
        PhotoUtils.openPic(this, REQUEST_CODE_ALBUM);
    }

    private void takePhotoFromCamera() {
        //如果在Android7.0以上,使用FileProvider获取Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraImageUri = FileProvider.getUriForFile(this, "org.vv.china.duilian.share.fileprovider", cameraImageFile);
        } else {
            cameraImageUri = Uri.fromFile(cameraImageFile);
        }
        PhotoUtils.takePicture(this, cameraImageUri, REQUEST_CODE_CAMERA);
    }

    private void initTmpImageFile() {
        // The null checks keep File objects that already exist; the names never change, so each
        // run reuses the same two paths.
        if (cameraImageFile == null) {
            cameraImageFile = new File(getFilesDir(),
                    "/photo.jpg");
        }
        if (cropImageFile == null) {
            cropImageFile = new File(getFilesDir(),
                    "/crop_photo.jpg");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("", "" + requestCode);
        // Cancelled or failed results return at once, leaving the poster and the saved files
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                // The 2:3 ratio and 720x1080 cap match the 8x12-cell poster, so the crop fills it
                // without distortion; UCrop reports back under UCrop.REQUEST_CROP.
                cropImageUri =
                        Uri.fromFile(cropImageFile);
                UCrop.of(cameraImageUri, cropImageUri)
                        .withAspectRatio(2f, 3f)
                        .withMaxResultSize(720, 1080)
                        .start(this);
                break;
            case REQUEST_CODE_ALBUM:
                if (data == null) {
                    return;
                }
                Uri newUri = data.getData();
                // The picked image is first copied into tmp.jpg in the files directory and cropped
                // from that copy; if the copy fails, no crop is started.
                Uri originalUri = Uri.fromFile(new File(getFilesDir(), "tmp.jpg"));
                if (!copyFile(newUri, originalUri)) {
                    return;
                }
                cropImageUri =
                        Uri.fromFile(cropImageFile);
                UCrop.of(originalUri, cropImageUri)
                        .withAspectRatio(2f, 3f)
                        .withMaxResultSize(720, 1080)
                        .start(this);
                break;
            case UCrop.REQUEST_CROP:
                // The cropped bitmap becomes the background; genImage sets its bounds to the full
                // 864x1296 poster.
                Uri resultUri = UCrop.getOutput(data);
                Bitmap b = PhotoUtils.getBitmapFromUri(resultUri, this);
                dlBGDrawable = new BitmapDrawable(getResources(), b);
                genImage();
                break;

            case REQUEST_CODE_CROP:
                Bitmap b2 = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                dlBGDrawable = new BitmapDrawable(getResources(), b2);
                genImage();
                break;

            case REQUEST_CODE_FOR_SAVE_FILE:
                if (data != null) {
                    Uri saveUri = data.getData();
                    if (saveUri != null) {
                        // try-with-resources closes the stream; JPEG quality is 85, and only an
                        // IOException shows a message, while success is silent.
                        try (OutputStream out = getContentResolver().
                                openOutputStream(saveUri)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
                        } catch (IOException e) {
                            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Returns true only when both streams opened and the loop reached the end of the input; a null
     * stream or an IOException ends in false.
     */
    private boolean copyFile(Uri newUri, Uri originalUri) {
        try {
            try (InputStream input = getContentResolver().
                    openInputStream(newUri); OutputStream output = getContentResolver().
                    openOutputStream(originalUri)) {
                final byte[] buffer = new byte[8 * 1024];
                if (input != null && output != null) {
                    int read;
                    // The loop ends when read returns 0 or -1, and each pass writes just the bytes
                    // read into the 8 KB buffer.
                    while ((read = input.read(buffer)) > 0) {
                        output.write(buffer, 0, read);
                    }
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Rebuilds everything from the fields (colours, drawable, dl), so callers only change a field
     * and call this; RGB_565 has no alpha, so the poster is always opaque.
     */
    private void genImage() {
        bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.RGB_565);
        canvas = new Canvas(bitmap);

        //背景图片
        dlBGDrawable.setBounds(0, 0, imageWidth, imageHeight);
        dlBGDrawable.draw(canvas);

        //生成对联的背景
        duiBitmap = createBitmapFromColor(dlBGColor, per, dlHeight);
        duiHPBitmap = createBitmapFromColor(dlBGColor, dlHWidth, dlHHeight);

        //计算字体大小
        int ts1 = (int) (per * 0.6);
        // The length is taken after removing the label prefix, so only the couplet characters
        // count; the lower line uses this same size and spacing.
        int s1 = dl.getS().replace("上联：", "").length();
        float lineSplit = (8 - s1 * 0.6f) * 1f / (s1 - 1) + 1f;
        int ts2 = dlHeight / s1;
        int textSize2 = (ts2 > ts1) ? ts1 : ts2; //取最小值

        if (!TextUtils.isEmpty(dl.getH())) {
            // Size for the horizontal line is the smaller of 75 (108*0.7) and 864 over its length;
            // a 4-character line gives 216, so 75 is used.
            int ts3 = dlHeight / dl.getH().replace("横批：", "").length();
            int textSize3 = (int) (per * 0.7);
            int textSize33 = (ts3 > textSize3) ? textSize3 : ts3; //取最小值
            //横批画笔
            hTextPaint = new TextPaint();
            hTextPaint.setColor(dlFrontColor);
            hTextPaint.setAntiAlias(true);
            hTextPaint.setTextAlign(Paint.Align.CENTER);
            hTextPaint.setTextSize(textSize33);
            hTextPaint.setTypeface(Commons.zt);

        }

        //对联画笔
        textPaint = new TextPaint();
        textPaint.setColor(dlFrontColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize2);
        textPaint.setTypeface(Commons.zt);
        // Wrapping width is one glyph wide, so StaticLayout puts one character per line and the
        // couplet reads top to bottom.
        int dlWidth = (int) (textPaint.measureText("宽"));

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(dlBGColor);

        //从第几格开始绘制
        if (TextUtils.isEmpty(dl.getH())) {
            // Without a horizontal line the strips take rows 2–10; with one they move down to rows
            // 3–11 and the horizontal strip sits in row 1.
            dlTop = 2;
        } else {
            dlTop = 3;
            //画横批背景
            canvas.drawBitmap(duiHPBitmap, per * 2, per, paint);
            //画横批
            StaticLayout sl = new StaticLayout(dl.getH().replace("横批：", ""), hTextPaint,
                    dlHWidth /* The max line width */, Layout.Alignment.ALIGN_NORMAL,
                    1.0f, 0.0f, false);
            int x = per * 4;
            // Centres the text block vertically in the one-cell-high strip.
            int y = per + (dlHHeight - sl.getHeight()) / 2;

            canvas.save();
            canvas.translate(x, y);
            sl.draw(canvas);
            canvas.restore();

        }

        //画上联背景
        canvas.drawBitmap(duiBitmap, per, per * dlTop, paint);
        //画下联背景
        canvas.drawBitmap(duiBitmap, per * 6, per * dlTop, paint);
        //画上联
        StaticLayout sl1 = new StaticLayout(dl.getS().replace("上联：",""), textPaint,
                dlWidth /* The max line width */, Layout.Alignment.ALIGN_NORMAL,
                lineSplit, 0.0f, false);
        // 1.5 cells (162 px) is the centre of the left strip, which spans 108–216; the right strip
        // spans 648–756, centre 702 = per*6.5.
        int x = (int) (per * 1.5f);
        // Centres the laid-out column within the 8-cell strip height, starting at row dlTop.
        int y = per * dlTop + (dlHeight - sl1.getHeight()) / 2;

        canvas.save();
        canvas.translate(x, y);
        sl1.draw(canvas);
        canvas.restore();


        //画下联
        StaticLayout sl2 = new StaticLayout(dl.getX().replace("下联：",""), textPaint,
                dlWidth /* The max line width */, Layout.Alignment.ALIGN_NORMAL,
                lineSplit, 0.0f, false);
        int x2 = (int) (per * 6.5f);
        int y2 = per * dlTop + (dlHeight - sl2.getHeight()) / 2;

        canvas.save();
        canvas.translate(x2, y2);
        sl2.draw(canvas);
        canvas.restore();

        // Only the ImageView is updated here; the saved, wallpaper and shared images read bitmap
        // when their action runs.
        iv.setImageBitmap(bitmap);

    }

    /**
     * Places the 864x1296 poster at (108,108) on a white 1080x1944 canvas, so it fills rows 1–12;
     * rows 14–16 hold the caption on the left and the QR image on the right.
     */
    private void genShareImage() {
        Bitmap shareBitmap = Bitmap.createBitmap(shareImageWidth, shareImageHeight,
                Bitmap.Config.RGB_565);
        Canvas shareCanvas = new Canvas(shareBitmap);
        shareCanvas.drawColor(getResources().getColor(android.R.color.white));
        shareCanvas.drawBitmap(bitmap, per, per, null);

        //画文字
        // 添加文本
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(getResources().getColor(R.color.black));
        textPaint.setTextSize(60f);
        // Caption wraps at 4 cells (432 px) with 60 px text and 1.5 line spacing.
        StaticLayout sl = new StaticLayout("扫码体验AI对联",
                textPaint, per * 4 /* The max line width */,
                Layout.Alignment.ALIGN_NORMAL,
                1.5f, 0.0f, true);
        shareCanvas.save();
        // 文字在三格高度内垂直居中
        int y = (per * 3 - sl.getHeight()) / 2;
        shareCanvas.translate(per, per * 14 + y);
        sl.draw(shareCanvas);
        shareCanvas.restore();

        //画二维码
        Bitmap qr = BitmapFactory.decodeResource(getResources(), R.drawable.qrcode500);
        Rect src = new Rect(0, 0, qr.getWidth(), qr.getHeight());
        // The QR resource is scaled from its full size into a 324x324 square at cells 6–8 of rows
        // 14–16.
        Rect rect = new Rect(per * 6, per * 14, per * 6 + per * 3, per * 14 + per * 3);
        shareCanvas.drawBitmap(qr, src, rect, null);

        shareImage(shareBitmap);


    }

    /**
     * Passes the Uri returned by saveImage straight to share.
     */
    private void shareImage(Bitmap shareBitmap) {

        Uri uri = new ShareUtils().saveImage(ShareActivity.this, shareBitmap);
        new ShareUtils().share(this, uri);

    }

    /**
     * Back closes the screen with the slide-right animation and consumes the key; other keys go to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Returns a width x height bitmap filled with one colour; genImage uses it for the strip
     * backgrounds.
     */
    public Bitmap createBitmapFromColor(int bgColor, int width, int height) {
        Paint paint = new Paint();
        paint.setColor(bgColor);
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(b);
        c.drawRect(0, 0, width, height, paint);
        return b;
    }

    /**
     * The dialog is shown before its custom view is set, then its window width is set to 80% of
     * the screen; dlBGColor changes only on OK, so closing the dialog any other way keeps the
     * current colour.
     */
    public void showDLBGColorDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        alertDialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_dl_bg_color, null);
        RadioGroup rgp = view.findViewById(R.id.rgp);
        TextView tvExample = view.findViewById(R.id.tv_example);
        TextView tv = view.findViewById(R.id.tv);
        RadioButton rb0 = view.findViewById(R.id.radio0);
        RadioButton rb1 = view.findViewById(R.id.radio1);
        RadioButton rb2 = view.findViewById(R.id.radio2);
        tvExample.setTextColor(dlFrontColor);

        tvExample.setBackgroundColor(dlBGColor);
        // Preselects by comparing with red0 and yellow0; any other colour, white included, checks
        // the third button.
        if (dlBGColor == getResources().getColor(R.color.red0)) {
            rb0.setChecked(true);
        } else if (dlBGColor == getResources().getColor(R.color.yellow0)) {
            rb1.setChecked(true);
        } else {
            rb2.setChecked(true);
        }


        rgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View rb = group.findViewById(checkedId);
                // Only a change from a pressed button updates the preview; the preview itself
                // never touches the fields.
                if (rb != null && rb.isPressed()) {

                    if (checkedId == R.id.radio0) {
                        tvExample.setBackgroundColor(getResources().getColor(R.color.red0));
                    } else if (checkedId == R.id.radio1) {
                        tvExample.setBackgroundColor(getResources().getColor(R.color.yellow0));
                    } else {
                        tvExample.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }

            }
        });
        Button btnOk = view.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the checked choice and redraws the poster with it.
                if (rb0.isChecked()) {
                    dlBGColor = getResources().getColor(R.color.red0);
                } else if (rb1.isChecked()) {
                    dlBGColor = getResources().getColor(R.color.yellow0);
                } else {
                    dlBGColor = getResources().getColor(R.color.white);
                }
                genImage();
                alertDialog.dismiss();
            }
        });

        alertDialog.setContentView(view);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (metrics.widthPixels * 0.8f);    //宽度为屏幕宽度的80%
        alertDialog.getWindow().setAttributes(p);     //设置生效
    }

    /**
     * Same flow as the strip-colour dialog, but for the text colour: black, yellow0, or red0 for
     * any other value.
     */
    public void showSelWordColorDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        alertDialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sel_word_color, null);
        TextView tvExample = view.findViewById(R.id.tv_example);
        RadioGroup rgp = view.findViewById(R.id.rgp);
        RadioButton rb0 = view.findViewById(R.id.radio0);
        RadioButton rb1 = view.findViewById(R.id.radio1);
        RadioButton rb2 = view.findViewById(R.id.radio2);

        tvExample.setBackgroundColor(dlBGColor);
        tvExample.setTextColor(dlFrontColor);
        if (dlFrontColor == getResources().getColor(R.color.black)) {
            rb0.setChecked(true);
        } else if (dlFrontColor == getResources().getColor(R.color.yellow0)) {
            rb1.setChecked(true);
        } else {
            rb2.setChecked(true);
        }


        rgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View rb = group.findViewById(checkedId);
                //**判断只有在RadioButton处于被按下的状态的时候才执行函数**
                if (rb != null && rb.isPressed()) {

                    if (checkedId == R.id.radio0) {
                        tvExample.setTextColor(getResources().getColor(R.color.black));
                    } else if (checkedId == R.id.radio1) {
                        tvExample.setTextColor(getResources().getColor(R.color.yellow0));
                    } else {
                        tvExample.setTextColor(getResources().getColor(R.color.red0));
                    }
                }

            }
        });
        Button btnOk = view.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the text colour and redraws; both paints in genImage take dlFrontColor,
                // so the upper, lower and horizontal lines change together.
                if (rb0.isChecked()) {
                    dlFrontColor = getResources().getColor(R.color.black);
                } else if (rb1.isChecked()) {
                    dlFrontColor = getResources().getColor(R.color.yellow0);
                } else {
                    dlFrontColor = getResources().getColor(R.color.red0);
                }
                genImage();
                alertDialog.dismiss();
            }
        });

        alertDialog.setContentView(view);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (metrics.widthPixels * 0.8f);    //宽度为屏幕宽度的80%
        alertDialog.getWindow().setAttributes(p);     //设置生效
    }

}
