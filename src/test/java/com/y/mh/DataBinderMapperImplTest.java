/*
 * Checks DataBinderMapperImpl against every field of R.layout. Each layout whose "layout/<name>_0"
 * tag the mapper knows must map back to its own id and must inflate to a binding class whose name
 * comes from the layout name. getDataBinder gives null for a layout without a binding, and it
 * throws when the view's tag is missing or belongs to another layout.
 */
package com.y.mh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mapper's tag checks: each bound layout carries the tag its binding class is chosen by. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void everyBoundLayoutInflatesToItsBinding() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        int bound = 0;
        for (Field f : R.layout.class.getFields()) {
            // The tag for a_main is layout/a_main_0; getLayoutId gives 0 for a layout with no
            // binding, and those layouts are skipped.
            String tag = "layout/" + f.getName() + "_0";
            if (mapper.getLayoutId(tag) == 0) {
                continue;
            }
            assertEquals(tag, f.getInt(null), mapper.getLayoutId(tag));
            ViewDataBinding b = DataBindingUtil.inflate(inflater, f.getInt(null), null, false);
            StringBuilder impl = new StringBuilder();
            // Capitalises each underscore part and joins them, so a_main becomes AMain and the
            // class must be AMainBindingImpl; an empty part would make charAt(0) throw.
            for (String part : f.getName().split("_")) {
                impl.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(impl + "BindingImpl", b.getClass().getSimpleName());
            bound++;
        }
        // Exactly 41 layouts are bound, so adding or removing a data-binding layout changes this
        // count.
        assertEquals(41, bound);
    }

    @Test
    public void missingOrWrongTagThrowsAndUnknownLayoutGivesNull() {
        View view = new FrameLayout(RuntimeEnvironment.getApplication());
        // toast has no binding, so the answer is null, even though the view has no tag.
        assertNull(mapper.getDataBinder(null, view, R.layout.toast));
        try {
            mapper.getDataBinder(null, view, R.layout.a_main);
            fail("no tag");
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        // The tag of another bound layout is refused, and the message names both the expected
        // layout and the tag received.
        view.setTag("layout/a_me_0");
        try {
            mapper.getDataBinder(null, view, R.layout.a_main);
            fail("wrong tag");
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for a_main is invalid. Received: layout/a_me_0", e.getMessage());
        }
    }
}
