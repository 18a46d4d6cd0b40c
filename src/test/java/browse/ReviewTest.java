/*
 * Opens a review set from ReviewActivity's three-row list and checks which of the switch, photo
 * grid and video list are visible, along with their item counts, encoded as a short string. The
 * After hook releases all GSY videos so a player from one test does not carry into the next.
 */
package browse;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.y.mh.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Screens;
import ui.activity.ReviewActivity;
import ui.activity.ReviewListActivity;

/** Reviews, and one set's photo grid and video list with the switch when it has both. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    @After
    public void release() {
        GSYVideoManager.releaseAllVideos();
    }

    static ReviewListActivity open(int position) {
        ReviewActivity reviews = Screens.start(ReviewActivity.class, null);
        RecyclerView rv = reviews.findViewById(R.id.rv);
        Screens.until(() -> rv.getAdapter().getItemCount() == 3);
        Screens.row(rv, position).itemView.performClick();
        ReviewListActivity set = Screens.next(reviews, ReviewListActivity.class);
        RecyclerView photos = set.findViewById(R.id.zp_rv);
        ListView videos = set.findViewById(R.id.sp_rv);
        // Waits until either list has data, since a set may hold only photos or only videos.
        Screens.until(() -> photos.getAdapter().getItemCount() > 0 || videos.getAdapter().getCount() > 0);
        return set;
    }

    /** [switch, photo grid, video list] visibility and [photos, videos] counts. */
    static String state(ReviewListActivity set) {
        int[] ids = {R.id.select, R.id.zp_rv, R.id.sp_rv};
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            // GONE and INVISIBLE both give "-"; for example six photos and no videos would read
            // "-+- 6/0".
            s.append(set.findViewById(id).getVisibility() == View.VISIBLE ? "+" : "-");
        }
        return s + " " + ((RecyclerView) set.findViewById(R.id.zp_rv)).getAdapter().getItemCount()
                + "/" + ((ListView) set.findViewById(R.id.sp_rv)).getAdapter().getCount();
    }

    @Test
    public void photosAndVideosSwitch() {
        Screens.backend();
        ReviewListActivity set = open(0);
        // Set 0 has both kinds: all three views show at first, the video tab hides the grid, and
        // the photo tab hides the video list.
        assertEquals("+++ 6/2", state(set));
        set.findViewById(R.id.select_video).performClick();
        assertEquals("+-+ 6/2", state(set));
        set.findViewById(R.id.select_photo).performClick();
        assertEquals("++- 6/2", state(set));
    }

    @Test
    public void aSetWithOneKindHasNoSwitch() {
        Screens.backend();
        // Set 1 holds only four photos and set 2 only one video; neither shows the switch.
        assertEquals(Arrays.asList("-+- 4/0", "--+ 0/1"), Arrays.asList(state(open(1)), state(open(2))));
    }
}
