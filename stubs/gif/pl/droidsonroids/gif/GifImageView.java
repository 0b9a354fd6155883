/*
 * Stand-in for android-gif-drawable's GifImageView, on the test class path only: the real view
 * loads a native library that can't load under Robolectric. The app itself builds against the
 * real package; here it is a plain ImageView that shows its drawable without animating it.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
