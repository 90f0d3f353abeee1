/*
 * Stores a long array as one string column by writing each id after a semicolon. For example, {1,
 * 2} becomes ";1;2" and an empty array becomes an empty string, which reads back as an empty
 * array.
 */
package com.fenretra.im_lib.box;

import io.objectbox.converter.PropertyConverter;

import java.io.IOException;
import java.util.Arrays;

import okio.Buffer;
import okio.ByteString;

public class ReceiverIdConverter implements PropertyConverter<long[],String> {

    private static final ByteString SEMICOLON = ByteString.encodeUtf8(";");

    @Override
    public long[] convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return new long[0];
        }
        try {
            long[] members = new long[0];
            Buffer reader = new Buffer();
            reader.writeUtf8(databaseValue);
            while (true) {
                if (reader.exhausted())
                    break;
                // Drops the leading semicolon of each segment. For ";1;2", the first pass skips
                // one byte, finds the next semicolon at index 1 and reads "1"; the second pass
                // finds none and reads the rest, "2".
                reader.skip(SEMICOLON.size());
                long index = reader.indexOf(SEMICOLON);
                String idStr = index == -1 ? reader.readUtf8() : reader.readUtf8(index);
                // A segment that is not a number makes parseLong throw NumberFormatException,
                // which the IOException handler does not catch.
                long  id= Long.parseLong(idStr);
                members = add(id, members);  // In-efficient, but members is typically short
            }
            return members;
        } catch (IOException e) {
            e.printStackTrace();
            return new long[0];
        }
    }
    /**
     * Returns a new array one element longer with id last; the argument array itself is left
     * unchanged.
     */
    public long[] add(long id, long[] ids) {
        ids = Arrays.copyOf(ids, ids.length + 1);
        ids[ids.length - 1] = id;
        return ids;
    }

    @Override
    public String convertToDatabaseValue(long[] entityProperty) {
        Buffer writer = new Buffer();
        for (long id : entityProperty) {
            writer.write(SEMICOLON);
            writer.writeUtf8(String.valueOf(id));
        }
        return writer.readUtf8();
    }
}
