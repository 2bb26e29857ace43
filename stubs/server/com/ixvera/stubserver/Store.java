package com.ixvera.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the backend stand-in: its in-memory store, seeded from seed.json beside this class.
 * Top-level sections are either lists of rows (users, cart, ads ...) or objects (config); rows
 * are maps, whole numbers are Longs. Also keeps the issued tokens, the SMS codes "sent" (section
 * "sms_outbox"), the uploaded files and the images the seed names. Every method locks the store; so does each request.
 */
public final class Store {
    static final String FILES_PATH = "/uploads/";

    /** An uploaded file, served back under /uploads/name. */
    public static final class StoredFile {
        public final String type;
        public final byte[] bytes;

        StoredFile(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final Random random = new Random();
    private Map<String, Object> sections;
    private final Map<String, Object> tokens = new HashMap<>();
    /** Token -> when issued; a token older than TOKEN_DAYS has expired (-202). */
    private final Map<String, Long> issued = new HashMap<>();
    /** Ended tokens -> the code their requests answer (-202 expired, -204 logged in elsewhere). */
    private final Map<String, Integer> ended = new HashMap<>();
    public static final long TOKEN_DAYS = 7;
    private final Map<String, StoredFile> files = new HashMap<>();

    /** Back to the seed; tokens and uploads are dropped, the images the seed names (uploads/ beside it) are kept. */
    public synchronized void reset() {
        String seed;
        try {
            seed = new String(StubServer.readAll(Store.class.getResourceAsStream("seed.json")), StandardCharsets.UTF_8);
            sections = gson.fromJson(seed, new TypeToken<LinkedHashMap<String, Object>>() {
            }.getType());
            files.clear();
            for (Matcher m = Pattern.compile(FILES_PATH + "([\\w.-]+)").matcher(seed); m.find(); ) {
                if (!files.containsKey(m.group(1))) {
                    files.put(m.group(1), new StoredFile("image/png", StubServer.readAll(Store.class.getResourceAsStream("uploads/" + m.group(1)))));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
        tokens.clear();
        issued.clear();
        ended.clear();
    }

    /** A list section (live, changes stay); created empty when the seed has none. */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> list(String section) {
        Object value = sections.get(section);
        if (value == null) {
            sections.put(section, value = new ArrayList<Map<String, Object>>());
        }
        return (List<Map<String, Object>>) value;
    }

    /** An object section (live); created empty when the seed has none. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> map(String section) {
        Object value = sections.get(section);
        if (value == null) {
            sections.put(section, value = new LinkedHashMap<String, Object>());
        }
        return (Map<String, Object>) value;
    }

    /** The rows of a list section whose key equals value (compared as text). */
    public synchronized List<Map<String, Object>> findAll(String section, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : list(section)) {
            if (String.valueOf(row.get(key)).equals(String.valueOf(value))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first such row, or null. */
    public synchronized Map<String, Object> find(String section, String key, Object value) {
        List<Map<String, Object>> rows = findAll(section, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds a row; one without "id" gets the next free id. */
    public synchronized Map<String, Object> insert(String section, Map<String, Object> row) {
        if (!row.containsKey("id")) {
            long max = 0;
            for (Map<String, Object> r : list(section)) {
                if (r.get("id") instanceof Number) {
                    max = Math.max(max, ((Number) r.get("id")).longValue());
                }
            }
            row.put("id", max + 1);
        }
        list(section).add(row);
        return row;
    }

    /** A new valid token for the user (a login). */
    public synchronized String issueToken(Object userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        issued.put(token, System.currentTimeMillis());
        return token;
    }

    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    /** Ends a valid token: its later requests answer code instead of -201. */
    public synchronized void endToken(String token, int code) {
        if (tokens.remove(token) != null) {
            ended.put(token, code);
        }
    }

    /** Ends every token of the user (a login elsewhere: -204). */
    public synchronized void endTokens(Object userId, int code) {
        for (String token : new ArrayList<>(tokens.keySet())) {
            if (String.valueOf(tokens.get(token)).equals(String.valueOf(userId))) {
                endToken(token, code);
            }
        }
    }

    /** The code an ended token answers, or null. */
    public synchronized Integer endedCode(String token) {
        return token == null ? null : ended.get(token);
    }

    /** The user row the token belongs to, or null. */
    public synchronized Map<String, Object> userByToken(String token) {
        if (token != null && tokens.containsKey(token) && System.currentTimeMillis() - issued.get(token) > TOKEN_DAYS * 86400000L) {
            endToken(token, -202);
        }
        Object userId = token == null ? null : tokens.get(token);
        return userId == null ? null : find("users", "id", userId);
    }

    /** "Sends" a 6-digit code: it goes to section "sms_outbox" as {mobile, type, code}. */
    public synchronized String sendCode(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        Map<String, Object> sms = new LinkedHashMap<>();
        sms.put("mobile", mobile);
        sms.put("type", type);
        sms.put("code", code);
        list("sms_outbox").add(sms);
        System.out.println("[stub sms] " + mobile + " type " + type + " code " + code);
        return code;
    }

    /** The last code sent to mobile for type, or null. */
    public synchronized String lastCode(String mobile, String type) {
        String code = null;
        for (Map<String, Object> sms : list("sms_outbox")) {
            if (mobile.equals(sms.get("mobile")) && String.valueOf(type).equals(String.valueOf(sms.get("type")))) {
                code = (String) sms.get("code");
            }
        }
        return code;
    }

    /** Keeps an uploaded file and answers the path it is served under. */
    public synchronized String putFile(String filename, String type, byte[] bytes) {
        int dot = filename.lastIndexOf('.');
        String name = UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? filename.substring(dot) : "");
        files.put(name, new StoredFile(type, bytes));
        return FILES_PATH + name;
    }

    /** A file kept by putFile, by its name under /uploads/, or null. */
    public synchronized StoredFile file(String name) {
        return files.get(name);
    }
}
