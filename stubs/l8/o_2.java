// Stand-in for the image picker library (PictureSelector under renamed names; device UI, not
// served): create = b, openGallery = i, engine setters p0/e1, max/min counts v0/d1, camera entry m,
// forResult = e. There is no gallery here: the picker hands back the image that the run provides
// in the system property "moto.picker.image" (a file path or a content URI), or cancels when there
// is none.
package l8;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.luck.picture.lib.entity.LocalMedia;
import hb.IoScheduler;
import hb.MainScheduler;
import java.io.File;
import java.util.ArrayList;
import r8.c0_2;

public final class o_2 {
    private final Activity activity;
    private int mimeType;
    private int maxCount = 1;

    private o_2(Activity activity) {
        this.activity = activity;
    }

    public static o_2 b(Activity activity) {
        return new o_2(activity);
    }

    public o_2 i(int mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public o_2 p0(IoScheduler engine) {
        return this;
    }

    public o_2 e1(MainScheduler engine) {
        return this;
    }

    public o_2 v0(int max) {
        maxCount = max;
        return this;
    }

    public o_2 d1(int min) {
        // The minimum is ignored, while PictureSelector keeps the user from confirming until that
        // many are chosen.
        return this;
    }

    public o_2 m(boolean displayCamera) {
        // Ignored, as there is no gallery grid here to put a camera entry in.
        return this;
    }

    public void e(c0_2<LocalMedia> listener) {
        String image = System.getProperty("moto.picker.image");
        String uri = image == null ? null
                : image.contains("://") ? image : new File(image).isFile() ? Uri.fromFile(new File(image)).toString() : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing() || uri == null || maxCount < 1) {
                listener.onCancel();
                return;
            }
            ArrayList<LocalMedia> result = new ArrayList<>();
            result.add(new LocalMedia(uri));
            listener.a(result);
        });
    }
}
