package pay.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec {

    private static final char[] BASE64_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                    .toCharArray();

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


    public static String encode(byte abyte0[]) {
        int i = abyte0.length;
        StringBuffer stringbuffer = new StringBuffer(3 * i / 2);
        int k = i - 3;
        int j = 0;
        int l = 0;
        for (; j <= k; l++) {
            int i1 = (abyte0[j] & 0xff) << 16 | (abyte0[j + 1] & 0xff) << 8
                    | abyte0[j + 2] & 0xff;
            stringbuffer.append(BASE64_CHARS[i1 >> 18 & 0x3f]);
            stringbuffer.append(BASE64_CHARS[i1 >> 12 & 0x3f]);
            stringbuffer.append(BASE64_CHARS[i1 >> 6 & 0x3f]);
            stringbuffer.append(BASE64_CHARS[i1 & 0x3f]);
            j += 3;
            // A space is inserted after every 15 groups
            if (l >= 14) {
                l = -1;
                stringbuffer.append(" ");
            }
        }
        if (j == i - 2) {
            int j1 = (abyte0[j] & 0xff) << 16 | (abyte0[j + 1] & 0xff) << 8;
            stringbuffer.append(BASE64_CHARS[j1 >> 18 & 0x3f]);
            stringbuffer.append(BASE64_CHARS[j1 >> 12 & 0x3f]);
            stringbuffer.append(BASE64_CHARS[j1 >> 6 & 0x3f]);
            stringbuffer.append("=");
        } else
 if (j == i - 1) {
            int k1 = (abyte0[j] & 0xff) << 16;
            stringbuffer.append(BASE64_CHARS[k1 >> 18 & 0x3f]);
            stringbuffer.append(BASE64_CHARS[k1 >> 12 & 0x3f]);
            stringbuffer.append("==");
        }
        return stringbuffer.toString();
    }

    private static void decodeToStream(String s, OutputStream outputstream)
            throws IOException {
        int i = s.length();
        int j = 0;
        while (true) {
            while (j < i && s.charAt(j) <= ' ')
                j++;
            if (j == i)
                return;
            int l = (base64Value(s.charAt(j)) << 18)
                    + (base64Value(s.charAt(j + 1)) << 12)
                    + (base64Value(s.charAt(j + 2)) << 6)
                    + base64Value(s.charAt(j + 3));
            outputstream.write(l >> 16 & 0xff);
            if (s.charAt(j + 2) == '=')
                return;
            outputstream.write(l >> 8 & 0xff);
            if (s.charAt(j + 3) == '=')
                return;
            outputstream.write(l & 0xff);
            j += 4;
        }
    }


    public static byte[] decode(String s) {
        java.io.ByteArrayOutputStream bytearrayoutputstream =
                new java.io.ByteArrayOutputStream();
        byte abyte0[];
        try {
            decodeToStream(s, bytearrayoutputstream);
        }
        catch (IOException ioexception) {
            throw new RuntimeException();
        }
        abyte0 = bytearrayoutputstream.toByteArray();
        try {
            bytearrayoutputstream.close();
        }
        catch (IOException ioexception1) {
            System.err.println("Error while decoding BASE64: " + ioexception1.toString());
        }
        return abyte0;
    }
}
