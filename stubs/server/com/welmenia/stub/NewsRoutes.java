package com.welmenia.stub;

import com.google.gson.JsonArray;

/**
 * Routes of the news columns: a double-layer page's tab columns and a column's component list,
 * both looked up by the column's jumpId (components.json adds columns of every component type).
 */
final class NewsRoutes {

    static void register(ContentServer server) {
        server.route("/news/column/static", (data, p) ->
                ContentServer.find(data.get("newsColumns"), "jumpId", p.get("jumpId")));
        server.route("/news/column/components", (data, p) -> {
            JsonArray columns = data.getAsJsonArray("newsComponents").deepCopy();
            columns.addAll(data.getAsJsonArray("componentColumns"));
            return ContentServer.find(columns, "jumpId", p.get("jumpId")).get("components");
        });
    }
}
