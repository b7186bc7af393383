package com.welmenia.stub;

/**
 * Routes of the news columns: a double-layer page's tab columns and a column's component list,
 * both looked up by the column's jumpId.
 */
final class NewsRoutes {

    static void register(ContentServer server) {
        server.route("/news/column/static", (data, p) ->
                ContentServer.find(data.get("newsColumns"), "jumpId", p.get("jumpId")));
        server.route("/news/column/components", (data, p) ->
                ContentServer.find(data.get("newsComponents"), "jumpId", p.get("jumpId")).get("components"));
    }
}
