package com.zennovo.hair.clipper.ui.activity;

/** How AbTestManager picks the test type: from remote config (AB_TEST) or by the lot/auto split. */
public enum TestMode {
    ONLY_3LAYERS,
    AB_TEST
}
