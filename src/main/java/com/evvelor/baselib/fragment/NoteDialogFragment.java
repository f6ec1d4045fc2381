/*
 * Declares the callback type through which a note dialog passes the entered text back to its
 * caller.
 */
package com.evvelor.baselib.fragment;


public final class NoteDialogFragment {

    /**
     * Callback for the note dialog; p0 is the text the user entered.
     */
    public interface OnNoteDialogListener {
        void onNoteInput(final String p0);
    }
}
