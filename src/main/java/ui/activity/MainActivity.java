/*
 * Main screen with three bottom tabs. initView builds home, class and me fragments and gives every
 * TabView the same fragment list, tab list and FragmentManager. It then adds all three fragments
 * to main_container once and switches between them with hide and show. pushTabIndex keeps tab
 * indexes in most-recent-first order. On launch, an agreement popup is shown until ShareUtils
 * holds "isinstall" as true, and back must be pressed twice within WAIT_TIME to close the screen.
 */
package ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.y.mh.R;
import com.y.mh.databinding.AMainBinding;

import java.util.ArrayList;
import java.util.List;

import ui.base.BaseActivity;
import ui.fragment.ClassFragment;
import ui.fragment.HomeFragment;
import ui.fragment.MeFragment;

import utils.CustomPopWindow;
import utils.ShareUtils;
import utils.Utils;

import view.TabView;

/**
 * 主页面，底部三个Tab；首次安装时弹出协议提示
 */
public class MainActivity extends BaseActivity<AMainBinding> implements View.OnClickListener {

    /**
     * Set in initView and set again from getSupportFragmentManager on every showFragmentByIndex
     * call.
     */
    private FragmentManager manager;

    //Tab显示顺序，最近显示的在前
    private List<Integer> tabIndexArray = new ArrayList<>();

    private Context mContext;
    /**
     * Fixed order home, class, me; the index given to showFragmentByIndex picks from it, and the
     * transaction there hides exactly indexes 0 to 2.
     */
    private List<Fragment> baseFragments;
    /**
     * Same order as baseFragments, so a tab index selects both the tab view and its fragment.
     */
    private List<TabView> tabViews;


    @Override
    protected int getLayoutRes() {
        return R.layout.a_main;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mContext = this;
        //注册首页、分类、我的三个fragment，并加载到内存中
        HomeFragment homeFragment = new HomeFragment();
        ClassFragment classFragment = new ClassFragment();
        MeFragment mineFragment = new MeFragment();
        baseFragments = new ArrayList<>();
        tabViews = new ArrayList<>();
        baseFragments.add(homeFragment);
        baseFragments.add(classFragment);
        baseFragments.add(mineFragment);
        // All three tab views share one list object rather than each holding its own copy.
        bindingView.tab0.setFragments(baseFragments);
        bindingView.tab1.setFragments(baseFragments);
        bindingView.tab2.setFragments(baseFragments);

        //设置默认页面
        bindingView.tab0.setCurrentFragment(homeFragment);
        bindingView.tab1.setCurrentFragment(homeFragment);
        bindingView.tab2.setCurrentFragment(homeFragment);
        //设置底部Bar的集合
        tabViews.add(bindingView.tab0);
        tabViews.add(bindingView.tab1);
        tabViews.add(bindingView.tab2);
        bindingView.tab0.setTabViews(tabViews);
        bindingView.tab1.setTabViews(tabViews);
        bindingView.tab2.setTabViews(tabViews);


        manager = getSupportFragmentManager();
        bindingView.tab0.setManager(manager);
        bindingView.tab1.setManager(manager);
        bindingView.tab2.setManager(manager);

        // All fragments are added once and then only hidden or shown, so each keeps its state
        // across tab switches. Only the home fragment starts visible.
        manager.beginTransaction()
                .add(R.id.main_container, baseFragments.get(0))
                .add(R.id.main_container, baseFragments.get(1))
                .add(R.id.main_container, baseFragments.get(2))
                .hide(baseFragments.get(1))
                .hide(baseFragments.get(2))
                .show(baseFragments.get(0))
                .commit();//弹出默认页面

        // Repeats the show for tab 0 and records 0 as the first entry of tabIndexArray.
        showFragmentByIndex(0);


        // This is the first-launch agreement prompt. The flag is written true only when the user
        // agrees, so the prompt appears on every launch until then.
        if (!ShareUtils.getInstance().getBoolean("isinstall")) {
            // The activity itself handles clicks on the text, cancel and agree views of the popup.
            View popView = View.inflate(this, R.layout.pop_sy_hint, null);
            TextView popSyHintTx = popView.findViewById(R.id.pop_sy_hint_tx);
            TextView popSyHintCancle = popView.findViewById(R.id.pop_sy_hint_cancle);
            TextView popSyHintEnter = popView.findViewById(R.id.pop_sy_hint_enter);
            popSyHintCancle.setOnClickListener(this);
            popSyHintEnter.setOnClickListener(this);
            popSyHintTx.setOnClickListener(this);
            popSyHintTx.setText(Html.fromHtml("尊敬的用户：<br/>欢迎使用“示例应用”。在您使用时请仔细阅读<font color=#4583FF>《用户协议》和《隐私政策》</font>。我们将严格遵守各项条款，以便为您更好的服务。点击“同意”即表示着您自觉遵守以上协议，我们将严格保护您的个人信息,确保信息的安全。"));


            // customPopWindow is assigned only on this path, so it stays null when the prompt is
            // skipped; its buttons exist only inside popView.
            customPopWindow = new CustomPopWindow.PopupWindowBuilder()
                    .setView(popView)
                    .setClippingEnable(false)
                    .setAnimationStyle(R.style.popAnim)
                    .create();

            // Showing is posted to run after the current layout pass, because showAtLocation needs
            // the anchor view to be attached to a window.
            findViewById(R.id.main).post(new Runnable() {
                @Override
                public void run() {
                    customPopWindow.showAtLocation(bindingView.main, Gravity.CENTER, 0, 0
                    );
                }

            });


        }

    }


