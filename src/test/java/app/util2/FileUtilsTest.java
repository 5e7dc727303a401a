/*
 * Writes a three-line file into a temporary directory and expects readFileLines to join its lines
 * with no separator. It must return null for a file that does not exist.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class FileUtilsTest {

    @Test
    public void readsLinesJoinedAndNullWhenMissing() throws Exception {
        File dir = Files.createTempDirectory("prefs").toFile();
        Files.write(new File(dir, "a.xml").toPath(), "<map>\n<int name=\"x\" />\n</map>\n".getBytes(StandardCharsets.UTF_8));
        assertEquals("<map><int name=\"x\" /></map>", FileUtils.readFileLines(dir.getPath(), "a.xml"));
        assertNull(FileUtils.readFileLines(dir.getPath(), "b.xml"));
    }
}
