/*
 * Checks through reflection that every id in R's listed nested classes carries 0x7f as its top
 * byte, that each type uses one type byte no other type shares, and that no value repeats.
 */
package com.ralnerex.science31122;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void eachTypeKeepsItsOwnTypeByteAndNoIdRepeats() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (String type : new String[] {"color", "drawable", "id", "layout", "mipmap", "string", "style", "xml"}) {
            Integer typeByte = null;
            // Finds each nested class by its binary name R$type; getFields returns only the public
            // fields, which are read with a null target.
            for (Field field : Class.forName(R.class.getName() + "$" + type).getFields()) {
                int value = field.getInt(null);
                assertEquals(type + "." + field.getName(), 0x7f, value >>> 24);
                // The second byte is the type byte: 0x7f020001 >> 16 is 0x7f02, and masking leaves
                // 0x02.
                int fieldTypeByte = (value >> 16) & 0xff;
                if (typeByte == null) {
                    typeByte = fieldTypeByte;
                    // The first field sets the type byte; add fails if an earlier type already
                    // took it.
                    assertTrue(type + " shares its type byte", typeBytes.add(typeByte));
                }
                assertEquals(type + "." + field.getName(), (int) typeByte, fieldTypeByte);
                // The set spans all types, so a value repeated across types also fails.
                assertTrue(type + "." + field.getName() + " repeats an id", ids.add(value));
            }
            assertTrue(type + " holds no id", typeByte != null);
        }
    }
}
