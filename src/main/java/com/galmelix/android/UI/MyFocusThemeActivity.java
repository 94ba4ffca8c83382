/*
 * Shows the user's followed themes as a paged list. Pages are fetched from "v2/focus/my" into the
 * shared datas list that backs FocusThemeAdapter. The swipe layout and the list's own pull gesture
 * both reset pageIndex to 1 and empty datas before fetching, while load-more raises pageIndex and
 * appends. Each response turns load-more on or off from the server's page count, and the request's
 * finish hook stops both refresh indicators. Tapping a row opens that theme's detail, and the
 * adapter's item click posts the theme to "v2/focus/create" and removes the row on success.
 */
package com.galmelix.android.UI;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galmelix.android.R;
import com.galmelix.android.adapter.FocusThemeAdapter;
import com.galmelix.android.bean.ReqCreateFocus;
import com.galmelix.android.bean.ResGetMyAttentionTheme;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ReqGetMainPage;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.interfaces.OnItemClick;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.PullRefreshListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的关注专题界面
 */
public class MyFocusThemeActivity extends BaseActivity {

    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.pullListview)
    PullRefreshListView mPullListview;
    @InjectView(R.id.swipLayout)
    SwipeRefreshLayout mSwipLayout;
    private FocusThemeAdapter adapter;
    /**
     * The one list handed to the adapter: fetches append to it and refreshes clear it, so after
     * loading pages 1 to pageIndex it holds their entries in that order.
     */
    private List<ResGetMyAttentionTheme.ListEntity> datas = new ArrayList<ResGetMyAttentionTheme.ListEntity>();
    /**
     * 1-based page number sent with the next fetch and compared with the server's page count.
     */
    int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_faourite);
        ButterKnife.inject(this);
        initView();
        // The first fetch must follow initView, because its callback uses the adapter and both
        // list views created or bound there.
        doGetFocusTheme();
    }

    private void initView() {
        mTitle.setmTitleText(R.string.mime_focus_theme, this);
        adapter = new FocusThemeAdapter(this, datas);
        mPullListview.setCanLoadMore(true);
        mPullListview.setAdapter(adapter);
        mSwipLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                // The cleared list only reaches the adapter when the response calls setList.
                datas.clear();
                doGetFocusTheme();
                // The spinner stays on until the request's onFinsh turns it off.
                mSwipLayout.setRefreshing(true);

            }
        });
        adapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(View view, final int position) {
                ReqCreateFocus reqCreateFocus = new ReqCreateFocus();
                // The entry is captured before the request, so the callback removes this object
                // rather than whatever sits at position when the answer comes.
                final ResGetMyAttentionTheme.ListEntity theme = datas.get(position);
                reqCreateFocus.setTheme_id(theme.getId());
                // On success the clicked theme's row is removed locally, and the list is not
                // reloaded.
                APIMananger.doPost(MyFocusThemeActivity.this, "v2/focus/create", reqCreateFocus, new AbsResultCallback<ResEntityCommon>() {
                    @Override
                    public void onSuccess(ResEntityCommon entity) {
                        EasyToast.showShort(MyFocusThemeActivity.this, entity.getMsg());
                        if (entity.isSuccess()) {
                            datas.remove(theme);
                            // The same list is passed back to the adapter so the removed row
                            // disappears.
                            adapter.setList(datas);
                        }
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mPullListview.setPullRefreshListener(new PullRefreshListView.PullRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset as the swipe refresh, but the list's own header shows progress
                // instead of the spinner.
                pageIndex = 1;
                datas.clear();
                doGetFocusTheme();
            }

            @Override
            public void onLoadMore() {
                // The page number rises before the fetch. After page 1 of 3, for example, page 2
                // is requested and appended behind page 1.
                pageIndex++;
                doGetFocusTheme();
            }
        });
        mPullListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the list view's adapter, and the null check skips positions
                // for which it returns no item.
                ResGetMyAttentionTheme.ListEntity bean = (ResGetMyAttentionTheme.ListEntity) parent.getAdapter().getItem(position);
                if (bean != null) {
                    // The numeric id becomes a String because goWithExtra is called with the theme
                    // id as text.
                    String themeId = "" + bean.getId();
                    ThemeDetailActivity.goWithExtra(MyFocusThemeActivity.this, ThemeDetailActivity.class, themeId);
                }

            }
        });
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        // The screen closes after the base class handles the title's left button.
        finish();
    }

    private void doGetFocusTheme() {
        ReqGetMainPage reqGetMainPage = new ReqGetMainPage();
        reqGetMainPage.setPage(pageIndex);
        APIMananger.doGet(this, "v2/focus/my", reqGetMainPage, new AbsResultCallback<ResEntity<ResGetMyAttentionTheme>>() {
            @Override
            public void onSuccess(ResEntity<ResGetMyAttentionTheme> entity) {
                // Appends this page's entries, so earlier pages stay in place during load-more.
                MyFocusThemeActivity.this.datas.addAll(entity.getData().getList());
                adapter.setList(datas);
                // With a page count of 3, pageIndex 2 keeps load-more on, and pageIndex 3 fails
                // the test and turns it off.
                if (pageIndex < entity.getData().get_meta().getPageCount()) {
                    mPullListview.setCanLoadMore(true);
                } else {
                    mPullListview.setCanLoadMore(false);

                }
            }

            @Override
            public void onFinsh() {
                super.onFinsh();
                mSwipLayout.setRefreshing(false);
                mPullListview.onRefreshComplete(new Date());
            }
        });
    }
}
