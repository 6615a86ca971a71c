/*
 * Converts bytes to and from standard Base64 text that uses the "+" and "/" alphabet and "="
 * padding. encode packs each three bytes into a 24-bit group and writes four six-bit characters,
 * adding a space after every fifteen groups. decodeToStream reverses this, skipping whitespace
 * between groups, and decode collects its output in memory.
 */
package pay.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec {

    private static final char[] BASE64_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                    .toCharArray();

    /**
     * Maps one Base64 character to its six-bit value. "=" counts as 0 so that a padded group can
     * still be assembled, and any other character outside the alphabet throws a RuntimeException.
     */
    private static int base64Value(char ch) {
        if (ch >= 'A' && ch <= 'Z')
            return ch - 'A';
        if (ch >= 'a' && ch <= 'z')
            return ch - 'a' + 26;
        if (ch >= '0' && ch <= '9')
            return ch - '0' + 26 + 26;
        switch (ch) {
            case '+':
                return 62;
            case '/':
                return 63;
            case '=':
                return 0;
            default:
                throw new RuntimeException("unexpected code: " + ch);
        }
    }


    public static String encode(byte data[]) {
        int length = data.length;
        // Base64 output is about four thirds of the input, so a capacity of three halves also
        // leaves room for the inserted spaces.
        StringBuffer encoded = new StringBuffer(3 * length / 2);
        // A full group fits while index is at most length - 3. For example, 7 bytes give groups at
        // 0 and 3 and leave one byte for the tail.
        int lastFullGroupStart = length - 3;
        int index = 0;
        int groupsInLine = 0;
        for (; index <= lastFullGroupStart; groupsInLine++) {
            int group = (data[index] & 0xff) << 16 | (data[index + 1] & 0xff) << 8
                    | data[index + 2] & 0xff;
            encoded.append(BASE64_CHARS[group >> 18 & 0x3f]);
            encoded.append(BASE64_CHARS[group >> 12 & 0x3f]);
            encoded.append(BASE64_CHARS[group >> 6 & 0x3f]);
            encoded.append(BASE64_CHARS[group & 0x3f]);
            index += 3;
            // A space is inserted after every 15 groups
            if (groupsInLine >= 14) {
                groupsInLine = -1;
                encoded.append(" ");
            }
        }
        // Two leftover bytes give three characters and one "=", and one leftover byte gives two
        // characters and "==". For example, 0x4D 0x61 forms group 0x4D6100, which becomes "TWE=".
        // Empty input gives "".
        if (index == length - 2) {
            int group = (data[index] & 0xff) << 16 | (data[index + 1] & 0xff) << 8;
            encoded.append(BASE64_CHARS[group >> 18 & 0x3f]);
            encoded.append(BASE64_CHARS[group >> 12 & 0x3f]);
            encoded.append(BASE64_CHARS[group >> 6 & 0x3f]);
            encoded.append("=");
        } else
 if (index == length - 1) {
            int group = (data[index] & 0xff) << 16;
            encoded.append(BASE64_CHARS[group >> 18 & 0x3f]);
            encoded.append(BASE64_CHARS[group >> 12 & 0x3f]);
            encoded.append("==");
        }
        return encoded.toString();
    }

    private static void decodeToStream(String encoded, OutputStream out)
            throws IOException {
        int length = encoded.length();
        int index = 0;
        while (true) {
            // Any character at or below ' ' is skipped before each group, which includes the
            // spaces that encode inserts and any line breaks.
            while (index < length && encoded.charAt(index) <= ' ')
                index++;
            if (index == length)
                return;
            // Four characters are read at once, so text whose non-whitespace length is not a
            // multiple of four throws StringIndexOutOfBoundsException.
            int group = (base64Value(encoded.charAt(index)) << 18)
                    + (base64Value(encoded.charAt(index + 1)) << 12)
                    + (base64Value(encoded.charAt(index + 2)) << 6)
                    + base64Value(encoded.charAt(index + 3));
            out.write(group >> 16 & 0xff);
            // A "=" in the third position means the group held one byte, and a "=" in the fourth
            // means two. Decoding ends at the first padded group, and anything after it is
            // ignored.
            if (encoded.charAt(index + 2) == '=')
                return;
            out.write(group >> 8 & 0xff);
            if (encoded.charAt(index + 3) == '=')
                return;
            out.write(group & 0xff);
            index += 4;
        }
    }


    public static byte[] decode(String encoded) {
        java.io.ByteArrayOutputStream out =
                new java.io.ByteArrayOutputStream();
        byte data[];
        try {
            // Invalid characters escape as the RuntimeException from base64Value. An IOException
            // is converted to an unchecked exception.
            decodeToStream(encoded, out);
        }
        catch (IOException ioexception) {
            throw new RuntimeException();
        }
        data = out.toByteArray();
        try {
            out.close();
        }
        catch (IOException closeException) {
            System.err.println("Error while decoding BASE64: " + closeException.toString());
        }
        return data;
    }
}
