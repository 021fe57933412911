package com.bravador.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParserException;

/** A3: FeedParser refuses malformed input and a root it does not know, where the input breaks. */
@RunWith(RobolectricTestRunner.class)
public class FeedParserTest {
    @Test
    public void refusesMalformedInputAndUnknownRoot() throws Exception {
        for (String feed : new String[] {"\n\n<VAST version=", "\n\n<notAnAdFeed/>"}) {
            try {
                new FeedParser(new StringReader(feed));
                fail();
            } catch (XmlPullParserException e) {
                assertEquals(3, e.getLineNumber());
            }
        }
    }
}
