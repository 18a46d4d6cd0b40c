/*
 * Opens the class tab for a newly signed-in user. It checks that the list names only that user's
 * live rooms and that tapping a row starts LiveActivity for the room.
 */
package ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.y.mh.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import support.Screens;
import ui.activity.LiveActivity;
import ui.activity.MainActivity;

/** Class tab: the signed-in user's live rooms by name; a row opens its room. */
@RunWith(RobolectricTestRunner.class)
public class ClassFragmentTest {

    @Test
    public void listsTheUsersLiveRooms() {
        Screens.login();
        MainActivity main = Screens.start(MainActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.tab1)).getChildAt(0).performClick();
        RecyclerView rv = main.findViewById(R.id.rv);
        // Waits until the first row has bound.
        Screens.until(() -> rv.getChildCount() > 0);
        // a new user holds the free live course of room 7 only
        assertEquals(Arrays.asList("新闻写作入门直播间"), Screens.texts(rv));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent room = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), room.getComponent().getClassName());
        // The room id is read from the extras as an int.
        assertEquals(7, room.getExtras().getInt("id"));
    }
}
