/*
 * Turns an XML response, read from a StringReader, into plain fields, lists, sets and maps that
 * callers read through getters. The FeedParser constructor checks the root element and its first
 * child. It throws ApiException when that child is the error element and InvalidRootException when
 * it has any other name than the one accepted, and otherwise walks the accepted element's
 * children. Section children go to the ChannelGroup or FeedDocument constructor, which consume
 * their subtree from the same XmlPullParser; FeedDocument in turn builds an ItemSection and, from
 * embedded JSON text, a JsonSettings. Each class builds the element, attribute and key names it
 * compares through its own decode routine over its own byte table, and most steps report what they
 * read through log. Because the parser is shared, each nested constructor must stop at a known end
 * tag so the caller's loop can resume from there.
 */
package com.bravador.ads;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Package-private and final; every result is fixed by the constructor, so an instance is a
 * read-only snapshot of one parsed response apart from FeedDocument's loaded flag.
 */
final class FeedParser {
    /**
     * Signed deltas read by the outer decode only; the nested classes declare their own table
     * under the same name, which hides this one inside them. Each entry moves a running character
     * value, so changing one entry changes every later character of any string whose run passes
     * over it.
     */
    private static final byte[] encoded = {5, 48, -102, 104, -36, -19, 16, -14, -3, 10, -11, 13, 68, -79, 12, -13, 7, 42, 25,
            20, -19, -2, 25, 25, -37, -4, -3, 12, -15, -1, 9, -7, 0, 77, -42, -28, 41, 25, -38, -9, 20, -12, 2, 4, 67,
            -87, 20, -19, -2, 83, -57, 10, -32, -3, 10, -2, -8, 11, -81, -3, 8, 5, -3, 42, 25, 4, -4, -6, 4, 41, 25,
            -37, -4, -3, 12, -15, -1, 9, -7, 0, 16, -14, -2, 9, -7, 0, -3, 10, -2, -8, 49, 25, -35, 2, -5, 16, -21, -35,
            2, -5, 16, -21, 88, -54, 2, 8, 14, 25, -36, 67, -85, 10, -12, 7, 6, 42, 25, -13, 0, -7, 14, -10, -7, 17, 0,
            -18, -2, 18, -20, -2, 1, -36, 15, -22, -12, 7, 6, -36, -34, -15, 15, -16, 8, -8, -5, 10, -7, 0, -34, -15,
            15, 66, -27, 11, -86, 2, 8, 46, 25, -10, 9, 0, 1, -18, 13, -36, -19, 16, -14, -3, 10, -11, 13, -14, -19, 2,
            -1, 12, -10, 10, -23, -38, -6, 9, 4, -2, 68, -66, -4, 67, -85, 18, -7, -18, -18, -2, 9, -6, 6, 70, -87, 20,
            -19, -2, 83, -57, -22, 0, 45, -1, -1, -1, -1, -1, -1, 15, -1, 20, -19, -2, -41, -4, -5, -6, 88, -53, -14,
            -7, 44, 25, -36, 26, 4, -48, 12, 3, -20, 10, -14, 16, -13, -1, 3, 53, 10, -1, -74, 10, 0, -5, -6, 8, -1, 61,
            -66, -4, 10, 55, -72, 68, 1, -54, -12, 11, 51, -56, 0, 3, -20, -2, 2, 12, -15, 68, -59, -13, 6, 0, 72, -78,
            -3, 2, 11, -3, -15, -1, 69, -66, 12, -13, 7, -15, 2, 14, -3, -3, -15, 11, -68, -19, 2, 55, 25, -36, 67, -38,
            -46, -1, 2, -4, 55, 25, -36, 16, -39, 4, 14, -9, 76, -87, 16, -14, -2, 9, -7, 0, 51, 25, -12, -19, -2, 83,
            -87, 16, -14, -2, 9, -7, 0, 51, 25, 12, 4, -2, -11, -34, 18, -20, -2, 1, 56, 25, -36, 16, -39, 5, -2, 14,
            -9, -35, 8, 5, -7, -6, 6, -38, -46, -1, 2, -4, 55, 25, 11, -79, 12, -13, 7, 42, 25, -46, -1, 2, -4, -30, -6,
            8, 3, -18};
    /**
     * Mixed into several decode arguments, for example in log and in some tag-name lookups, so
     * changing it changes which strings those calls produce.
     */
    private static int seed = 68;
    /**
     * Rebuilds the same prefix on every call and prepends it to the message before handing the
     * text to AdLog.debug; callers pass only the variable part.
     */
    private static void log(CharSequence cs) { AdLog.debug(decode(-encoded[52], -encoded[52] | 0x14, seed | 0x128) + cs); }
    /**
     * Turns an attribute into a number with 0 as the fallback. A missing attribute (null), an
     * empty string, "12a" or a value beyond int range all end in a caught exception, so they all
     * yield 0, the same as a literal "0".
     */
    private static int toInt(String str) {
        int number = 0;
        try {
            number = Integer.parseInt(str);
        } catch (NumberFormatException e) {}catch (Exception e) {}
        return number;
    }
    /**
     * Reads an element's text content and makes sure the parser ends on that element's END_TAG.
     * Every caller's loop calls next() right after, so this position is what lets the loop step
     * past the finished child instead of stopping inside it. The lock only orders callers that
     * synchronize on the same parser object.
     */
    private static String readText(XmlPullParser parser) throws XmlPullParserException, IOException {
        String str;
        synchronized (parser) {
            // Per the XmlPullParser contract this must start on a START_TAG; an element with no
            // text gives an empty string, and a child element inside the text makes it throw.
            str = parser.nextText();
            // Moves on only if nextText did not already leave the parser on the END_TAG.
            if (parser.getEventType() != XmlPullParser.END_TAG) {
                parser.nextTag();
            }
        }
        return str;
    }
    /**
     * Thrown by the outer constructor when the root's first child has neither the error name nor
     * the accepted name; the message text comes from decode.
     */
    public static class InvalidRootException extends IOException { public InvalidRootException(String str) { super(str); } }
    /**
     * Carries the error message and a numeric status taken from the error element of the response.
     */
    public static class ApiException extends IOException {
        private int code;
        public ApiException(String str, String code) {
            super(str);
            // A missing or non-numeric status raises NumberFormatException here (Integer.parseInt
            // throws it for null too), which is swallowed, so code keeps its default of 0.
            try { this.code = Integer.parseInt(code); } catch (NumberFormatException e) {}
        }
        /**
         * Returns 0 both for a literal "0" status and for a status that could not be parsed.
         */
        public int getCode() { return code; }
    }
    /**
     * Passed as the namespace to every require and getAttributeValue call; for require, a null
     * namespace matches any namespace.
     */
    private static String namespace = null;
    /**
     * Filled by the constructor from the accepted element's children; each stays null when its
     * element is absent, and a repeated element overwrites the earlier value.
     */
    private String version, label, title, type, description, message, author, iconUrl, footer;
    /**
     * Replaced by a fresh map each time its element appears, so only the last occurrence's three
     * entries survive.
     */
    private HashMap<String, String> attributes;
    /**
     * Created on the first item element only, so it is null, not empty, when the response has no
     * items.
     */
    private List<HashMap<String, String>> items;
    public final String getMessage() { return message; }
    /**
     * Returns the list itself, null when no items were read; each map holds two entries, the index
     * attribute and the element text.
     */
    public final List<HashMap<String, String>> getItems() { return items; }
    public final String getAuthor() { return author; }
    public final String getIconUrl() { return iconUrl; }
    public final String getTitle() { return title; }
    /**
     * Reads one JSON object into typed settings. Every key is optional: org.json's isNull is true
     * both for an absent key and for an explicit JSON null, and either case takes the default
     * written in that line. A present value of the wrong type makes the getter throw
     * JSONException, which leaves the constructor and fails the whole parse.
     */
    public static class JsonSettings {
        /**
         * Deltas used only by this class's decode; the name hides the outer table inside this
         * class.
         */
        private static final byte[] encoded = {107, 66, 25, -12, 13, -17, 23, -12, 10, -9, 22, -10, 2, 8, 12, -10, 1, 20, 12,
                -5, 15, 2, 9, -12, 12, 9, -47, 34, 20, 6, 3, -30, 44, 6, 7, -11, 4, 3, -1, -8, 27, -17, 16, -39, 32, 7,
                1, 4, 15, 15, 2, 9, -12, 12, 9, -47, 34, 20, -39, 32, 7, 1, 4, 15, 4, 7, -2, 9, 2, -10, 4, 15, -10, 17,
                -8, 15, -8, 7, -5, 6, 15, -12, 20, -14, 15, 9, 12, -5, 2, 12, -10, 4, 13, -4, -25, 32, 15, -14, 15, -5,
                13, 4, -16, 9, -33, 47, 2, 9, -12, 12, 9, -15, 2, 20, 12, 2, 12, 13, 4, -16, 9, -31, 44, -7, 2, 1, 20,
                -11, -10, -2, 4, 13, -42, 40, 6, 19, 8, -6, -8, 18, 5, 9, -3, 15, 2, 1, -14, 5, 11, -9, 25, 0, -3};
        private static int seed = 147;
        /**
         * The initial values of maxItems, pageSize and startIndex are overwritten by the
         * constructor, which repeats the same numbers as its own defaults, so a change has to be
         * made in both places.
         */
        private int timeoutSeconds, retries, delay, priority, depth, width, height, maxItems = 180, pageSize = 50, startIndex = 0;
        /**
         * cacheMillis is stored as read, while intervalMillis is converted from seconds in the
         * constructor.
         */
        private long cacheMillis, intervalMillis;
        private boolean enabled, active;
        private String endpoint, label, desc, kind, tag;
        /**
         * Boxed so that "absent" (null) stays distinct from false.
         */
        private Boolean flag;
        public JsonSettings(String jsonStr) throws JSONException {
            JSONObject jobj = new JSONObject(jsonStr);
            // Each lookup decodes its key twice, once for isNull and once for the getter, with the
            // same arguments, so both calls name the same key; editing one pair of arguments
            // without the other would test one key and read another.
            endpoint = jobj.isNull(decode(encoded[10] - 1, encoded[8], encoded[148])) ? null : jobj.getString(decode(encoded[10] - 1, encoded[8], encoded[148]));

            // timeoutSeconds, retries and delay all fall back to 45 when missing.
            timeoutSeconds = jobj.isNull(decode(encoded[36], encoded[140], 76)) ? 45 : jobj.getInt(decode(encoded[36], encoded[140], 76));
            retries = jobj.isNull(decode(encoded[135], encoded[4], encoded[29])) ? 45 : jobj.getInt(decode(encoded[135], encoded[4], encoded[29]));
            delay = jobj.isNull(decode(encoded[135], encoded[14], -encoded[121])) ? 45 : jobj.getInt(decode(encoded[135], encoded[14], -encoded[121]));

            // Missing means enabled; only an explicit false turns it off.
            enabled = jobj.isNull(decode(encoded[4], encoded[16], encoded[16] | 0x8c)) ? true : jobj.getBoolean(decode(encoded[4], encoded[16], encoded[16] | 0x8c));
            // Read as a long and kept unchanged, with 500 as the fallback.
            cacheMillis = jobj.isNull(decode(encoded[135], encoded[4], encoded[4] | 0x72)) ? 500L : jobj.getLong(decode(encoded[135], encoded[4], encoded[4] | 0x72));
            priority = jobj.isNull(decode(encoded[135], encoded[14], 59)) ? 0 : jobj.getInt(decode(encoded[135], encoded[14], 59));
            // The JSON value is read as whole seconds and multiplied by 1000L; the long operand
            // makes the product long, so 3,000,000 seconds gives 3,000,000,000 ms without int
            // overflow. A value of 3 gives 3000, and a missing key gives 1000.
            intervalMillis = jobj.isNull(decode(encoded[135], encoded[4], encoded[4] | 0x60)) ? 1000L : jobj.getInt(decode(encoded[135], encoded[4], encoded[4] | 0x60)) * 1000L;

            // Like enabled, missing means true.
            active = jobj.isNull(decode(encoded[10] - 1, encoded[13], 116)) ? true : jobj.getBoolean(decode(encoded[10] - 1, encoded[13], 116));
            depth = jobj.isNull(decode(encoded[135], encoded[29], 125)) ? 0 : jobj.getInt(decode(encoded[135], encoded[29], 125));
            label = jobj.isNull(decode(encoded[10] - 1, encoded[13], encoded[1])) ? null : jobj.getString(decode(encoded[10] - 1, encoded[13], encoded[1]));
            desc = jobj.isNull(decode(encoded[135], encoded[148], encoded[36])) ? null : jobj.getString(decode(encoded[135], encoded[148], encoded[36]));
            kind = jobj.isNull(decode(encoded[151], encoded[22], encoded[73])) ? null : jobj.getString(decode(encoded[151], encoded[22], encoded[73]));

            width = jobj.isNull(decode(encoded[4], encoded[16], encoded[16] | 0x2c)) ? 0 : jobj.getInt(decode(encoded[4], encoded[16], encoded[16] | 0x2c));
            height = jobj.isNull(decode(encoded[4], encoded[36], encoded[36] | 0x18)) ? 0 : jobj.getInt(decode(encoded[4], encoded[36], encoded[36] | 0x18));
            // maxItems, pageSize and startIndex fall back to 180, 50 and 0.
            maxItems = jobj.isNull(decode(encoded[29], encoded[36], encoded[0])) ? 180 : jobj.getInt(decode(encoded[29], encoded[36], encoded[0]));
            pageSize = jobj.isNull(decode(encoded[135], encoded[151], encoded[151] | 0x60)) ? 50 : jobj.getInt(decode(encoded[135], encoded[151], encoded[151] | 0x60));
            startIndex = jobj.isNull(decode(encoded[73], encoded[36], 56)) ? 0 : jobj.getInt(decode(encoded[73], encoded[36], 56));
            tag = jobj.isNull(decode(encoded[12], encoded[34], encoded[151])) ? null : jobj.getString(decode(encoded[12], encoded[34], encoded[151]));
            // Only assigned when present, so getFlag can return null, true or false and callers
            // must handle all three.
            if (!jobj.isNull(decode(encoded[34], encoded[8], 81))) {
                flag = jobj.getBoolean(decode(encoded[34], encoded[8], 81));
            }
        }
        public String getLabel() { return label; }
        public boolean isEnabled() { return enabled; }
        public String getDesc() { return desc; }
        public long getCacheMillis() { return cacheMillis; }
        public int getTimeoutSeconds() { return timeoutSeconds; }
        public int getRetries() { return retries; }
        public int getDelay() { return delay; }
        /**
         * Already in milliseconds; see the seconds conversion in the constructor.
         */
        public long getIntervalMillis() { return intervalMillis; }
        public boolean isActive() { return active; }
        public int getDepth() { return depth; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public int getMaxItems() { return maxItems; }
        public int getPageSize() { return pageSize; }
        public int getStartIndex() { return startIndex; }
        public String getTag() { return tag; }
        /**
         * May return null; unboxing it straight into a boolean throws NullPointerException.
         */
        public Boolean getFlag() { return flag; }
        // Rebuilds an obfuscated string from the delta table.
        private static String decode(int valueSeed, int lengthSeed, int offsetSeed) {
            byte[] table = encoded;
            int offset = 145 - offsetSeed;
            int length = 16 - lengthSeed;
            int value = 118 - valueSeed;
            byte[] out = new byte[length];
            int index;
            int pos;
            if (table == null) {
                index = offset;
                index++;
                value = value + offset - 3;
                pos = 0;
            } else {
                index = offset;
                pos = 0;
            }
            while (true) {
                int next = pos + 1;
                out[pos] = (byte) value;
                // The table is read only between characters, so a one-character result touches no
                // entry.
                if (next == length) {
                    return new String(out, 0).intern();
                }
                byte delta = table[index];
                index++;
                value = delta + value - 3;
                pos = next;
            }
        }
    }
    /**
     * An inner class built by FeedDocument while the parser sits on the section element's
     * START_TAG. The constructor first steps to the first child element, requires it to have a
     * specific name, reads its attributes, then consumes that child's children. It returns on that
     * child's END_TAG, not the section's, and FeedDocument then calls nextTag to reach the
     * section's end.
     */
    public class ItemSection {
        /**
         * Deltas for this class's decode; the name hides the outer table.
         */
        private static final byte[] encoded = {20, -97, -110, 27, 41, -31, -4, 10, -11, 11, -6, 1, 12, -80, -2, 3, 8, -11, 17,
                -12, 51, 26, -44, 7, 1, 76, -53, -29, 6, 50, 26, -2, 3, 8, -11, 17, -12, 3, -4, 2, -1, -12, 12, -51,
                -33, 19, -19, 11, 6, 67, -82, 13, -14, 57, 26, -40, -3, -4, -5, 89, -84, 19, -6, 71, -73, -5, 78, -73,
                6, -12, 1, 52, 26, -26, -12, 1, 43, -41, 3, 6, -8, 23, -30, 17, -2, -8, 2, -5, 7, 45, 26, -12, 7, 1, -6,
                -19, -14, 4, -6, 3, 15, -2, 40, -31, -4, 10, -11, 11, -6, 1, -26, -12, 1, 43, -41, 3, 6, -8, 23, -20,
                -10, 3, -6, 14, -1, -26, -12, 1, 78, -78, 13, -12, 8, 43, 26, 12, -65, -15, 7, 35, -44, 17, -12, 8, -18,
                8, -3, 7, 49, -26, -12, 1, 24, -19, 4, -18, 35, -30, 17, -2, -8, 2, -5, 7, 45, 26, 6, -12, 1, 20, 26,
                -87, 14, 5, -16, 12, 46, 26, 3, -44, 17, -12, 8, 19, -19, -14, 4, -6, 3, 15, -2, -15, 13, 4, -19, 11,
                -13, 17, 17, -37, 9, 11, -26, -12, 1, 24, -19, 4, -18, 35, -30, 17, -2, -8, 2, -5, 7, 14, 5, -16, 12,
                -15, 7, 35, -44, 17, -12, 8, -18, 8, -3, 7, -17, -17, -1, 10, -5, 7, 71, -73, 6, -12, 1, 78, -84, 19,
                -6, 12, -72, 3, -4, 2, -1, -12, 58, 26, -26, -12, 1, 43, -41, 3, 6, -8, -8, 12, -79, 9, 0, -13, 14, -15,
                58, 12, -88, 40, -31, -4, 10, -11, 11, -6, 1, 52, 26, 9, 0, -13, 14, -15, -40, -3, -4, -5, 89, -84, 19,
                -6, 71, -73, -5, 78, -73, 6, -12, 1, 11, -9, 3, 6, -8, 49, 26, -26, -12, 1, 43, -41, 3, 6, -8, 23, -30,
                17, -2, -8, 2, -5, 7, -26, -12, 1, -26, -12, 1, 78, -67, -9, 3, 6, -8, 75, -84, 12, -10, 3, -6, 14, -1,
                46, 26, -17, 3, 17, -19, 11, -6, 1, -33, 19, -19, 11, 6, 17, -19, -14, 4, -6, 3, 15, -2, -26, -12, 1,
                78, -67, -9, 3, 6, -8, 49, 26, 12, -68, -17, 3, 17, -19, 11, -6, 1, 52, -47, 13, 4, -19, 11, -13, 17,
                69, -84, -5, 9, 11, 43};
        /**
         * Mixed into some decode arguments here, for example through seed & 0xad and seed + 2.
         */
        private static int seed = 118;
        private int rank, count;
        /**
         * Only the fields with getters below are visible to callers; the others are read and
         * logged.
         */
        private String source, labelKey, label, detail, category, value, kind, extra, format, header, name;
        /**
         * Created on the first matching element; as HashSets they drop duplicate values and keep
         * no document order.
         */
        private Set<String> ids, topics;
        public ItemSection(XmlPullParser parser) throws XmlPullParserException, IOException {
            log(decode(seed & 0xad, encoded[16], 227));
            // nextTag skips whitespace to the next start tag and throws XmlPullParserException if
            // it meets any other text or an end tag instead.
            parser.nextTag();
            parser.require(XmlPullParser.START_TAG, namespace, decode(-encoded[27], encoded[0], 324));
            // rank and count use Integer.parseInt directly, unlike toInt, so a missing or
            // non-numeric attribute throws NumberFormatException out of the constructor;
            // FeedDocument catches it and drops the whole section.
            rank = Integer.parseInt(parser.getAttributeValue(namespace, decode(encoded[341], encoded[45], 212)));
            count = Integer.parseInt(parser.getAttributeValue(namespace, decode(60, -encoded[144], seed & 0xa8)));
            // Optional text attributes; getAttributeValue gives null for any that are absent.
            kind = parser.getAttributeValue(namespace, decode(-encoded[383], encoded[18], encoded[21]));
            source = parser.getAttributeValue(namespace, decode(encoded[25], encoded[100], -encoded[1]));
            name = parser.getAttributeValue(namespace, decode(encoded[66] - 1, encoded[100], encoded[40]));
            category = parser.getAttributeValue(namespace, decode(encoded[53] - 1, -encoded[174], -encoded[174] | 0x14a));
            format = parser.getAttributeValue(namespace, decode(-encoded[26], encoded[12], 216));
            value = parser.getAttributeValue(namespace, decode(encoded[49], -encoded[144], 280));
            // Logs every attribute read above in one line, with a decoded separator before each
            // value.
            log(decode(-encoded[27], encoded[9], 161) + rank + decode(encoded[268], encoded[123], 242) + count + decode(encoded[268], encoded[51], encoded[23]) + kind + decode(encoded[268], encoded[9], 268) + source + decode(encoded[268], encoded[51], 377) + category + decode(encoded[268], encoded[200], 130)
                    + format + decode(encoded[268], encoded[100], 260) + value);
            String tagName;
            // Runs until the first END_TAG that next() returns; each recognized child is consumed
            // through its own END_TAG, so for well-formed input that is the required element's
            // end.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    tagName = parser.getName();
                    log(decode(-encoded[27], encoded[51], seed + 2) + tagName);
                    // An empty element such as <x/> still reports a START_TAG and a separate
                    // END_TAG, so nextTag moves to that END_TAG and the loop's next() then passes
                    // it.
                    if (parser.isEmptyElementTag()) {
                        log(decode(encoded[21] - 1, encoded[173], encoded[29]) + tagName);
                        parser.nextTag();
                    } else if (tagName.equals(decode(encoded[102] - 1, encoded[7], 353))) {
                        // Taken before readText, because the attribute can only be read while the
                        // parser is still on this element's start tag.
                        labelKey = parser.getAttributeValue(namespace, decode(55, encoded[12], 186));
                        label = readText(parser);
                        log(decode(encoded[81], encoded[7], 387) + labelKey + decode(encoded[268], encoded[7], -encoded[199]) + label);
                    } else if (tagName.equals(decode(encoded[3] + 1, encoded[12], seed & 0x1df))) {
                        // detail and extra are read the same way; only detail is logged.
                        detail = readText(parser);
                        log(decode(encoded[3] + 1, encoded[123], encoded[18]) + detail);
                    } else if (tagName.equals(decode(-encoded[27], encoded[7], 173))) {
                        extra = readText(parser);
                    } else if (tagName.equals(decode(-encoded[27], encoded[123], 251))) {
                        // The same child-walking pattern one level deeper; it stops on this nested
                        // element's END_TAG, after which the outer loop resumes with its own
                        // next().
                        while (parser.next() != XmlPullParser.END_TAG) {
                            if (parser.getEventType() == XmlPullParser.START_TAG) {
                                tagName = parser.getName();
                                log(decode(-encoded[27], encoded[12], encoded[12] | 0x162) + tagName);
                                if (parser.isEmptyElementTag()) {
                                    log(decode(encoded[21] - 1, encoded[268], encoded[268] | 0x11d) + tagName);
                                    parser.nextTag();
                                } else if (tagName.equals(decode(-encoded[27], encoded[16], encoded[16] | 0x61))) {
                                    header = readText(parser);
                                    log(decode(-encoded[27], encoded[97], encoded[97] | 0x143) + header);
                                } else if (tagName.equals(decode(-encoded[27], encoded[23], 308))) {
                                    // Duplicate ids collapse into one set entry, so ids.size() can
                                    // be smaller than the number of elements.
                                    String id = readText(parser);
                                    if (ids == null) {
                                        ids = new HashSet<>();
                                    }
                                    ids.add(id);
                                    log(decode(-encoded[27], encoded[173], -encoded[383]) + id);
                                }
                            }
                        }
                    } else if (tagName.equals(decode(-encoded[27], encoded[16], 197))) {
                        // Topics come straight under the required element, unlike ids, which sit
                        // one level deeper.
                        String topic = readText(parser);
                        if (topics == null) {
                            topics = new HashSet<>();
                        }
                        topics.add(topic);
                        log(decode(-encoded[27], encoded[28], 144) + topic);
                    }
                }
            }
        }
        public String getLabel() { return label; }
        public String getHeader() { return header; }
        /**
         * Returns the live set or null when no topic appeared, so callers must check for null
         * before iterating or adding.
         */
        public Set<String> getTopics() { return topics; }
        public Set<String> getIds() { return ids; }
        public String getCategory() { return category; }
        public String getValue() { return value; }
        // Rebuilds an obfuscated string from the delta table.
        private static String decode(int valueSeed, int lengthSeed, int offsetSeed) {
            int index = offsetSeed + 4;
            int value = valueSeed + 44;
            byte[] table = encoded;
            int length = 24 - lengthSeed;
            byte[] out = new byte[length];
            int last = length - 1;
            int pos;
            if (table == null) {
                pos = 0;
                value = last + -index;
            } else {
                pos = 0;
            }
            while (true) {
                out[pos] = (byte) value;
                if (pos == last) {
                    return new String(out, 0).intern();
                }
                pos++;
                index++;
                value += -table[index];
            }
        }
    }
    /**
     * An inner class built by the outer constructor while the parser is on a section START_TAG. It
     * steps to a required first child and then walks that child's children, reading one nested
     * block two levels deeper. It returns on the required child's END_TAG, and the caller's
     * nextTag then reaches the section's end.
     */
    public class ChannelGroup {
        /**
         * Deltas for this class's decode; the name hides the outer table.
         */
        private static final byte[] encoded = {113, -104, -20, -97, -10, 53, 35, -17, 21, -9, -4, -65, 87, -1, -4, -48, -24,
                46, -5, 1, -74, 55, 31, -4, -48, -24, -13, 19, 3, -8, 7, -5, -69, 69, 14, 0, 5, -13, 15, -3, 8, 1, -76,
                67, 5, 42, 5, 6, 7, -87, 86, -17, 8, -69, 75, 7, -76, 37, 46, 0, 5, -13, 15, -3, 8, 1, -76, 86, 0, -15,
                4, 10, 0, 7, -5, -43, -24, 46, 0, 5, -13, 15, -3, 8, 1, -41, 43, -1, -4, 10, -21, 22, 12, -1, 8, -12, 3,
                31, 14, -15, 14, -6, -67, 87, -1, -4, -48, -24, 45, 10, -30, 19, 21, -2, -1, 6, 0, 3, 14, 46, 0, 5, -13,
                15, -3, 8, 1, -41, 43, -1, -4, 10, -21, 22, 12, -1, 8, -12, 3, -44, -24, 45, 10, -30, 19, 21, -2, -56,
                -24, -10, 87, -1, -4, -48, -24, 14, -5, 1, 8, 21, 16, -2, 8, -1, -13, 4, 46, 0, 5, -13, 15, -3, 8, 1,
                -41, 43, -1, -4, 10, -21, 32, -15, 4, 10, 0, 7, -5, 32, -15, 4, 10, 0, 7, -5, 19, -15, 11, 8, 17, -11,
                -2, 21, -9, 15, -15, -15, 39, -7, -9, -41, -24, 20, -3, 18, -10, -44, -24, -1, 46, -15, 14, -6, -17, 21,
                16, -2, 8, -1, -13, 4, 17, -11, -2, 21, -9, 15, -15, -15, 39, -7, -9, -12, -3, 18, -10, -10, 74, -1, 6,
                0, 3, 14, -56, -24, 32, -15, 4, 10, 0, 7, -5, -32, 51, -15, 11, 8, 1, 42, 5, 6, 7, -87, 86, -17, 8, -69,
                75, 7, -76, 69, 17, -11, -2, 21, -9, 15, -15, -41, -24, 46, 0, 5, -13, 15, -3, 8, 1, -43, 37, 17, 46, 0,
                5, -13, 15, -3, 8, 1, -41, 43, -1, -4, 10, -21, 32, -15, 4, 10, 0, 7, -5, -43, -24, 46, 0, 5, -13, 15,
                -3, 8, 1, 39, 7, -8, -3, 3, -67, 37, 46, 0, 5, -13, 15, -3, 8, 1, -76, 86, 0, -15, 4, 10, 0, 7, -5, -69,
                71, 19, -15, 11, 8, -68, 35, -17, 21, -9, -4, -15, 21, 16, -2, 8, -1, -13, 4, 46, 0, 5, -13, 15, -3, 8,
                1, -76, 54, 32, -15, 4, 10, 0, 7, -5, -69, 71, 19, -15, 11, 8, -56, -24};
        /**
         * Used in some decode arguments here, such as seed + 3 and seed | 0x38.
         */
        private static int seed = 133;
        /**
         * Filled through toInt, so an absent or non-numeric level reads as 0.
         */
        private int startLevel, endLevel;
        private String url, lang, heading, summary, icon, note;
        /**
         * keys holds element texts only; the attribute read next to each key is logged and then
         * dropped.
         */
        private Set<String> keys, tags;
        public ChannelGroup(XmlPullParser parser) throws XmlPullParserException, IOException {
            log(decode(encoded[8], encoded[30], encoded[38]));
            parser.nextTag();
            // The first decode argument here is the table offset, not the start value, because
            // this class's decode takes its parameters in a different order.
            parser.require(XmlPullParser.START_TAG, namespace, decode(284, encoded[5] - 1, encoded[30]));
            String name;
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    name = parser.getName();
                    if (parser.isEmptyElementTag()) {
                        // Logged with the element name and then skipped by moving to its own
                        // END_TAG.
                        log(decode(262, encoded[262] - 1, encoded[213]) + name);
                        parser.nextTag();
                    } else if (name.equals(decode(318, 52, encoded[70]))) {
                        // Both values come from attributes of this element, so they must be read
                        // before the loop below moves off its start tag.
                        startLevel = toInt(parser.getAttributeValue(namespace, decode(236, encoded[35], encoded[35])));
                        endLevel = toInt(parser.getAttributeValue(namespace, decode(109, encoded[38], encoded[19])));
                        log(decode(206, encoded[180], -encoded[113]) + startLevel + decode(240, encoded[54], encoded[36]) + endLevel);
                        // Ends on this level element's END_TAG; the enclosing loop's next() then
                        // moves on.
                        while (parser.next() != XmlPullParser.END_TAG) {
                            if (parser.getEventType() == XmlPullParser.START_TAG) {
                                name = parser.getName();
                                if (parser.isEmptyElementTag()) {
                                    log(decode(262, encoded[262] - 1, encoded[213]) + name);
                                    parser.nextTag();
                                } else if (name.equals(decode(150, encoded[17] + 1, encoded[30]))) {
                                    summary = readText(parser);
                                    log(decode(encoded[92], encoded[92] | 0x23, encoded[36]) + summary);
                                } else if (name.equals(decode(212, encoded[17], -encoded[9]))) {
                                    note = readText(parser);
                                    log(decode(92, encoded[17], encoded[30]) + note);
                                } else if (name.equals(decode(357, 36, -encoded[9]))) {
                                    // Read while still on the START_TAG, before readText moves past it.
                                    lang = parser.getAttributeValue(namespace, decode(225, encoded[211], encoded[30]));
                                    heading = readText(parser);
                                    log(decode(193, encoded[211], -encoded[9]) + lang + decode(encoded[13], encoded[54], -encoded[9]) + heading);
                                } else if (name.equals(decode(103, encoded[384], -encoded[113]))) {
                                    icon = readText(parser);
                                    log(decode(seed + 3, encoded[384], encoded[70]) + icon);
                                } else if (name.equals(decode(encoded[356] + 1, encoded[5] - 1, encoded[160]))) {
                                    url = readText(parser);
                                    log(decode(encoded[0] + 1, encoded[5] - 1, encoded[213]) + url);
                                } else if (name.equals(decode(161, encoded[5] - 1, encoded[198]))) {
                                    String tag = readText(parser);
                                    if (tags == null) {
                                        tags = new HashSet<>();
                                    }
                                    // As a HashSet this drops repeated tags and keeps no order.
                                    tags.add(tag);
                                    log(decode(295, encoded[5] - 1, encoded[27]) + tag);
                                } else if (name.equals(decode(249, encoded[6], -encoded[9]))) {
                                    // Logs entry into the key block before its children are read.
                                    log(decode(326, encoded[17], 27));
                                    // The deepest loop; it stops on the key block's END_TAG and
                                    // hands control back to the level loop.
                                    while (parser.next() != XmlPullParser.END_TAG) {
                                        if (parser.getEventType() == XmlPullParser.START_TAG) {
                                            name = parser.getName();
                                            if (parser.isEmptyElementTag()) {
                                                log(decode(encoded[206] + 1, encoded[262] - 1, 28) + name);
                                                parser.nextTag();
                                            } else if (name.equals(decode(182, encoded[6], encoded[28]))) {
                                                if (keys == null) {
                                                    // Created only when the first key element is seen,
                                                    // so an empty key block leaves getKeys null.
                                                    keys = new HashSet<>();
                                                }
                                                // Read before readText while the start tag is still
                                                // current; this value is only logged, not stored.
                                                String attributeValue = parser.getAttributeValue(namespace, decode(seed | 0x38, encoded[213], encoded[35]));
                                                String key = readText(parser);
                                                log(decode(370, encoded[5] - 1, encoded[8]) + attributeValue + decode(144, encoded[54], -encoded[113]) + key);
                                                keys.add(key);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        public String getHeading() { return heading; }
        public String getSummary() { return summary; }
        public String getIcon() { return icon; }
        public String getUrl() { return url; }
        public Set<String> getKeys() { return keys; }
        public Set<String> getTags() { return tags; }
        public String getNote() { return note; }
        // Rebuilds an obfuscated string from the delta table.
        private static String decode(int offsetSeed, int valueSeed, int lengthSeed) {
            byte[] table = encoded;
            int value = 119 - valueSeed;
            int index = offsetSeed + 4;
            int length = lengthSeed + 5;
            byte[] out = new byte[length];
            int pos;
            if (table == null) {
                pos = 0;
                value = index + value - 2;
            } else {
                pos = 0;
            }
            while (true) {
                out[pos] = (byte) value;
                index++;
                if (++pos == length) {
                    return new String(out, 0).intern();
                }
                value = table[index] + value - 2;
            }
        }
    }
    /**
     * An inner class built by the outer constructor while the parser is already on this element's
     * START_TAG, which it only checks with require and never advances to first. It walks its
     * children, filling lists and maps from several kinds of block and building an ItemSection and
     * a JsonSettings on the way. It returns on its own END_TAG, and the caller's nextTag then
     * reaches the enclosing section's end.
     */
    public class FeedDocument {
        /**
         * Deltas for this class's decode and for the patterns used by unescape; the name hides the
         * outer table.
         */
        private static final byte[] encoded = {80, -66, 49, -104, -5, 9, 11, 11, 1, 39, -41, 11, -12, 11, -1, 1, -41, 3, 6,
                -8, 23, -20, -10, 3, -6, 14, -1, -35, 20, -17, -17, 17, -12, 8, -15, 15, -13, -1, -65, -13, 57, 5, 12,
                -84, -5, 9, 11, 43, 26, -24, 1, -5, 8, 27, -35, -3, 7, -14, 3, -4, 2, -1, -12, 12, -66, -7, -11, 2, 17,
                -19, 15, 43, 26, 12, -85, 3, 6, 50, 26, 8, 2, -7, 1, 9, 0, -13, 14, -15, -35, 20, -17, -17, 17, -12, 8,
                -15, 15, -13, -1, 53, -56, 6, 15, -8, 5, 42, 26, -47, 13, 4, -19, 11, -13, 17, 69, -46, -19, -12, 8, 43,
                26, 12, -8, -5, -6, 19, -8, -5, 45, -50, 3, 11, 2, -17, 34, -15, -19, 11, -6, -30, 17, -2, -8, 2, -5, 7,
                -5, -5, 10, 5, -1, 69, -84, 2, 17, -2, -8, 2, -5, 7, 71, -69, -17, 17, -9, -6, 70, -40, -3, -4, -5, 89,
                -84, 19, -6, 71, -73, -5, 78, -84, 2, 17, -2, -8, 2, -5, 7, 45, 26, -35, 20, -17, -17, 17, -12, 8, -15,
                15, -13, -1, 53, -56, 13, 5, -1, -10, 53, 26, 0, -59, -12, -3, 53, -17, 17, -9, -6, -24, 1, -5, 8, 27,
                -35, -3, 7, -19, 5, -1, -10, 79, -35, -50, 2, -1, 5, 2, 77, -67, -9, 3, 6, -8, 75, -84, 2, 17, -2, -8,
                2, -5, 7, 71, -41, 5, 10, 26, 12, -77, 12, -23, 54, -39, -11, 2, 17, -19, 15, 43, 26, 12, -65, -15, 7,
                35, -44, 17, -12, 8, -10, -8, 5, 7, 49, 26, -30, 17, -2, -8, 2, -5, 7, 71, -69, -17, 17, -9, -6, 58, 26,
                12, -77, 4, -5, 44, -39, -11, 2, 17, -19, 15, 43, 26, 14, 5, -16, 12, -15, 7, 35, -44, 17, -12, 8, -18,
                8, -3, 7, 12, -53, 3, 9, 15, 26, -17, -17, -1, 10, -5, 7, 71, -73, 6, -12, 1, 78, -70, 5, -8, -3, 7, 1,
                42, 26, 16, 2, -11, 11, -1, -10, 7, -59, -15, 1, -4, 56, 4, -5, 44, -39, -11, 2, 17, -19, 15, 12, -72,
                3, -4, 2, -1, -12, 58, 26, 12, -23, 54, -39, -11, 2, 17, -19, 15, -7, -11, 2, 17, -19, 15, 12, -83, 16,
                2, -11, 11, -1, -10, 7, 43, 26, 12, -65, -18, 3, 11, 2, -17, 84, -82, 17, -19, 11, -6, 53, 26, -50, 2,
                -1, 5, 2, 42, -41, 3, 6, -8, -41, 3, 6, -8, 23, -30, 17, -2, -8, 2, -5, 7, -30, 17, -2, -8, 2, -5, 7,
                34, -49, 17, -9, -6, 1, 12, -88, 11, 1, 39, -41, 11, -12, 11, -1, 1, 42, 26, -40, -3, -4, -5, 89, -84,
                19, -6, 71, -73, -5, 78, -67, -15, 13, 4, -19, 11, -13, 17, 43, 26, -24, 1, -5, 8, 65, -73, 5, 42, 26,
                -49, 3, 17, -19, 11, -6, 1, 12, -87, 14, 5, -16, 12, 46, 26, -75, -4, 6, -5, 57, -12, 11, -1, 2, -19, 5,
                -1, -10, 79, -67, -9, 3, 6, -8, 75, -84, 12, -10, 3, -6, 14, -1, 72, -85, 3, 6, 50, 26, 12, -67, -12,
                11, -1, 2, 41, 26, -26, -12, 1, -5, 13, 5, -1, -10, -40, -3, -4, -5, 89, -84, 19, -6, 71, -73, -5, 78,
                -65, -3, 68, -80, 15, -17, 17, -12, -6, 57, 26, 12, -68, -1, -7, 3, -13, 17, -13, -7, 63, 26, -17, -17,
                -1, 10, -5, 7, 71, -35, -47, 13, 4, -19, 11, -13, 17, 69, -68, 3, -19, 19, -70, -8, 57, -40, -3, -4, -5,
                89, -84, 19, -6, 71, -73, -5, 78, -77, 8, 1, -5, 8, 39, 26, -1, -7, 3, -13, 17, -13, -7, -49, 3, 17,
                -19, 11, -6, 1, 52, 26, -29, -5, 9, 4, -17, -35, 17, -24, 2, -7, 15, -1, -10, 7, 43, 26, 12, -51, -24,
                2, -7, 80, -79, 9, 0, -13, 14, -15, 58, 26, 6, 15, -8, 5, -19, 5, -1, -10, 44, -41, 3, 6, -8, -8, -19,
                5, -1, -10, 79, -67, -9, 3, 6, -8, 75, -84, 2, 17, -2, -8, 2, -5, 7, 71, -41, 5, 10, 26};
        /**
         * Mixed into several decode arguments in this class, such as seed & 0x75, seed & 0x3d7 and
         * seed << 1.
         */
        private static int seed = 174;
        // Applies a fixed sequence of regex replacements to the text.
        private static String unescape(String str) {
            // Each replaceAll runs on the output of the one before it, so the order of the five
            // pairs matters; the first argument is a regular expression and the second a
            // replacement in which $ and \ are special.
            return str.replaceAll(decode(encoded[109], -encoded[417], 204), decode(encoded[84], -encoded[417], encoded[297]))
                      .replaceAll(decode(encoded[41], -encoded[417], 355), decode(encoded[84], encoded[84] | 0x51, encoded[297]))
                      .replaceAll(decode(encoded[41], -encoded[417], 513), decode(encoded[84], encoded[84] | 0x56, encoded[297]))
                      .replaceAll(decode(encoded[17], -encoded[417], 616), decode(encoded[84], encoded[84] | 0x3c, 102))
                      .replaceAll(decode(encoded[17], -encoded[417], encoded[134] - 1), decode(encoded[84], encoded[297], seed & 0x3d7));
        }
        /**
         * valid is set from the id attribute during parsing; loaded stays false until setLoaded is
         * called and is never set by parsing itself.
         */
        private boolean valid, loaded = false;
        private String id, copyright, body, language;
        /**
         * Each list holds two-entry maps: the key attribute under the attribute's name and the
         * element text under the element's name.
         */
        private List<HashMap<String, String>> entries, options;
        private JsonSettings settings;
        private ItemSection section;
        /**
         * Maps a key attribute to every distinct text value seen with that key.
         */
        private HashMap<String, Set<String>> groupMap;
        /**
         * Keyed by each item's icon attribute, not its id: a later item with the same icon
         * replaces the earlier one, and items without an icon share the null key, which HashMap
         * allows.
         */
        private HashMap<String, HashMap<String, Object>> itemMap;
        public FeedDocument(XmlPullParser parser) throws XmlPullParserException, Exception {
            // The constructor reads its attributes from the current START_TAG, so it must be
            // called before anything moves the parser past it.
            log(decode(encoded[28], -encoded[167], 596));
            parser.require(XmlPullParser.START_TAG, namespace, decode(encoded[41], encoded[303], 654));
            String vs = parser.getAttributeValue(namespace, decode(encoded[5], encoded[41], encoded[242] - 1));
            // valid is true only for a present, non-empty attribute, and id stays null whenever
            // valid is false.
            if (null == vs || vs.isEmpty()) {
                valid = false;
                log(decode(encoded[6], encoded[364] - 1, 659) + valid);
            } else {
                valid = true;
                id = vs;
                log(decode(encoded[6], encoded[364] - 1, 659) + valid + decode(encoded[25], encoded[236] - 1, 670) + id);
            }
            // Each recognized child is consumed through its END_TAG, so for well-formed input the
            // END_TAG that ends this loop is this element's own.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    log(decode(encoded[25], encoded[99], 102) + name);
                    if (parser.isEmptyElementTag()) {
                        log(decode(encoded[20] - 1, -encoded[676], 467) + name);
                        parser.nextTag();
                    } else if (name.equals(decode(encoded[109], -encoded[107], 554))) {
                        // A failing item section is logged and dropped, so getSection returns
                        // null; the rest of the document is still parsed from the section's own
                        // END_TAG, wherever inside it the failure left the parser.
                        int depth = parser.getDepth();
                        try {
                            section = new ItemSection(parser);
                        } catch (Exception exc) {
                            AdLog.error(decode(encoded[28], -encoded[167], 328) + exc.getMessage());
                            // XmlPullParser reports an END_TAG at the same depth as its START_TAG,
                            // so this stops only on the section's own END_TAG. For example, with
                            // the section at depth 3 and a failure inside a child at depth 5, it
                            // keeps calling next() through any end tags at depth 5 and 4 until the
                            // one at depth 3. The continue then skips the nextTag below, since the
                            // parser already stands on that tag.
                            while (parser.getDepth() > depth || parser.getEventType() != XmlPullParser.END_TAG) {
                                parser.next();
                            }
                            continue;
                        }
                        // A successful ItemSection stops on its required child's END_TAG; this
                        // moves on to the section's END_TAG so the loop's next() leaves the
                        // section.
                        parser.nextTag();
                    } else if (name.equals(decode(encoded[56], encoded[657], 498))) {
                        copyright = readText(parser);
                        log(decode(encoded[5], encoded[657], 645) + copyright);
                    } else if (name.equals(decode(encoded[108], seed & 0x75, 441))) {
                        log(decode(encoded[28] + 1, encoded[35], 141));
                        while (parser.next() != XmlPullParser.END_TAG) {
                            if (parser.getEventType() == XmlPullParser.START_TAG) {
                                name = parser.getName();
                                if (parser.isEmptyElementTag()) {
                                    log(decode(encoded[20] - 1, -encoded[676], seed & 0x3f3) + name);
                                    parser.nextTag();
                                } else if (name.equals(decode(encoded[56], seed & 0x75, seed & 0x3d7))) {
                                    if (groupMap == null) {
                                        groupMap = new HashMap<>();
                                    }
                                    // Read before readText; a missing attribute gives a null key,
                                    // which HashMap accepts like any other key.
                                    String key = parser.getAttributeValue(namespace, decode(encoded[109], encoded[125], 208));
                                    String value = readText(parser);
                                    log(decode(encoded[35], seed & 0x75, 279) + key + decode(encoded[18], encoded[236] - 1, encoded[581]) + value);
                                    // A repeated key adds to the existing set, and the same value
                                    // twice under one key is stored once; a new key gets a
                                    // one-element set.
                                    if (groupMap.containsKey(key)) {
                                        groupMap.get(key).add(value);
                                    } else {
                                        Set<String> values = new HashSet<>();
                                        values.add(value);
                                        groupMap.put(key, values);
                                    }
                                }
                            }
                        }
                    } else if (name.equals(decode(encoded[6], encoded[364] - 1, encoded[364] - 1 & 0x5e))) {
                        // Boolean.parseBoolean is true only for "true" in any letter case, so a
                        // missing or other value means false; the flag covers both children read
                        // in this block.
                        boolean isEncoded = Boolean.parseBoolean(parser.getAttributeValue(namespace, decode(encoded[5], encoded[84], encoded[60])));
                        while (parser.next() != XmlPullParser.END_TAG) {
                            if (parser.getEventType() == XmlPullParser.START_TAG) {
                                String tagName = parser.getName();
                                if (parser.isEmptyElementTag()) {
                                    log(decode(encoded[20], -encoded[676], 562) + tagName);
                                    parser.nextTag();
                                } else if (tagName.equals(decode(encoded[109], encoded[60], 684))) {
                                    language = readText(parser);
                                    // Decoding applies only to the block's own flag; the same text
                                    // without the flag is kept as read.
                                    if (isEncoded) {
                                        language = unescape(language);
                                    }
                                    log(decode(encoded[125], encoded[125] | 0x24, -encoded[399]) + language);
                                } else if (tagName.equals(decode(encoded[109], encoded[60], encoded[60] | 0x22c))) {
                                    String json = readText(parser);
                                    if (isEncoded) {
                                        json = unescape(json);
                                    }
                                    // A malformed JSON string or a wrong value type throws
                                    // JSONException here, which is not caught in this class, so it
                                    // ends this constructor and the outer one with it. A second
                                    // settings element replaces the first.
                                    settings = new JsonSettings(json);
                                    log(decode(encoded[28], encoded[28] | 0x23, 184) + json + decode(encoded[108], encoded[236] - 1, 454) + isEncoded);
                                }
                            }
                        }
                    } else if (name.equals(decode(encoded[148], encoded[134], 688))) {
                        while (parser.next() != XmlPullParser.END_TAG) {
                            if (parser.getEventType() == XmlPullParser.START_TAG) {
                                String tagName = parser.getName();
                                if (parser.isEmptyElementTag()) {
                                    log(decode(encoded[20] - 1, -encoded[676], 467) + tagName);
                                    parser.nextTag();
                                } else if (tagName.equals(decode(encoded[6], encoded[99], encoded[6]))) {
                                    body = readText(parser);
                                    log(decode(-encoded[49], encoded[134], 522) + body);
                                } else if (tagName.equals(decode(encoded[42], encoded[99], 429))) {
                                    // The value is stored under the element's own decoded name and
                                    // the key under the attribute's name, both with the same
                                    // arguments as the reads, so the map keys match the names in
                                    // the XML.
                                    HashMap<String, String> entry = new HashMap<>();
                                    String key = parser.getAttributeValue(namespace, decode(encoded[8], encoded[35], seed & 0x75));
                                    String value = readText(parser);
                                    entry.put(decode(encoded[8], encoded[35], seed & 0x75), key);
                                    entry.put(decode(encoded[42], encoded[99], 429), value);
                                    if (entries == null) {
                                        entries = new ArrayList<>();
                                    }
                                    entries.add(entry);
                                    log(decode(-encoded[49], encoded[134], encoded[134] | 0x298) + key + decode(encoded[18], encoded[236] - 1, encoded[581]) + value);
                                } else if (tagName.equals(decode(encoded[148], encoded[99], 419))) {
                                    HashMap<String, String> option = new HashMap<>();
                                    String key = parser.getAttributeValue(namespace, decode(encoded[8], encoded[35], seed & 0x75));
                                    String value = readText(parser);
                                    option.put(decode(encoded[8], encoded[35], seed & 0x75), key);
                                    option.put(decode(encoded[148], encoded[99], 419), value);
                                    if (options == null) {
                                        options = new ArrayList<>();
                                    }
                                    options.add(option);
                                    log(decode(31, encoded[134], 220) + key + decode(encoded[18], encoded[236] - 1, encoded[581]) + value);
                                }
                            }
                        }
                    } else if (name.equals(decode(encoded[5], encoded[47], encoded[303]))) {
                        while (parser.next() != XmlPullParser.END_TAG) {
                            if (parser.getEventType() == XmlPullParser.START_TAG) {
                                String itemName = parser.getName();
                                if (parser.isEmptyElementTag()) {
                                    log(decode(encoded[125], -encoded[676], 619) + itemName);
                                    parser.nextTag();
                                } else if (itemName.equals(decode(encoded[33], encoded[47], 212))) {
                                    // All attributes are read before readText leaves the start
                                    // tag. Numeric ones go through toInt (missing gives 0) and
                                    // flags through Boolean.parseBoolean (missing gives false), so
                                    // absent and default values cannot be told apart.
                                    String id = parser.getAttributeValue(namespace, decode(encoded[8], encoded[35], seed & 0x75));
                                    String title  = parser.getAttributeValue(namespace, decode(encoded[56], encoded[28], encoded[28] | 0x26a));
                                    String icon = parser.getAttributeValue(namespace, decode(encoded[17], encoded[109], encoded[14]));
                                    int width = toInt(parser.getAttributeValue(namespace, decode(encoded[18], encoded[18] | 0x10, 387)));
                                    int height = toInt(parser.getAttributeValue(namespace, decode(encoded[109], encoded[8], encoded[8] | 0x132)));
                                    int category = toInt(parser.getAttributeValue(namespace, decode(encoded[41], encoded[353], encoded[99])));
                                    boolean isEncoded = Boolean.parseBoolean(parser.getAttributeValue(namespace, decode(encoded[56], encoded[41], seed << 1)));
                                    boolean needCheck = Boolean.parseBoolean(parser.getAttributeValue(namespace, decode(-encoded[323], encoded[6], 116)));
                                    String note = parser.getAttributeValue(namespace, decode(encoded[6], encoded[20], encoded[20] | 0x120));
                                    String packageName  = parser.getAttributeValue(namespace, decode(encoded[109], encoded[109] | 0x11, 518));
                                    int adWidth = toInt(parser.getAttributeValue(namespace, decode(encoded[5], encoded[6], 378)));
                                    int adHeight = toInt(parser.getAttributeValue(namespace, decode(encoded[5], encoded[6], 360)));
                                    // The element text becomes the description and is stored under
                                    // the element's own name.
                                    String desc = readText(parser);
                                    log(decode(encoded[5], encoded[47], 489) + id + decode(encoded[6], encoded[236] - 1, 585) + title + decode(encoded[56], encoded[236] - 1, 37)
                                            + icon + decode(encoded[148], encoded[236] - 1, encoded[297]) + width + decode(encoded[33], encoded[33] | 0x44, 505) + height
                                            + decode(encoded[5], encoded[236] - 1, 369) + category + decode(encoded[6], encoded[236] - 1, 393) + isEncoded
                                            + decode(encoded[35], encoded[236] - 1, 404) + needCheck + decode(encoded[35], encoded[236] - 1, 264) + note
                                            + decode(encoded[33], encoded[33] | 0x44, 546) + packageName
                                            + decode(encoded[108], encoded[236] - 1, 251) + adWidth + decode(encoded[108], encoded[236] - 1, 294) + adHeight + decode(encoded[18], encoded[236] - 1, 322) + desc);
                                    // Keys reuse the exact decode arguments of the attribute
                                    // reads, so each key equals the attribute name. Numbers are
                                    // boxed as Integer and flags as Boolean, so readers must cast
                                    // each value by its key.
                                    HashMap<String, Object> item = new HashMap<>();
                                    item.put(decode(encoded[8], encoded[35], seed & 0x75), id);
                                    item.put(decode(encoded[56], encoded[28], encoded[28] | 0x26a), title );
                                    item.put(decode(encoded[17], encoded[109], encoded[14]), icon);
                                    item.put(decode(encoded[18], encoded[18] | 0x10, 387), width);
                                    item.put(decode(encoded[109], encoded[8], encoded[8] | 0x132), height);
                                    item.put(decode(encoded[41], encoded[353], encoded[99]), category);
                                    item.put(decode(encoded[56], encoded[41], seed << 1), isEncoded);
                                    item.put(decode(-encoded[323], encoded[6], 116), needCheck);
                                    item.put(decode(encoded[6], encoded[20], encoded[20] | 0x120), note);
                                    item.put(decode(encoded[109], encoded[109] | 0x11, 518), packageName);
                                    item.put(decode(encoded[5], encoded[6], 378), adWidth);
                                    item.put(decode(encoded[5], encoded[6], 360), adHeight);
                                    item.put(decode(encoded[33], encoded[47], 212), desc);
                                    // Created with the first item, so getItemMap is null when the
                                    // block has no items.
                                    if (itemMap == null) {
                                        itemMap = new HashMap<>();
                                    }
                                    itemMap.put(icon, item);
                                }
                            }
                        }
                    }
                }
            }
        }
        public boolean isValid() { return valid; }
        public String getId() { return id; }
        public ItemSection getSection() { return section; }
        public String getCopyright() { return copyright; }
        /**
         * Returns the live map or null; the sets inside are the same objects filled during
         * parsing.
         */
        public HashMap<String, Set<String>> getGroupMap() { return groupMap; }
        public JsonSettings getSettings() { return settings; }
        public String getBody() { return body; }
        public List<HashMap<String, String>> getEntries() { return entries; }
        public List<HashMap<String, String>> getOptions() { return options; }
        /**
         * Null when no item was read; otherwise keyed by icon, as built above.
         */
        public HashMap<String, HashMap<String, Object>> getItemMap() { return itemMap; }
        public boolean isLoaded() { return loaded; }
        /**
         * The only way loaded changes; parsing never calls it.
         */
        public void setLoaded(boolean loaded) { this.loaded = loaded; }
        // Rebuilds an obfuscated string from the delta table.
        private static String decode(int lengthSeed, int valueSeed, int offsetSeed) {
            int index = offsetSeed + 4;
            int length = lengthSeed + 1;
            byte[] table = encoded;
            int value = 120 - valueSeed;
            byte[] out = new byte[length];
            int pos;
            if (table == null) {
                value = length + -index;
                pos = 0;
            } else {
                pos = 0;
            }
            while (true) {
                int next = pos + 1;
                out[pos] = (byte) value;
                index++;
                if (next == length) {
                    return new String(out, 0).intern();
                }
                value += -table[index];
                pos = next;
            }
        }
    }
    // Rebuilds an obfuscated string from the delta table.
    private static String decode(int valueSeed, int lengthSeed, int offsetSeed) {
        byte[] table = encoded;
        int length = 58 - lengthSeed;
        int offset = 383 - offsetSeed;
        int value = 118 - valueSeed;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos;
        int index;
        if (table == null) {
            pos = 0;
            index = offset;
            index++;
            value = -value + offset - 1;
        } else {
            pos = 0;
            index = offset;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0).intern();
            }
            pos++;
            byte delta = table[index];
            index++;
            value = -delta + value - 1;
        }
    }
    /**
     * Parses the whole response eagerly; any failure is thrown from here, so a constructed
     * instance always holds a finished parse. It returns on the accepted element's END_TAG without
     * reading the root's end tag.
     */
    public FeedParser(StringReader src) throws ApiException, InvalidRootException, XmlPullParserException, Exception {
        AdLog.debug(decode(-encoded[38], -encoded[38] - 5, 190));
        // Created up front, so getSections returns an empty map rather than null when no section
        // was read.
        sections = new HashMap<>();
        XmlPullParserFactory fac = XmlPullParserFactory.newInstance();
        // With namespace processing on, names compared below are local names without prefixes.
        fac.setNamespaceAware(true);
        XmlPullParser parser = fac.newPullParser();
        // XmlPullParser allows features to be changed only before parsing starts, so this call
        // must stay ahead of setInput and the first nextTag.
        parser.setFeature(decode(encoded[106], encoded[32], encoded[32] | 0x8f), false);
        parser.setInput(src);
        // Skips any prolog and whitespace to the root's START_TAG; any other content there makes
        // it throw.
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, namespace, decode(-encoded[52], -encoded[103], 166));
        // The same decoded attribute name is read later as the type of the description element.
        version = parser.getAttributeValue(namespace, decode(encoded[32], encoded[264], 303));
        AdLog.debug(decode(-encoded[52], encoded[228], encoded[257]) + version);
        // Moves to the root's first child element; which child comes first decides between error,
        // rejection and normal parsing.
        parser.nextTag();
        String name = parser.getName();
        // The same decoded name is matched again inside the accepted element, where it is read as
        // the title; only as the root's first child does it mean an error.
        if (name.equals(decode(encoded[90], encoded[243], encoded[43]))) {
            // The status attribute is taken before readText leaves the start tag; this local
            // message hides the field, which stays null because the constructor throws right
            // after.
            String status = parser.getAttributeValue(namespace, decode(encoded[235], encoded[243] - 1, 257)),
                   message = readText(parser);
            log(decode(-encoded[92], encoded[264] - 1, -encoded[38]) + status + decode(-encoded[154], encoded[264] - 1, encoded[127]) + message);
            // Thrown after logging, so callers see the server's message text and, through getCode,
            // the parsed status.
            throw new ApiException(message, status);
        } else if (!name.equals(decode(encoded[243], encoded[350], seed | 0xb2))) {
            throw new InvalidRootException(decode(encoded[208], encoded[17], 345));
        }
        log(decode(encoded[208], encoded[208], 202));
        // The label is read from the accepted element's own attributes, using the same decoded
        // name as each item's index attribute below.
        label = parser.getAttributeValue(namespace, decode(encoded[11], encoded[350], encoded[350] | 0x106));
        // Walks the accepted element's children and stops on its END_TAG; recognized children end
        // on their own END_TAG before the next call to next().
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                name = parser.getName();
                // Empty children are logged and skipped; none of the fields is set from an empty
                // element.
                if (parser.isEmptyElementTag()) {
                    log(decode(encoded[90], encoded[90] - 2, 163) + name);
                    parser.nextTag();
                } else if (name.equals(decode(encoded[90], encoded[243], encoded[43]))) {
                    title = readText(parser);
                    log(decode(encoded[243], encoded[1], 80) + title);
                } else if (name.equals(decode(encoded[243], encoded[243] - 3, 31))) {
                    // Read before readText, because the attribute is only available on the start
                    // tag.
                    type = parser.getAttributeValue(namespace, decode(encoded[32], encoded[264], 303));
                    description = readText(parser);
                    log(decode(encoded[243], encoded[36], seed + 3) + type + decode(-encoded[246], encoded[264] - 1, encoded[57]) + description);
                } else if (name.equals(decode(encoded[243], encoded[264], seed | 0xb8))) {
                    message = readText(parser);
                    log(decode(encoded[243], encoded[1], 275) + message);
                } else if (name.equals(decode(encoded[264] - 1, encoded[264] - 1 - 3, seed | 0xb1))) {
                    author = readText(parser);
                    log(decode(encoded[264] - 1, encoded[264] - 1 + 2, 235) + author);
                } else if (name.equals(decode(encoded[243], encoded[1], 218))) {
                    iconUrl = readText(parser);
                    log(decode(encoded[243], encoded[17], encoded[17] | 0x151) + iconUrl);
                } else if (name.equals(decode(-encoded[92], encoded[243] - 1, 291))) {
                    footer = readText(parser);
                    log(decode(-encoded[92], encoded[157], 286) + footer);
                } else if (name.equals(decode(-encoded[38], encoded[264], encoded[18] - 1))) {
                    // A new map each time, so a repeated element discards the earlier map.
                    attributes = new HashMap<>();
                    String idKey = parser.getAttributeValue(namespace, decode(encoded[30], encoded[243], 330)),
                           iconKey = parser.getAttributeValue(namespace, decode(-encoded[5], encoded[264] - 1, 209)),
                           content = readText(parser);
                    attributes.put(decode(encoded[30], encoded[243], 330), idKey);
                    attributes.put(decode(-encoded[5], encoded[264] - 1, 209), iconKey);
                    attributes.put(decode(-encoded[38], encoded[264], encoded[18] - 1), content);
                    log(decode(encoded[30], encoded[264], 297) + idKey + decode(-encoded[246], encoded[264], -encoded[154])
                            + iconKey + decode(-encoded[246], encoded[90], seed | 0x102) + content);
                } else if (name.equals(decode(encoded[208], encoded[1], encoded[1] | 0x108))) {
                    if (items == null) {
                        items = new ArrayList<>();
                    }
                    HashMap<String, String> item = new HashMap<>();
                    // Index attribute and text are read in this order because readText moves the
                    // parser past the attributes.
                    String idx = parser.getAttributeValue(namespace, decode(encoded[11], encoded[350], encoded[350] | 0x106)),
                           content = readText(parser);
                    item.put(decode(encoded[11], encoded[350], encoded[350] | 0x106), idx);
                    item.put(decode(encoded[208], encoded[1], encoded[1] | 0x108), content);
                    items.add(item);
                    log(decode(encoded[208], encoded[208] - 2, seed | 0x123) + idx + decode(-encoded[246], encoded[264], seed | 0xa2) + content);
                } else if (name.equals(decode(encoded[264], encoded[264] - 1, 150))) {
                    // The key attribute decides which handler parses the section; a missing key
                    // skips both direct checks and falls to the last branch.
                    String key = parser.getAttributeValue(namespace, decode(encoded[243], -encoded[103], 153));
                    log(decode(-encoded[96], encoded[243] - 1, encoded[243] - 1 | 0x109) + key);
                    if (sections == null) {
                        sections = new HashMap<>();
                    }
                    if (key != null && key.equals(decode(encoded[123], encoded[264], 224))) {
                        // Each of the two recognized keys stores one ChannelGroup under that key,
                        // so a repeated section with the same key replaces the earlier one.
                        sections.put(decode(encoded[123], encoded[264], 224), new ChannelGroup(parser));
                        // ChannelGroup stops on its required child's END_TAG; this moves to the
                        // section's END_TAG so the loop's next() steps past the section.
                        parser.nextTag();
                    } else if (key != null && key.equals(decode(-encoded[5], encoded[1], 266))) {
                        sections.put(decode(-encoded[5], encoded[1], 266), new ChannelGroup(parser));
                        parser.nextTag();
                    } else {
                        // For any other key the section's first child element decides; when its
                        // name does not match, nothing is stored and the loop continues from that
                        // child's start tag.
                        parser.nextTag();
                        name = parser.getName();
                        if (name != null && name.equals(decode(encoded[17], encoded[243] - 1, encoded[32]))) {
                            // The parser now stands on the child's START_TAG, which is where
                            // FeedDocument expects to start. The map key is decoded with different
                            // arguments from the element name that was checked.
                            sections.put(decode(encoded[32], encoded[243], encoded[17]), new FeedDocument(parser));
                            // FeedDocument stops on its own END_TAG; this moves on to the
                            // enclosing section's END_TAG.
                            parser.nextTag();
                        }
                    }
                }
            }
        }
    }
    /**
     * Values are ChannelGroup or FeedDocument instances depending on the key, so readers must cast
     * them by key.
     */
    private HashMap<String, Object> sections;
    /**
     * Returns the live map, empty but never null once construction has finished.
     */
    public HashMap<String, Object> getSections() { return sections; }
}
