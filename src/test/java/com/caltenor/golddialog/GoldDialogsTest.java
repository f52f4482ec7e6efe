/*
 * Shows two dialogs in a Robolectric activity and drives their buttons. Plus2Dialog shows its
 * message and calls its listener on confirm; GoldDialog shows the gold amount and calls onCancel
 * on cancel. Both close after the button, and the shared counter shows the cancel did not also
 * confirm.
 */
package com.caltenor.golddialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.caltenor.ui.ResourceIds;
import com.fugue.dosomi.k12.kjb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoldDialogsTest {

    @Test
    public void dialogsShowTheirMessageAndAnswerTheirButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The ResourceIds constants must equal the app's generated R ids, since the dialogs' views
        // are looked up through ResourceIds.
        assertEquals(R.id.confirm_btn, ResourceIds.Ids.confirm_btn);
        assertEquals(R.layout.dialog_plus2_layout, ResourceIds.Layouts.dialog_plus2_layout);

        final int[] confirmed = {0};
        // One-element arrays let the lambda and the anonymous listener change values that the test
        // reads afterwards.
        Plus2Dialog plus = new Plus2Dialog.Plus2DialogBuilder(activity)
                .setMessage("Not enough energy")
                .setListener(() -> confirmed[0]++)
                .create();
        plus.show();
        assertEquals("Not enough energy",
                ((TextView) plus.findViewById(ResourceIds.Ids.message)).getText().toString());
        plus.findViewById(ResourceIds.Ids.confirm_btn).performClick();
        assertEquals(1, confirmed[0]);
        assertFalse(plus.isShowing());

        final boolean[] cancelled = {false};
        GoldDialog gold = new GoldDialog.Builder(activity).setGold(120).setEnergy(35)
                .setListener(new ChoiceListener() {
                    @Override public void onCancel() { cancelled[0] = true; }
                    @Override public void onConfirm() { confirmed[0]++; }
                }).build();
        gold.show();
        assertEquals("120", ((TextView) gold.findViewById(ResourceIds.Ids.gold)).getText().toString());
        gold.findViewById(ResourceIds.Ids.cancel_btn).performClick();
        assertTrue(cancelled[0]);
        assertFalse(gold.isShowing());
        // Still 1 from the Plus2Dialog confirm, so the cancel did not call onConfirm.
        assertEquals(1, confirmed[0]);
    }
}
