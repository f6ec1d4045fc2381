package com.evvelor.baselib.fragment;

/**
 * Callback for the note dialog; p0 is the text the user entered.
 */
public interface NoteDialogFragment$OnNoteDialogListener {
    void onNoteInput(final String p0);
}
