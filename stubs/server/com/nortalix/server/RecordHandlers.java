// Part of the server stand-in (see StubServer): the record list (cloud and local), folders and labels, import, detail, rename, marks, share, delete and the recycle bin.
// A record is the JSON object the app reads as AudioInfo (see Records); its server-side file is the nested
// "audioInfo" object. Fields this file keeps for itself and the app ignores: "trash" (in the recycle bin),
// "deletedAt" (when it went there, ms), "localDeleted" (taken off the phone).
package com.nortalix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * Keeps each user's folders and marks in static concurrent maps keyed by user id, apart from the
 * records, which come from Records as JSON objects and are changed in place. Folder membership,
 * the star and the recycle bin are all entries in a record's "tags" array, so moving a record, or
 * renaming or deleting a folder, walks the user's records and rewrites their tags. New folder ids
 * are nextId() plus LAST_FIXED_FOLDER, which keeps them above the fixed ids. The label calls rely
 * on an earlier getPunctuation or addPunctuationVideoFile having stored the user's record in
 * LABELS_LISTED; without it, delPunctuation and replacePunctuation match no mark.
 */
public final class RecordHandlers {
    /** The fixed folders' ids (the app's MyEnum.NEW_FOLDER_TYPE): the star and the recycle bin are tags of a record. */
    public static final int STAR = 1, RECYCLE_BIN = 2;
    /** A user's own folder ids are above this. */
    public static final int LAST_FIXED_FOLDER = 4;
    /** The colours a folder may take (tag/colour/list); a new folder takes the next one. */
    static final String[] COLOURS = {"#4C7BF4", "#F4A64C", "#4CC27B", "#E85C5C", "#9B6CF0", "#3BBFD1"};
    /** RecordImportActivity's source of an imported file. */
    static final int SOURCE_IMPORT = 3;

    /** A user's folder (FolderListBean's fields). */
    public static final class Folder {
        public int id;
        public String name;
        public String colour;
        public int count;
        public transient int sort;
    }

    /** A mark on a record's time line (MarkListBean's fields, and its id). */
    public static final class Mark {
        public int id;
        public int audioId;
        public String title;
        public int markTime;
    }

    private static final Map<Integer, List<Folder>> FOLDERS = new ConcurrentHashMap<>();
    private static final Map<Integer, List<Mark>> MARKS = new ConcurrentHashMap<>();
    /** The record whose labels each user's app last listed, by user id: the label calls name none. */
    public static final Map<Integer, Integer> LABELS_LISTED = new ConcurrentHashMap<>();
    /** The share links made, by record id: the last link's fields. */
    public static final Map<Integer, JsonObject> SHARES = new ConcurrentHashMap<>();

    private RecordHandlers() {
    }

    /** The user's folders, in their order. */
    public static List<Folder> folders(State.User user) {
        return FOLDERS.computeIfAbsent(user.id, k -> new CopyOnWriteArrayList<>());
    }

    /** The user's marks, oldest first. */
    public static List<Mark> marks(State.User user) {
        return MARKS.computeIfAbsent(user.id, k -> new CopyOnWriteArrayList<>());
    }

    /** Adds a mark of the user on the record at its time (ms). */
    private static Mark addMark(State.User user, int audioId, String title, int markTime) {
        Mark m = new Mark();
        m.id = StubServer.get().state.nextId();
        m.audioId = audioId;
        m.title = title;
        m.markTime = markTime;
        marks(user).add(m);
        return m;
    }

    /** Makes a folder of the user, as tag/add does. */
    public static Folder addFolder(State.User user, String name) throws StubServer.ApiError {
        if (name == null || name.trim().isEmpty()) throw new StubServer.ApiError("400", "Folder name is required");
        for (Folder f : folders(user)) {
            if (f.name.equals(name.trim())) throw new StubServer.ApiError("4101", "A folder with this name already exists");
        }
        Folder f = new Folder();
        f.id = StubServer.get().state.nextId() + LAST_FIXED_FOLDER;
        f.name = name.trim();
        f.colour = COLOURS[folders(user).size() % COLOURS.length];
        f.sort = folders(user).size();
        folders(user).add(f);
        return f;
    }

