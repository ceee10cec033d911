package com.tencent.mmkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.MmkvCache;

/** The MMKV stand-in keeps what the app's stores write, per store id, and reads it back. */
@RunWith(RobolectricTestRunner.class)
public class MmkvStoreTest {
    @Test
    public void valuesWrittenThroughTheAppCacheReadBackPerStore() {
        MMKV store = MmkvCache.getMmkv("inner_buy");
        store.encode("expire", 1700000000000L);
        store.encode("sign", "abc");
        store.encode("vip", true);

        MMKV again = MmkvCache.getMmkv("inner_buy");
        assertEquals(1700000000000L, again.decodeLong("expire"));
        assertEquals("abc", again.decodeString("sign"));
        assertTrue(again.decodeBool("vip", false));
        assertNull(MmkvCache.getMmkv("user").decodeString("sign"));
        assertEquals(7L, MmkvCache.getMmkv("user").decodeLong("expire", 7L));
    }

    @Test
    public void numbersReadBackUnderAnotherWidthAndClearAllEmptiesTheStore() {
        MMKV store = MMKV.mmkvWithID("counters");
        store.encode("count", 3);
        store.putInt("status", 2);

        assertEquals(3L, store.decodeLong("count"));
        assertEquals(2, MMKV.mmkvWithID("counters").getInt("status", -5));

        store.clearAll();
        assertFalse(store.contains("count"));
        assertEquals(-5, store.getInt("status", -5));
    }
}
