/*
 * Checks password login through AppHost: a correct password leaves the account's user id in the
 * UseridTokenCache kept for the application, and a wrong password leaves that cache with no data
 * bean at all.
 */
package com.dradera.breadfm;

import com.dradera.breadfm.storage.impl.UseridTokenCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void passwordLoginStoresUserAndToken() throws Exception {
        AppHost.login("13800000001", "123456");
        UseridTokenCache cache = UseridTokenCache.getUseridTokenCache(RuntimeEnvironment.getApplication());
        assertEquals("10001", cache.getDataBean().getUserid());
    }

    @Test
    public void wrongPasswordStoresNothing() throws Exception {
        AppHost.login("13800000001", "wrong");
        // A null data bean is how the cache reads as empty; MineTest makes the same check after
        // logging out.
        assertNull(UseridTokenCache.getUseridTokenCache(RuntimeEnvironment.getApplication()).getDataBean());
    }
}
