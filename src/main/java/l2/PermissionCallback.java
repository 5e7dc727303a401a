/*
 * Receives a single boolean once a runtime permission request finishes.
 */
package l2;

/**
 * Told whether the requested runtime permissions were all granted.
 */
public interface PermissionCallback {
    void onResult(boolean allGranted);
}
