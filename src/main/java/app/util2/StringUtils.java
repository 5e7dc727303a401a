/*
 * Static string helpers: stack-trace capture, map lookup with a default, blank and equality
 * checks, reflective system property lookup, a control-byte check, SHA-1 hex digests, and two
 * gzip-to-Base64 encoders. All methods are stateless. The encoders and the hash return "" or null
 * on failure instead of throwing.
 */
package app.util2;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public class StringUtils {
	
    /**
     * Returns "" for a null throwable. Otherwise it returns the full printed trace, including
     * causes.
     */
    public static String stackTraceToString (final Throwable e) {
        String result = "";
        if (e != null) {
        	final StringWriter sw = new StringWriter();
        	final PrintWriter pw = new PrintWriter(sw);
        	e.printStackTrace(pw);
            result = sw.toString();
        }
        return result;
    }
    
    /**
     * A null map or a missing key gives the default. A present empty value is returned as is.
     */
    public static String getValueOrDefault(Map<String, String> json, String tag, String defaultValue){
    	if(json == null) return defaultValue;
    	String value = json.get(tag);
    	if(null == value){
    		return defaultValue;
    	}else{
    		return value;
    	}   		
    }
    
	/**
	 * True for null, for "" and for strings made only of whitespace such as "  \t".
	 */
	public static boolean isBlank(String str) {
		int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

	public static boolean isEqualSafe(String s1, String s2) {
        return (s1 == null) ? (s2 == null) : s1.equals(s2);
    }

    /**
     * Calls `android.os.SystemProperties.get(name, default)` through reflection. Any lookup or
     * invocation failure returns `defaultValue`.
     */
    public static String getSystemProperty(String name, String defaultValue) {
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method me = systemPropertiesClass.getMethod("get", String.class,String.class);
            return (String) me.invoke(null, name,defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * A null input counts as printable. Bytes come from the platform default charset, and control
     * bytes 0–31 and 127 are rejected.
     */
    public static boolean isPrintableAscii(String str) {
        if(str == null){
            return true;
        }else{
            for(byte ch: str.getBytes()){
                if(ch >= 0 && ch <= 31 || (ch >= 127)){
                    return false;
                }
            }
            return true;
        }
    }

	public static String nullToEmpty(String s) {
		return s == null ? "" : s;
	}

    //空判断处理
	public static String sha1Hex(String string) {
        try {
            if (isBlank(string)) return null;
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update((string.getBytes("UTF-8")));
            byte[] digestBytes = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digestBytes.length; i++) {
                sb.append(String.format("%02x", digestBytes[i]));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
    
    // 4-byte little-endian length prefix followed by the gzip data, URL-safe Base64 encoded
    public static String gzipCompressWithLengthToBase64(String jsonStr) {
        try {
            // The prefix holds `String.length()`, which is the char count. For example, length 300
            // gives the bytes 2C 01 00 00. A null input throws here, so the caller gets "".
            byte[] lenBytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(jsonStr.length()).array();
            ByteArrayOutputStream baos = new ByteArrayOutputStream(jsonStr.length());
            OutputStream gout = new GZIPOutputStream(baos);
            gout.write(jsonStr.getBytes("UTF-8"));
            //需要关闭一下GZIPOutputStream  
            gout.close();
            //您可以输出baos.toString()查看压缩后的字符串  
            baos.close();
            byte[] result = new byte[baos.toByteArray().length + lenBytes.length];
            System.arraycopy(lenBytes, 0, result, 0, lenBytes.length);
            System.arraycopy(baos.toByteArray(), 0, result, lenBytes.length, baos.toByteArray().length);
            // Only URL_SAFE is set, so the Android encoder may insert line breaks, unlike the
            // NO_WRAP output of `gzipCompressToBase64`.
            return Base64.encodeToString(result, Base64.URL_SAFE);
        }catch(Exception e){
            return "";
        }
    }
    
    public static String gzipCompressToBase64(String str){
    	// Blank input returns "" without compressing.
    	if(isBlank(str)) return "";
    	
        String result = "";
        ByteArrayInputStream in;
        try {
            in = new ByteArrayInputStream(str.getBytes( "utf-8" ));
        	ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gout = new GZIPOutputStream(out);
            byte[] buf = new byte[1024];
            int i;
            // Copies the UTF-8 bytes into the gzip stream in 1024-byte chunks until `read` returns
            // -1.
            while ((i = in.read(buf, 0, 1024)) != (-1))
            	gout.write(buf, 0, i);
            gout.flush();
            gout.close();
            byte[] data = out.toByteArray();
            out.flush();
            out.close();
            in.close();
            // Uses the standard alphabet on a single line. Any exception leaves `result` as "".
            result = new String(Base64.encode(data,Base64.NO_WRAP));
        }catch(Exception e){}	
        return result;
    }
}
