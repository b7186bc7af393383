package com.welmenia.stub;

/**
 * Routes of the main screen (templates, bottom tabs, skin, configs, user).
 */
final class MainRoutes {

    static void register(ContentServer server) {
    }
}
