package com.bravador.ads;

/**
 * Stands in for the ad library's factory: it keeps no VAST document, so a rich media activity gets
 * no parser.
 */
final class AdFactory {
    static FeedParser createFeedParser() {
        return null;
    }
}
