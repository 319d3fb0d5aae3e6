/*
 * Seeds save.xml with two couplets before each test, then drives HistoryActivity three ways.
 * Opened directly, it is checked for its rows and for deletion by long press. Opened from
 * GenActivity, it must return a couplet to the form, and opened from MainActivity, it must lead to
 * the show screen. pickFromHistory plays the whole round trip, passing the history's result back
 * to the caller by hand.
 */
package org.vv.china.duilian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.vv.business.CacheService;
import org.vv.vo.DL;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * The saved couplets, picked back into the form or shown from the main screen, and deleted by a
 * long press.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    private File file;

    @Before
    public void setUp() {
        // The same file name and directory that GenActivity saves to, so the list shows exactly
        // these two entries.
        file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "save.xml");
        // The second couplet has no 横批 but a b line, which the list must show in the h field.
        CacheService.write(Arrays.asList(new DL("天上春风", "地下秋雨", "春风秋雨"),
                new DL("山高水长", "水低山短", null, "高山流水")), file);
    }

    /**
     * Opens the history from the given screen's button and returns what a tap on the row hands
     * back.
     */
    private static Intent pickFromHistory(Activity caller, int buttonId, int position) {
        caller.findViewById(buttonId).performClick();
        // The request the caller made for a result; its intent is reused to build the history
        // screen.
        Intent opened = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(HistoryActivity.class.getName(), opened.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, opened).setup().get();
        ListView list = history.findViewById(R.id.lv_history);
        shadowOf(list).performItemClick(position);
        ShadowActivity shadow = shadowOf(history);
        assertTrue(history.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Robolectric does not deliver results between activities by itself, so the history's
        // result is handed to the caller here.
        shadowOf(caller).receiveResult(opened, shadow.getResultCode(), shadow.getResultIntent());
        return shadow.getResultIntent();
    }

    @Test
    public void listsSaveXmlAndLongPressDeletes() {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ListView list = history.findViewById(R.id.lv_history);
        // Rows exist only once the shadow populates the list; before that, getChildAt finds
        // nothing.
        shadowOf(list).populateItems();
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("山高水长", ((TextView) second.findViewById(R.id.tv_s)).getText().toString());
        assertEquals("高山流水", ((TextView) second.findViewById(R.id.tv_h)).getText().toString());

        // A long press on row 0 removes the first couplet from both the file and the adapter.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        List<DL> left = CacheService.read(file);
        assertEquals(1, left.size());
        assertEquals("山高水长", left.get(0).getS());
        // The b field survives the rewrite, so deletion goes through write and read without losing
        // it.
        assertEquals("高山流水", left.get(0).getB());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void tapHandsTheCoupletBackToTheForm() {
        GenActivity gen = Robolectric.buildActivity(GenActivity.class).setup().get();
        pickFromHistory(gen, R.id.btn_history, 0);
        assertEquals("天上春风", ((EditText) gen.findViewById(R.id.et_shanglian)).getText().toString());
        assertEquals("地下秋雨", ((EditText) gen.findViewById(R.id.tv_xialian)).getText().toString());
        assertEquals("春风秋雨", ((EditText) gen.findViewById(R.id.tv_hengpi)).getText().toString());
        // A full couplet put into the form enables the 横批, save and show buttons at once.
        assertTrue(gen.findViewById(R.id.btn_hengpi).isEnabled());
        assertTrue(gen.findViewById(R.id.btn_save).isEnabled());
        assertTrue(gen.findViewById(R.id.btn_show2).isEnabled());
    }

    @Test
    public void mainOpensCreationAndShowsThePickedCouplet() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_gen).performClick();
        // getNextStartedActivity takes this intent off the queue, so the later call sees the show
        // screen's intent.
        assertEquals(GenActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        pickFromHistory(main, R.id.btn_history, 0);
        Intent show = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("天上春风", ((DL) show.getSerializableExtra("dl")).getS());
    }
}