    private static Folder folder(State.User user, int id) throws StubServer.ApiError {
        for (Folder f : folders(user)) {
            if (f.id == id) return f;
        }
        throw new StubServer.ApiError("404", "Folder not found");
    }

    static boolean flag(JsonObject r, String name) {
        return r.has(name) && r.get(name).getAsBoolean();
    }

    /** The record's tags (an empty list is added to a record made without one). */
    static JsonArray tags(JsonObject r) {
        if (!r.has("tags") || !r.get("tags").isJsonArray()) r.add("tags", new JsonArray());
        return r.getAsJsonArray("tags");
    }

    static String text(JsonObject r, String field) {
        return r.has(field) && !r.get(field).isJsonNull() ? r.get(field).getAsString() : "";
    }

    static boolean hasTag(JsonObject r, int tagId) {
        for (JsonElement t : tags(r)) {
            if (t.getAsJsonObject().get("id").getAsInt() == tagId) return true;
        }
        return false;
    }

    static void removeTags(JsonObject r, Predicate<Integer> which) {
        JsonArray kept = new JsonArray();
        for (JsonElement t : tags(r)) {
            if (!which.test(t.getAsJsonObject().get("id").getAsInt())) kept.add(t);
        }
        r.add("tags", kept);
    }

    static void addTag(JsonObject r, int tagId, String colour, int type) {
        if (hasTag(r, tagId)) return;
        JsonObject t = new JsonObject();
        t.addProperty("id", tagId);
        t.addProperty("type", type);
        t.addProperty("colour", colour);
        tags(r).add(t);
    }

    /** Puts the record in the recycle bin (it leaves every list but the bin's). */
    public static void toTrash(JsonObject r) {
        r.addProperty("trash", true);
        r.addProperty("deletedAt", System.currentTimeMillis());
        r.addProperty("fileState", 1);
        addTag(r, RECYCLE_BIN, "#999999", RECYCLE_BIN);
    }

    static void restore(JsonObject r) {
        r.addProperty("trash", false);
        r.remove("deletedAt");
        r.addProperty("fileState", 0);
        removeTags(r, id -> id == RECYCLE_BIN);
    }

