/*
 * Each field holds the R.string id of the same name, not the text; resolve it through a Context or
 * Resources.
 */
package com.zennovo.hair.clipper.ui.activity;

import com.zennovo.hair.clipper.R;

/** The rate dialog's string resources. */
public final class RateStrings {
    public static final int rate_title = R.string.rate_title;
    public static final int rate_content = R.string.rate_content;
    public static final int rate_stars = R.string.rate_stars;
    public static final int rate_thanks = R.string.rate_thanks;
}
