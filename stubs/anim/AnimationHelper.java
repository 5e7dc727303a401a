// Stand-in for the iPlayer library's animation helper (the library is not served here).
package anim;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AnimationHelper {
    private static final AnimationHelper INSTANCE = new AnimationHelper();

    public static AnimationHelper getInstance() {
        return INSTANCE;
    }

    public void fadeIn(View view, long duration, boolean fillAfter, AnimationAdapter listener) {
        view.setVisibility(View.VISIBLE);
        fade(view, 0f, 1f, duration, fillAfter, listener);
    }

    public void fadeOut(View view, long duration, boolean fillAfter, AnimationAdapter listener) {
        fade(view, 1f, 0f, duration, fillAfter, listener);
    }

    private void fade(View view, float from, float to, long duration, boolean fillAfter, AnimationAdapter listener) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(duration);
        animation.setFillAfter(fillAfter);
        if (listener != null) animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    public static class AnimationAdapter implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
