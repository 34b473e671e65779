/*
 * Checks both token formats of TokenGenerator with the password s3cret. The path token is the
 * uppercase MD5 of password, path and hex time, followed by that time and the path. The m3u8 query
 * carries the MD5 of password, file name, the literal 63 and the decimal time, along with the time
 * itself. Both times must lie within the last 5 seconds.
 */
package com.tortadex.k2iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenGeneratorTest {

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
        // Zero-padded to 32 uppercase hex digits, so a digest that begins with zero bytes still
        // matches the token's form.
        return String.format("%032X", new BigInteger(1, digest));
    }

    private static void assertNow(long seconds) {
        // Seconds since the epoch; a token time up to 5 seconds old counts as now.
        long now = new Date().getTime() / 1000;
        assertTrue(seconds <= now && seconds >= now - 5);
    }

    @Test
    public void tokensCarryTheTimeAndTheMd5OfPasswordFileAndTime() throws Exception {
        TokenGenerator generator = new TokenGenerator("s3cret");

        Matcher token = Pattern.compile("([0-9A-F]{32})/([0-9a-f]{8})(.*)")
                .matcher(generator.generateToken("/c25/live.ts"));
        assertTrue(token.matches());
        assertNow(Long.parseLong(token.group(2), 16));
        assertEquals("/c25/live.ts", token.group(3));
        assertEquals(md5("s3cret/c25/live.ts" + token.group(2)), token.group(1));

        Matcher m3u8 = Pattern.compile("\\?token=([0-9A-F]{32})&time=(\\d+)")
                .matcher(generator.generateTokenM3u8("c25.m3u8"));
        assertTrue(m3u8.matches());
        assertNow(Long.parseLong(m3u8.group(2)));
        assertEquals(md5("s3cretc25.m3u863" + m3u8.group(2)), m3u8.group(1));
    }
}
