package com.zennovo.hair.clipper.ui.activity;

import com.zennovo.hair.clipper.R;

/** The policy panel's colour resources. */
public final class PolicyColors {
    public static final int color_tv_line = R.color.color_tv_line;
}
