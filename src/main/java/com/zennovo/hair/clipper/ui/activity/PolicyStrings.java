/*
 * Each of the five fields holds the R.string id of the same name; they are ids, not text, and must
 * be resolved through a Context or Resources.
 */
package com.zennovo.hair.clipper.ui.activity;

import com.zennovo.hair.clipper.R;

/** The policy panel's string resources. */
public final class PolicyStrings {
    public static final int policy_terms = R.string.policy_terms;
    public static final int policy_policy = R.string.policy_policy;
    public static final int policy_message = R.string.policy_message;
    public static final int policy_terms_url = R.string.policy_terms_url;
    public static final int policy_policy_url = R.string.policy_policy_url;
}
