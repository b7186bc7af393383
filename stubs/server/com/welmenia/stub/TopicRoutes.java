package com.welmenia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Routes of topic pages (paged records, child subjects looked up by id), atlases and live chat rooms.
 */
final class TopicRoutes {

    static void register(ContentServer server) {
        server.route("/news/atlas", (data, p) -> ContentServer.find(data.get("atlases"), "id", p.get("id")));
        server.route("/news/live/chat", (data, p) -> ContentServer.find(data.get("lives"), "id", p.get("id")));
        server.route("/news/subject", TopicRoutes::subject);
    }

    private static Object subject(JsonObject data, Map<String, String> p) throws ContentServer.ApiError {
        JsonObject subject = ContentServer.find(data.get("subjects"), "subjectId", p.get("subjectId")).deepCopy();
        JsonElement ids = subject.remove("childSubjectIds");
        if (ids != null) {
            JsonArray children = new JsonArray();
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject child = ContentServer.find(data.get("subjects"), "subjectId", id.getAsString());
                JsonObject c = new JsonObject();
                for (String k : new String[]{"subjectId", "title", "image"}) c.add(k, child.get(k));
                children.add(c);
            }
            subject.add("childSubjectList", children);
        }
        JsonElement all = subject.remove("records");
        JsonArray records = all == null ? new JsonArray() : all.getAsJsonArray();
        int current = Integer.parseInt(p.getOrDefault("current", "1"));
        int size = Integer.parseInt(p.getOrDefault("size", "10"));
        JsonArray page = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(records.size(), current * size); i++) page.add(records.get(i));
        JsonObject contentPage = new JsonObject();
        contentPage.addProperty("current", current);
        contentPage.addProperty("pages", (records.size() + size - 1) / size);
        contentPage.add("records", page);
        subject.add("contentPageList", contentPage);
        return subject;
    }
}
