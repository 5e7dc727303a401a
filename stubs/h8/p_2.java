// Stand-in for the runtime-permission library's result callback (renamed; not served): b gets the
// permissions granted and whether all asked for were granted.
package h8;

import java.util.List;

public interface p_2 {
    void b(List<String> permissions, boolean allGranted);
}
