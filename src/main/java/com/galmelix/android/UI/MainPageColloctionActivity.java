/*
 * Shows one collocation (images, theme, goods, favorites and comments) loaded from the server by
 * the id and tid carried in the starting intent. onCreate reads those extras, sizes the image
 * pager, then sends the detail and comment requests, and each response callback fills the views;
 * the detail is kept in bean for later clicks. Following the theme, posting a comment and buying a
 * goods item go through popup windows and further requests, and a successful follow or comment
 * reloads the detail. The goods-select callbacks rely on goodsSelectPopuWindow and
 * currentShowGoods, which are set when a goods item's action is tapped.
 */
package com.galmelix.android.UI;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.adapter.CollocationGoodsAdapter;
import com.galmelix.android.adapter.ImageVPAdapter;
import com.galmelix.android.bean.ReqCreatOrderPre;
import com.galmelix.android.bean.ReqCreateComment;
import com.galmelix.android.bean.ReqCreateFocus;
import com.galmelix.android.bean.ReqGetColloction;
import com.galmelix.android.bean.ReqGetComment;
import com.galmelix.android.bean.ReqGoodsAmount;
import com.galmelix.android.bean.ResCreatOrderPre;
import com.galmelix.android.bean.ResGetCollocation;
import com.galmelix.android.bean.ResGetComments;
import com.galmelix.android.bean.ResGoodsAmount;
import com.galmelix.android.databinding.ActivityMainPageColloctionBinding;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.interfaces.GoodsSelectPopuwindowCallBack;
import com.galmelix.android.interfaces.OnItemClick;
import com.galmelix.android.util.DensityUtil;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.util.ListViewHelper;
import com.galmelix.android.util.PreferenceManager;
import com.galmelix.android.util.SystemUtil;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class MainPageColloctionActivity extends BaseActivity implements CommentPopuwindow.SendCommentCallBack, AdapterView.OnItemClickListener, OnItemClick, GoodsSelectPopuwindowCallBack {
    /**
     * Extra keys shared by goColloction, which writes them, and initData, which reads them back.
     */
    private static final String ID = "id";
    private static final String TID = "tid";
    @InjectView(R.id.leftBtn)
    ImageButton mLeftBtn;
    @InjectView(R.id.theme_img_small)
    CircleImageView mThemeImgSmall;
    @InjectView(R.id.focusRL)
    RelativeLayout mFocusRL;
    @InjectView(R.id.theme_img_viewPager)
    ViewPager mThemeImgViewPager;
    @InjectView(R.id.indicator)
    CircleIndicator mIndicator;
    @InjectView(R.id.viewPageRL)
    RelativeLayout mViewPageRL;
    @InjectView(R.id.goodList)
    ListView mGoodList;
    @InjectView(R.id.emptyView)
    RelativeLayout mEmptyView;
    @InjectView(R.id.scrollView)
    ScrollView mScrollView;
    @InjectView(R.id.commentLL)
    LinearLayout mCommentLL;
    @InjectView(R.id.commenter)
    LinearLayout mCommenter;
    @InjectView(R.id.loveIcon)
    ImageView mLoveIcon;
    @InjectView(R.id.commentListLL)
    LinearLayout mCommentListLL;
    /**
     * Collocation id and theme id from the intent; both are 0 when the extra is absent.
     */
    private int id, tid;
    ImageVPAdapter adapter;
    CollocationGoodsAdapter goodsAdapter;
    /**
     * Last detail received from the server; null until the first detail response, and replaced on
     * every reload.
     */
    ResGetCollocation bean;
    private CommentPopuwindow popuWindow;
    ActivityMainPageColloctionBinding binding;
    /**
     * Set in initView, which onCreate runs before sending any request, so response callbacks can
     * inflate rows with it.
     */
    private LayoutInflater mInflator;
    /**
     * Entry point for other screens: puts id and tid into the intent that initData reads.
     */
    public static void goColloction(int id, int tid, Context context) {
        Intent inTent = new Intent(context, MainPageColloctionActivity.class);
        inTent.putExtra(ID, id);
        inTent.putExtra(TID, tid);
        context.startActivity(inTent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding sets the content view first, and ButterKnife then injects from that same
        // hierarchy, so inject must come after it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_page_colloction);
        ButterKnife.inject(this);
        // initData must run before the two requests, which send id and tid, and initView must set
        // mInflator before doGetComment's response inflates rows.
        initData();
        initView();
        doGetDetail();
        doGetComment();
    }
    /**
     * Replaced each time a goods item's action is tapped; the selectAttrs callbacks read the count
     * from it and write the price into it.
     */
    private NewGoodsSelectPopuWindow goodsSelectPopuWindow;
    private ResGetCollocation.GoodsEntity currentShowGoods;
    /**
     * 弹出商品选择popwindow
     */
    private void initPopuWindow(ResGetCollocation.GoodsEntity bean) {
        // Dims the window before showing; the dismiss listener below brightens it again, so the
        // two calls stay paired.
        SystemUtil.lightOff(MainPageColloctionActivity.this);
       goodsSelectPopuWindow =    new NewGoodsSelectPopuWindow(this, bean,this);
        goodsSelectPopuWindow.setAnimationStyle(R.style.popu_anim);

        goodsSelectPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SystemUtil.lightOn(MainPageColloctionActivity.this);
            }
        });
        // The comment bar only supplies the window to attach to; Gravity.BOTTOM with zero offsets
        // puts the popup at the bottom edge.
        goodsSelectPopuWindow.showAtLocation(mCommentLL, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Each row in the response is inflated into mCommentListLL, replacing the rows shown before. A
     * null or empty list shows the empty view instead.
     */
    private void doGetComment() {
        ReqGetComment reqGetComment = new ReqGetComment();
        reqGetComment.setId(id);
        APIMananger.doGet(this, "v2/comment/index", reqGetComment, new AbsResultCallback<ResEntity<ResGetComments>>() {
            @Override
            public void onSuccess(ResEntity<ResGetComments> entity) {
                List<ResGetComments.ListEntity> commenDatas = entity.getData().getList();
                mCommentListLL.removeAllViews();
                if(commenDatas != null && commenDatas.size() > 0){
                    mEmptyView.setVisibility(View.GONE);
                    for (ResGetComments.ListEntity item : commenDatas) {
                        // Inflated with no parent, so the row gets default LinearLayout params
                        // from addView instead of the root layout params in its XML.
                        View convertView = mInflator.inflate(R.layout.collocation_comment_adapter_item, null);
                        int width = DensityUtil.dip2px(MainPageColloctionActivity.this, 47);
                        TextView userNameTv = (TextView) convertView.findViewById(R.id.userNameTv);
                        TextView timeTv = (TextView) convertView.findViewById(R.id.timeTv);
                        TextView contentTv = (TextView) convertView.findViewById(R.id.contentTv);
                        ImageView userHeadImg = (ImageView) convertView.findViewById(R.id.userHead);
                        userNameTv.setText(item.getUsername());
                        timeTv.setText(item.getTime());
                        contentTv.setText(item.getContent());
                        String headImgUrl = item.getHeadimg();
                        // Rows without an avatar URL keep the image their layout defines; Picasso
                        // runs only for a non-empty URL, showing the placeholder while it loads.
                        if (!TextUtils.isEmpty(headImgUrl)) {
                            // RGB_565 uses half the memory per pixel of ARGB_8888 but has no
                            // alpha.
                            Picasso.with(MainPageColloctionActivity.this).load(headImgUrl).placeholder(R.mipmap.cheese_120).resize(width, width).centerInside().config(Bitmap.Config.RGB_565).into(userHeadImg);
                        }
                        mCommentListLL.addView(convertView);
                    }
                }else{
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initView() {
        // The activity handles both clicks itself; onClick tells them apart by view id.
        mLeftBtn.setOnClickListener(this);
        mFocusRL.setOnClickListener(this);
        ViewGroup.LayoutParams params = mViewPageRL.getLayoutParams();
        // Makes the image pager a square as wide as Constants.screenWidth, for example 1080 by
        // 1080 when the width is 1080.
        params.width = Constants.screenWidth;
        params.height = Constants.screenWidth;
        mViewPageRL.setLayoutParams(params);
        mInflator = LayoutInflater.from(this);
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's handling runs first; then only the two ids registered in initView act
        // here, and any other id falls through.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.leftBtn:
                finish();
                break;
            case R.id.focusRL:
                doFocus();
                break;
        }
    }

    private void doFocus() {
        ReqCreateFocus reqCreateFocus = new ReqCreateFocus();
        // Uses the theme of the last loaded detail, so it does nothing until the detail has loaded.
        // On success the whole detail is reloaded to show the server's follow state.
        if (bean == null) {
            return;
        }
        reqCreateFocus.setTheme_id(bean.getTheme().getId());
        APIMananger.doPost(this, "v2/focus/create", reqCreateFocus, new AbsResultCallback<ResEntityCommon>() {
            @Override
            public void onSuccess(ResEntityCommon entity) {
                if (entity.isSuccess()) {
                    doGetDetail();
                }
            }
        });
    }

    private void doGetDetail() {
        ReqGetColloction reqGetColloction = new ReqGetColloction();
        reqGetColloction.setId(id);
        reqGetColloction.setTid(tid);
        APIMananger.doGet(this, "v2/collocation/view", reqGetColloction, new AbsResultCallback<ResEntity<ResGetCollocation>>() {
            @Override
            public void onSuccess(ResEntity<ResGetCollocation> entity) {
                // Stored even if the data is null, in which case bindData does nothing and doFocus
                // stops acting until a later detail arrives.
                bean = entity.getData();
                bindData();
            }
        });
    }

    /**
     * Pushes the detail into the data-binding variables and rebuilds the pager, goods list and
     * favorite avatars with new adapters; it runs again after every follow and comment, so each
     * step here must tolerate repeating.
     */
    private void bindData() {
        if (bean != null) {
            binding.setResGetCollocation(bean);
            binding.setThemeEntity(bean.getTheme());
            binding.setFavoriteEntity(bean.getFavorite());
            if(bean.getFavorite() != null){
                // The heart icon follows the favorite flag: love_icon when isHasFovorite is true,
                // unlove_icon otherwise; with no favorite data the icon is left unchanged.
                mLoveIcon.setImageResource(bean.getFavorite().isHasFovorite() ? R.mipmap.love_icon : R.mipmap.unlove_icon);
            }
            adapter = new ImageVPAdapter(this, bean.getAttachments());
            mThemeImgViewPager.setAdapter(adapter);
            // The dot indicator is connected only when there are at least two images.
            if (bean.getAttachments().size() > 1) {
                mIndicator.setViewPager(mThemeImgViewPager);
            }
            goodsAdapter = new CollocationGoodsAdapter(this, bean.getGoods());
            mGoodList.setAdapter(goodsAdapter);
            mGoodList.setOnItemClickListener(this);
            // Sets the list's height from its rows so the whole goods list scrolls with the page
            // inside the ScrollView.
            ListViewHelper.setListViewHeightBasedOnChildren(mGoodList);
            Picasso.with(this).load(bean.getCover()).config(Bitmap.Config.RGB_565).config(Bitmap.Config.RGB_565).into(mThemeImgSmall);
            // Posted so the jump to the top happens after layout, once the list has its new
            // height.
            mScrollView.post(new Runnable() {
                public void run() {
                    mScrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            });
            // Actions inside a goods item call back onItemClick(View, int) here, separate from
            // whole-row taps, which reach the AdapterView listener set above.
            goodsAdapter.setMonItemClick(this);
            int width = DensityUtil.dip2px(this, 30);
            if (bean.getFavorite() != null && bean.getFavorite().getList() != null) {
                List<String> favoritorUrls = bean.getFavorite().getList();
                mCommenter.removeAllViews();
                for (String url : favoritorUrls) {
                    // Inflated against mCommenter without attaching, so the XML layout params
                    // apply; addView then attaches it.
                    CircleImageView img = (CircleImageView) mInflator.inflate(R.layout.commenter_item, mCommenter, false);
                    Picasso.with(this).load(url).placeholder(R.mipmap.my_head_small).resize(width, width).centerInside().config(Bitmap.Config.RGB_565).config(Bitmap.Config.RGB_565).into(img);
                    mCommenter.addView(img);
                }
            }
        }
    }
    private void initData() {
        // Missing extras become 0, and the requests send that value as is.
        id = getIntent().getIntExtra(ID, 0);
        tid = getIntent().getIntExtra(TID, 0);
    }

    @OnClick(R.id.commentLL)
    void sendComment() {
        // A user who is not logged in gets a toast and no popup.
        if (!PreferenceManager.getInstances(this).isLogin()) {
            EasyToast.showShort(this, R.string.login_first);
            return;
        }
        // The comment popup is built once and reused; its input modes, dismiss listener and
        // animation are set again on every show.
        if (popuWindow == null) {
            popuWindow = new CommentPopuwindow(this, this);
        }
        SystemUtil.lightOff(MainPageColloctionActivity.this);
        // INPUT_METHOD_NEEDED with ADJUST_RESIZE lets the keyboard open and resize the popup so
        // its input stays above the keyboard.
        popuWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popuWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SystemUtil.lightOn(MainPageColloctionActivity.this);
            }
        });
        popuWindow.setAnimationStyle(R.style.popu_anim);
        popuWindow.showAtLocation(mCommentLL, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void sendCommentCallBack(String comment) {
        // Dismissing first also runs the dismiss listener, which restores brightness before the
        // request goes out.
        popuWindow.dismiss();
        ReqCreateComment reqCreateComment = new ReqCreateComment();
        reqCreateComment.setCollocation_id(id);
        reqCreateComment.setContent(comment);
        APIMananger.doPost(this, "v2/comment/create", reqCreateComment, new AbsResultCallback<ResEntityCommon>() {
            @Override
            public void onSuccess(ResEntityCommon entity) {
                // The server's message is shown whether or not the post succeeded; only on success
                // are the detail and the comments reloaded.
                EasyToast.showShort(MainPageColloctionActivity.this, entity.getMsg());
                if (entity.isSuccess()) {
                    doGetDetail();
                    doGetComment();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The local bean and the id parameter shadow the fields of the same names; the row's own
        // goods id is passed on as a string.
        ResGetCollocation.GoodsEntity bean = (ResGetCollocation.GoodsEntity) parent.getAdapter().getItem(position);
        if (bean != null) {
            MainGoodsDetailActivity.goWithExtra(this, MainGoodsDetailActivity.class, "" + bean.getId());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (!PreferenceManager.getInstances(this).isLogin()) {
            EasyToast.showShort(this, R.string.login_first);
            return;
        }
        // Position indexes the detail's goods list directly, the same list goodsAdapter was built
        // from; the item is kept so the selectAttrs callbacks can use its id.
        currentShowGoods = bean.getGoods().get(position);
        initPopuWindow(currentShowGoods);
    }

    /**
     * Long presses on goods items do nothing.
     */
    @Override
    public void onItemLongClick(View view, int position) {
    }

    @Override
    public void selectAttrs(String attrs) {
        ReqGoodsAmount reqGoodsAmount = new ReqGoodsAmount();
        reqGoodsAmount.setAttrs(attrs);
        reqGoodsAmount.setNum(goodsSelectPopuWindow.getGoodsCount());
        reqGoodsAmount.setId(currentShowGoods.getId()+"");
        APIMananger.doGet(false, this, "v1/goods/amount", reqGoodsAmount, new AbsResultCallback<ResEntity<ResGoodsAmount>>() {
            @Override
            public void onSuccess(ResEntity<ResGoodsAmount> entity) {
                if (entity.isSuccess()) {
                    goodsSelectPopuWindow.setPrice(entity.getData().getPrice());
                }
            }
        });
    }

    @Override
    public void selectAttrs(String attrs, final String goodId, String goodNum) {
        ReqCreatOrderPre reqCreatOrderPre = new ReqCreatOrderPre();
        reqCreatOrderPre.setAttrs(attrs);
        reqCreatOrderPre.setId(goodId);
        reqCreatOrderPre.setNum(goodNum);
        APIMananger.doGet(this, "v1/order/confirmorder", reqCreatOrderPre, new AbsResultCallback<ResEntity<ResCreatOrderPre>>() {
            @Override
            public void onSuccess(ResEntity<ResCreatOrderPre> entity) {
                if(entity.isSuccess()){
                    CreateOrderActivity.goWithSeriable(MainPageColloctionActivity.this, CreateOrderActivity.class, entity.getData(), goodId);
                }else{
                    EasyToast.showShort(MainPageColloctionActivity.this, entity.getMsg());
                }
            }
        });
    }
}
