/*
 * Checks through reflection that every id in the nested R classes has package byte 0x7f, that each
 * class has its own type byte, and that no id repeats.
 */
package com.ralnerex.science10279;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowAaptLayout() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getFields();
            // Bits 16 to 23 of the first field's id give the type byte, e.g. 0x7f020005 gives
            // 0x02; each nested class needs at least one public field.
            int typeByte = fields[0].getInt(null) >>> 16 & 0xff;
            assertTrue(type.getSimpleName() + " shares a type byte", types.add(typeByte));
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                assertEquals(name + " type byte", typeByte, id >>> 16 & 0xff);
                // One set covers all classes, so a repeat in another type also fails.
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        assertEquals(0x7f0b001c, R.layout.activity_main);
    }
}
