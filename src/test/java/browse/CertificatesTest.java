/*
 * Robolectric tests that reach the certificate screen through the Me tab after a login and check
 * the banner against the in-process backend's seed data. fromMe holds the shared navigation. The
 * empty case edits the backend's private static seed by reflection and puts the original array
 * back in finally, so later tests still see the seeded certificates.
 */
package browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.y.mh.R;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import support.Screens;
import ui.activity.CertDetailActicity;
import ui.activity.MainActivity;
import ui.activity.MyCertificateActivity;

/** Me's certificates, one banner page each, the button opening the image; none shows the empty view. */
@RunWith(RobolectricTestRunner.class)
public class CertificatesTest {

    /**
     * Logs in, starts MainActivity, then taps the Me tab and its certificate icon; Screens.next
     * returns the activity that tap started, expected to be a MyCertificateActivity.
     */
    static MyCertificateActivity fromMe() {
        Screens.login();
        MainActivity main = Screens.start(MainActivity.class, null);
        main.findViewById(R.id.tab2).performClick();
        main.findViewById(R.id.icon_zs).performClick();
        return Screens.next(main, MyCertificateActivity.class);
    }

    @Test
    public void onePagePerCertificateAndItsButtonShowsTheImage() {
        String base = Screens.backend();
        MyCertificateActivity certs = fromMe();
        Banner banner = certs.findViewById(R.id.banner);
        // Waits for an adapter and exactly two real pages; the real count leaves out the extra
        // pages a looping banner adds.
        Screens.until(() -> banner.getAdapter() != null && banner.getRealCount() == 2);   // the two free courses'
        assertEquals(View.GONE, certs.findViewById(R.id.empty).getVisibility());
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so the visible
        // page is reached as the row at the banner's current item.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        View page = Screens.row(pages, banner.getCurrentItem()).itemView;
        List<String> texts = Screens.texts(page);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("摄影基础课", "摄影基础课结业证书")));
        page.findViewById(R.id.adapter_certificate_btn).performClick();
        CertDetailActicity detail = Screens.next(certs, CertDetailActicity.class);
        assertEquals(base + "img/cert-1.png", detail.getIntent().getStringExtra("url"));
    }

    @Test
    public void noCertificateShowsTheEmptyView() throws Exception {
        Screens.backend();
        Field f = Backend.class.getDeclaredField("seed");
        f.setAccessible(true);
        JSONObject seed = (JSONObject) f.get(null);
        JSONArray all = seed.getJSONArray("certificates");
        seed.put("certificates", new JSONArray());                // a server that has issued none
        try {
            MyCertificateActivity certs = fromMe();
            Screens.until(() -> certs.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
            assertEquals(0, ((Banner) certs.findViewById(R.id.banner)).getRealCount());
        } finally {
            seed.put("certificates", all);
        }
    }
}
