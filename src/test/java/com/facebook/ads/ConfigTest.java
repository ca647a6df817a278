/*
 * Expects b0 to read background and text colours from a JSON object, and to fall back to black
 * text when the object is null or a colour does not parse. Also expects an f view to turn any
 * layout params it is given into wrap-content in both directions.
 */
package com.facebook.ads;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    @Test
    public void configFromJsonElseDefault() throws Exception {
        b0 set = new b0(new JSONObject("{background_color: '#ff0000', text_color: '#00ff00'}"));
        assertEquals(Color.RED, set.a.backgroundColor);
        assertEquals(Color.GREEN, set.a.textColor);
        // One unparseable colour is enough: the text colour falls back to black even though
        // text_color itself is valid.
        for (JSONObject bad : new JSONObject[]{null, new JSONObject("{background_color: 'red-ish', text_color: '#00ff00'}")}) {
            assertEquals(Color.BLACK, new b0(bad).a.textColor);
        }
    }

    @Test
    public void layoutParamsForcedToWrapContent() throws Exception {
        f view = new f(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.getLayoutParams().height);
    }
}
