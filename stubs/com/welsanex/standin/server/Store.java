// Stand-in for the app's backend: the in-memory data of the stand-in server (accounts, tokens, SMS codes,
// devices, push messages, analytics events and page records, files, releases and start pages), kept from what the app and the tests send.
package com.welsanex.standin.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {
    /** A person's profile: the account holder's own (member id "-1") or a family member's. */
    public static final class Profile {
        public String memberId, nickName, name, gender, birth, height, weight, phone, avatarPath, defaultStatus;
        public String createTime, updateTime;
    }

    public static final class Account {
        public long id;
        public String phone, passwordHash, salt, thirdAccount, openId, idCard;
        public boolean verified;
        public double balance;
        public String vipExpiration;
        public final Profile profile = new Profile();
        public final Map<String, Profile> members = new LinkedHashMap<>();
        public final List<Device> devices = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();
    }

    /** A push message to an account: messageType 1 service, 2 reminder, 3 store; messageStatus 0 unread, 1 read. */
    public static final class Message {
        public String messageId, memberId, title, description, content, pushTime, ecgId, reportUrl, weeklyId;
        public String spaceId, spaceName;
        public int messageType, type, messageStatus, inviteStatus;
    }

    /** An analytics event the app sent (/api/b2c/appPoint/data/buried), of an account or an anonymous install. */
    public static final class Event {
        public Long accountId;
        public String randomAccountId, operationPage, operationType, openAppTime, buriedData, receivedAt;
    }

    /** A page visit the app recorded (/api/b2c/pageRecord/add): an enter (lastPageName), an exit (duration) or a link. */
    public static final class PageRecord {
        public long accountId;
        public int platform;
        public String pageName, lastPageName, pageUrl, version;
        public Long duration, recordTime;
    }

    public static final class Device {
        public String id, deviceSn, macAddress, deviceName, bindTime;
        public int deviceType;
        public boolean current;
    }

    public static final class StoredFile {
        public final byte[] bytes;
        public final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** An app release the startup check offers: clients below versionCode may update, below minVersionCode must. */
    public static final class Release {
        public String versionName, downloadUrl, memo, described;
        public long versionCode, minVersionCode;
        public int score;
    }

    public static final class StartPage {
        public int platform;
        public String version, resolvingPower, url, link;
    }

    private static final class Token {
        final long accountId;
        long expiresAt;

        Token(long accountId, long expiresAt) {
            this.accountId = accountId;
            this.expiresAt = expiresAt;
        }
    }

    private static final class SmsCode {
        final String code;
        long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final List<StartPage> startPages = new ArrayList<>();
    private Release release;
    private Object hotfixVersion = "";
    // one count for every store of the run: the handlers keep their records by account id, so a new store's
    // accounts must not take the ids of an earlier store's
    private static long nextAccountId = 10001;
    private long nextDeviceId = 1;
    private long nextMessageId = 1;
    private final List<Event> events = new ArrayList<>();
    private final List<PageRecord> pageRecords = new ArrayList<>();
    public long tokenLifetimeMs = 30L * 24 * 3600 * 1000;
    public long smsLifetimeMs = 5L * 60 * 1000;

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // Accounts

    public synchronized Account account(long id) {
        return accounts.get(id);
    }

    public synchronized Account accountByPhone(String phone) {
        if (phone == null || phone.isEmpty()) return null;
        for (Account a : accounts.values()) if (phone.equals(a.phone)) return a;
        return null;
    }

    public synchronized Account accountByThird(String thirdAccount) {
        if (thirdAccount == null || thirdAccount.isEmpty()) return null;
        for (Account a : accounts.values()) if (thirdAccount.equals(a.thirdAccount)) return a;
        return null;
    }

    public synchronized Account createAccount(String phone, String password, String thirdAccount) {
        Account a = new Account();
        a.id = nextAccountId++;
        a.phone = phone;
        a.thirdAccount = thirdAccount;
        a.profile.memberId = "-1";
        a.profile.phone = phone;
        a.profile.createTime = a.profile.updateTime = now();
        if (password != null) setPassword(a, password);
        accounts.put(a.id, a);
        return a;
    }

    public synchronized void deleteAccount(Account a) {
        accounts.remove(a.id);
        tokens.values().removeIf(t -> t.accountId == a.id);
    }

    public synchronized void setPassword(Account a, String password) {
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        a.salt = hex(salt);
        a.passwordHash = sha256(a.salt + password);
    }

    public synchronized boolean checkPassword(Account a, String password) {
        return a.passwordHash != null && password != null && a.passwordHash.equals(sha256(a.salt + password));
    }

    // Tokens

    public synchronized String issueToken(Account a) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        String token = hex(b);
        tokens.put(token, new Token(a.id, System.currentTimeMillis() + tokenLifetimeMs));
        return token;
    }

    /** The account a live token belongs to, else null. */
    public synchronized Account accountForToken(String token) {
        Token t = token == null ? null : tokens.get(token);
        if (t == null || t.expiresAt < System.currentTimeMillis()) return null;
        return accounts.get(t.accountId);
    }

    public synchronized boolean renewToken(String token) {
        Token t = tokens.get(token);
        if (t == null || t.expiresAt < System.currentTimeMillis()) return false;
        t.expiresAt = System.currentTimeMillis() + tokenLifetimeMs;
        return true;
    }

    public synchronized void expireToken(String token) {
        Token t = tokens.get(token);
        if (t != null) t.expiresAt = System.currentTimeMillis() - 1;
    }

    // SMS codes

    public synchronized String newSmsCode(String phone) {
        // The code is only kept for lastSmsCode and useSmsCode to read back, unlike a real SMS
        // login, which delivers it to the phone; here nothing is sent, so tests read the code from
        // the store instead.
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis() + smsLifetimeMs));
        return code;
    }

    public synchronized String lastSmsCode(String phone) {
        SmsCode c = smsCodes.get(phone);
        return c == null ? null : c.code;
    }

    public synchronized void expireSmsCode(String phone) {
        SmsCode c = smsCodes.get(phone);
        if (c != null) c.expiresAt = System.currentTimeMillis() - 1;
    }

    /** True when code is the live code of phone; a matching code is used up. */
    public synchronized boolean useSmsCode(String phone, String code) {
        SmsCode c = phone == null ? null : smsCodes.get(phone);
        if (c == null || code == null || c.expiresAt < System.currentTimeMillis() || !c.code.equals(code)) return false;
        smsCodes.remove(phone);
        return true;
    }

    // Devices

    public synchronized Device bindDevice(Account a, int type, String sn, String mac, String name) {
        Device d = null;
        for (Device x : a.devices) if (x.deviceType == type && x.deviceSn.equals(sn)) d = x;
        if (d == null) {
            d = new Device();
            d.id = String.valueOf(nextDeviceId++);
            d.deviceType = type;
            d.deviceSn = sn;
            d.bindTime = now();
            a.devices.add(d);
        }
        d.macAddress = mac;
        d.deviceName = name;
        for (Device x : a.devices) x.current = x == d;
        return d;
    }

    /** The account, other than a, that has this device bound, else null. */
    public synchronized Account deviceOwner(int type, String sn, Account except) {
        for (Account o : accounts.values()) {
            if (o == except) continue;
            for (Device x : o.devices) if (x.deviceType == type && x.deviceSn.equals(sn)) return o;
        }
        return null;
    }

    // Push messages and analytics events

    /** Pushes a message (unread) to the account, as the server's push would; returns it. */
    public synchronized Message pushMessage(Account a, int messageType, int type, String title, String content) {
        Message m = new Message();
        m.messageId = String.valueOf(nextMessageId++);
        m.memberId = "-1";
        m.messageType = messageType;
        m.type = type;
        m.title = title;
        m.content = content;
        m.pushTime = now();
        a.messages.add(m);
        return m;
    }

    public synchronized void addEvent(Event e) {
        e.receivedAt = now();
        events.add(e);
    }

    /** The events sent for the account, oldest first. */
    public synchronized List<Event> events(Account a) {
        List<Event> out = new ArrayList<>();
        for (Event e : events) if (e.accountId != null && e.accountId == a.id) out.add(e);
        return out;
    }

    public synchronized void addPageRecord(PageRecord r) {
        pageRecords.add(r);
    }

    /** The page records of the account, oldest first. */
    public synchronized List<PageRecord> pageRecords(Account a) {
        List<PageRecord> out = new ArrayList<>();
        for (PageRecord r : pageRecords) if (r.accountId == a.id) out.add(r);
        return out;
    }

    // Files (COS objects, keyed "bucket/key")

    public synchronized void putFile(String path, byte[] bytes, String contentType) {
        files.put(path, new StoredFile(bytes, contentType));
    }

    public synchronized StoredFile file(String path) {
        return files.get(path);
    }

    /** The stored "bucket/key" whose key is cosPath (with or without a leading slash), else null. */
    public synchronized String findFileByKey(String cosPath) {
        if (cosPath == null || cosPath.isEmpty()) return null;
        String key = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        for (String path : files.keySet()) {
            if (path.equals(key) || path.endsWith("/" + key) && path.indexOf('/') == path.length() - key.length() - 1) {
                return path;
            }
        }
        return null;
    }

    public synchronized String newUploadId() {
        byte[] b = new byte[12];
        random.nextBytes(b);
        return hex(b);
    }

    // Releases, start pages, hot-fix (set by tests or the run)

    public synchronized void publishRelease(Release r) {
        release = r;
    }

    public synchronized Release release() {
        return release;
    }

    public synchronized void addStartPage(StartPage p) {
        startPages.add(p);
    }

    public synchronized List<StartPage> startPages(int platform) {
        List<StartPage> out = new ArrayList<>();
        for (StartPage p : startPages) if (p.platform == platform) out.add(p);
        return out;
    }

    public synchronized void setHotfixVersion(Object version) {
        hotfixVersion = version;
    }

    public synchronized Object hotfixVersion() {
        return hotfixVersion;
    }

    static String sha256(String s) {
        return digest("SHA-256", s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(String s) {
        return md5Bytes(s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5Bytes(byte[] b) {
        return digest("MD5", b);
    }

    private static String digest(String alg, byte[] b) {
        try {
            return hex(MessageDigest.getInstance(alg).digest(b));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