    /**
     * @param index 点击下标
     *              用于底部Tab点击后更新Fragment
     */
    public void showFragmentByIndex(int index) {

        // index must be 0, 1 or 2; any other value makes baseFragments.get throw.
        pushTabIndex(index);

        Fragment fragment = baseFragments.get(index);

        tabViews.get(index).resetCurrentFragment(fragment);

        manager = getSupportFragmentManager();

        // Hiding all three and then showing one leaves exactly the chosen fragment visible,
        // whatever was shown before.
        manager.beginTransaction()
                .hide(baseFragments.get(0))
                .hide(baseFragments.get(1))
                .hide(baseFragments.get(2))
                .show(baseFragments.get(index))
                .commit();
    }


    /**
     * 设置底部菜单，当前显示那个模块
     */
    public void pushTabIndex(int index) {
        // Passing an Integer object selects remove(Object), which removes the value; remove(int)
        // would remove by position instead. For example, [2, 0] with push 0 becomes [2] and then
        // [0, 2].
        if (tabIndexArray.size() > 0) {
            tabIndexArray.remove(new Integer(index));
        }
        tabIndexArray.add(0, index);
    }


    //===============================================返回处理=================================================//

    /* 用户点击的时间 */
    private long TOUCH_TIME = 0;
    /* 退出间隔 */
    private static final long WAIT_TIME = 2000L;

    /**
     * Passes every key through to the superclass unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // TOUCH_TIME starts at 0, so the first press only records the time and shows the hint. For
        // example, a press at 10000 ms followed by one at 11500 ms finishes, since 1500 < 2000. A
        // second press at 12500 ms instead starts a new window.
        if ((System.currentTimeMillis() - TOUCH_TIME) < WAIT_TIME) {
            this.finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            Utils.showShort(Utils.getResString(R.string.s_zayctc));
        }
    }

    @Override
    public void finish() {
        // Delegates to the superclass unchanged.
        super.finish();
    }

    /**
     * Null unless the first-launch prompt was built in initView.
     */
    private CustomPopWindow customPopWindow;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The agreement text opens the same page as the login screen's links.
            case R.id.pop_sy_hint_tx -> {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.shop.example/goods/index/des?goods_id=75");
                $startActivity(WebViewActivity.class, bundle, false);
            }
            // Cancel only shows a hint and leaves the prompt open.
            case R.id.pop_sy_hint_cancle -> {
                Utils.showShort(Utils.getResString(R.string.tyzhcksy));

            }
            case R.id.pop_sy_hint_enter -> {
                // Only the agree button closes the prompt, and it is not shown again.
                customPopWindow.dissmiss();
                // Stored after dismissing, so later launches skip building the prompt.
                ShareUtils.getInstance().putBoolean("isinstall", true);
            }

        }
    }
}
