/*
 * Each of the three fields holds the R.id value of the same name, for view lookups.
 */
package com.zennovo.hair.clipper.ui.activity;

import com.zennovo.hair.clipper.R;

/** The policy panel's view ids. */
public final class PolicyIds {
    public static final int allPolicy = R.id.allPolicy;
    public static final int messageText = R.id.messageText;
    public static final int acceptText = R.id.acceptText;
}
