/*
 * FrameLayout subclass that has only the two-argument constructor, the one layout inflation calls.
 */
package live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of the video tiles in the a_live_class layout.
 */
public class TICVideoRootView extends FrameLayout {

    public TICVideoRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
