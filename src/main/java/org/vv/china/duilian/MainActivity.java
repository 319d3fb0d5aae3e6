/*
 * Home screen with two buttons: one starts the creation screen, the other starts the history
 * screen for a result. A couplet picked there comes back in the result's dl extra and is passed on
 * to the show screen. All three starts use the same slide-left animation.
 */
package org.vv.china.duilian;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 主页: opens creation, and the saved couplets, whose picked couplet is shown on the template.
 */
public class MainActivity extends AppCompatActivity {
    private static final int REQUEST_CODE_HISTORY_SEL = 0x123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_gen).setOnClickListener(v -> {
            startActivity(new Intent(this, GenActivity.class));
            // Called right after startActivity so the animation applies to that transition.
            overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
        });
        findViewById(R.id.btn_history).setOnClickListener(v -> {
            startActivityForResult(new Intent(this, HistoryActivity.class), REQUEST_CODE_HISTORY_SEL);
            overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the history request opens the show screen; a back press or any
        // other result does nothing.
        if (requestCode == REQUEST_CODE_HISTORY_SEL && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, ShowActivity.class);
            intent.putExtra("dl", data.getSerializableExtra("dl"));
            startActivity(intent);
            overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
        }
    }
}
