// Stand-in for florent37 ViewAnimator (not served by Maven Central): only what this app calls.
package com.github.florent37.viewanimator;

import android.view.View;

public class ViewAnimator {

    /** Begins describing an animation of the given views; AnimationBuilder.start() runs it. */
    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(views);
    }
}
