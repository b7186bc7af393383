package com.welmenia.stub;

/**
 * Routes of the Youzan account (the shop's login-or-register call): a known user id gets its
 * cookie and open id, an unknown one an error.
 */
final class YouzanRoutes {

    static void register(ContentServer server) {
        server.route("/api/login/native/open/login-or-register.json",
                (data, params) -> ContentServer.find(data.get("youzanUsers"), "open_user_id", params.get("open_user_id")));
    }
}
