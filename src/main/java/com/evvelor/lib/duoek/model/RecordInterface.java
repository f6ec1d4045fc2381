/*
 * Shared int and string constants; interface fields are implicitly public static final.
 */
package com.evvelor.lib.duoek.model;

public interface RecordInterface {

    int READ = 1;
    int UNREAD = 0;
    int DELETED = 2;
    String RECORD_ID = "recordId";
    String AiSuggestion = "";
}
