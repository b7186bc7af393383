package com.welmenia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Routes of the main screen (templates, bottom tabs, skin, configs, user agreement, user).
 */
final class MainRoutes {

    static void register(ContentServer server) {
        server.route("/api/navigate/templates", (data, p) -> data.get("templates"));
        // The static bottom tabs are those of the default template.
        server.route("/api/navigate/static", (data, p) -> node(data, ContentServer.find(data.get("templates"), "isDefault", "true").get("id").getAsString()));
        server.route("/api/navigate/node", (data, p) -> node(data, p.get("id")));
        server.route("/api/skin", (data, p) -> ContentServer.find(data.get("skins"), "templateId", p.get("id")));
        server.route("/api/configs", (data, p) -> tenant(data, p).get("configs"));
        server.route("/api/protocol", (data, p) -> tenant(data, p).get("protocol"));
        server.route("/api/user/info", (data, p) -> ContentServer.find(data.get("users"), "token", p.get("token")));
    }

    private static JsonElement node(JsonObject data, String id) throws ContentServer.ApiError {
        JsonArray list = new JsonArray();
        list.add(ContentServer.find(data.get("navigateNodes"), "id", id));
        return list;
    }

    private static JsonObject tenant(JsonObject data, Map<String, String> p) throws ContentServer.ApiError {
        return ContentServer.find(data.get("tenants"), "tenantCode", p.get("tenantCode"));
    }
}
