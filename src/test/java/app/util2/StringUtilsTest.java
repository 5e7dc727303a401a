package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

import org.junit.Test;

public class StringUtilsTest {

    private static String gunzip(byte[] data) throws Exception {
        StringBuilder out = new StringBuilder();
        try (Reader in = new InputStreamReader(new GZIPInputStream(new ByteArrayInputStream(data)), "UTF-8")) {
            for (int c; (c = in.read()) != -1; ) {
                out.append((char) c);
            }
        }
        return out.toString();
    }

    @Test
    public void blankAndPrintableChecks() {
        assertTrue(StringUtils.isBlank(" \t\n"));
        assertFalse(StringUtils.isBlank(" a "));
        assertFalse(StringUtils.isPrintableAscii("a\u0001"));
        assertTrue(StringUtils.isPrintableAscii("moto 1~"));
    }

    @Test
    public void sha1HexIsLowercaseHexAndNullForBlank() {
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", StringUtils.sha1Hex("abc"));
        assertNull(StringUtils.sha1Hex("  "));
    }

    @Test
    public void gzipWithLengthPrefixRoundTrips() throws Exception {
        String json = "{\"course\":1,\"carType\":4}";
        byte[] data = Base64.decode(StringUtils.gzipCompressWithLengthToBase64(json), Base64.URL_SAFE);
        assertEquals(json.length(), ByteBuffer.wrap(data, 0, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
        assertEquals(json, gunzip(Arrays.copyOfRange(data, 4, data.length)));
        assertEquals(json, gunzip(Base64.decode(StringUtils.gzipCompressToBase64(json), Base64.NO_WRAP)));
        assertEquals("", StringUtils.gzipCompressToBase64(" "));
    }
}
