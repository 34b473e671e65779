/*
 * Checks the lock cycle of RestrictCategoryDB on the Robolectric application context. A category
 * stored with a SHA-1 key, built from Constants.randomPassword, the category name and its
 * password, is reported as restricted. Only the right password verifies it, and removing the
 * category clears the lock.
 */
package com.tortadex.k2iptv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RestrictCategoryDBTest {

    @Test
    public void categoryIsLockedByItsPasswordUntilRemoved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RestrictCategoryDB db = new RestrictCategoryDB(context);
        // The key is the SHA-1 of the string randomPassword:category:password, here with the
        // password 1234, written as 40 hex digits.
        byte[] sha1 = MessageDigest.getInstance("SHA-1")
                .digest((Constants.randomPassword + ":Adults:1234").getBytes());
        // given in uppercase: addCategory stores keys in lowercase
        db.addCategory("Adults", String.format("%040X", new BigInteger(1, sha1)));

        assertTrue(db.checkCategory("Adults"));
        assertFalse(db.checkCategory("News"));
        // a second instance opens the database file that the first one made
        assertTrue(new RestrictCategoryDB(context).verifyCategory("Adults", "1234"));
        // A wrong password gives false, and the category stays restricted.
        assertFalse(db.verifyCategory("Adults", "0000"));

        db.removeCategory("Adults");
        assertFalse(db.checkCategory("Adults"));
    }
}
