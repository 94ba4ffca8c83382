package com.galmelix.android.UI;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galmelix.android.R;
import com.galmelix.android.adapter.AllThemeAdapter;
import com.galmelix.android.adapter.DividerItemDecoration;
import com.galmelix.android.bean.ReqGetAllTheme;
import com.galmelix.android.bean.ResAllTheme;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.widget.OnRcvScrollListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 主题
 *
 * A simple {@link Fragment} subclass.
 * Use the {@link ThemeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ThemeFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Only ARG_PARAM1 is written by newInstance and read in onCreate.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Sent as the id on every page request. It stays null when the fragment has no arguments.
     */
    private String themeId;
    private String mParam2;

    @InjectView(R.id.list)
    RecyclerView mList;

    /**
     * Starts at 1, and again when the view is rebuilt. Otherwise it only moves forward, in
     * onBottom.
     */
    private int pageIndex = 1;  // 当前页码
    /**
     * False until the first response arrives, so scrolling to the bottom before then fetches
     * nothing.
     */
    private boolean canLoadMore = false;    // 是否可以加载更多
    private AllThemeAdapter adapter;
    /**
     * Every loaded page is appended here, and the adapter is handed this same growing list each
     * time.
     */
    private ArrayList<ResAllTheme.ListEntity> datas = new ArrayList<>();

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment ThemeFragment.
     */
    public static ThemeFragment newInstance(String param1) {
        ThemeFragment fragment = new ThemeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public ThemeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            themeId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_theme, container, false);
        ButterKnife.inject(this, rootView);
        // The ButterKnife injection must run first so that mList is bound, and the adapter must
        // exist before getData's callback uses it.
        initView();
        // A rebuilt view loads from page 1 again, into a list emptied of the old view's pages.
        datas.clear();
        pageIndex = 1;
        getData();
        return rootView;
    }

    private void initView() {
        mList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mList.setHasFixedSize(true);
        mList.setItemAnimator(new DefaultItemAnimator());
        mList.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        adapter = new AllThemeAdapter(getActivity());
        mList.setAdapter(adapter);
        mList.addOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                if (canLoadMore) {
                    pageIndex++;
                    getData();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Picasso loads tagged with AllThemeAdapter.TAG pause while the list moves and
                // resume once it is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Picasso.with(getActivity()).resumeTag(AllThemeAdapter.TAG);
                } else {
                    Picasso.with(getActivity()).pauseTag(AllThemeAdapter.TAG);
                }
            }
        });
    }

    private void getData() {
        ReqGetAllTheme reqGetAllTheme = new ReqGetAllTheme();
        reqGetAllTheme.setPage(pageIndex);
        reqGetAllTheme.setId(themeId);
        APIMananger.doGet(getActivity(), "v2/theme/index", reqGetAllTheme, new AbsResultCallback<ResEntity<ResAllTheme>>() {
            @Override
            public void onSuccess(ResEntity<ResAllTheme> entity) {
                // More pages remain while pageCount exceeds the page just requested. For example,
                // pageCount 3 with pageIndex 3 sets this to false.
                if (entity.getData().get_meta().getPageCount() > pageIndex) {
                    canLoadMore = true;
                } else {
                    canLoadMore = false;
                }
                datas.addAll(entity.getData().getList());
                adapter.setmDatas(datas);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mList after the view is gone; the view must be inflated again before mList is
        // used.
        ButterKnife.reset(this);
    }

}
