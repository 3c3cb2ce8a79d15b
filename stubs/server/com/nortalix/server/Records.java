// Part of the server stand-in (see StubServer): each user's audio records, shared by the handler files that
// serve them (RecordHandlers: list, create, update, delete; TranscriptionHandlers: transcript, summary,
// podcast; MainHandlers and others read them). A record is kept as the JSON object the app reads (AudioInfo's
// fields), so that each handler file sets the fields it serves.
package com.nortalix.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Records {
    private static final Map<Integer, List<JsonObject>> BY_USER = new ConcurrentHashMap<>();

    private Records() {
    }

    /** The user's records, oldest first (a live list). */
    public static List<JsonObject> of(State.User user) {
        return BY_USER.computeIfAbsent(user.id, k -> new CopyOnWriteArrayList<>());
    }

    /** Adds a record under a new id (its "id" field) and returns it. */
    public static JsonObject add(State.User user, JsonObject record) {
        record.addProperty("id", StubServer.get().state.nextId());
        of(user).add(record);
        return record;
    }

    /** The user's record with this id. */
    public static JsonObject find(State.User user, int id) throws StubServer.ApiError {
        for (JsonObject r : of(user)) {
            if (r.get("id").getAsInt() == id) return r;
        }
        throw new StubServer.ApiError("404", "Record not found");
    }
}
