/*
 * Shows the DL entries stored in save.xml as a list and returns a tapped entry to the caller as
 * the "dl" extra with RESULT_OK. A long press deletes an entry and rewrites the file. The list
 * field is shared by the click handlers and the adapter. It is filled in initData, which runs at
 * the end of onCreate, before any click can arrive.
 */
package org.vv.china.duilian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.vv.business.CacheService;
import org.vv.business.GDTBanner;
import org.vv.vo.DL;

/**
 * 历史记录、收藏夹UI
 */
public class HistoryActivity extends AppCompatActivity {
    ListView lvHistory;
    MyAdapter adapter;
    /**
     * Loaded once from the file. Row positions index straight into it, so every change must go
     * through this list and then notifyDataSetChanged.
     */
    List<DL> list;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_left);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        lvHistory = findViewById(R.id.lv_history);
        // The adapter maps rows to list indexes one to one, so position picks the matching entry.
        lvHistory.setOnItemClickListener((parent, view, position, id) -> {
            DL dl = list.get(position);
            Intent intent = new Intent();
            intent.putExtra("dl", dl);
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
        });
        lvHistory.setOnItemLongClickListener((parent, view, position, id) -> {
            // The entry is removed in memory, the whole list is rewritten to save.xml, and then
            // the view refreshes. Returning true keeps the press from also firing the tap handler.
            list.remove(position);
            CacheService.write(list, new File(getFilesDir(), "save.xml"));
            adapter.notifyDataSetChanged();
            Toast.makeText(HistoryActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
            return true;
        });
        initData();
        new GDTBanner(this);
    }

    private void initData () {
        File file = new File(getFilesDir(), "save.xml");
        list = CacheService.read(file);
        adapter = new MyAdapter(this);
        lvHistory.setAdapter(adapter);
    }

    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class MyAdapter extends BaseAdapter {
        LayoutInflater inflater;

        public MyAdapter (Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount () {
            return list.size();
        }

        @Override
        public Object getItem (int position) {
            return list.get(position);
        }

        @Override
        public long getItemId (int position) {
            // The row id is simply its position, so ids shift after a delete.
            return position;
        }

        @Override
        public View getView (int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            DL dl = list.get(position);
            // A new row inflates the layout once and caches its text views in a holder; a recycled
            // row reuses them.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.list_item2, parent, false);
                holder.tvS = convertView.findViewById(R.id.tv_s);
                holder.tvX = convertView.findViewById(R.id.tv_x);
                holder.tvH = convertView.findViewById(R.id.tv_h);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvS.setText(dl.getS());
            holder.tvX.setText(dl.getX());
            // tvH shows getB when non-empty, otherwise getH, and is hidden when both are empty.
            // With B "x" and H "y" it shows "x". Each branch sets visibility because recycled rows
            // keep the last state.
            if (TextUtils.isEmpty(dl.getH()) && TextUtils.isEmpty(dl.getB())) {
                holder.tvH.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(dl.getB())) {
                    holder.tvH.setText(dl.getB());
                    holder.tvH.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(dl.getH())) {
                    holder.tvH.setText(dl.getH());
                    holder.tvH.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }

    }

    /**
     * Holds a row's three text views so getView skips findViewById on reuse.
     */
    static class ViewHolder {
        TextView tvS;
        TextView tvX;
        TextView tvH;
    }
}