    /** The user's listed records (not in the recycle bin), newest first. */
    static List<JsonObject> listed(State.User user, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = Records.of(user);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject r = all.get(i);
            if (!flag(r, "trash") && filter.test(r)) out.add(r);
        }
        return out;
    }

    /** One page (from 1) as AudioNewAllListBean.DataBean: {total, datas}. */
    static Map<String, Object> page(List<JsonObject> list, StubServer.Call call) {
        int page = Math.max(1, call.intParam("page", 1));
        int size = Math.max(1, call.intParam("pageSize", 20));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("total", list.size());
        out.put("datas", list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)));
        return out;
    }

    /** The record kinds of the search screen's shortcuts (its "language" param): 1 shorthand, 2 translation, 3 import, 4 earphone. */
    static boolean ofKind(JsonObject r, String kind) {
        int trans = r.has("transType") ? r.get("transType").getAsInt() : 0;
        int source = file(r).has("source") ? file(r).get("source").getAsInt() : 0;
        switch (kind) {
            case "1": return trans == 1 && source != SOURCE_IMPORT;
            case "2": return trans == 2;
            case "3": return source == SOURCE_IMPORT;
            case "4": return trans >= 101;
            default: return true;
        }
    }

    /** The cloud and all lists' filter: a folder (star 1 or a user folder, by tagId), a kind, or a text in the title. */
    static Predicate<JsonObject> listFilter(StubServer.Call call) {
        int tagId = call.intParam("tagId", 0);
        String kind = call.param("language");
        String text = call.param("searchContent");
        return r -> {
            if ((tagId == STAR || tagId > LAST_FIXED_FOLDER) && !hasTag(r, tagId)) return false;
            if (kind != null && !kind.isEmpty()) return ofKind(r, kind);
            return text == null || text.isEmpty() || text(r, "title").toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
        };
    }

    /** The ids of a list param (audioIds=1&audioIds=2 or 1,2, or a JSON array in the body). */
    static List<Integer> ids(StubServer.Call call, String name) throws StubServer.ApiError {
        List<Integer> out = new ArrayList<>();
        JsonElement e = call.json != null && call.json.isJsonObject() ? call.json.getAsJsonObject().get(name) : null;
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add((int) Double.parseDouble(x.getAsString()));
        } else {
            String v = call.param(name);
            if (v != null) {
                for (String p : v.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
                    if (!p.trim().isEmpty()) out.add((int) Double.parseDouble(p.trim()));
                }
            }
        }
        if (out.isEmpty()) throw new StubServer.ApiError("400", name + " is required");
        return out;
    }

    /** A moment as the app reads createdAt: UTC, yyyy-MM-dd HH:mm:ss. */
    static String utc(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** A new record of the user with this title, made as audio/file/v2/create makes it; returns it. */
    public static JsonObject create(State.User user, String title, int transcribeType, int source, int speaker) {
        long now = System.currentTimeMillis();
        JsonObject r = new JsonObject();
        r.addProperty("title", title == null ? "" : title);
        r.addProperty("site", "");
        r.addProperty("participant", "");
        r.addProperty("transType", transcribeType);
        r.addProperty("speaker", speaker);
        r.addProperty("isTrans", 0);
        r.addProperty("createdAt", utc(now));
        r.addProperty("startTime", String.valueOf(now));
        r.add("tags", new JsonArray());
        JsonObject file = new JsonObject();
        file.addProperty("source", source);
        file.addProperty("localPath", "");
        file.addProperty("audioUrl", "");
        file.addProperty("audioLength", 0);
        file.addProperty("audioTimeDuration", 0);
        file.addProperty("isSync", 0);
        file.addProperty("createdAt", utc(now));
        r.add("audioInfo", file);
        Records.add(user, r);
        file.addProperty("id", r.get("id").getAsInt());
        file.addProperty("audioId", r.get("id").getAsInt());
        return r;
    }

    /** The record's server-side file (an empty one is added to a record made without one). */
    private static JsonObject file(JsonObject r) {
        if (!r.has("audioInfo") || !r.get("audioInfo").isJsonObject()) r.add("audioInfo", new JsonObject());
        return r.getAsJsonObject("audioInfo");
    }

    private static void putIfGiven(JsonObject into, String field, String value) {
        if (value != null) into.addProperty(field, value);
    }

    private static int requireId(StubServer.Call call, String name) throws StubServer.ApiError {
        int id = call.intParam(name, -1);
        if (id < 0) throw new StubServer.ApiError("400", name + " is required");
        return id;
    }

    /** The labels (Label's fields) a call carries in "punctuations". */
    private static List<JsonObject> labels(StubServer.Call call) throws StubServer.ApiError {
        JsonElement e = call.json != null && call.json.isJsonObject() ? call.json.getAsJsonObject().get("punctuations") : null;
        if (e == null || !e.isJsonArray()) throw new StubServer.ApiError("400", "punctuations is required");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement l : e.getAsJsonArray()) out.add(l.getAsJsonObject());
        return out;
    }

    public static void register(StubServer s) {
        // A new, empty record (import, recording): answers its id.
        s.on("POST", "service-audio/audio/file/v2/create", call -> {
            String title = call.param("title");
            if (title == null || title.trim().isEmpty()) throw new StubServer.ApiError("400", "title is required");
            return create(call.user(), title, call.intParam("transcribeType", 0), call.intParam("source", 0),
                    call.intParam("speaker", 0)).get("id").getAsInt();
        });
        s.on("GET", "service-audio/audio/file/v2/detail", call -> {
            return Records.find(call.user(), requireId(call, "audioId"));
        });
        // The file's details after it is saved (size in KB, duration in ms, place, where it lies on the phone).
        s.on("PATCH", "service-audio/audio/file/v2/update-record", call -> {
            JsonObject r = Records.find(call.user(), requireId(call, "id"));
            String title = call.param("title");
            if (title != null && !title.isEmpty()) r.addProperty("title", title);
            putIfGiven(r, "site", call.param("site"));
            putIfGiven(r, "participant", call.param("participant"));
            putIfGiven(r, "city", call.param("city"));
            putIfGiven(r, "province", call.param("province"));
            if (call.param("isTrans") != null) r.addProperty("isTrans", call.intParam("isTrans", 0));
            JsonObject f = file(r);
            putIfGiven(r, "localPath", call.param("localPath"));
            putIfGiven(f, "localPath", call.param("localPath"));
            if (call.param("audioLength") != null) f.addProperty("audioLength", call.intParam("audioLength", 0));
            if (call.param("audioTimeDuration") != null) {
                f.addProperty("audioTimeDuration", call.intParam("audioTimeDuration", 0));
                r.addProperty("audioTimeDuration", call.intParam("audioTimeDuration", 0));
            }
            if (call.param("from") != null) f.addProperty("audioType", call.intParam("from", 0));
            return r;
        });
        s.on("PATCH", "service-audio/audio/file/v2/rename-record", call -> {
            JsonObject r = Records.find(call.user(), requireId(call, "id"));
            String title = call.param("title");
            if (title == null || title.trim().isEmpty()) throw new StubServer.ApiError("400", "title is required");
            r.addProperty("title", title);
            putIfGiven(r, "site", call.param("site"));
            putIfGiven(r, "participant", call.param("participant"));
            return r;
        });
        // The older save of a record's details (the recording screen's save of the record its start made): the
        // title, place, participants, where the file lies on the phone, its stored copy (its size is the stored
        // object's) and its length in ms.
        s.on("POST", "serviceVideoApp/video/editRecord", call -> {
            JsonObject r = Records.find(call.user(), requireId(call, "id"));
            String url = call.param("audioUrl");
            long size = url != null && !url.isEmpty() ? CommonHandlers.storedSize(url) : 0;
            if (size < 0) throw new StubServer.ApiError("404", "No stored file at audioUrl");
            String title = call.param("title");
            if (title != null && !title.trim().isEmpty()) r.addProperty("title", title);
            putIfGiven(r, "site", call.param("site"));
            putIfGiven(r, "participant", call.param("participant"));
            putIfGiven(r, "theme", call.param("theme"));
            JsonObject f = file(r);
            String localPath = call.param("localPath");
            if (localPath != null && !localPath.isEmpty()) {
                r.addProperty("localPath", localPath);
                f.addProperty("localPath", localPath);
            }
            if (url != null && !url.isEmpty()) {
                f.addProperty("audioUrl", url);
                f.addProperty("audioLength", size);
                f.addProperty("isSync", 1);
            }
            if (call.param("audioTimeDuration") != null) {
                f.addProperty("audioTimeDuration", call.intParam("audioTimeDuration", 0));
                r.addProperty("audioTimeDuration", call.intParam("audioTimeDuration", 0));
            }
            return r;
        });
        // A record whose file is already uploaded (UploadAudioInfo: title, times, the uploaded files).
        s.on("POST", "service-audio/audio/file/v2/upload", call -> {
            JsonObject r = create(call.user(), call.param("title"), call.intParam("videoFileType", 0), 0, 0);
            putIfGiven(r, "localPath", call.param("localPath"));
            if (call.param("startTime") != null) r.addProperty("startTime", call.param("startTime"));
            JsonObject f = file(r);
            putIfGiven(f, "localPath", call.param("localPath"));
            JsonElement files = call.json != null && call.json.isJsonObject() ? call.json.getAsJsonObject().get("videoFileinformations") : null;
            if (files != null && files.isJsonArray() && files.getAsJsonArray().size() > 0) {
                JsonObject v = files.getAsJsonArray().get(0).getAsJsonObject();
                if (v.has("videoUrl")) f.addProperty("audioUrl", v.get("videoUrl").getAsString());
                if (v.has("videoLength")) f.addProperty("audioLength", v.get("videoLength").getAsLong());
                if (v.has("videoTimeDuration")) {
                    f.addProperty("audioTimeDuration", v.get("videoTimeDuration").getAsInt());
                    r.addProperty("audioTimeDuration", v.get("videoTimeDuration").getAsInt());
                }
                f.addProperty("isSync", 1);
            }
            return r;
        });

        // ---- the lists ----
        s.on("GET", "service-audio/tag/audio/v2/cloud", call -> {
            State.User u = call.user();
            Predicate<JsonObject> f = listFilter(call);
            return page(listed(u, r -> !text(file(r), "audioUrl").isEmpty() && f.test(r)), call);
        });
        s.on("GET", "service-audio/tag/audio/v2/all", call -> {
            State.User u = call.user();
            Predicate<JsonObject> f = listFilter(call);
            String isSync = call.param("isSync");
            return page(listed(u, r -> f.test(r) && (isSync == null || isSync.isEmpty()
                    || text(file(r), "isSync").equals(isSync))), call);
        });
        // The records of the phone's own rows (id=1&id=2): those still on the account and not in the bin.
        s.on("GET", "service-audio/tag/audio/v2/local", call -> {
            State.User u = call.user();
            List<Integer> wanted = ids(call, "id");
            return listed(u, r -> wanted.contains(r.get("id").getAsInt()));
        });
        s.on("GET", "service-audio/tag/audio/v2/recycle-bin", call -> {
            State.User u = call.user();
            List<JsonObject> bin = new ArrayList<>();
            List<JsonObject> all = Records.of(u);
            for (int i = all.size() - 1; i >= 0; i--) {
                if (flag(all.get(i), "trash")) bin.add(all.get(i));
            }
            return page(bin, call);
        });

        // ---- delete, the recycle bin ----
        // delete, delete-cloud and delete-local-cloud put the records in the bin; delete-local only notes that
        // the phone's copy is gone (the record stays on the account).
        for (String path : new String[]{"delete", "delete-cloud", "delete-local-cloud"}) {
            s.on("DELETE", "service-audio/audio/file/" + path, call -> {
                State.User u = call.user();
                for (int id : ids(call, "audioIds")) toTrash(Records.find(u, id));
                return new JsonObject();
            });
        }
        s.on("DELETE", "service-audio/audio/file/delete-local", call -> {
            State.User u = call.user();
            for (int id : ids(call, "audioIds")) {
                JsonObject r = Records.find(u, id);
                r.addProperty("localDeleted", true);
                r.addProperty("localPath", "");
                file(r).addProperty("localPath", "");
            }
            return new JsonObject();
        });
        s.on("DELETE", "service-audio/audio/file/delete-trash", call -> {
            State.User u = call.user();
            for (int id : ids(call, "audioIds")) {
                JsonObject r = Records.find(u, id);
                if (!flag(r, "trash")) throw new StubServer.ApiError("4102", "The record is not in the recycle bin");
                Records.of(u).remove(r);
            }
            return new JsonObject();
        });
        s.on("DELETE", "service-audio/audio/file/delete-trash/all", call -> {
            State.User u = call.user();
            Records.of(u).removeIf(r -> flag(r, "trash"));
            return new JsonObject();
        });
        s.on("PUT", "service-audio/sync/recycle-to-cloud-batch", call -> {
            State.User u = call.user();
            for (int id : ids(call, "audioIds")) restore(Records.find(u, id));
            return new JsonObject();
        });
        // The phone's file reached the storage server: the record is in the cloud from now on.
        s.on("PUT", "service-audio/sync/local-to-cloud", call -> {
            JsonObject r = Records.find(call.user(), requireId(call, "audioId"));
            String url = call.param("audioUrl");
            if (url == null || url.isEmpty()) throw new StubServer.ApiError("400", "audioUrl is required");
            file(r).addProperty("audioUrl", url);
            file(r).addProperty("isSync", 1);
            if (call.param("audioLength") != null) file(r).addProperty("audioLength", call.intParam("audioLength", 0));
            return new JsonObject();
        });

        // ---- folders and the star ----
        s.on("GET", "service-audio/tag/colour/list", call -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (String c : COLOURS) out.add(Map.of("code", c));
            return out;
        });
        StubServer.Handler folderList = call -> {
            State.User u = call.user();
            List<Folder> out = new ArrayList<>(folders(u));
            out.sort((a, b) -> Integer.compare(a.sort, b.sort));
            for (Folder f : out) f.count = listed(u, r -> hasTag(r, f.id)).size();
            return out;
        };
        s.on("GET", "service-audio/tag/v2/personal", folderList);
        s.on("GET", "service-audio/tag/info-list", folderList);
        s.on("POST", "service-audio/tag/add", call -> addFolder(call.user(), call.param("name")).id);
        s.on("POST", "service-audio/tag/update", call -> {
            State.User u = call.user();
            Folder f = folder(u, requireId(call, "tagId"));
            String name = call.param("name");
            if (name == null || name.trim().isEmpty()) throw new StubServer.ApiError("400", "Folder name is required");
            for (Folder o : folders(u)) {
                if (o != f && o.name.equals(name.trim())) throw new StubServer.ApiError("4101", "A folder with this name already exists");
            }
            f.name = name.trim();
            for (JsonObject r : Records.of(u)) {
                if (hasTag(r, f.id)) tags(r).forEach(t -> {
                    if (t.getAsJsonObject().get("id").getAsInt() == f.id) t.getAsJsonObject().addProperty("name", f.name);
                });
            }
            return new JsonObject();
        });
        s.on("POST", "service-audio/tag/update-order", call -> {
            State.User u = call.user();
            Folder f = folder(u, requireId(call, "tagId"));
            List<Folder> list = folders(u);
            list.sort((a, b) -> Integer.compare(a.sort, b.sort));
            list.remove(f);
            list.add(Math.max(0, Math.min(list.size(), call.intParam("sort", 0))), f);
            for (int i = 0; i < list.size(); i++) list.get(i).sort = i;
            return new JsonObject();
        });
        StubServer.Handler deleteFolders = call -> {
            State.User u = call.user();
            List<Integer> gone = call.path.endsWith("delete-list") ? ids(call, "tagIds")
                    : List.of(Integer.parseInt(call.path.substring(call.path.lastIndexOf('/') + 1)));
            for (int id : gone) {
                Folder f = folder(u, id);
                folders(u).remove(f);
                for (JsonObject r : Records.of(u)) removeTags(r, t -> t == f.id);
            }
            return new JsonObject();
        };
        s.on("DELETE", "service-audio/tag/delete/*", deleteFolders);
        s.on("DELETE", "service-audio/tag/delete-list", deleteFolders);
        // A record lies in one folder of the user's at a time.
        s.on("POST", "service-audio/tag/audio", call -> {
            State.User u = call.user();
            Folder f = folder(u, requireId(call, "tagId"));
            for (int id : ids(call, "audioIds")) {
                JsonObject r = Records.find(u, id);
                removeTags(r, t -> t > LAST_FIXED_FOLDER);
                addTag(r, f.id, f.colour, 0);
            }
            return new JsonObject();
        });
        s.on("DELETE", "service-audio/tag/audio/delete", call -> {
            State.User u = call.user();
            for (int id : ids(call, "audioIds")) removeTags(Records.find(u, id), t -> t > LAST_FIXED_FOLDER);
            return new JsonObject();
        });
        s.on("POST", "service-audio/tag/audio/asterisk", call -> {
            State.User u = call.user();
            for (int id : ids(call, "audioIds")) addTag(Records.find(u, id), STAR, "#FFC53D", STAR);
            return new JsonObject();
        });
        s.on("DELETE", "service-audio/tag/asterisk-list/delete", call -> {
            State.User u = call.user();
            for (int id : ids(call, "audioIds")) removeTags(Records.find(u, id), t -> t == STAR);
            return new JsonObject();
        });

        // ---- marks ----
        s.on("GET", "service-audio/audio/mark/list", call -> {
            State.User u = call.user();
            int audioId = requireId(call, "audioId");
            Records.find(u, audioId);
            List<Mark> out = new ArrayList<>();
            for (Mark m : marks(u)) if (m.audioId == audioId) out.add(m);
            out.sort((a, b) -> Integer.compare(a.markTime, b.markTime));
            return out;
        });
        s.on("POST", "service-audio/audio/mark/save", call -> {
            State.User u = call.user();
            int audioId = requireId(call, "audioId");
            Records.find(u, audioId);
            JsonElement list = call.json.getAsJsonObject().get("audioMarkList");
            if (list == null || !list.isJsonArray()) throw new StubServer.ApiError("400", "audioMarkList is required");
            for (JsonElement e : list.getAsJsonArray()) {
                addMark(u, audioId, e.getAsJsonObject().has("title") ? e.getAsJsonObject().get("title").getAsString() : "",
                        e.getAsJsonObject().has("time") ? (int) e.getAsJsonObject().get("time").getAsLong() : 0);
            }
            return new JsonObject();
        });
        s.on("PUT", "service-audio/audio/mark/update", call -> {
            State.User u = call.user();
            int markId = requireId(call, "markId");
            for (Mark m : marks(u)) {
                if (m.id == markId) {
                    m.title = call.param("markName");
                    return new JsonObject();
                }
            }
            throw new StubServer.ApiError("404", "Mark not found");
        });
        s.on("DELETE", "service-audio/audio/mark/delete", call -> {
            State.User u = call.user();
            List<Integer> gone = ids(call, "markIds");
            marks(u).removeIf(m -> gone.contains(m.id));
            return new JsonObject();
        });

        // The older screens' labels of a record (ClipAudioActivity): its marks, as Label (title and time).
        s.on("GET", "serviceVideoApp/punctuation/getPunctuation", call -> {
            State.User u = call.user();
            int audioId = requireId(call, "videoid");
            Records.find(u, audioId);
            LABELS_LISTED.put(u.id, audioId);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Mark m : marks(u)) {
                if (m.audioId == audioId) out.add(Map.of("punctuationtitle", m.title, "punctuationtime", m.markTime));
            }
            out.sort((a, b) -> Integer.compare((Integer) a.get("punctuationtime"), (Integer) b.get("punctuationtime")));
            return out;
        });
        // The recording screen's marks: labels added to a record (videoid); answers the server's copies.
        s.on("POST", "serviceVideoApp/punctuation/addPunctuationVideoFile", call -> {
            State.User u = call.user();
            int audioId = requireId(call, "videoid");
            Records.find(u, audioId);
            LABELS_LISTED.put(u.id, audioId);
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject l : labels(call)) {
                Mark m = addMark(u, audioId, text(l, "punctuationtitle"), l.has("punctuationtime") ? l.get("punctuationtime").getAsInt() : 0);
                out.add(Map.of("punctuationtitle", m.title, "punctuationtime", m.markTime));
            }
            return out;
        });
        // A label names no record and no id: it is the mark at its time (to delete, with its title too) of the record
        // whose labels the user's app listed last.
        s.on("POST", "serviceVideoApp/punctuation/delPunctuation", call -> {
            Integer audioId = LABELS_LISTED.get(call.user().id);
            for (JsonObject l : labels(call)) {
                marks(call.user()).removeIf(m -> Integer.valueOf(m.audioId).equals(audioId)
                        && m.markTime == l.get("punctuationtime").getAsInt() && m.title.equals(text(l, "punctuationtitle")));
            }
            return new JsonObject();
        });
        s.on("POST", "serviceVideoApp/punctuation/replacePunctuation", call -> {
            Integer audioId = LABELS_LISTED.get(call.user().id);
            for (JsonObject l : labels(call)) {
                for (Mark m : marks(call.user())) {
                    if (Integer.valueOf(m.audioId).equals(audioId) && m.markTime == l.get("punctuationtime").getAsInt()) m.title = text(l, "punctuationtitle");
                }
            }
            return new JsonObject();
        });

        // ---- share link: the link names the record and the choices; a private link has a password made from them ----
        s.on("POST", "service-audio/share/v2/url", call -> {
            State.User u = call.user();
            int audioId = requireId(call, "audioId");
            JsonObject r = Records.find(u, audioId);
            if (flag(r, "trash")) throw new StubServer.ApiError("4103", "A record in the recycle bin can't be shared");
            boolean isPrivate = call.intParam("shareType", 0) == 1;
            JsonObject link = new JsonObject();
            link.addProperty("id", audioId);
            link.addProperty("url", StubServer.get().baseUrl() + "/share/" + audioId + "?days=" + call.intParam("validDays", 0)
                    + "&burn=" + call.intParam("burnAfterRead", 0) + "&save=" + call.intParam("canSave", 0));
            if (isPrivate || call.intParam("needPwd", 0) == 1) {
                link.addProperty("psw", String.format(Locale.ROOT, "%04d", Math.abs((audioId * 7919 + u.id * 31) % 10000)));
            }
            SHARES.put(audioId, link);
            return link;
        });

        // The older all-records list (memo's MemoSelectAudioListActivity): the records in groups by day (UTC), newest first.
        s.on("GET", "serviceVideoApp/video/recordList", call -> {
            Map<String, List<JsonObject>> byDay = new LinkedHashMap<>();
            for (JsonObject r : listed(call.user(), r -> true)) {
                String at = text(r, "createdAt");
                byDay.computeIfAbsent(at.length() >= 10 ? at.substring(0, 10) : at, k -> new ArrayList<>()).add(r);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (List<JsonObject> day : byDay.values()) out.add(Map.of("datas", day));
            return out;
        });

        // ---- the older recycle bin screen (RecycleBinActivity): its list in groups by the day of deletion, restore, delete for good ----
        s.on("POST", "service-video/video/recycleList", call -> {
            State.User u = call.user();
            String text = call.param("searchcontent");
            Map<String, List<JsonObject>> byDay = new LinkedHashMap<>();
            List<JsonObject> all = Records.of(u);
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject r = all.get(i);
                if (!flag(r, "trash")) continue;
                if (text != null && !text.isEmpty() && !text(r, "title").contains(text)) continue;
                byDay.computeIfAbsent(utc(r.get("deletedAt").getAsLong()).substring(0, 10), k -> new ArrayList<>()).add(r);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (List<JsonObject> day : byDay.values()) out.add(Map.of("datas", day));
            return out;
        });
        s.on("POST", "service-video/video/recoveryrecycle", call -> {
            State.User u = call.user();
            List<Map<String, Integer>> out = new ArrayList<>();
            for (int id : ids(call, "id")) {
                JsonObject r = Records.find(u, id);
                if (!flag(r, "trash")) throw new StubServer.ApiError("4102", "The record is not in the recycle bin");
                restore(r);
                out.add(Map.of("id", id));
            }
            return out;
        });
        s.on("POST", "service-video/video/delrecycle", call -> {
            State.User u = call.user();
            List<Map<String, Integer>> out = new ArrayList<>();
            for (int id : ids(call, "id")) {
                JsonObject r = Records.find(u, id);
                if (!flag(r, "trash")) throw new StubServer.ApiError("4102", "The record is not in the recycle bin");
                Records.of(u).remove(r);
                out.add(Map.of("id", id));
            }
            return out;
        });

        // ---- the older search screens (SearchActivity, SearchSecondActivity): by title, transcript, participant, place, theme ----
        String[][] searches = {{"searchTitle", "title", "title"}, {"searchVideoFile", "transcription", "transcription"},
                {"searchParticipant", "participant", "participant"}, {"searchSite", "site", "site"}, {"searchTheme", "theme", "theme"}};
        for (String[] q : searches) {
            s.on("GET", "serviceVideoApp/video/" + q[0], call -> {
                String text = call.param(q[1]);
                if (text == null || text.isEmpty()) throw new StubServer.ApiError("400", q[1] + " is required");
                String needle = text.toLowerCase(Locale.ROOT);
                return listed(call.user(), r -> text(r, q[2]).toLowerCase(Locale.ROOT).contains(needle));
            });
        }
    }
}
