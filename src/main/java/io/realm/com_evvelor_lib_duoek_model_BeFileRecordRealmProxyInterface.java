/*
 * Lists the realmGet$/realmSet$ pairs through which Realm reads and writes a stored file record,
 * with its raw bytes, size, type, version, owner and a downloaded flag.
 */
package io.realm;

public interface com_evvelor_lib_duoek_model_BeFileRecordRealmProxyInterface {
    /**
     * Content is kept as a Realm binary column, read and written whole as a byte array.
     */
    public byte[] realmGet$content();
    public void realmSet$content(byte[] value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    public boolean realmGet$downloaded();
    public void realmSet$downloaded(boolean value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public int realmGet$fileSize();
    public void realmSet$fileSize(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public int realmGet$version();
    public void realmSet$version(int value);
}
