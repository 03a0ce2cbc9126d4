/*
 * Uses reflection over the listed nested R classes to check that each field's id has top byte
 * 0x7f, that each type uses one middle byte no other type shares, and that the low 16 bits are
 * distinct within a type.
 */
package com.lanrenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsArePackageTypeAndUniqueEntry() throws Exception {
        String[] types = {"color", "drawable", "id", "layout", "mipmap", "string", "style", "xml"};
        Map<Integer, String> typeOwners = new HashMap<>();
        for (String type : types) {
            Class<?> nested = Class.forName("com.lanrenor.app.R$" + type);
            Set<Integer> typeBytes = new HashSet<>();
            Set<Integer> entries = new HashSet<>();
            for (Field field : nested.getDeclaredFields()) {
                // The null receiver reads only static fields; any field that cannot be read this
                // way throws and fails the test.
                int value = field.getInt(null);
                assertEquals(type + "." + field.getName(), 0x7f, value >>> 24);
                // For example, 0x7f020003 gives type byte 0x02 and entry 0x0003.
                typeBytes.add((value >> 16) & 0xff);
                assertTrue(type + "." + field.getName() + " repeats an entry", entries.add(value & 0xffff));
            }
            assertEquals(type + " has one type byte", 1, typeBytes.size());
            // put returns the type that already held this byte, or null when the byte is new.
            String owner = typeOwners.put(typeBytes.iterator().next(), type);
            assertNull(type + " shares its type byte with " + owner, owner);
        }
    }
}
