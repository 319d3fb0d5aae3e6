/*
 * Checks all ten bindings from both packages in one test. The three screen bindings are also asked
 * for their nested llAd binding, whose root must carry the id ll_ad.
 */
package org.vv.china.duilian;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import com.mirevik.protocal.databinding.ActivityUserProtocolBinding;
import com.mirevik.protocal.databinding.DialogAgreementBinding;
import com.mirevik.protocal.databinding.DialogChildrenCloseProtocolBinding;
import com.mirevik.protocal.databinding.DialogChildrenProtocolBinding;
import com.mirevik.protocal.databinding.DialogChildrenTimeoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.vv.china.duilian.databinding.ActivityAboutBinding;
import org.vv.china.duilian.databinding.ActivityGenBinding;
import org.vv.china.duilian.databinding.ActivityHistoryBinding;
import org.vv.china.duilian.databinding.ActivityShareBinding;
import org.vv.china.duilian.databinding.AdBinding;

/**
 * Each binding inflates its layout, which holds every view it binds with the declared types (a
 * missing view throws, a wrong type fails the cast).
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayout() {
        // The inflater comes from a set-up activity, so the layouts inflate against an activity's
        // theme and resources, as they do in the app.
        LayoutInflater inflater = Robolectric.buildActivity(MainActivity.class).setup().get().getLayoutInflater();
        // llAd is the binding of the included ad layout; its root id being ll_ad shows that the
        // include keeps the id GDTBanner looks up.
        assertEquals(R.id.ll_ad, ActivityGenBinding.inflate(inflater).llAd.getRoot().getId());
        assertEquals(R.id.ll_ad, ActivityHistoryBinding.inflate(inflater).llAd.getRoot().getId());
        assertEquals(R.id.ll_ad, ActivityShareBinding.inflate(inflater).llAd.getRoot().getId());
        // The remaining bindings are checked only by inflating without an exception.
        ActivityAboutBinding.inflate(inflater);
        ActivityUserProtocolBinding.inflate(inflater);
        DialogAgreementBinding.inflate(inflater);
        DialogChildrenCloseProtocolBinding.inflate(inflater);
        DialogChildrenProtocolBinding.inflate(inflater);
        DialogChildrenTimeoutBinding.inflate(inflater);
        AdBinding.inflate(inflater);
    }
}
