/*
 * Drives TestLayout under Robolectric by typing into its first two children and clicking its
 * third, then checks the dialog AdsManager shows and what reaches the listener. Each test gets a
 * fresh activity hosting the layout. The errors list records every listener call as "tag:
 * message", so a test can compare the exact sequence.
 */
package com.zalsalix.ads.test;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsalix.ads.InterstitialAdsListener;
import com.zalsalix.ads.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TestLayoutTest {

    private final List<String> errors = new ArrayList<>();
    private Activity activity;
    private TestLayout testLayout;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, so it can host views and
        // show dialogs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        testLayout = new TestLayout(activity);
        testLayout.initializationView(new InterstitialAdsListener() {
            @Override
            public void onAdsError(String tag, String message) {
                errors.add(tag + ": " + message);
            }
        }, activity);
        activity.setContentView(testLayout);
    }

    /**
     * Children are found by index: 0 is the page field, 1 is the position field and 2 is the
     * trigger. These casts break if the layout's child order changes.
     */
    private void tapTestAds(String page, String position) {
        ((EditText) testLayout.getChildAt(0)).setText(page);
        ((EditText) testLayout.getChildAt(1)).setText(position);
        testLayout.getChildAt(2).performClick();
    }

    @Test
    public void testAdsShowsDialogWithPageAndPositionAndTapClosesIt() {
        tapTestAds("3", "7");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // setContentView places the TextView inside the window's content frame, which makes it
        // that frame's first child.
        TextView textView = (TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("TEST ADS\nPAGE: 3\nPOSITION: 7", textView.getText().toString());
        assertTrue(errors.isEmpty());

        textView.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void textIsTheDimensionSizeOnADenseScreen() {
        float textSize = activity.getResources().getDimension(R.dimen.textSize);
        tapTestAds("3", "7");
        TextView dialogText = (TextView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);

        // If the dimension uses a density-dependent unit, a size scaled twice would differ under
        // xhdpi. Zero tolerance checks that the dialog and all three fields apply it exactly once.
        assertEquals(textSize, dialogText.getTextSize(), 0f);
        for(int i = 0; i < 3; i++) {
            assertEquals(textSize, ((TextView) testLayout.getChildAt(i)).getTextSize(), 0f);
        }
    }

    @Test
    public void emptyFieldReachesListenerAndShowsNoAd() {
        tapTestAds("", "7");

        assertEquals(Arrays.asList("AdsManager-Test: Parameters page and position mast be enter add greater then 0!"), errors);
        // Robolectric resets shown dialogs between tests, so null means no dialog was built in
        // this one.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void finishingActivityReachesListenerAndShowsNoAd() {
        // After finish(), isFinishing() returns true, so the click takes AdsManager's early-return
        // branch.
        activity.finish();
        tapTestAds("3", "7");

        assertEquals(Arrays.asList("AdsManager-Test: Activity is finishing, test ads can not be shown!"), errors);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
