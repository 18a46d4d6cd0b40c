/*
 * Drives NewsActivity against the test backend, checking tab switching, paged loading, search
 * filtering and row clicks by counting adapter items and reading row titles. tab clicks the n-th
 * tab inside the CommonTabLayout, and titles reads the title of every row, each one bound through
 * Screens.row.
 */
package browse;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.y.mh.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import support.Screens;
import ui.activity.MainActivity;
import ui.activity.NewsActivity;

/** News from Home's "more", its tabs, search, load-more and a row opening the article. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    static void tab(NewsActivity news, int i) {
        // CommonTabLayout holds its tab views in one inner container at child 0, so child i of
        // that container is tab i.
        CommonTabLayout tab = news.findViewById(R.id.tab);
        ((ViewGroup) tab.getChildAt(0)).getChildAt(i).performClick();
    }

    static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Walks adapter positions rather than attached children, so the result lists every loaded
        // item in order.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) Screens.row(rv, i).itemView.findViewById(R.id.adapter_news_title)).getText().toString());
        }
        return out;
    }

    @Test
    public void moreOpensNewsWhichPagesOnAndOpensARow() {
        String base = Screens.backend();
        MainActivity main = Screens.start(MainActivity.class, null);
        main.findViewById(R.id.new_more).performClick();
        NewsActivity news = Screens.next(main, NewsActivity.class);
        RecyclerView rv = news.findViewById(R.id.rv);
        Screens.until(() -> rv.getAdapter().getItemCount() == 4);   // tab 0: the hot ones
        Screens.quiet();                                             // its load-more finds no page 2
        tab(news, 1);                                                // tab 1: all 12, 10 a page
        Screens.until(() -> rv.getAdapter().getItemCount() == 10);
        rv.scrollBy(0, 100000);                                      // the user scrolls to the end:
        Screens.until(() -> rv.getAdapter().getItemCount() == 12);   // the last row asked for page 2
        rv.scrollBy(0, 100000);                                      // and scrolls on to its rows
        Screens.until(() -> true);
        // findViewHolderForAdapterPosition is null unless row 11 is actually laid out, so this
        // proves the second scroll reached it; a null gives a clear mismatch in the assertion.
        RecyclerView.ViewHolder last = rv.findViewHolderForAdapterPosition(11);
        assertEquals("摄影比赛获奖作品公布", last == null ? null
                : ((TextView) last.itemView.findViewById(R.id.adapter_news_title)).getText().toString());
        // The article intent has a fixed title and the page URL built from the backend base,
        // ending in 6.html for this row.
        Screens.row(rv, 11).itemView.performClick();
        Intent web = Shadows.shadowOf(news).getNextStartedActivity();
        assertEquals("新闻资讯", web.getStringExtra("title"));
        assertEquals(base + "page/news/6.html", web.getStringExtra("url"));
    }

    @Test
    public void searchKeepsTheTabAndTheTabKeepsTheText() {
        Screens.backend();
        NewsActivity news = Screens.start(NewsActivity.class, null);
        RecyclerView rv = news.findViewById(R.id.rv);
        Screens.until(() -> rv.getAdapter().getItemCount() == 4);
        ((EditText) news.findViewById(R.id.search)).setText("小记者");
        Screens.until(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("校园记者节开幕，百名小记者走进报社"), titles(rv));
        Screens.quiet();
        tab(news, 1);
        Screens.until(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("小记者走进科技馆", "小记者采访市博物馆馆长", "校园记者节开幕，百名小记者走进报社"),
                titles(rv));
    }

    @Test
    public void aSearchDropsTheRowsOnScreenBeforeItsReply() {
        Screens.backend();
        NewsActivity news = Screens.start(NewsActivity.class, null);
        RecyclerView rv = news.findViewById(R.id.rv);
        Screens.until(() -> rv.getAdapter().getItemCount() == 4);
        Screens.quiet();
        tab(news, 1);
        Screens.until(() -> rv.getAdapter().getItemCount() == 10);
        Screens.quiet();
        ((EditText) news.findViewById(R.id.search)).setText("小记者");
        rv.scrollBy(0, 100000);                                      // scrolled before the reply
        assertEquals(0, rv.getChildCount());
        Screens.until(() -> rv.getAdapter().getItemCount() == 3);
    }
}
