/*
 * Lets the user fetch xialian candidates for a typed shanglian from a remote web service, then
 * hengpi candidates for the pair, and save or share the result. Each button tap posts JSON through
 * OkHttp asynchronously. The callbacks run on OkHttp threads, parse the reply into a new list and
 * post it through the handler. The handler callback runs on the main thread, closes the spinner
 * and shows a choice list whose pick fills a text box and enables the next buttons. Save appends
 * an entry to save.xml through CacheService, and the history screen, opened for a result, can fill
 * all three boxes back.
 */
package org.vv.china.duilian;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.vv.business.AlertList;
import org.vv.business.CacheService;
import org.vv.business.GDTBanner;
import org.vv.business.NetworkDetector;
import org.vv.vo.DL;

/**
 * 创作UI
 */
public class GenActivity extends AppCompatActivity {
    private static final String TAG = GenActivity.class.getSimpleName();
    OkHttpClient client;
    Button btnSave;
    Button btnHistory;
    Button btnXialian;
    Button btnHengpi;
    EditText etShanglian;
    EditText etXialian;
    EditText etHengpi;
    Button btnShow2;
    ProgressDialog progressDialog;
    /**
     * Message codes the handler switches on: the two reply codes carry a List<String> in obj,
     * while ERROR carries nothing.
     */
    private static final int GET_XIALIAN = 0x1000;
    private static final int GET_HENGPI = 0x1001;
    private static final int ERROR = 0x1005;
    private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();
    /**
     * The last values read from the boxes or picked. The hengpi request reads shanglian from this
     * field, not from the box, so it uses whatever the xialian tap, save or a history pick last
     * stored.
     */
    String shanglian, xialian, hengpi;
    /**
     * Built while the activity is created on the main thread, so the callback runs on the main
     * looper; OkHttp callbacks post here because only the main thread may touch views.
     */
    Handler handler = new Handler(new MyHandlerCallback());

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_left);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // A connect or write past 10 seconds, or a read past 20, fails the call with an
        // IOException, which reaches onFailure and becomes ERROR.
        client = new OkHttpClient()
                .newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.tip3));
        progressDialog.setCanceledOnTouchOutside(false);

        btnHistory = findViewById(R.id.btn_history);
        btnXialian = findViewById(R.id.btn_xialian);
        btnHengpi = findViewById(R.id.btn_hengpi);
        btnSave = findViewById(R.id.btn_save);
        etShanglian = findViewById(R.id.et_shanglian);
        etXialian = findViewById(R.id.tv_xialian);
        etHengpi = findViewById(R.id.tv_hengpi);
        btnShow2 = findViewById(R.id.btn_show2);

        // Hengpi, save and share start disabled. A chosen xialian, a chosen hengpi, the text
        // watchers or a loaded history entry enable them later.
        btnHengpi.setEnabled(false);
        btnSave.setEnabled(false);
        btnShow2.setEnabled(false);
        // The shared DL is built from the current box text, not from the fields, so hand edits
        // made after a pick are included.
        btnShow2.setOnClickListener(view -> {
            Intent intent = new Intent(GenActivity.this, ShareActivity.class);
            intent.putExtra("dl", new DL(etShanglian.getText().toString(), etXialian.getText().toString(),
                    etHengpi.getText().toString()));
            startActivity(intent);
            overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
        });

        btnHistory.setOnClickListener(view -> {
            Intent intent = new Intent(GenActivity.this, HistoryActivity.class);
            // The chosen entry comes back in onActivityResult under this request code.
            startActivityForResult(intent, REQUEST_CODE_HISTORY_SEL);
            overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
        });
        //查询下联
        btnXialian.setOnClickListener(view -> {
            if (!NetworkDetector.detect(GenActivity.this)) {
                Toast.makeText(GenActivity.this, R.string.tip4, Toast.LENGTH_SHORT).show();
                return;
            }
            // Each request fills a list of its own on an OkHttp thread and hands it on with its
            // reply, so a second tap before the first reply cannot mix both results.
            List<String> xialians = new ArrayList<>();
            shanglian = etShanglian.getText().toString();
            // An empty shanglian, or one longer than 10 chars, shows tip5 and sends nothing.
            // length() counts UTF-16 units, so a character outside the BMP counts as two.
            if (!"".equals(shanglian) && shanglian.length() <= 10) {
                progressDialog.show();
                System.out.println(shanglian.length() + ":" + shanglian);
                // xialianLocker gets one "0" per char of the shanglian: a 7-char input gives
                // "0000000".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < shanglian.length(); i++) {
                    sb.append("0");
                }
                // JSONObject.quote escapes quotes and backslashes in the typed text, so the input
                // cannot break the hand-built JSON.
                String json = "{\"shanglian\":" + JSONObject.quote(shanglian) + ",\"xialianLocker\":\""
                        + sb.toString() + "\",\"isUpdate\":false}";
                RequestBody body = RequestBody.create(json, JSON);
                Log.d(TAG, json);
                Request request = new Request.Builder()
                        .url("http://couplet.msra.cn/app/CoupletsWS_V2.asmx/GetXiaLian")
                        .addHeader("Content-Type", "application/json; charset=UTF-8")
                        .addHeader("user-agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (" +
                                "KHTML, like Gecko) Chrome/86.0.4240.75 Safari/537.36")
                        .post(body)
                        .build();
                // enqueue returns at once and runs the callbacks on an OkHttp thread, so neither
                // callback touches views directly.
                client.newCall(request)
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure (Call call, IOException e) {
                                handler.sendEmptyMessage(ERROR);
                            }

                            @Override
                            public void onResponse (Call call, Response response) throws IOException {
                                // Only status 200 is parsed. Any other code closes the response
                                // and reports ERROR.
                                if (response.code() == 200) {
                                    // string() reads the whole body and closes it.
                                    String json = response.body().string();
                                    System.out.println(json);
                                    try {
                                        JSONObject object = new JSONObject(json);
                                        // The payload sits under "d". A missing "d", or a set
                                        // without XialianCandidates, throws JSONException and ends
                                        // in ERROR.
                                        JSONObject d = object.getJSONObject("d");
                                        // Well-known sets are read first, then system-generated
                                        // ones. The contains check drops repeats across both and
                                        // keeps first-seen order: ["A","B"] then ["B","C"] gives
                                        // [A, B, C].
                                        if (d.has("XialianWellKnownSets") && !d.isNull("XialianWellKnownSets")) {
                                            JSONArray arr = d.getJSONArray("XialianWellKnownSets");
                                            for (int i = 0; i < arr.length(); i++) {
                                                JSONArray arr2 = arr.getJSONObject(i).getJSONArray("XialianCandidates");
                                                for (int j = 0; j < arr2.length(); j++) {
                                                    String xl = arr2.getString(j);
                                                    if (!xialians.contains(xl)) {
                                                        xialians.add(xl);
                                                    }
                                                }
                                            }
                                        }
                                        if (d.has("XialianSystemGeneratedSets") && !d.isNull("XialianSystemGeneratedSets")) {
                                            JSONArray arr = d.getJSONArray("XialianSystemGeneratedSets");
                                            for (int i = 0; i < arr.length(); i++) {
                                                JSONArray arr2 = arr.getJSONObject(i).getJSONArray("XialianCandidates");
                                                for (int j = 0; j < arr2.length(); j++) {
                                                    String xl = arr2.getString(j);
                                                    if (!xialians.contains(xl)) {
                                                        xialians.add(xl);
                                                    }
                                                }
                                            }
                                        }
                                    } catch (JSONException e) {
                                        // A reply that fails to parse ends with the error alone.
                                        handler.sendEmptyMessage(ERROR);
                                        return;
                                    }
                                    // The list can be empty when neither key is present; the
                                    // handler still opens the choice list with it.
                                    handler.obtainMessage(GET_XIALIAN, xialians).sendToTarget();
                                } else {
                                    response.close();
                                    handler.sendEmptyMessage(ERROR);
                                }
                            }
                        });
            } else {
                Toast.makeText(GenActivity.this, R.string.tip5, Toast.LENGTH_SHORT).show();
            }
        });
        //查询横批
        btnHengpi.setOnClickListener(view -> {
            if (!NetworkDetector.detect(GenActivity.this)) {
                Toast.makeText(GenActivity.this, R.string.tip4, Toast.LENGTH_SHORT).show();
                return;
            }
            List<String> hengpis = new ArrayList<>();
            xialian = etXialian.getText().toString();
            // Only the xialian box is checked here. An empty value or one over 10 chars shows tip6
            // and sends nothing.
            if (!"".equals(xialian) && xialian.length() <= 10) {
                progressDialog.show();
                String json = "{\"shanglian\":" + JSONObject.quote(shanglian) + ",\"xialian\":" + JSONObject.quote(xialian) + "}";
                // The static create is inherited from RequestBody, so this sends the JSON string
                // as the body with a JSON media type, not form fields.
                RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                Request request = new Request.Builder()
                        .url("http://couplet.msra.cn/app/CoupletsWS_V2.asmx/GetHengPi")
                        .addHeader("Content-Type", "application/json; charset=UTF-8")
                        .addHeader("user-agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (" +
                                "KHTML, like Gecko) Chrome/86.0.4240.75 Safari/537.36")
                        .post(body)
                        .build();
                client.newCall(request)
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure (Call call, IOException e) {
                                handler.sendEmptyMessage(ERROR);
                            }

                            @Override
                            public void onResponse (Call call, Response response) throws IOException {
                                if (response.code() == 200) {
                                    String json = response.body().string();
                                    System.out.println(json);
                                    try {
                                        JSONObject object = new JSONObject(json);
                                        // In this reply "d" is itself an array of strings. The
                                        // strings are added in order without removing repeats.
                                        JSONArray arr = object.getJSONArray("d");
                                        for (int i = 0; i < arr.length(); i++) {
                                            hengpis.add(arr.getString(i));
                                        }
                                    } catch (JSONException e) {
                                        // As with the xialian reply, an error ends with the error
                                        // alone.
                                        handler.sendEmptyMessage(ERROR);
                                        return;
                                    }
                                    // As with the xialian reply, the list is built in this
                                    // callback alone and handed over with the message.
                                    handler.obtainMessage(GET_HENGPI, hengpis).sendToTarget();
                                } else {
                                    response.close();
                                    handler.sendEmptyMessage(ERROR);
                                }
                            }
                        });
            } else {
                Toast.makeText(GenActivity.this, R.string.tip6, Toast.LENGTH_SHORT).show();
            }
        });
        // Save reads all three boxes, re-reads the whole file, appends one entry and rewrites the
        // file. Identical entries are not checked, so saving twice stores two copies.
        btnSave.setOnClickListener(view -> {
            hengpi = etHengpi.getText().toString();
            File file = new File(getFilesDir(), "save.xml");
            List<DL> list = CacheService.read(file);
            shanglian = etShanglian.getText().toString();
            xialian = etXialian.getText().toString();
            // If any box is empty, the user gets a toast and the file is not written.
            if (hengpi.length() > 0 && shanglian.length() > 0 && xialian.length() > 0) {
                list.add(new DL(shanglian, xialian, hengpi));
                CacheService.write(list, new File(getFilesDir(), "save.xml"));
                Toast.makeText(GenActivity.this, R.string.tip7, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(GenActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
            }
        });
        // This watcher and the hengpi watcher enable save and share only when all three boxes are
        // non-empty. The shanglian box has no watcher, so clearing it alone leaves both buttons as
        // they were.
        etXialian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged (Editable editable) {
                if (editable.length() > 0 && etHengpi.getText().length() > 0 && etShanglian.getText().length() > 0) {
                    btnSave.setEnabled(true);
                    btnShow2.setEnabled(true);
                } else {
                    btnSave.setEnabled(false);
                    btnShow2.setEnabled(false);
                }
            }
        });
        etHengpi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged (Editable editable) {
                if (editable.length() > 0 && etXialian.getText().length() > 0 && etShanglian.getText().length() > 0) {
                    btnSave.setEnabled(true);
                    btnShow2.setEnabled(true);
                } else {
                    btnSave.setEnabled(false);
                    btnShow2.setEnabled(false);
                }
            }
        });
        new GDTBanner(this);
    }

    /**
     * Matched in onActivityResult to tell the history screen's reply apart.
     */
    private static final int REQUEST_CODE_HISTORY_SEL = 0x123;

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with this request code is handled. An entry whose isFull() is false is
        // ignored, and the boxes stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_HISTORY_SEL) {
                DL dl = (DL) data.getSerializableExtra("dl");
                if (dl.isFull()) {
                    shanglian = dl.getS();
                    xialian = dl.getX();
                    hengpi = dl.getH();
                    // Each setText also fires the watchers above. The buttons are then enabled
                    // outright, because a full entry has all three parts.
                    etShanglian.setText(dl.getS());
                    etXialian.setText(dl.getX());
                    etHengpi.setText(dl.getH());
                    btnHengpi.setEnabled(true);
                    btnSave.setEnabled(true);
                    btnShow2.setEnabled(true);
                }
            }
        }
    }

    class MyHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage (Message msg) {
            // A reply that comes back after the screen was left is dropped, since its window is
            // gone.
            if (isFinishing() || isDestroyed()) {
                return true;
            }
            // Any other message code falls through, and the message still counts as handled.
            switch (msg.what) {
                case GET_XIALIAN:
                    // Every case dismisses the spinner first, so each request that comes back to
                    // the screen ends with the dialog closed, whatever the outcome.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // The cast matches the callbacks, which always send a List<String> with
                    // GET_XIALIAN and GET_HENGPI.
                    AlertList alt = new AlertList(GenActivity.this, (List<String>) msg.obj, "选择下联");
                    // A pick stores the value and fills the box. That fires the xialian watcher,
                    // which enables save and share only if the hengpi box already has text, and
                    // the pick itself enables the hengpi button.
                    alt.show(xialian -> {
                                GenActivity.this.xialian = xialian;
                                etXialian.setText(xialian);
                                btnHengpi.setEnabled(true);
                            }
                    );
                    break;
                case GET_HENGPI:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    AlertList alt2 = new AlertList(GenActivity.this, (List<String>) msg.obj, "选择横批");
                    // A hengpi pick enables save and share directly, in addition to what the
                    // hengpi watcher decides from the three boxes.
                    alt2.show(hengpi -> {
                                GenActivity.this.hengpi = hengpi;
                                etHengpi.setText(hengpi);
                                btnSave.setEnabled(true);
                                btnShow2.setEnabled(true);
                            }
                    );
                    break;
                case ERROR:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Network failures, non-200 codes and parse errors all end in this same toast.
                    Toast.makeText(GenActivity.this, R.string.tip2, Toast.LENGTH_SHORT).show();
                    break;
            }
            return true;
        }
    }

    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {
        // Back is consumed here so the screen can close with the right-slide animation instead of
        // the default transition.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Media type for the xialian request body. The hengpi request builds its own from an equal
     * string.
     */
    public static final MediaType JSON
            = MediaType.get("application/json; charset=utf-8");

    private String getCookie (String json) {
        Request request = new Request.Builder()
                .url("https://couplet.msra.cn/app/CoupletsWS_V2.asmx/IsValidChineseString")
                .addHeader("origin", "https://couplet.msra.cn")
                .addHeader("referer", "https://couplet.msra.cn/app/couplet.aspx")
                .addHeader("user-agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (" +
                        "KHTML, like Gecko) Chrome/86.0.4240.75 Safari/537.36")
                .post(RequestBody.create(json, JSON))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful())
                throw new IOException("Unexpected code " + response);
            Log.d(TAG, response.body().toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
