/*
 * Shows one goods item: onCreate binds the layout through data binding and ButterKnife, reads the
 * goods id from the "data_extra" intent extra and requests "v1/goods/view". A successful reply is
 * stored in resGetGoodsDetail, then refreshUI fills the views, images and thumbnail gallery and
 * initPopuWindow builds the attribute selection popup. Click handlers check that field or the
 * popup for null because they can fire before the reply arrives. The popup calls back through the
 * two selectAttrs methods, one to price a selection and one to confirm an order. The nested
 * URLImageParser and URLDrawable pair hands Html empty drawables for image tags and fills them
 * from a background HTTP fetch.
 */
package com.galmelix.android.UI;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.adapter.SelectGoodsPopuwindowNew;
import com.galmelix.android.bean.ReqAddFavorite;
import com.galmelix.android.bean.ReqCreatOrderPre;
import com.galmelix.android.bean.ReqGetGoodsDetail;
import com.galmelix.android.bean.ReqGoodsAmount;
import com.galmelix.android.bean.ResCreatOrderPre;
import com.galmelix.android.bean.ResGetGoodsDetail;
import com.galmelix.android.bean.ResGetGoodsDetailNew;
import com.galmelix.android.bean.ResGoodsAmount;
import com.galmelix.android.databinding.ActivityMainGoodsDetailBinding;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.interfaces.GoodsSelectPopuwindowCallBack;
import com.galmelix.android.util.D;
import com.galmelix.android.util.DensityUtil;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.util.HtmlRegexpUtil;
import com.galmelix.android.util.PreferenceManager;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.HorizontalScrollViewAdapter;
import com.galmelix.android.widget.HtmlTextView;
import com.galmelix.android.widget.MyHorizontalScrollView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class MainGoodsDetailActivity extends BaseActivity implements GoodsSelectPopuwindowCallBack {

    @InjectView(R.id.brandDesTv)
    TextView mBrandDesTv;
    @InjectView(R.id.goodsDes)
    HtmlTextView mGoodsDes;
    @InjectView(R.id.goodsDesWebview)
    WebView mGoodsDesWebview;
    @InjectView(R.id.brandTv)
    TextView mBrandTv;
    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.img)
    ImageView mImg;
    @InjectView(R.id.oldPrice)
    TextView mOldPrice;
    @InjectView(R.id.id_gallery)
    LinearLayout mIdGallery;
    @InjectView(R.id.id_horizontalScrollView)
    MyHorizontalScrollView mIdHorizontalScrollView;
    @InjectView(R.id.brandLogo)
    ImageView mBrandLogo;
    @InjectView(R.id.linkBtn)
    Button mLinkBtn;
    @InjectView(R.id.vendorLogo)
    ImageView mVendorLogo;
    @InjectView(R.id.seletGoodBtn)
    Button mSeletGoodBtn;
    /**
     * Logo side in pixels, computed from 50 dp in onCreate and used as both width and height for
     * the brand and vendor logos.
     */
    private int logoWidth;
    /**
     * Created by DataBindingUtil.setContentView; refreshUI sets its bean, vendor and brand
     * variables.
     */
    ActivityMainGoodsDetailBinding binding;
    /**
     * Taken from the "data_extra" intent extra; null if the extra is missing, and then sent as is.
     */
    private String goodsId;
    /**
     * Null until the first successful load, and replaced on every reload, including the reload
     * after a favourite change.
     */
    private ResGetGoodsDetailNew resGetGoodsDetail;
    /**
     * Replaced in refreshUI by the response's own attachment list, which the image viewer
     * receives.
     */
    List<String> picUrls = new ArrayList<>();
    /**
     * Index of the attachment shown in mImg: reset to 0 on each refresh and set by gallery taps,
     * so the viewer opens at that picture.
     */
    private int picPos;

    private String payId;

    private String notifyUrl;
    private String orderId;
    private String price;
    /**
     * Set from the String payload of an UPDATE_CHECKBOX_SIZE message.
     */
    private String selectedColor;
    HorizontalScrollViewAdapter myHorizontalAdapter;

    /**
     * Null until initPopuWindow runs after the first successful load; a new popup is built on
     * every reload.
     */
    SelectGoodsPopuwindowNew popuWindow;

    /**
     * Exposes the handler, so holders of this activity can send it the UPDATE_CHECKBOX_* messages.
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * For SIZE and MQ, msg.obj must be a String; PRICE carries no payload.
     */
    public static final int UPDATE_CHECKBOX_SIZE = 0x0100;
    public static final int UPDATE_CHECKBOX_MQ = 0x0101;
    public static final int UPDATE_CHECKBOX_PRICE = 0x0102;
    private static final int PAY_BY_ALIPAY = 100;
    /**
     * A Handler built without a Looper binds to the thread creating the activity, the main thread,
     * so handleMessage runs where views may be touched.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_CHECKBOX_SIZE:
                    // A non-String obj throws ClassCastException here.
                    String selected = (String) msg.obj;
                    selectedColor = selected;
                    setSizeAndPrice(selected);
                    break;
                case UPDATE_CHECKBOX_MQ:
                    String selectedSize = (String) msg.obj;
                    setMQAndPrice(selectedSize);
                    break;
                case UPDATE_CHECKBOX_PRICE:
                    queryPrice();
                    break;

            }
        }
    };

    private void setMQAndPrice(String size) {
    }

    private void queryPrice() {
    }

    private void setSizeAndPrice(String selected) {
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout as the content view and returns its binding; ButterKnife.inject must
        // come after, because it searches that content view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_goods_detail);
        ButterKnife.inject(this);
        mTitle.setmTitleText(R.string.detail, this);
        goodsId = getIntent().getStringExtra("data_extra");
        // setPaintFlags replaces the whole flag set, so the old price is drawn with the
        // strike-through flag alone.
        mOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Stored in manager, which showSelectGoods reads to decide between the popup and the login
        // screen.
        manager = PreferenceManager.getInstances(this);
        logoWidth = DensityUtil.dip2px(this, 50f);
        // Each creation of the activity reloads the detail from the server.
        doGetGoodDetail();

    }

    private void doGetGoodDetail() {
        ReqGetGoodsDetail reqGetGoodsDetail = new ReqGetGoodsDetail();
        reqGetGoodsDetail.setId(goodsId);
        // Only a successful entity is used; otherwise the screen keeps its placeholders and
        // popuWindow stays null. refreshUI runs before initPopuWindow, and both read
        // resGetGoodsDetail.
        APIMananger.doGet(this, "v1/goods/view", reqGetGoodsDetail, new AbsResultCallback<ResEntity<ResGetGoodsDetailNew>>() {
            @Override
            public void onSuccess(ResEntity<ResGetGoodsDetailNew> entity) {
                if (entity.isSuccess()) {
                    resGetGoodsDetail = entity.getData();
                    refreshUI();
                    initPopuWindow();
                }

            }
        });
    }

    /**
     * The popup gets the full screen width, the attribute list and the whole detail. Dismissing it
     * restores the opacity lightOff lowered, and setmCallBack routes the user's choices back to
     * the selectAttrs methods.
     */
    private void initPopuWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.goods_select_popu_new, null);
        // The popup height: 80% of the screen height, e.g. 1536 px on a 1920 px screen.
        int height = (int) (Constants.screenHeight * 0.8);
        popuWindow = new SelectGoodsPopuwindowNew(view, Constants.screenWidth, height, true, resGetGoodsDetail.getAttrs(), resGetGoodsDetail);
        popuWindow.setAnimationStyle(R.style.popu_anim);
        popuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lightOn();
            }
        });
        popuWindow.setmCallBack(this);

    }

    /**
     * Data binding fills the bound views from the three variables set first; the brand text, web
     * description, images and gallery are then set by hand.
     */
    private void refreshUI() {
        binding.setBean(resGetGoodsDetail);
        binding.setVendor(resGetGoodsDetail.getVendor());
        binding.setBrand(resGetGoodsDetail.getBrand());
        String goodsDes = resGetGoodsDetail.getDescription();
        D.d(MainGoodsDetailActivity.class, "-goodsDes--->" + goodsDes);

        //set brand text
        if (resGetGoodsDetail.getBrand() != null) {
            // Tags are stripped because the brand description is shown in a plain TextView rather
            // than as HTML.
            String brandDes = HtmlRegexpUtil.filterHtml(resGetGoodsDetail.getBrand().getDescription());
            mBrandDesTv.setText(brandDes);
            D.d(MainGoodsDetailActivity.class, "-brandDes--->" + brandDes);
        }

        // The brand text is hidden when there is no brand or its intro is null or empty.
        mBrandTv.setVisibility(resGetGoodsDetail.getBrand() == null || TextUtils.isEmpty(resGetGoodsDetail.getBrand().getIntro()) ? View.GONE : View.VISIBLE);

        // JavaScript is turned on in the WebView that renders the server-supplied description
        // HTML.
        mGoodsDesWebview.getSettings().setJavaScriptEnabled(true);

        // The description is loaded as an in-memory UTF-8 HTML string, not fetched from a URL.
        mGoodsDesWebview.loadDataWithBaseURL("", goodsDes, "text/html", "UTF-8", "");

        picPos = 0;
        // get(0) throws if the attachment list is empty. The image is scaled to fit a square one
        // screen-width wide in RGB_565 at 2 bytes per pixel; on a 1080 px screen that is at most
        // 1080 × 1080 × 2 = 2,332,800 bytes.
        Picasso.with(this).load(resGetGoodsDetail.getAttachments().get(0)).placeholder(R.mipmap.cheese_1)
                .resize(Constants.screenWidth, Constants.screenWidth).centerInside().config(Bitmap.Config.RGB_565).into(mImg);
        // When there is no brand, Picasso receives a null path, makes no request and shows only
        // the placeholder.
        Picasso.with(this).load(resGetGoodsDetail.getBrand() == null ? null : resGetGoodsDetail.getBrand().getLogo()).placeholder(R.mipmap.cheese_120).config(Bitmap.Config.RGB_565).resize(logoWidth, logoWidth).centerInside().into(mBrandLogo);
        Picasso.with(this).load(resGetGoodsDetail.getVendor().getLogo()).placeholder(R.mipmap.cheese_120).config(Bitmap.Config.RGB_565).resize(logoWidth, logoWidth).centerInside().into(mVendorLogo);

        // picUrls now refers to the same list as the response's attachments.
        picUrls = resGetGoodsDetail.getAttachments();
        myHorizontalAdapter = new HorizontalScrollViewAdapter(this, picUrls);
        mIdHorizontalScrollView.initDatas(myHorizontalAdapter);
        // A thumbnail tap records its index and loads that attachment into the main image with a
        // different placeholder.
        mIdHorizontalScrollView.setOnItemClickListener(new MyHorizontalScrollView.OnItemClickListener() {
            @Override
            public void onClick(View view, int pos) {
                picPos = pos;
                Picasso.with(MainGoodsDetailActivity.this).load(resGetGoodsDetail.getAttachments().get(pos)).placeholder(R.mipmap.loading_540)
                        .resize(Constants.screenWidth, Constants.screenWidth).centerInside().config(Bitmap.Config.RGB_565).into(mImg);
            }
        });
        // A tap on the main image opens the picture viewer at the attachment it shows.
        mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL list is wrapped in a detail object so it can be handed to
                // ImageScanActivity as a serializable extra with the start position.
                ResGetGoodsDetail pics = new ResGetGoodsDetail();
                pics.setAttachments(picUrls);
                ImageScanActivity.goWithSeriable(MainGoodsDetailActivity.this, ImageScanActivity.class, pics, picPos);
            }
        });
    }

    @OnClick(R.id.linkBtn)
    void goLinkPage() {
        // Opens the item URL with an empty title; nothing until the detail has loaded.
        if (resGetGoodsDetail == null) {
            return;
        }
        ChromeWebActivity.goWeb(this, "", resGetGoodsDetail.getUrl());
    }


    /**
     * Does nothing before the detail has loaded. Otherwise it initialises ShareSDK on each call
     * and opens the one-key share panel: text is the intro followed by the share URL, the image is
     * the first attachment, and SSO is disabled during authorisation.
     */
    @OnClick(R.id.shareFavorite)
    void share() {
        if (resGetGoodsDetail == null) {
            return;
        }
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();

        oks.setSilent(true);
        oks.disableSSOWhenAuthorize();

        oks.setTitleUrl("http://sharesdk.cn");
        oks.setText(resGetGoodsDetail.getIntro() + resGetGoodsDetail.getShare_url());
        oks.setImagePath("");
        oks.setUrl(resGetGoodsDetail.getShare_url());
        oks.setImageUrl(resGetGoodsDetail.getAttachments().get(0));
        oks.setComment("我是测试评论文本");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://sharesdk.cn");

        // Only the two Wechat platforms get a custom title: the goods name for chats, and intro
        // plus share URL for moments. Other platforms keep the values set above.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams params) {
                if (Wechat.NAME.equals(platform.getName())) {
                    params.setTitle(resGetGoodsDetail.getName());
                } else if (WechatMoments.NAME.equals(platform.getName())) {

                    params.setTitle(resGetGoodsDetail.getIntro() + resGetGoodsDetail.getShare_url());

                }
            }
        });

        oks.show(this);


    }

    @OnClick(R.id.seletGoodBtn)
    void showSelectGoods() {
        // Guests go to login instead of the popup. The popup is anchored to the bottom of the
        // window; there is none until the detail has loaded.
        if (manager.isLogin()) {
            if (popuWindow == null) {
                return;
            }
            // The window is dimmed before the popup shows; the popup's dismiss listener undoes it.
            lightOff();
            popuWindow.showAtLocation(mSeletGoodBtn, Gravity.BOTTOM, 0, 0);
        } else {
            LoginActivity.goThis(this, LoginActivity.class);
        }
    }

    /**
     * popuwindow 弹出时调暗背景
     */
    private void lightOff() {
        // The 0.3 alpha applies to the whole activity window behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full opacity; it runs from the popup's dismiss listener.
     */
    private void lightOn() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    @OnClick(R.id.addFavorite)
    void addFavorite() {
        addToFavorite();
    }

    private void removeFavortie() {
        ReqAddFavorite reqAddFavorite = new ReqAddFavorite();
        reqAddFavorite.setGid(resGetGoodsDetail.getId());
        APIMananger.doGet(this, "v1/favorite/remove", reqAddFavorite, new AbsResultCallback<ResEntityCommon>() {
            @Override
            public void onSuccess(ResEntityCommon entity) {
                EasyToast.showShort(MainGoodsDetailActivity.this, entity.getMsg());
                if (entity.isSuccess()) {
                    doGetGoodDetail();
                }
            }
        });
    }

    /**
     * Does nothing before the detail has loaded. The server message is toasted whether or not the
     * call succeeds; on success the whole detail is fetched again, rebuilding the views and the
     * popup.
     */
    private void addToFavorite() {
        if (resGetGoodsDetail == null) {
            return;
        }
        ReqAddFavorite reqAddFavorite = new ReqAddFavorite();
        reqAddFavorite.setGid(resGetGoodsDetail.getId());
        APIMananger.doGet(this, "v1/favorite/add", reqAddFavorite, new AbsResultCallback<ResEntityCommon>() {
            @Override
            public void onSuccess(ResEntityCommon entity) {
                EasyToast.showShort(MainGoodsDetailActivity.this, entity.getMsg());
                if (entity.isSuccess()) {
                    doGetGoodDetail();
                }
            }
        });
    }

    /**
     * Called by the popup when the selection changes: it sends the attributes, the popup's current
     * count and the goods id, then pushes the returned price into the popup. It relies on
     * popuWindow and resGetGoodsDetail being set, which holds once the popup exists.
     */
    @Override
    public void selectAttrs(String attrs) {
        ReqGoodsAmount reqGoodsAmount = new ReqGoodsAmount();
        reqGoodsAmount.setAttrs(attrs);
        reqGoodsAmount.setNum(popuWindow.getGoodsCount());
        reqGoodsAmount.setId(resGetGoodsDetail.getId());
        APIMananger.doGet(false, this, "v1/goods/amount", reqGoodsAmount, new AbsResultCallback<ResEntity<ResGoodsAmount>>() {
            @Override
            public void onSuccess(ResEntity<ResGoodsAmount> entity) {
                if (entity.isSuccess()) {
                    popuWindow.setPrice(entity.getData().getPrice());
                }
            }
        });
    }

    /**
     * Called by the popup to confirm a purchase. On success the returned order preview and goodId
     * go to CreateOrderActivity; on failure only the server message is shown.
     */
    @Override
    public void selectAttrs(final String attrs, final String goodId, final String goodNum) {
        ReqCreatOrderPre reqCreatOrderPre = new ReqCreatOrderPre();
        reqCreatOrderPre.setAttrs(attrs);
        reqCreatOrderPre.setId(goodId);
        reqCreatOrderPre.setNum(goodNum);

        APIMananger.doGet(this, "v1/order/confirmorder", reqCreatOrderPre, new AbsResultCallback<ResEntity<ResCreatOrderPre>>() {
            @Override
            public void onSuccess(ResEntity<ResCreatOrderPre> entity) {

                if (entity.isSuccess()) {
                    CreateOrderActivity.goWithSeriable(MainGoodsDetailActivity.this, CreateOrderActivity.class, entity.getData(), goodId);
                } else {
                    EasyToast.showShort(MainGoodsDetailActivity.this, entity.getMsg());
                }


            }
        });
    }

    /**
     * An Html.ImageGetter whose images arrive after the text is laid out; container is invalidated
     * when each one lands.
     */
    public class URLImageParser implements Html.ImageGetter {
        Context c;
        View container;

        /***
         * Construct the URLImageParser which will execute AsyncTask and refresh the container
         */
        public URLImageParser(View t, Context c) {
            this.c = c;
            this.container = t;
        }

        /**
         * Each image tag starts its own AsyncTask and gets back an empty URLDrawable at once.
         */
        @Override
        public Drawable getDrawable(String source) {
            D.d(MainGoodsDetailActivity.class, "-source--->" + source);
            URLDrawable urlDrawable = new URLDrawable();

            ImageGetterAsyncTask asyncTask =
                    new ImageGetterAsyncTask(urlDrawable);

            asyncTask.execute(source);

            // return reference to URLDrawable which will asynchronously load the image specified in the src tag
            return urlDrawable;
        }

        public class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
            URLDrawable urlDrawable;

            public ImageGetterAsyncTask(URLDrawable d) {
                this.urlDrawable = d;
            }

            /**
             * Runs on a worker thread; onPostExecute then runs on the main thread, where setting
             * the drawable and invalidating the view may happen.
             */
            @Override
            protected Drawable doInBackground(String... params) {
                String source = params[0];
                return fetchDrawable(source);
            }

            @Override
            protected void onPostExecute(Drawable result) {
                if (result != null) {
                    // Bounds are fixed at 100 × 100 whatever the real image size, and a null
                    // result leaves the placeholder drawing nothing.
                    urlDrawable.setBounds(0, 0, 100, 100);
                    // change the reference of the current drawable to the result from the HTTP call
                    urlDrawable.drawable = result;

                    // redraw the image by invalidating the container
                    URLImageParser.this.container.invalidate();
                }
            }

            /***
             * Get the Drawable from URL
             */
            public Drawable fetchDrawable(String urlString) {
                // Any failure, including createFromStream returning null and setBounds throwing,
                // yields null instead of an exception.
                Drawable drawable = null;
                try {
                    drawable = Drawable.createFromStream(fetch(urlString), "src");
                    drawable.setBounds(0, 0, 100, 100);
                } catch (Exception e) {
                    return null;
                }
                return drawable;
            }

            /**
             * A new HTTP client is made for each image, and the response body stream is returned
             * for createFromStream to read.
             */
            private InputStream fetch(String urlString) throws MalformedURLException, IOException {
                DefaultHttpClient httpClient = new DefaultHttpClient();
                HttpGet request = new HttpGet(urlString);
                HttpResponse response = httpClient.execute(request);
                return response.getEntity().getContent();
            }
        }
    }

    /**
     * A placeholder handed to Html at once: draw delegates to the inner drawable and draws nothing
     * until onPostExecute assigns it.
     */
    public class URLDrawable extends BitmapDrawable {
        // the drawable that you need to set, you could set the initial drawing
        // with the loading image if you need to
        protected Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
