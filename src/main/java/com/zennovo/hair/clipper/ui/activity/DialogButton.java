/*
 * Tells an AppDialog.ButtonCallback which of the two dialog buttons was pressed.
 */
package com.zennovo.hair.clipper.ui.activity;

public enum DialogButton {
    POSITIVE,
    NEGATIVE
}
