/*
 * Reads a file named `prefsXmlName` inside directory `path` as UTF-8 text and returns its lines
 * joined with no separators.
 */
package app.util2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {


    public static String readFileLines(String path, String prefsXmlName) {
        BufferedReader reader = null;
        StringBuilder buffer = new StringBuilder();
        try {
            File f = new File(path, prefsXmlName);
            if (!f.exists()) {
                // A missing file gives null. An IOException while reading gives whatever text was
                // read before it, possibly "".
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(f), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // `readLine` strips line terminators, so a file holding "a\nb" yields "ab".
                buffer.append(line);
            }
        } catch (IOException e) {
        } finally {
            // Close failures are swallowed so the text read so far is still returned.
            try {
                if (null != reader) {
                    reader.close();
                }
                reader = null;
            } catch (Throwable ex) {
            }
        }
        return buffer.toString();
    }

}
