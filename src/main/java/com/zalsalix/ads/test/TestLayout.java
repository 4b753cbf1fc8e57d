/*
 * Builds a one-row test bar: two number fields for page and position plus a button that asks
 * AdsManager to show a test ad for those values, or reports bad input to the listener. The
 * constructors only forward to LinearLayout, so the bar stays empty until initializationView runs.
 * That method can be called again because it clears old children first. Each click reuses the
 * listener and activity passed to the last call.
 */
package com.zalsalix.ads.test;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalsalix.ads.InterstitialAdsListener;
import com.zalsalix.ads.R;
import com.zalsalix.ads.manager.AdsManager;

public class TestLayout extends LinearLayout {

    public TestLayout(Context context) {
        super(context);
    }

    public TestLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TestLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TestLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Creates the whole bar in code, with no layout resource; the text size of each child comes
     * from R.dimen.textSize, read in pixels.
     */
    @SuppressLint("SetTextI18n")
    public void initializationView(final InterstitialAdsListener interstitialAdsListener, final Activity activity) {
        // Without clearing, a second call would add a second set of fields and a second button
        // beside the first.
        this.removeAllViews();
        setOrientation(LinearLayout.HORIZONTAL);
        // Each field has width 0 and weight 1, so the two fields split evenly whatever width the
        // wrap_content button leaves over.
        setWeightSum(2f);
        setBackgroundColor(Color.BLACK);

        final EditText editTextPage = new EditText(getContext());
        LayoutParams layoutParamsPage = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);

        editTextPage.setTextColor(Color.WHITE);
        layoutParamsPage.gravity = Gravity.CENTER_VERTICAL;

        // setTextAlignment exists only from API 17, so older devices get only the vertical
        // centering from gravity.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            editTextPage.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        }

        editTextPage.setGravity(Gravity.CENTER_VERTICAL);
        editTextPage.setMaxLines(1);
        editTextPage.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextPage.setHint("PAGE");
        editTextPage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textSize));
        // This replaces the white set earlier, so the entered text shows green.
        editTextPage.setTextColor(Color.GREEN);
        editTextPage.setHintTextColor(Color.YELLOW);
        editTextPage.setBackgroundColor(Color.BLACK);
        this.addView(editTextPage, layoutParamsPage);
        editTextPage.invalidate();

        final EditText editTextPosition = new EditText(getContext());
        LayoutParams layoutParamsPosition = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        layoutParamsPosition.gravity = Gravity.CENTER_VERTICAL;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            editTextPosition.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        }

        editTextPosition.setGravity(Gravity.CENTER_VERTICAL);
        editTextPosition.setMaxLines(1);
        editTextPosition.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextPosition.setHint("POSITION");
        editTextPosition.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textSize));
        editTextPosition.setTextColor(Color.GREEN);
        editTextPosition.setHintTextColor(Color.YELLOW);
        editTextPosition.setBackgroundColor(Color.BLACK);
        this.addView(editTextPosition, layoutParamsPosition);
        editTextPosition.invalidate();

        Button button = new Button(getContext());
        LayoutParams layoutParamsButton = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        button.setText("TestAds");
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textSize));
        button.setBackgroundColor(Color.BLACK);
        button.setTextColor(Color.GREEN);
        this.addView(button, layoutParamsButton);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zero stands for "not entered", so an empty field and a typed 0 are handled the
                // same way.
                int page = 0;
                int position = 0;

                // Page is parsed first. If the page text overflows, the exception skips the
                // position parse, so position stays 0 and the error path runs.
                try {
                    if(!editTextPage.getText().toString().equals(""))
                        page = Integer.parseInt(editTextPage.getText().toString());

                    if(!editTextPosition.getText().toString().equals(""))
                        position = Integer.parseInt(editTextPosition.getText().toString());
                } catch(NumberFormatException e) {
                    // A number too large for an int leaves its value 0, so it counts as not entered.
                }

                // Example: page "3" with position empty gives page 3 and position 0. No test ad is
                // requested, and onAdsError is called.
                if(page != 0 && position != 0) {
                    AdsManager.testAds(page, position, interstitialAdsListener, activity);
                } else {
                    interstitialAdsListener.onAdsError("AdsManager-Test", "Parameters page and position mast be enter add greater then 0!");
                }
            }
        });
    }

}
