/*
 * Static helpers shared by the app: an application Context stored by initUtils backs the resource,
 * toast, screen-size and unit-conversion helpers, so initUtils must run before any of those that
 * read it. The rest is self-contained: phone-number checking and masking, percentage and
 * large-number formatting, date formatting, navigation-bar detection, Glide image loading into
 * ImageViews, and a route method that maps a string key to an activity launch. One shared Toast
 * and the isShow flag are the only other mutable state, and only showLong and show use them.
 */
package utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import bean.AppBean;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.y.mh.R;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import ui.activity.DtxyListActivity;
import ui.activity.MsktActivity;
import ui.activity.MyCertificateActivity;
import ui.activity.MyClassActivity;
import ui.activity.NewsActivity;
import ui.activity.OraListActivity;
import ui.activity.ReviewActivity;
import ui.activity.StoreActivity;
import ui.activity.YjxzkActivity;

import view.CustomToast;

public class Utils {


    /**
     * Gate for showLong and show: when false, both return without creating or showing anything.
     */
    public static boolean isShow=true;
 /**
  * Set by initUtils; read by getContext, getResources and everything built on it, showShort,
  * getScreenWidth and the sp/px conversions, which dereference it directly and throw
  * NullPointerException if initUtils was never called.
  */
 private static Context sContext;

    /**
     * One Toast reused by showLong and show: whichever creates it fixes its duration and gravity,
     * so if show creates it first, later showLong calls keep show's length and default gravity and
     * only change the text.
     */
    private static Toast toast;

