/*
 * Maps layout resource ids and view tags to binding objects for the app's data-bound layouts. A
 * caller passes a view inflated from one of the listed layouts together with its R.layout id.
 * getDataBinder turns that id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP,
 * switches on it, checks that the root view's tag names the same layout, and builds the matching
 * binding class. getLayoutId works the other way, from a tag string back to an R.layout id, and
 * convertBrIdToString names the three bindable variable ids. Every table is filled once in a
 * static initializer and only read afterwards.
 */
package com.y.mh;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.y.mh.databinding.AAboutBindingImpl;
import com.y.mh.databinding.AAdressBindingImpl;
import com.y.mh.databinding.AAlbumBindingImpl;
import com.y.mh.databinding.AApplyBindingImpl;
import com.y.mh.databinding.ABaseBindingImpl;
import com.y.mh.databinding.ACertDetailBindingImpl;
import com.y.mh.databinding.AClassListBindingImpl;
import com.y.mh.databinding.AClassVideoBindingImpl;
import com.y.mh.databinding.ADtxyBindingImpl;
import com.y.mh.databinding.ADtxyListBindingImpl;
import com.y.mh.databinding.AEditAdressBindingImpl;
import com.y.mh.databinding.AInfoBindingImpl;
import com.y.mh.databinding.AKfBindingImpl;
import com.y.mh.databinding.ALiveBindingImpl;
import com.y.mh.databinding.ALiveClassBindingImpl;
import com.y.mh.databinding.ALoginBindingImpl;
import com.y.mh.databinding.AMainBindingImpl;
import com.y.mh.databinding.AMyCertificateBindingImpl;
import com.y.mh.databinding.AMyCollectBindingImpl;
import com.y.mh.databinding.AMyclassBindingImpl;
import com.y.mh.databinding.ANewsBindingImpl;
import com.y.mh.databinding.AOraDetailBindingImpl;
import com.y.mh.databinding.AOralistBindingImpl;
import com.y.mh.databinding.AOrderBindingImpl;
import com.y.mh.databinding.AOrderDetailBindingImpl;
import com.y.mh.databinding.AOrderListBindingImpl;
import com.y.mh.databinding.AReporterBindingImpl;
import com.y.mh.databinding.AReviewBindingImpl;
import com.y.mh.databinding.AReviewListBindingImpl;
import com.y.mh.databinding.ASplashBindingImpl;
import com.y.mh.databinding.AStoreBindingImpl;
import com.y.mh.databinding.AStoreDetailBindingImpl;
import com.y.mh.databinding.ATestBindingImpl;
import com.y.mh.databinding.AWebviewBindingImpl;
import com.y.mh.databinding.AYjxzkBindingImpl;
import com.y.mh.databinding.BaseHeadBindingImpl;
import com.y.mh.databinding.FBaseBindingImpl;
import com.y.mh.databinding.FClassBindingImpl;
import com.y.mh.databinding.FHomeBindingImpl;
import com.y.mh.databinding.FMeBindingImpl;
import com.y.mh.databinding.TabViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract. Every lookup table here is static, so all
 * instances share one set of tables and hold no state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 41, one per layout. They must stay positive and distinct, because the
   * lookup table reports an unknown layout as 0 and getDataBinder treats anything not above 0 as
   * not handled here.
   */
  private static final int LAYOUT_AABOUT = 1;

  private static final int LAYOUT_AADRESS = 2;

  private static final int LAYOUT_AALBUM = 3;

  private static final int LAYOUT_AAPPLY = 4;

  private static final int LAYOUT_ABASE = 5;

  private static final int LAYOUT_ACERTDETAIL = 6;

  private static final int LAYOUT_ACLASSLIST = 7;

  private static final int LAYOUT_ACLASSVIDEO = 8;

  private static final int LAYOUT_ADTXY = 9;

  private static final int LAYOUT_ADTXYLIST = 10;

  private static final int LAYOUT_AEDITADRESS = 11;

  private static final int LAYOUT_AINFO = 12;

  private static final int LAYOUT_AKF = 13;

  private static final int LAYOUT_ALIVE = 14;

  private static final int LAYOUT_ALIVECLASS = 15;

  private static final int LAYOUT_ALOGIN = 16;

  private static final int LAYOUT_AMAIN = 17;

  private static final int LAYOUT_AMYCERTIFICATE = 18;

  /**
   * LAYOUT_AMYCLASS is 20 and LAYOUT_AMYCOLLECT is 19, so the field order differs from the numeric
   * order. Only the values matter: the switch matches by value and the table assigns by name.
   */
  private static final int LAYOUT_AMYCLASS = 20;

  private static final int LAYOUT_AMYCOLLECT = 19;

  private static final int LAYOUT_ANEWS = 21;

  private static final int LAYOUT_AORADETAIL = 22;

  private static final int LAYOUT_AORALIST = 23;

  private static final int LAYOUT_AORDER = 24;

  private static final int LAYOUT_AORDERDETAIL = 25;

  private static final int LAYOUT_AORDERLIST = 26;

  private static final int LAYOUT_AREPORTER = 27;

  private static final int LAYOUT_AREVIEW = 28;

  private static final int LAYOUT_AREVIEWLIST = 29;

  private static final int LAYOUT_ASPLASH = 30;

  private static final int LAYOUT_ASTORE = 31;

  private static final int LAYOUT_ASTOREDETAIL = 32;

  private static final int LAYOUT_ATEST = 33;

  private static final int LAYOUT_AWEBVIEW = 34;

  private static final int LAYOUT_AYJXZK = 35;

  private static final int LAYOUT_BASEHEAD = 36;

  private static final int LAYOUT_FBASE = 37;

  private static final int LAYOUT_FCLASS = 38;

  private static final int LAYOUT_FHOME = 39;

  private static final int LAYOUT_FME = 40;

  private static final int LAYOUT_TABVIEW = 41;

  /**
   * Keyed by R.layout id, with the local id as the value. The capacity of 41 equals the number of
   * put calls below. SparseIntArray.get returns 0 for a missing key, which is why no local id is
   * 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Each put pairs a layout resource with its local id. Adding a layout needs a constant, a put
    // here, a case in getDataBinder and a tag entry in InnerLayoutIdLookup. A layout with no put
    // here makes getDataBinder return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_about, LAYOUT_AABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_adress, LAYOUT_AADRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_album, LAYOUT_AALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_apply, LAYOUT_AAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_base, LAYOUT_ABASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_cert_detail, LAYOUT_ACERTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_class_list, LAYOUT_ACLASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_class_video, LAYOUT_ACLASSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_dtxy, LAYOUT_ADTXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_dtxy_list, LAYOUT_ADTXYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_edit_adress, LAYOUT_AEDITADRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_info, LAYOUT_AINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_kf, LAYOUT_AKF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_live, LAYOUT_ALIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_live_class, LAYOUT_ALIVECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_login, LAYOUT_ALOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_main, LAYOUT_AMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_my_certificate, LAYOUT_AMYCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_my_collect, LAYOUT_AMYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_myclass, LAYOUT_AMYCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_news, LAYOUT_ANEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_ora_detail, LAYOUT_AORADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_oralist, LAYOUT_AORALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_order, LAYOUT_AORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_order_detail, LAYOUT_AORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_order_list, LAYOUT_AORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_reporter, LAYOUT_AREPORTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_review, LAYOUT_AREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_review_list, LAYOUT_AREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_splash, LAYOUT_ASPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_store, LAYOUT_ASTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_store_detail, LAYOUT_ASTOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_test, LAYOUT_ATEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_webview, LAYOUT_AWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_yjxzk, LAYOUT_AYJXZK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_head, LAYOUT_BASEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_base, LAYOUT_FBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_class, LAYOUT_FCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_home, LAYOUT_FHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_me, LAYOUT_FME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_view, LAYOUT_TABVIEW);
  }

  /**
   * Builds the binding for a single-root layout. An unknown layoutId gives null. A known one
   * requires the root view's tag to be the exact string for that layout, or the method throws. For
   * example, R.layout.a_login maps to 16, the switch reaches LAYOUT_ALOGIN, and a tag of
   * layout/a_login_0 yields an ALoginBindingImpl over component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the resource id into the local id; a layout not in the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be in the table, so views of other layouts
      // never need to carry one.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is rejected here instead of returning null, so the
      // mismatch shows up at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id in the table has a case below, so each known id either returns a binding or
      // throws. None of them reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_AABOUT: {
          // equals is called on the literal, so the comparison works for a tag of any type. A tag
          // of another type or text, such as layout/a_about_1, fails and goes to the throw below.
          if ("layout/a_about_0".equals(tag)) {
            return new AAboutBindingImpl(component, view);
          }
          // The message names the expected layout and prints the tag that was actually received.
          throw new IllegalArgumentException("The tag for a_about is invalid. Received: " + tag);
        }
        case  LAYOUT_AADRESS: {
          if ("layout/a_adress_0".equals(tag)) {
            return new AAdressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_adress is invalid. Received: " + tag);
        }
        case  LAYOUT_AALBUM: {
          if ("layout/a_album_0".equals(tag)) {
            return new AAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_album is invalid. Received: " + tag);
        }
        case  LAYOUT_AAPPLY: {
          if ("layout/a_apply_0".equals(tag)) {
            return new AApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ABASE: {
          if ("layout/a_base_0".equals(tag)) {
            return new ABaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACERTDETAIL: {
          if ("layout/a_cert_detail_0".equals(tag)) {
            return new ACertDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_cert_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACLASSLIST: {
          if ("layout/a_class_list_0".equals(tag)) {
            return new AClassListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_class_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACLASSVIDEO: {
          if ("layout/a_class_video_0".equals(tag)) {
            return new AClassVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_class_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ADTXY: {
          if ("layout/a_dtxy_0".equals(tag)) {
            return new ADtxyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_dtxy is invalid. Received: " + tag);
        }
        case  LAYOUT_ADTXYLIST: {
          if ("layout/a_dtxy_list_0".equals(tag)) {
            return new ADtxyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_dtxy_list is invalid. Received: " + tag);
        }
        case  LAYOUT_AEDITADRESS: {
          if ("layout/a_edit_adress_0".equals(tag)) {
            return new AEditAdressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_edit_adress is invalid. Received: " + tag);
        }
        case  LAYOUT_AINFO: {
          if ("layout/a_info_0".equals(tag)) {
            return new AInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_info is invalid. Received: " + tag);
        }
        case  LAYOUT_AKF: {
          if ("layout/a_kf_0".equals(tag)) {
            return new AKfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_kf is invalid. Received: " + tag);
        }
        case  LAYOUT_ALIVE: {
          if ("layout/a_live_0".equals(tag)) {
            return new ALiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ALIVECLASS: {
          if ("layout/a_live_class_0".equals(tag)) {
            return new ALiveClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_live_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ALOGIN: {
          if ("layout/a_login_0".equals(tag)) {
            return new ALoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_login is invalid. Received: " + tag);
        }
        case  LAYOUT_AMAIN: {
          if ("layout/a_main_0".equals(tag)) {
            return new AMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_main is invalid. Received: " + tag);
        }
        case  LAYOUT_AMYCERTIFICATE: {
          if ("layout/a_my_certificate_0".equals(tag)) {
            return new AMyCertificateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_my_certificate is invalid. Received: " + tag);
        }
        case  LAYOUT_AMYCOLLECT: {
          if ("layout/a_my_collect_0".equals(tag)) {
            return new AMyCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_my_collect is invalid. Received: " + tag);
        }
        // This case matches local id 20, the value of LAYOUT_AMYCLASS, even though its field is
        // declared before LAYOUT_AMYCOLLECT.
        case  LAYOUT_AMYCLASS: {
          if ("layout/a_myclass_0".equals(tag)) {
            return new AMyclassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_myclass is invalid. Received: " + tag);
        }
        case  LAYOUT_ANEWS: {
          if ("layout/a_news_0".equals(tag)) {
            return new ANewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_news is invalid. Received: " + tag);
        }
        case  LAYOUT_AORADETAIL: {
          if ("layout/a_ora_detail_0".equals(tag)) {
            return new AOraDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_ora_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_AORALIST: {
          if ("layout/a_oralist_0".equals(tag)) {
            return new AOralistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_oralist is invalid. Received: " + tag);
        }
        case  LAYOUT_AORDER: {
          if ("layout/a_order_0".equals(tag)) {
            return new AOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_order is invalid. Received: " + tag);
        }
        case  LAYOUT_AORDERDETAIL: {
          if ("layout/a_order_detail_0".equals(tag)) {
            return new AOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_AORDERLIST: {
          if ("layout/a_order_list_0".equals(tag)) {
            return new AOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_AREPORTER: {
          if ("layout/a_reporter_0".equals(tag)) {
            return new AReporterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_reporter is invalid. Received: " + tag);
        }
        case  LAYOUT_AREVIEW: {
          if ("layout/a_review_0".equals(tag)) {
            return new AReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_review is invalid. Received: " + tag);
        }
        case  LAYOUT_AREVIEWLIST: {
          if ("layout/a_review_list_0".equals(tag)) {
            return new AReviewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_review_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ASPLASH: {
          if ("layout/a_splash_0".equals(tag)) {
            return new ASplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTORE: {
          if ("layout/a_store_0".equals(tag)) {
            return new AStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTOREDETAIL: {
          if ("layout/a_store_detail_0".equals(tag)) {
            return new AStoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_store_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ATEST: {
          if ("layout/a_test_0".equals(tag)) {
            return new ATestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_test is invalid. Received: " + tag);
        }
        case  LAYOUT_AWEBVIEW: {
          if ("layout/a_webview_0".equals(tag)) {
            return new AWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_AYJXZK: {
          if ("layout/a_yjxzk_0".equals(tag)) {
            return new AYjxzkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_yjxzk is invalid. Received: " + tag);
        }
        // From here on the layouts do not start with a_, but the same tag form of layout/ plus
        // name plus _0 still applies.
        case  LAYOUT_BASEHEAD: {
          if ("layout/base_head_0".equals(tag)) {
            return new BaseHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_head is invalid. Received: " + tag);
        }
        case  LAYOUT_FBASE: {
          if ("layout/f_base_0".equals(tag)) {
            return new FBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FCLASS: {
          if ("layout/f_class_0".equals(tag)) {
            return new FClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_class is invalid. Received: " + tag);
        }
        case  LAYOUT_FHOME: {
          if ("layout/f_home_0".equals(tag)) {
            return new FHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FME: {
          if ("layout/f_me_0".equals(tag)) {
            return new FMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_me is invalid. Received: " + tag);
        }
        // Last case, for local id 41, the highest value in the table.
        case  LAYOUT_TABVIEW: {
          if ("layout/tab_view_0".equals(tag)) {
            return new TabViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, which tells the caller this
    // mapper has no binding for it.
    return null;
  }

  /**
   * Multi-root variant. Null or empty views gives null, and a known layout whose first view has no
   * tag throws. Every other path, including a tagged known layout, returns null because there is
   * no switch here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: maps a tag such as layout/a_main_0 to R.layout.a_main through
   * InnerLayoutIdLookup. A null or unlisted tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is present, so an unknown tag returns 0 instead of
    // throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable variable id: 0, 1 and 2 map to _all, data and presenter. Any other id gives
   * null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the androidx base
   * adapters mapper as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that the JVM builds the table on the first use of
   * convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is _all; the other two ids name the variables data and presenter.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "presenter");
    }
  }

  /**
   * Also built lazily, on the first getLayoutId call. Its keys must match the tag literals in
   * getDataBinder character for character, because the two directions live in separate tables.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 41 up to a table of 64 with a threshold of 48 at the default
     * load factor, so all 41 entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Each key is layout/ plus the layout name plus _0, the same form the switch in
      // getDataBinder accepts, and each value is that layout's resource id.
      sKeys.put("layout/a_about_0", R.layout.a_about);
      sKeys.put("layout/a_adress_0", R.layout.a_adress);
      sKeys.put("layout/a_album_0", R.layout.a_album);
      sKeys.put("layout/a_apply_0", R.layout.a_apply);
      sKeys.put("layout/a_base_0", R.layout.a_base);
      sKeys.put("layout/a_cert_detail_0", R.layout.a_cert_detail);
      sKeys.put("layout/a_class_list_0", R.layout.a_class_list);
      sKeys.put("layout/a_class_video_0", R.layout.a_class_video);
      sKeys.put("layout/a_dtxy_0", R.layout.a_dtxy);
      sKeys.put("layout/a_dtxy_list_0", R.layout.a_dtxy_list);
      sKeys.put("layout/a_edit_adress_0", R.layout.a_edit_adress);
      sKeys.put("layout/a_info_0", R.layout.a_info);
      sKeys.put("layout/a_kf_0", R.layout.a_kf);
      sKeys.put("layout/a_live_0", R.layout.a_live);
      sKeys.put("layout/a_live_class_0", R.layout.a_live_class);
      sKeys.put("layout/a_login_0", R.layout.a_login);
      sKeys.put("layout/a_main_0", R.layout.a_main);
      sKeys.put("layout/a_my_certificate_0", R.layout.a_my_certificate);
      sKeys.put("layout/a_my_collect_0", R.layout.a_my_collect);
      sKeys.put("layout/a_myclass_0", R.layout.a_myclass);
      sKeys.put("layout/a_news_0", R.layout.a_news);
      sKeys.put("layout/a_ora_detail_0", R.layout.a_ora_detail);
      sKeys.put("layout/a_oralist_0", R.layout.a_oralist);
      sKeys.put("layout/a_order_0", R.layout.a_order);
      sKeys.put("layout/a_order_detail_0", R.layout.a_order_detail);
      sKeys.put("layout/a_order_list_0", R.layout.a_order_list);
      sKeys.put("layout/a_reporter_0", R.layout.a_reporter);
      sKeys.put("layout/a_review_0", R.layout.a_review);
      sKeys.put("layout/a_review_list_0", R.layout.a_review_list);
      sKeys.put("layout/a_splash_0", R.layout.a_splash);
      sKeys.put("layout/a_store_0", R.layout.a_store);
      sKeys.put("layout/a_store_detail_0", R.layout.a_store_detail);
      sKeys.put("layout/a_test_0", R.layout.a_test);
      sKeys.put("layout/a_webview_0", R.layout.a_webview);
      sKeys.put("layout/a_yjxzk_0", R.layout.a_yjxzk);
      sKeys.put("layout/base_head_0", R.layout.base_head);
      sKeys.put("layout/f_base_0", R.layout.f_base);
      sKeys.put("layout/f_class_0", R.layout.f_class);
      sKeys.put("layout/f_home_0", R.layout.f_home);
      sKeys.put("layout/f_me_0", R.layout.f_me);
      sKeys.put("layout/tab_view_0", R.layout.tab_view);
    }
  }
}
