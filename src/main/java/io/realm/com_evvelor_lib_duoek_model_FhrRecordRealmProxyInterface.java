/*
 * Declares the accessors Realm overrides for the FhrRecord model, a row of int, long, String and
 * boolean columns with no links to other objects.
 */
package io.realm;

public interface com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public java.lang.String realmGet$fileName();
    public void realmSet$fileName(java.lang.String value);
    /**
     * measureStartTime is a long and measureDuration is an int, each stored in its own column;
     * nothing in these accessors checks that the two agree.
     */
    public long realmGet$measureStartTime();
    public void realmSet$measureStartTime(long value);
    public int realmGet$measureDuration();
    public void realmSet$measureDuration(int value);
    public int realmGet$avgHr();
    public void realmSet$avgHr(int value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$familyID();
    public void realmSet$familyID(String value);
    public int realmGet$deviceType();
    public void realmSet$deviceType(int value);
    public String realmGet$hrFileUrl();
    public void realmSet$hrFileUrl(String value);
    public String realmGet$voiceFileUrl();
    public void realmSet$voiceFileUrl(String value);
    /**
     * voiceFileDownload and hrFileDownloaded are separate flags, one beside each file URL, and
     * each is set independently.
     */
    public boolean realmGet$voiceFileDownload();
    public void realmSet$voiceFileDownload(boolean value);
    public String realmGet$fileId();
    public void realmSet$fileId(String value);
    /**
     * uploadState is a String, unlike the int and boolean upload fields of other models.
     */
    public String realmGet$uploadState();
    public void realmSet$uploadState(String value);
    public String realmGet$birthday();
    public void realmSet$birthday(String value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public boolean realmGet$hrFileDownloaded();
    public void realmSet$hrFileDownloaded(boolean value);
}
