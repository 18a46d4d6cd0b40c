/*
 * Shows a searchable news list whose two tabs set the is_hot flag (1 for the first tab, 0 for the
 * second). Page 1 is loaded through search() and later pages on scroll. Tab changes, text changes
 * and initData all go through search(), which resets the page, cancels any load-more still running
 * and clears the rows before asking again. text, is_hot and current_page form the query state
 * shared by search() and the load-more listener. mdatas is kept as the adapter's list, so a tap
 * position opens the matching row's url.
 */
package ui.activity;

import adapter.NewsAdapter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import bean.NewsBean;
import bean.TabEntity;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.y.mh.R;
import com.y.mh.databinding.ANewsBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import ui.base.BaseActivity;

import utils.Utils;

public class NewsActivity extends BaseActivity<ANewsBinding> implements View.OnClickListener {

    /**
     * Rows shown. search() assigns it the list given to the adapter, so the item click can index
     * it by adapter position.
     */
    private List<NewsBean.DataBeanX.DataBean> mdatas;
    private int current_page = 1;
    private NewsAdapter adapter;
    private int is_hot = 1;   //默认醒目资讯
    /**
     * Search text sent with every request. It is empty until the user types and is updated before
     * search() runs, so each request carries the newest text.
     */
    private String text="";
    /**
     * The load-more request on its way, dropped by search() since it belongs to the old query.
     */
    private Disposable moreRequest;

    @Override
    public void initView() {
        bindingView.back.setOnClickListener(this);
        bindingView.backTx.setOnClickListener(this);
        mdatas = new ArrayList<>();
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity(Utils.getResString(R.string.zx), 0, 0));
        mTabEntities.add(new TabEntity(Utils.getResString(R.string.rd), 0, 0));

        bindingView.tab.setTabData(mTabEntities);
        bindingView.tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 sends is_hot 1 and any other position sends 0. The new flag takes
                // effect through search(), which starts again from page 1.
                if (position == 0) {
                    is_hot = 1;
                } else {
                    is_hot = 0;
                }
                search();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        adapter = new NewsAdapter(R.layout.adapter_news, null);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putString("title", Utils.getResString(R.string.xwzx));
                bundle.putString("url", mdatas.get(position).url);
                $startActivity(WebViewActivity.class, bundle, false);

            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page moves on before the request and steps back if it fails. Later pages
                // reuse the tab and text of page 1, so changing either must go through search(),
                // which resets the page.
                current_page++;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("channel", "YOUR_CHANNEL_ID");
                jsonObject.put("is_hot", is_hot);
                jsonObject.put("current_page", current_page);
                jsonObject.put("text", text);
                RetrofitClient.getService()
                        .getNews(jsonObject)
                        .compose(TransformUtils.<NewsBean>defaultSchedulers())
                        .subscribe(new BaseSubscriber<NewsBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Storing the handle here is what lets search() cancel a load-more
                                // that still belongs to the previous query.
                                moreRequest = d;
                            }

                            @Override
                            public void onNext(NewsBean newsBean) {
                                super.onNext(newsBean);
                                // With status 1, an empty page ends loading and a non-empty one is
                                // appended. Any other status lowers the page again, so after a
                                // failed page 3 request the next scroll asks for page 3 again.
                                if (newsBean.status == 1) {
                                    List<NewsBean.DataBeanX.DataBean> data = newsBean.data.data;
                                    if (data.size() == 0) {
                                        adapter.loadMoreEnd();
                                    } else {
                                        adapter.loadMoreComplete();
                                        adapter.addData(data);
                                    }

                                } else {
                                    current_page--;
                                    adapter.loadMoreFail();
                                }
                            }

                            @Override
                            public void onFail(Throwable e) {
                                current_page--;
                                adapter.loadMoreFail();
                            }
                        });

            }
        }, bindingView.rv);

        bindingView.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke sends a new page-1 request. Only the response to the current
                // text and tab fills the list.
                text=s.toString();
                search();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void initData() {
        search();
    }

    /**
     * Starts a fresh query: the page goes back to 1 and the old rows are dropped. On status 1,
     * page 1 of the current text and tab replaces the list.
     */
    private void search() {
        // The page goes back to 1 first, so the next load-more after this search asks for page 2.
        current_page=1;
        // Cancelling the pending load-more keeps a late page from the old query from being
        // appended to the new list or from changing current_page.
        if (moreRequest != null) {
            moreRequest.dispose();
        }
        // Clearing and notifying empties the screen at once instead of leaving old rows up while
        // the new page loads.
        mdatas.clear();
        adapter.notifyDataSetChanged();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("channel", "YOUR_CHANNEL_ID");
        jsonObject.put("is_hot", is_hot);
        jsonObject.put("current_page", current_page);
        jsonObject.put("text", text);
        RetrofitClient.getService()
                .getNews(jsonObject)
                .compose(TransformUtils.<NewsBean>defaultSchedulers())
                .subscribe(new BaseSubscriber<NewsBean>() {
                    @Override
                    public void onNext(NewsBean newsBean) {
                        super.onNext(newsBean);
                        // The request body is compared with the current text and tab, so a reply
                        // is ignored if the user typed again or switched tabs after the request
                        // left. For example, a reply for text ab is dropped once the text is abc.
                        if (newsBean.status == 1 && text.equals(jsonObject.getString("text"))
                                && is_hot == jsonObject.getIntValue("is_hot")) {
                            List<NewsBean.DataBeanX.DataBean> data = newsBean.data.data;
                            // mdatas and the adapter share this list, so appended pages and tap
                            // positions stay in step.
                            mdatas = data;
                            adapter.setNewData(data);
                        }
                    }
                });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.back_tx:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_news;
    }
}