    public static void initUtils(Context context) {
        Utils.sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static Resources getResources(){
        return  getContext().getResources();
    }
    public static Drawable getResDrawable(int id){
        return  getResources().getDrawable(id);
    }

   /**
    * Matches exactly eleven digits starting with 1, e.g. "13812345678" passes while "1381234567"
    * (ten digits) fails; null or empty returns false before any regex work.
    */
   public static boolean isPhone(String p) throws PatternSyntaxException {
        if (TextUtils.isEmpty(p)) return false;
        String regex = "^((1[0-9][0-9]))\\d{8}$";

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(p);
        return matcher.matches();
    }

    /**
     * Float division before scaling keeps the fraction: 1 of 3 gives 33.33 which rounds to "33", 2
     * of 3 gives "67". With totalQuestion 0, 0/0 is NaN and rounds to "0", while a positive index
     * gives Infinity and rounds to Integer.MAX_VALUE.
     */
    public static String getPercent(int questionIndex, int totalQuestion) {
        return  ""+ Math.round((float)questionIndex / totalQuestion * 100);
    }

    public static void showShort(String s) {
        CustomToast.showToast(sContext, s);
    }


    /**
     * Produces an 80x80 JPEG thumbnail at quality 100: the top-left square of the source, with
     * side equal to its shorter edge, is scaled onto an RGB_565 canvas. For a 200x300 image the
     * 200x200 square is drawn into 80x80. The temporary bitmap is always recycled; the source only
     * when recycleImg is true, so callers must not use it afterwards in that case.
     */
    public static byte[] getBitmapBytes(Bitmap image, boolean recycleImg) {
        int width = 80;
        int height = 80;
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.RGB_565);
        Canvas cns = new Canvas(bitmap);
        int bitmap_w = 0;
        int bitmap_h = 0;
        if (image.getHeight() > image.getWidth()) {
            bitmap_w = bitmap_h = image.getWidth();
        } else {
            bitmap_w = bitmap_h = image.getHeight();
        }
        Rect src = new Rect(0, 0, bitmap_w, bitmap_h);
        Rect dst = new Rect(0, 0, width, height);
        cns.drawBitmap(image, src, dst, null);
        if (recycleImg) {
            image.recycle();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        bitmap.recycle();
        byte[] buf = null;
        buf = out.toByteArray();
        // toByteArray has already returned its own array, so an exception from close cannot affect
        // buf.
        try {
            out.close();
            out = null;
        } catch (Exception e) /* SUPPRESS CHECKSTYLE */ {
        }
        return buf;
    }



    /**
     * Shows a long toast in the screen centre; the application context is used so the cached Toast
     * does not hold the calling activity.
     */
    public static void showLong(Context context, int resId) {
        if (isShow) {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER,0,0);
            } else {
                toast.setText(resId);
            }
            toast.show();
        }

    }

    /**
     * Same reuse as showLong, but the caller picks the duration, which only takes effect when this
     * call creates the Toast.
     */
    public static void show(Context context, CharSequence text, int length) {
        if (isShow) {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), text, length);
            } else {
                toast.setText(text);
            }
            toast.show();
        }

    }

    /**
     * Keeps characters 0–2 and from index 7 on, replacing indices 3–6 with four stars:
     * "13812345678" becomes "138****5678". Shorter input comes back unchanged, and null or empty
     * gives "".
     */
    public static String getStarMobile(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            if(mobile.length()>=11) {
                return mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
            }
            return mobile;
        }
        return "";
    }

    /*获取虚拟按键高度*/
    public static int getNavigationBarHeight(Context context) {
        // Returns 0 unless hasNavBar is true and the platform defines the navigation_bar_height
        // dimen.
        int navigationBarHeight = 0;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
        if (hasNavBar(context) && id > 0) {
            return rs.getDimensionPixelSize(id);
        }
        return navigationBarHeight;
    }

    /*判断是否有虚拟按键*/
    public static boolean hasNavBar(Context context) {
        // The platform bool resource decides first, then a system-property override can flip it:
        // "1" forces false, "0" forces true, and any other value, including null, leaves the
        // resource value. Without the resource, a device lacking a permanent menu key is assumed
        // to have an on-screen bar.
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // check override flag
            String sNavBarOverride = getNavBarOverride();
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }



    /**
     * Reads a system property through reflection on the hidden SystemProperties class; any
     * Throwable is swallowed and null returned, and below KitKat it is always null.
     */
    public static String getNavBarOverride() {
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;

    }



    /**
     * Two decimals with HALF_UP: 1.5 gives "1.50" and 0.125 gives "0.13".
     * DecimalFormat.format(Object) throws IllegalArgumentException when value is not a Number.
     */
    public static String format2(Object value) {

        DecimalFormat fnum = new DecimalFormat("0.00");
        fnum.setRoundingMode(RoundingMode.HALF_UP);

        return fnum.format(value);

    }

    /**
     * With capAt999 true (null counts as false), values of 1000 or more give "999+" and smaller
     * ones return num unchanged. Otherwise values under 10000 print as is, values under one
     * hundred million are divided by 10000 with the 万 suffix, and larger ones by 100000000 with 亿.
     * num must parse as a BigDecimal, or a NumberFormatException is thrown.
     */
    public static String formatNum(Context context, String num, Boolean capAt999) {
        StringBuffer sb = new StringBuffer();
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        capAt999=capAt999==null?false:capAt999;
        BigDecimal thousand = new BigDecimal("1000");
        BigDecimal tenThousand = new BigDecimal("10000");
        BigDecimal hundredMillion = new BigDecimal("100000000");
        BigDecimal value = new BigDecimal(num);
        if (capAt999) {

            if (value.compareTo(thousand) == 0 || value.compareTo(thousand) == 1) {

                return "999+";
            }
            return num;
        } else {
            String scaled = "";
            String unit = "";
            if (value.compareTo(tenThousand) == -1) {
                sb.append(value.toString());
            } else if (value.compareTo(tenThousand) == 0 && value.compareTo(tenThousand) == 1 || value.compareTo(hundredMillion) == -1) {
                unit = "万";
                // Dividing by a power of ten always terminates, so divide needs no MathContext and
                // cannot throw ArithmeticException.
                scaled = value.divide(tenThousand).toString();
            } else if (value.compareTo(hundredMillion) == 0 || value.compareTo(hundredMillion) == 1) {
                unit = "亿";
                scaled = value.divide(hundredMillion).toString();
            }
            // scaled is still empty only for the under-10000 case, which has already been
            // appended.
            if (!"".equals(scaled)) {
                int i = scaled.indexOf(".");
                if (i == -1) {
                    sb.append(scaled);
                    sb.append(unit);
                } else {
                  // The result is truncated, not rounded, to one decimal, and a zero decimal is
                  // dropped: 12345 gives 1.2345 and "1.2万", 19900 gives "1.9万", 10500 gives 1.05
                  // and "1万", 20000 gives "2万".
                  String    firstDecimal=scaled.substring(i + 1, i + 2);
                    if (  !firstDecimal.equals("0")) {
                        sb.append(scaled.substring(0, i + 2));
                        sb.append(unit);
                    }else{
                        sb.append(scaled.substring(0, i));
                        sb.append(unit);
                    }
                }
            }
        }

        if (sb.length() == 0) {
            return "0";
        }
        return sb.toString();
    }

    public static void setRV(RecyclerView recyclerView) {
        // Fixed size lets the RecyclerView skip re-measuring itself on adapter changes. With
        // nested scrolling off, it defers scrolling to a scrolling parent, and making it
        // non-focusable stops it taking focus.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
    }

    /**
     * Replaces any filters already on the EditText. The filter drops an insertion only when
     * String.equals matches the source to a single space; returning null keeps the input as typed,
     * so a pasted "a b" still gets through.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (" ".equals(source)) return "";
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }
    /**
     * Uses the stored context; the overload below takes an explicit one for callers that cannot
     * rely on initUtils.
     */
    public static int getResColor(int res){
        return  getResources().getColor(res);
    }
    public static int getResColor(Context context, int res){
        return  context.getResources().getColor(res);
    }
    public static String getResString(int res){
        return  getResources().getString(res);
    }
    public static Date getDate(String time) throws ParseException {
        // A new SimpleDateFormat per call avoids sharing one across threads, since
        // SimpleDateFormat is not thread-safe; text not matching the pattern throws
        // ParseException.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.parse(time);
    }

    public static String getTime(Date date){
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
    public static String getCurrentTime(){
        // Time of day only, in the default time zone.
        SimpleDateFormat format=new SimpleDateFormat("HH:mm:ss");
        return format.format(new Date());
    }
    /**
     * 根据秒数获取时间
     */
    public static String getDateFromSeconds(long second){

        Date date = new Date();
        try{
            // Converts seconds to the milliseconds Date expects, e.g. 90 becomes 90000; the result
            // is formatted in the default time zone.
            date.setTime(second * 1000);
        }catch(NumberFormatException e){
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
   /**
    * A null view does nothing. An empty path or null context shows the loading drawable directly;
    * otherwise Glide uses it as both placeholder and error image, caching only the decoded result
    * on disk.
    */
   public static void setPicture(Context context,ImageView v,String path){
        if (v==null){
            return;
        }
       if(!TextUtils.isEmpty(path)&&context != null){
           Glide.with(context).load(path)
                   .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                   .error(R.drawable.loading).placeholder(R.drawable.loading).into(v);
       }else{
           v.setImageResource(R.drawable.loading);
       }

    }
    /**
     * Like setPicture, but no placeholder or error drawable is set on the Glide request.
     */
    public static void setDynamicPicture(Context context,ImageView v,String path){
        if (v==null){
            return;
        }
        if(!TextUtils.isEmpty(path)&&context != null){
            Glide.with(context).load(path)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(v);
        }else{
            v.setImageResource(R.drawable.loading);
        }

    }
    /**
     * No null checks here: the context and view go straight to Glide, and the image is cropped to
     * a circle.
     */
    public static void setCirclePicture(Context context,ImageView v,String path){
        Glide.with(context).load(path)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new CircleCrop()).into(v);
    }
    public static void setCircleDrPicture(Context context,ImageView v,int id){
        Glide.with(context).load(id)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new CircleCrop()).into(v);
    }
    /**
     * Loads a drawable resource with the given corner radius via CenterCropRoundCornerTransform;
     * disk caching is off, while memory caching stays on.
     */
    public static void  setPicture(Context context, ImageView v, int id, int radius){
        if (v==null||context==null){
            return;
        }
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(radius));
        Glide.with(context).load(id).
                skipMemoryCache(false).
                apply(requestOptions).
                diskCacheStrategy(DiskCacheStrategy.NONE).
                into(v);
    }
    public static void setPicture(Context context,ImageView v,String path,int radius){
        setPicture(context,v,path,radius,R.drawable.loading);
    }
    /**
     * GlideRoundTransform is built from the stored context, not the one passed in, so initUtils
     * must have run. Only the view is null-checked.
     */
    private static void setPicture(Context context, ImageView v, String path, int radius, int errorId){

        if (v==null){

            return;
        }
        Glide.with(context)
                .load(path)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(radius, 0)))
                .transform(new CenterCrop(),
                        new GlideRoundTransform(getContext(), radius))
                .placeholder(R.drawable.loading).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(errorId)
                .into(v);
    }
    /**
     * size must hold at least two entries: width at index 0, height at index 1.
     */
    public static void setPicture(Context context, ImageView v, String path, int[] size){
        setPicture(context, v, path, R.drawable.loading,size[0], size[1]);
    }

    public static void setPicture(Context context, ImageView v, String path, int imgId,int x, int y){
        if (v==null){
            return;
        }

        // override decodes at x by y before centerCrop fills that box; imgId serves as placeholder
        // and error image, and ALL caches both source and transformed result.
        Glide.with(context)  //配置上下文
                .load(path) //设置图片路径
                .override(x,y)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(imgId)
                .placeholder(imgId)
                .into(v);
    }
    public static int getScreenWidth() {
        // Width of the default display in pixels, read through the stored context.
        WindowManager wm = (WindowManager) sContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }





    /**
     * @param context
     * @param t       "newWeekly":新思解周刊
     *                "news":最新实务新闻
     *                "organ":机构首页
     *                "myCcie":我考下证书页面
     *                "reView":复习资料页面
     *                "courseList":视频课程
     *                "teacherList":"答疑老师页面"
     *                "myCourse":"我的课程页面"
     */
    public static void route(final Context context, String t) {
        ShareUtils.getInstance().getString("token");
        switch (t) {
            case "news":
                Intent newsIntent = new Intent(context, NewsActivity.class);
                context.startActivity(newsIntent);
                break;
            case "newWeekly":
                Intent intent = new Intent(context, YjxzkActivity.class);
                context.startActivity(intent);
                break;
            case "organ":

                Intent organIntent = new Intent(context, OraListActivity.class);
                context.startActivity(organIntent);
                break;


            case "myCcie":
                Intent myCcieIntent = new Intent(context, MyCertificateActivity.class);
                context.startActivity(myCcieIntent);
                break;
            case "reView":
                Intent reViewIntent = new Intent(context, ReviewActivity.class);
                context.startActivity(reViewIntent);
                break;
            case "courseList":
                Intent availableIntent = new Intent(context, MsktActivity.class);
                context.startActivity(availableIntent);
                break;
            case "teacherList":
                Intent teacherListIntent = new Intent(context, DtxyListActivity.class);
                context.startActivity(teacherListIntent);

                break;
            case "myCourse":
                Intent myCourseIntent = new Intent(context, MyClassActivity.class);
                context.startActivity(myCourseIntent);

                break;

            case "goodsList":


                // The activity is only started from onNext, so navigation waits for the getAPP
                // response; the body carries a single channel field.
                JSONObject requestBody = new JSONObject();
                requestBody.put("channel","YOUR_CHANNEL_APP_ID");
                RetrofitClient.getService()
                        .getAPP(requestBody)
                        .compose(TransformUtils.defaultSchedulers())
                        .subscribe(new BaseSubscriber<AppBean>() {
                            @Override
                            public void onNext(AppBean appBean) {
                                super.onNext(appBean);
                                Intent menIntent = new Intent(context, StoreActivity.class);
                                Bundle mBundle = new Bundle();
                                // StoreActivity receives the id from the response under the
                                // "app_id" key.
                                mBundle.putInt("app_id", appBean.id);
                                menIntent.putExtras(mBundle);
                                context.startActivity(menIntent);
                            }
                        });




                break;


        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(float dpValue) {
        // Adding 0.5f before the int cast rounds positive results to nearest: 10dp at density 2.75
        // gives 27.5, then 28.0, then 28.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    public static int sp2px(float spValue) {
        // scaledDensity includes the user's font-size setting, so the same sp value yields more
        // pixels when system text is enlarged.
        final float scale = sContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }



    public static int px2dip(float pxValue) {
        // Inverse of dip2px with the same rounding: 100px at density 3 gives 33.33, then 33.83,
        // then 33.
        final float scale = sContext.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    public static int px2sp(float pxValue) {
        // Inverse of sp2px, divided by scaledDensity so the font-size setting is taken back out.
        final float fontScale = sContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

}
