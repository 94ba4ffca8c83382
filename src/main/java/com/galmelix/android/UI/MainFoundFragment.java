/*
 * Builds the discovery screen: once the layout is bound, it requests one index payload from the
 * server and fills a brand grid, a category pager, a theme pager and two featured images from it.
 * onCreateView binds the views, prepares the brand grid, then starts the request. The success
 * callback stores the payload in bean and calls bindData, which passes it on to the section
 * builders. Each pager pairs every page with a title tab in a row above it, and an indicator list
 * keeps the underline on the selected tab. The handlers that open themes or thematic categories
 * read bean and ignore taps until the request has succeeded.
 */
package com.galmelix.android.UI;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.adapter.BaseRecyclerAdapter;
import com.galmelix.android.adapter.CategoryAdapter;
import com.galmelix.android.bean.ResFindIndex;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.interfaces.OnItemClick;
import com.galmelix.android.util.DensityUtil;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.FullyGridLayoutManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MainFoundFragment extends Fragment {
    /**
     * Argument keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.search_icon)
    ImageView mSearchIcon;
    @InjectView(R.id.searchLL)
    LinearLayout mSearchLL;
    @InjectView(R.id.brandCover)
    ImageView mBrandCover;
    @InjectView(R.id.brandRecyclerView)
    RecyclerView mBrandRecyclerView;
    @InjectView(R.id.id_viewpager)
    ViewPager mIdViewpager;
    @InjectView(R.id.thematic1)
    ImageView mThematic1;
    @InjectView(R.id.thematic2)
    ImageView mThematic2;
    @InjectView(R.id.themeTitleLL)
    LinearLayout mThemeTitleLL;
    @InjectView(R.id.themeViewPager)
    ViewPager mThemeViewPager;
    @InjectView(R.id.categoryTitleLL)
    LinearLayout mCategoryTitleLL;

    private String mParam1;
    private String mParam2;
    /**
     * Inflater for the per-page grids and tab headers. It is set in initViews, so the section
     * builders depend on initViews having run first.
     */
    private LayoutInflater mInflater;
    /**
     * Backing list for the brand grid. bindData replaces it with the server list, and the grid's
     * click listener reads this field, so a clicked position maps onto whatever list was last
     * handed to the adapter.
     */
    private List<ResFindIndex.HotBrandEntity.BrandsEntity> brandsEntities = new ArrayList<>();
    /**
     * Underline views of the category tabs, and below of the theme tabs, kept in page order. The
     * page listeners index them by page position.
     */
    private List<View> categoryLines = new ArrayList<>();
    private List<View> themeLines = new ArrayList<>();

    public MainFoundFragment() {
        // Required empty public constructor
    }


    /**
     * Stores both strings as fragment arguments so they survive the system re-creating the
     * fragment; onCreate copies them back into fields.
     */
    public static MainFoundFragment newInstance(String param1, String param2) {
        MainFoundFragment fragment = new MainFoundFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * The order matters here. Views must be injected before initViews touches them, and the brand
     * adapter must exist before getData's callback reaches bindData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_main_found, container, false);
        ButterKnife.inject(this, rootView);
        initViews();
        getData();
        return rootView;
    }

    private void initViews() {
        mInflater = LayoutInflater.from(getActivity());
        mTitle.setmTitleText(R.string.found);
        mTitle.hideOrShowLeftBtn(false);
        // The adapter starts with the empty list. The grid has three columns, matching
        // MyBrandAdapter's item width of a third of the screen.
        brandAdapter = new MyBrandAdapter(brandsEntities,getActivity());
        mBrandRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        mBrandRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mBrandRecyclerView.setAdapter(brandAdapter);
        brandAdapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // Builds the id string by concatenation, so a brand id of 42 is passed to the
                // brand screen as "42".
                String id = ""+brandsEntities.get(position).getBrand_id();
                BrandViewActivity.goWithExtra(getActivity(),BrandViewActivity.class,id);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    MyBrandAdapter brandAdapter;

    /**
     * The request is asynchronous, so nothing from the server is drawn until onSuccess runs. Only
     * the success path is handled here.
     */
    private void getData() {
        APIMananger.doGet(getActivity(), "v3/find/index", new AbsResultCallback<ResEntity<ResFindIndex>>() {
            @Override
            public void onSuccess(ResEntity<ResFindIndex> entity) {
                bean = entity.getData();
                bindData();
            }
        });
    }

    ResFindIndex bean;

    /**
     * Skips everything when the response carried no data. The brand section calls getHot_brand
     * without a null check, while the category and theme builders test their own lists first.
     */
    private void bindData(){
        if(bean == null){
            return;
        }
        //品牌
        Picasso.with(getActivity()).load(bean.getHot_brand().getBanner())
                .placeholder(R.mipmap.cheese_1).config(Bitmap.Config.RGB_565).into(mBrandCover);
        brandsEntities = bean.getHot_brand().getBrands();
        brandAdapter.setDatas(brandsEntities);
        ViewGroup.LayoutParams params = mBrandRecyclerView.getLayoutParams();
        // Sizes the grid so all rows fit: rows = ceil(count / 3), each row 90 dp. For 7 brands, 7
        // / 3 = 2.33 rounds up to 3 rows, so the height is 3 × 90 dp converted to pixels. The cast
        // to double keeps the division from truncating to 2.
        params.height = (int) (Math.ceil(((double)brandAdapter.getItemCount())/3)* DensityUtil.dip2px(getActivity(),90));
        mBrandRecyclerView.setLayoutParams(params);
        //分类
        setCategory();
        //主题
        setThemeViewPager();
        // The featured images read the thematic list at indices 0 and 1, so a list that is null or
        // shorter than two throws inside the call. The catch stops that from escaping the network
        // callback after the other sections have been bound.
        try {
            setThemeaticRecommand();
        } catch (Exception e) {
            e.printStackTrace();
        }
        }

    /**
     * Loads two images into a box of the screen width minus 20 dp by 120 dp. centerInside scales
     * each image to fit within that box while keeping its aspect ratio. Taps on these images are
     * handled by goCategory1 and goCategory2.
     */
    private void setThemeaticRecommand() throws Exception {
        //根据长度等比伸缩图片(不失真)
        Picasso.with(getActivity())
                .load(bean.getThematic().get(0).getAttachment())
                .placeholder(R.mipmap.cheese_1)
                .resize(Constants.screenWidth - DensityUtil.dip2px(getActivity(), 20), DensityUtil.dip2px(getActivity(), 120))
                .centerInside()
                .config(Bitmap.Config.RGB_565).into(mThematic1);

        Picasso.with(getActivity())
                .load(bean.getThematic().get(1).getAttachment())
                .placeholder(R.mipmap.cheese_1)
                .resize(Constants.screenWidth - DensityUtil.dip2px(getActivity(), 20), DensityUtil.dip2px(getActivity(), 120))
                .centerInside()
                .config(Bitmap.Config.RGB_565).into(mThematic2);
    }

    /**
     * Builds one grid page and one title tab per theme, then attaches a page listener and the
     * adapter. Tabs and pages share index i, so tapping tab i shows page i and selecting page i
     * underlines tab i.
     */
    private void setThemeViewPager(){
        if(bean == null || bean.getTheme_list() == null){
            return;
        }
        List<View> viewList = new ArrayList<>();
        final List<ResFindIndex.ThemeListEntity> datas = bean.getTheme_list();
        // Indicators of an earlier view of this fragment are dropped; only this view's are moved.
        themeLines.clear();
        for (int i = 0; i < datas.size(); i++){
            // Inflated without a parent because MyCategoryAdapter adds each page to the pager
            // itself.
            RecyclerView recyclerView = (RecyclerView) mInflater.inflate(R.layout.fragment_found_category, null);
            recyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(),4));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            CategoryAdapter adapter = new CategoryAdapter(getActivity());
            adapter.addDatas(datas.get(i).getData());

            recyclerView.setAdapter(adapter);


            /**
             * 实现上滑加载图片的管理
             */
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Pauses image requests tagged with CategoryAdapter.TAG while the grid is moving
                // and resumes them once it is idle, so image loading does not run during
                // scrolling.
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE){
                        Picasso.with(getActivity()).resumeTag(CategoryAdapter.TAG);
                    }else{
                        Picasso.with(getActivity()).pauseTag(CategoryAdapter.TAG);
                    }
                }
            });
            //加入一个List准备ViewPager邦定
            viewList.add(recyclerView);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    ThemeDetailActivity.goWithExtra(getActivity(),ThemeDetailActivity.class,
                            ((ResFindIndex.CategoryEntity.DataEntity)data).getId());
                }
            });

            //设置滚动标题
            View view = mInflater.inflate(R.layout.found_viewpater_title, mThemeTitleLL, false);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Tabs split the screen width evenly. With a 1080 px screen and 4 themes, each tab is
            // 270 px wide. The loop only runs when the list is non-empty, so the divisor is never
            // zero here.
            params.width = Constants.screenWidth / datas.size();
            view.setLayoutParams(params);
            TextView title = (TextView) view.findViewById(R.id.titleTv);
            View line = view.findViewById(R.id.line);

            // Only the first tab starts underlined, matching the pager's initial page 0.
            if(i == 0){
                line.setVisibility(View.VISIBLE);
            }else{
                line.setVisibility(View.INVISIBLE);
            }

            title.setText(datas.get(i).getName());
            // Copied into a final local because the anonymous listener can only capture final
            // values.
            final int posistion = i;

            themeLines.add(line);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mThemeViewPager.setCurrentItem(posistion);
                }
            });
            mThemeTitleLL.addView(view);
        }
        mThemeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the underline of the selected page's tab and hides all the others. The
                // list holds one line per page, so the loop covers every tab.
                for (int i = 0; i < themeLines.size(); i++) {
                    if(i == position){
                        themeLines.get(i).setVisibility(View.VISIBLE);
                    }else{
                        themeLines.get(i).setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter receives the same list that the loop filled, so the page count equals the
        // tab count.
        mThemeViewPager.setAdapter(new MyCategoryAdapter(viewList));

    }

    /**
     * Same construction as setThemeViewPager, but for the category section, using mIdViewpager and
     * mCategoryTitleLL. Item clicks open the category detail screen instead of the theme detail
     * screen.
     */
    private void setCategory() {
        if(bean == null || bean.getCategory() == null){
            return;
        }
        final List<ResFindIndex.CategoryEntity> categoryBean = bean.getCategory();
        List<View> datas = new ArrayList<>();
        categoryLines.clear();
        for (int i = 0; i < categoryBean.size(); i++){
            RecyclerView recyclerView = (RecyclerView) mInflater.inflate(R.layout.fragment_found_category, null);
            recyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            CategoryAdapter adapter = new CategoryAdapter(getActivity());
            adapter.addDatas(categoryBean.get(i).getData());

            recyclerView.setAdapter(adapter);

            /**
             * 实现上滑加载图片的管理
             */
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE){
                        Picasso.with(getActivity()).resumeTag(CategoryAdapter.TAG);
                    }else{
                        Picasso.with(getActivity()).pauseTag(CategoryAdapter.TAG);
                    }
                }
            });

            /**
             * 分类子项点击的事件
             */
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    CategoryDetailActivity.goWithExtra(getActivity(),CategoryDetailActivity.class,
                            ((ResFindIndex.CategoryEntity.DataEntity)data).getId());
                }
            });

            //加入一个List准备ViewPager邦定
            datas.add(recyclerView);

            //设置滚动标题
            View view = mInflater.inflate(R.layout.found_viewpater_title, mCategoryTitleLL, false);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Same even split as the theme tabs: each tab gets the screen width divided by the
            // number of categories.
            params.width = Constants.screenWidth / categoryBean.size();
            view.setLayoutParams(params);
            TextView title = (TextView) view.findViewById(R.id.titleTv);
            View line = view.findViewById(R.id.line);

            if(i == 0){
                line.setVisibility(View.VISIBLE);
            }else{
                line.setVisibility(View.INVISIBLE);
            }

            title.setText(categoryBean.get(i).getName());
            categoryLines.add(line);

            final int position = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIdViewpager.setCurrentItem(position);
                }
            });
            mCategoryTitleLL.addView(view);
        }

        mIdViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < categoryLines.size(); i++) {
                    if(i == position){
                        categoryLines.get(i).setVisibility(View.VISIBLE);
                    }else{
                        categoryLines.get(i).setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mIdViewpager.setAdapter(new MyCategoryAdapter(datas));
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields once the view is gone. The fragment instance can outlive
        // its view, and a later onCreateView injects a fresh layout.
        ButterKnife.reset(this);
    }


    /**
     * Opens the full theme list and passes the whole payload along. Before the request succeeds,
     * bean is null and the tap is ignored.
     */
    @OnClick({R.id.viewAlltheme})
    public void onClick() {
        //主题更多
        if(bean != null){
            AllThemeActivity.goWithSeriable(getActivity(),AllThemeActivity.class,bean);
        }
    }


    @OnClick(R.id.viewAllBrandTv)
    void viewAllBrand(){
        /**
         * 查看所有品牌
         */
        AllBrandActivity.goThis(getActivity(),AllBrandActivity.class);
    }

    @OnClick(R.id.viewAll)
    void viewAllCategory(){
        /**
         * 查看所有分类
         */
        AllCategoryActivity.goThis(getActivity(), AllCategoryActivity.class);
    }

    @OnClick(R.id.searchLL)
    void goSearch(){
        /**
         * 点击搜索框的时候
         */
        FoundSearchActivity.goThis(getActivity(), FoundSearchActivity.class);
    }

    @OnClick(R.id.thematic1)
    void goCategory1(){
        // The size check matches the index used by setThemeaticRecommand. The first image needs at
        // least one entry, and goCategory2 below needs at least two.
        if(bean != null && bean.getThematic() != null && bean.getThematic().size() > 0){
            CategoryDetailActivity.goWithExtra(getActivity(),CategoryDetailActivity.class,
                    bean.getThematic().get(0).getCategory_id());
        }
    }

    @OnClick(R.id.thematic2)
    void goCategory2(){
        if(bean != null && bean.getThematic() != null && bean.getThematic().size() > 1){
            CategoryDetailActivity.goWithExtra(getActivity(),CategoryDetailActivity.class,
                    bean.getThematic().get(1).getCategory_id());
        }
    }



    /**
     * Pager adapter over a fixed list of prebuilt views. Each page object is the view itself, so
     * isViewFromObject is an identity check. instantiateItem attaches the view to the pager and
     * destroyItem detaches it. The same view objects are reused, not recreated, when the pager
     * brings a page back.
     */
    class MyCategoryAdapter extends PagerAdapter {

        private List<View> mViewList;

        public MyCategoryAdapter(List<View> mViewList) {
            this.mViewList = mViewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));

        }
    }

    /**
     * Brand grid adapter. Item images are sized to a third of the screen width by 90 dp, the same
     * row height bindData uses to size the grid. Clicks are reported to the listener set through
     * setOnItemClick, if one is set.
     */
    class MyBrandAdapter extends RecyclerView.Adapter<MyBrandAdapter.BrandViewHolder>{

        private OnItemClick onItemClick;
        private int width = Constants.screenWidth / 3;

        public void setOnItemClick(OnItemClick onItemClick) {
            this.onItemClick = onItemClick;
        }

        private List<ResFindIndex.HotBrandEntity.BrandsEntity> datas;
        public MyBrandAdapter(List<ResFindIndex.HotBrandEntity.BrandsEntity> datas,Context mContext) {
            this.datas = datas;
            this.mContext = mContext;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.find_brand_adapter_item,parent,false);
            return new BrandViewHolder(view);
        }

        /**
         * Replaces the list and redraws every item. bindData calls this right after assigning the
         * same list to the fragment's field, so both refer to one list.
         */
        public void setDatas(List<ResFindIndex.HotBrandEntity.BrandsEntity> datas){
            this.datas = datas;
            notifyDataSetChanged();
        }
        @Override
        public void onBindViewHolder(final BrandViewHolder holder, final int position) {
            // centerInside keeps each brand image's aspect ratio within the width-by-90-dp cell
            // box.
            Picasso.with(mContext).load(datas.get(position).getCover())
                    .placeholder(R.mipmap.cheese_120)
                    .resize(width,DensityUtil.dip2px(mContext,90)).centerInside()
                    .placeholder(R.mipmap.loading_200).config(Bitmap.Config.RGB_565).into(holder.img);
            // A new listener is set on each bind and replaces the one left from the view's
            // previous use. The null check lets the adapter work before any listener has been set.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClick != null){
                        onItemClick.onItemClick(holder.img,position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // This count drives both the grid's items and the height computed in bindData.
            return datas.size();
        }

        private Context mContext;
        private LayoutInflater inflater;

        /**
         * Holds the image view found once at creation, so binding does not search the item layout
         * again.
         */
        class BrandViewHolder extends RecyclerView.ViewHolder{
            ImageView img;

            public BrandViewHolder(View itemView) {
                super(itemView);
                img = (ImageView)itemView.findViewById(R.id.img);
            }

        }
    }
}
