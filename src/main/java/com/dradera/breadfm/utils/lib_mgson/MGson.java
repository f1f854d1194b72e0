/*
 * Builds a Gson in which int, long and double fields, primitive or boxed, all pass through one
 * lenient adapter, with kind selecting the target type. Tokens are read as strings, so both 5 and
 * "5" parse.
 */
package com.dradera.breadfm.utils.lib_mgson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The app's Gson: server numbers that come as "" (or null) read as 0 instead of failing the whole
 * reply.
 */
public class MGson {

    public static Gson newGson() {
        return new GsonBuilder()
                .registerTypeAdapter(int.class, new NumberAdapter(0))
                .registerTypeAdapter(Integer.class, new NumberAdapter(0))
                .registerTypeAdapter(long.class, new NumberAdapter(1))
                .registerTypeAdapter(Long.class, new NumberAdapter(1))
                .registerTypeAdapter(double.class, new NumberAdapter(2))
                .registerTypeAdapter(Double.class, new NumberAdapter(2))
                .create();
    }

    private static class NumberAdapter extends TypeAdapter<Number> {
        private final int kind; // 0 int, 1 long, 2 double

        NumberAdapter(int kind) {
            this.kind = kind;
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            // JSON null becomes 0 of the target type, so boxed Integer, Long and Double fields
            // also get 0, never null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return convert(0);
            }
            String text = in.nextString().trim();
            if (text.isEmpty()) {
                return convert(0);
            }
            // Long values are first parsed exactly, so "9007199254740993" keeps the last digit
            // that a trip through double would round away.
            if (kind == 1) {
                try {
                    return Long.parseLong(text);
                } catch (NumberFormatException e) {
                    // not a plain integer, such as "1.0"; read it as a double below
                }
            }
            // Text that is not a number, such as "abc", makes parseDouble throw
            // NumberFormatException out of read.
            double value = Double.parseDouble(text);
            return convert(value);
        }

        private Number convert(double value) {
            switch (kind) {
                case 0:
                    // Narrowing truncates and clamps: "3.7" gives 3, and "1e10" read as int gives
                    // 2147483647.
                    return (int) value;
                case 1:
                    return (long) value;
                default:
                    return value;
            }
        }
    }
}
