/*
 * Shows a popup, as wide as the screen and 70% of its height, where the user picks up to three
 * attribute values from three tag rows and sets a quantity, then passes the chosen combination,
 * the goods id and the count to a callback. The constructor inflates the layout and calls
 * initViews, which binds the views and reads the three rows and the list of valid combinations
 * from the goods entity. Only then does initEvent build the adapters, so those lists must be set
 * first. The three picks live in attrsOne, attrsTwo and attrsThree, and getAttrs joins them with
 * commas. Tag clicks and quantity changes send that string through the one-argument selectAttrs,
 * but rows two and three send it only when the partial or full pick matches a listed combination;
 * confirm uses the three-argument form.
 */
package com.galmelix.android.UI;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetCollocation;
import com.galmelix.android.interfaces.GoodsSelectPopuwindowCallBack;
import com.galmelix.android.util.D;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.widget.GoodsSelectPopowindow;
import com.squareup.picasso.Picasso;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The popup is its own click listener, so one onClick switch serves the cancel, confirm, quantity
 * and size-help views.
 */
public class NewGoodsSelectPopuWindow extends PopupWindow implements View.OnClickListener {
    private Context mcontext;
    TextView sizeTips;
    Button mCancelBtn, mConfirmBtn;
    private int mWidth, mHeight;
    private View convertView;
    private LayoutInflater mLayouInflater;
    ImageView mImg;
    TextView mName,oneTv,twoTv,threeTv;
    TagFlowLayout tagFlowLayoutOne, tagFlowLayoutTwo, tagFlowLayoutThree;
    TextView price;
    /**
     * Each pick stays empty until a tag in its row is clicked, and getAttrs joins it even when
     * empty; for example, only a row-one pick of "red" gives "red,,".
     */
    private String attrsOne = "",attrsTwo = "",attrsThree = "";
    private EditText numEdit;
    private Button reduceCountBtn, addCountBtn;
    /**
     * The tag texts of the three rows are set in initViews. A list that holds one empty string is
     * swapped for an empty list.
     */
    private List<String> tagFlowLayoutOneList, tagFlowLayoutTwoList, tagFlowLayoutThreeList;
    private GoodsSelectPopuwindowCallBack mCallBack;
    /**
     * Tag views of rows two and three are keyed by position. The first view built for a position
     * is kept, and later rebuilds do not replace it.
     */
    private Map<Integer, TextView> attrsTwoMaps = new HashMap<Integer, TextView>();
    private Map<Integer, TextView> attrsThreeMaps = new HashMap<Integer, TextView>();
    /**
     * Holds the valid combinations as "one,two,three" strings in the same form getAttrs builds.
     * initViews replaces this initial empty list.
     */
    private List<String> attrslistExsit = new ArrayList<>();
    private ResGetCollocation.GoodsEntity resGetGoodsDetail;
    private View colorLine,mqLine,sizeLine;
    private LinearLayout siezLL;
    /**
     * The size is computed before the content view is set. Focusable and outside-touchable
     * together let a tap outside the popup close it.
     */
    public NewGoodsSelectPopuWindow(Activity context, ResGetCollocation.GoodsEntity resGetCollocation, GoodsSelectPopuwindowCallBack callBack) {
        mCallBack = callBack;
        mcontext = context;
        resGetGoodsDetail = resGetCollocation;
        calWidthAndHeoght(context);

        convertView = LayoutInflater.from(context).inflate(
                R.layout.goods_select_popu_new, null, false);
        mLayouInflater = LayoutInflater.from(mcontext);
        setContentView(convertView);
        setWidth(mWidth);
        setHeight(mHeight);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A non-null background is what lets a PopupWindow handle outside touches on older Android
        // versions.
        setBackgroundDrawable(new BitmapDrawable());
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // An outside touch closes the popup and consumes the event. Any other touch
                // returns false, so the popup's own views still receive it.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }

                return false;
            }
        });

        // initEvent reads the lists and views that initViews sets, so this order is required. If
        // initViews throws, initEvent never runs, and the exception is only printed.
        try {
            initViews();
            initEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initEvent() {
        mCancelBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        reduceCountBtn.setOnClickListener(this);
        addCountBtn.setOnClickListener(this);
        // Row one uses the plain item layout and keeps no record of its views.
        tagFlowLayoutOne.setAdapter(new TagAdapter<String>(tagFlowLayoutOneList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mLayouInflater.inflate(R.layout.goods_select_item, tagFlowLayoutOne, false);
                tv.setText(o);
                return tv;
            }
        });
        // A row-one click is reported without any combination check, and it also swaps the image
        // for that value. When mCallBack is null, the pick is not even stored.
        tagFlowLayoutOne.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mCallBack != null) {
                    attrsOne = tagFlowLayoutOneList.get(position);
                    mCallBack.selectAttrs(getAttrs());
                    updatePic(attrsOne);
                }
                return true;
            }
        });

        // Rows two and three use the red-background item layout, and the first view built for each
        // position is recorded.
        tagFlowLayoutTwo.setAdapter(new TagAdapter<String>(tagFlowLayoutTwoList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mLayouInflater.inflate(R.layout.goods_select_item_red_bg, tagFlowLayoutTwo, false);
                tv.setText(o);
                if (attrsTwoMaps.get(position) == null) {
                    attrsTwoMaps.put(position, tv);
                }
                return tv;
            }
        });
        // The callback hears a row-two pick only if some listed combination begins with the
        // row-one and row-two values. attrsTwo is updated even when that check fails, so confirm
        // still sees the new value.
        tagFlowLayoutTwo.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mCallBack != null) {
                    attrsTwo = tagFlowLayoutTwoList.get(position);
                    if (checkAttrs())//检查两个位置
                    {
                        mCallBack.selectAttrs(getAttrs());
                    }
                }
                return true;
            }
        });
        tagFlowLayoutThree.setAdapter(new TagAdapter<String>(tagFlowLayoutThreeList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mLayouInflater.inflate(R.layout.goods_select_item_red_bg, tagFlowLayoutThree, false);
                tv.setText(o);
                if (attrsThreeMaps.get(position) == null) {
                    attrsThreeMaps.put(position, tv);
                }
                return tv;
            }
        });
        // A row-three pick is reported only when all three values together equal a listed
        // combination.
        tagFlowLayoutThree.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mCallBack != null) {
                    attrsThree = tagFlowLayoutThreeList.get(position);
                    if (checkAttrsThird())//检查三个位置
                    {
                        mCallBack.selectAttrs(getAttrs());
                    }
                }
                return true;
            }
        });
    }

    /**
     * Looks up the image in getSkuCoverMaps, keyed by the row-one text. An empty value, a missing
     * map, a missing key or an empty URL leaves the current image as it is.
     */
    private void updatePic(String attrsone) {
        if(!TextUtils.isEmpty(attrsone)&&resGetGoodsDetail!=null&&resGetGoodsDetail.getSkuCoverMaps()!=null)
        {
            Map<String,String> map=resGetGoodsDetail.getSkuCoverMaps();
            if(map.containsKey(attrsone))
            {
                if(!TextUtils.isEmpty(map.get(attrsone))){
                    Picasso
                            .with(mcontext)
                            .load(map.get(attrsone))
                            .placeholder(R.mipmap.cheese_120)
                            .config(Bitmap.Config.RGB_565)
                            .into(mImg);
                }
            }

        }
    }

    /**
     * The result always has three fields and two commas; for example, "red", "" and "XL" give
     * "red,,XL". checkAttrs and checkAttrsThird compare against this form.
     */
    private String getAttrs() {
        return attrsOne + "," + attrsTwo + ","+attrsThree;
    }

    /**
     * True when an existing combination starts with the first and second values, each whole. For
     * example, "red" and "M" begin "red,M,L", while "re" and "M" begin none.
     */
    private boolean checkAttrs() {
        for (String item : attrslistExsit) {
            if (item.startsWith(attrsOne + "," + attrsTwo + ",")) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when an existing combination is the three values, each whole.
     */
    private boolean checkAttrsThird() {
        for (String item : attrslistExsit) {
            if (item.equals(getAttrs())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Binds the views and shows the cover, name and price. It then loads the three tag lists and
     * the valid combinations, and hides each row's header, divider and flow layout when its list
     * is empty.
     */
    private void initViews() throws Exception {
        mImg=(ImageView)convertView .findViewById(R.id.img);
        oneTv=(TextView)convertView.findViewById(R.id.oneTv);
        sizeTips = (TextView) convertView.findViewById(R.id.sizeTips);
        String sizeHelperStr=mcontext.getString(R.string.category_size_helper);
        // The size-help text is wrapped in an HTML underline so it reads as a link; a tap on it
        // reaches onClick.
        sizeTips.setText(Html.fromHtml("<u>"+sizeHelperStr+"</u>"));
        sizeTips.setOnClickListener(this);
        siezLL=(LinearLayout)convertView.findViewById(R.id.sizeLL);
        twoTv=(TextView)convertView.findViewById(R.id.twoTv);
        threeTv=(TextView)convertView.findViewById(R.id.threeTv);
        mName = (TextView) convertView.findViewById(R.id.name);
        numEdit = (EditText) convertView.findViewById(R.id.numEdt);
        price = (TextView) convertView.findViewById(R.id.price);
        mCancelBtn = (Button) convertView.findViewById(R.id.cancelBtn);
        reduceCountBtn = (Button) convertView
                .findViewById(R.id.reduceCountBtn);
        addCountBtn = (Button) convertView.findViewById(R.id.addCountBtn);
        mConfirmBtn = (Button) convertView.findViewById(R.id.confirmBtn);
        tagFlowLayoutOne = (TagFlowLayout) convertView.findViewById(R.id.id_flowlayout_one);
        tagFlowLayoutTwo = (TagFlowLayout) convertView.findViewById(R.id.id_flowlayout_two);
        tagFlowLayoutThree = (TagFlowLayout) convertView.findViewById(R.id.id_flowlayout_three);
        colorLine=convertView.findViewById(R.id.color_line);
        sizeLine=convertView.findViewById(R.id.size_line);
        mqLine=convertView.findViewById(R.id.mq_line);
        // RGB_565 uses two bytes per pixel instead of the four of ARGB_8888. The placeholder shows
        // until the cover arrives.
        Picasso
                .with(mcontext)
                .load(resGetGoodsDetail.getCover())
                .placeholder(R.mipmap.cheese_120)
                .config(Bitmap.Config.RGB_565)
                .into(mImg);
        mName.setText(resGetGoodsDetail.getName());
        price.setText(resGetGoodsDetail.getPriceStr());
        // getAttrs() must hold at least four entries: rows one to three at indices 0 to 2, and the
        // list of existing combinations at index 3.
        tagFlowLayoutOneList = resGetGoodsDetail.getAttrs().get(0);
        tagFlowLayoutTwoList = resGetGoodsDetail.getAttrs().get(1);
        tagFlowLayoutThreeList=resGetGoodsDetail.getAttrs().get(2);
        attrslistExsit = resGetGoodsDetail.getAttrs().get(3);
        //当服务端返回的list为[""]时
        if(tagFlowLayoutOneList!=null&&tagFlowLayoutOneList.size()==1&&TextUtils.isEmpty(tagFlowLayoutOneList.get(0))){
            tagFlowLayoutOneList=new ArrayList<>();
        }
        if(tagFlowLayoutTwoList!=null&&tagFlowLayoutTwoList.size()==1&&TextUtils.isEmpty(tagFlowLayoutTwoList.get(0))){
            tagFlowLayoutTwoList=new ArrayList<>();
        }
        if(tagFlowLayoutThreeList!=null&&tagFlowLayoutThreeList.size()==1&&TextUtils.isEmpty(tagFlowLayoutThreeList.get(0))){
            tagFlowLayoutThreeList=new ArrayList<>();
        }
        // If a list is null, the first size() call on it throws. The message is logged and the
        // remaining visibility calls are skipped, so those views keep their layout defaults.
        try{
            colorLine.setVisibility(tagFlowLayoutOneList.size()>0?View.VISIBLE:View.GONE);
            sizeLine.setVisibility(tagFlowLayoutTwoList.size()>0?View.VISIBLE:View.GONE);
            mqLine.setVisibility(tagFlowLayoutThreeList.size()>0?View.VISIBLE:View.GONE);
            tagFlowLayoutOne.setVisibility(tagFlowLayoutOneList.size()>0?View.VISIBLE:View.GONE);
            tagFlowLayoutTwo.setVisibility(tagFlowLayoutTwoList.size()>0?View.VISIBLE:View.GONE);
            tagFlowLayoutThree.setVisibility(tagFlowLayoutThreeList.size()>0?View.VISIBLE:View.GONE);
            oneTv.setVisibility(tagFlowLayoutOneList.size()>0?View.VISIBLE:View.GONE);
            // For row two, the whole sizeLL container is hidden rather than twoTv alone.
            siezLL.setVisibility(tagFlowLayoutTwoList.size()>0?View.VISIBLE:View.GONE);
            threeTv.setVisibility(tagFlowLayoutThreeList.size()>0?View.VISIBLE:View.GONE);
        }catch (Exception e){
            D.d(GoodsSelectPopowindow.class,e.getMessage());
        }

    }

    /**
     * The height is 70% of the screen height cached in Constants, cut to an int; for example, 1920
     * gives 1344.
     */
    private void calWidthAndHeoght(Activity context) {
        mWidth = Constants.screenWidth;
        mHeight = (int) (Constants.screenHeight * .7);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.reduceCountBtn:
                reduceCount();
                break;
            case R.id.addCountBtn:
                addCount();

                break;
            case R.id.confirmBtn:
                // Rejected when all three values are empty or no existing combination is exactly
                // them; "red,," is accepted only where it is a combination of its own.
                if(TextUtils.isEmpty(attrsOne)&&TextUtils.isEmpty(attrsTwo)&&TextUtils.isEmpty(attrsThree)||!checkAttrsThird()){
                    EasyToast.showShort(mcontext, R.string.attrs_wrong);
                }else {
                    // The values are joined the same way getAttrs joins them. The id becomes a
                    // string, and the count is passed as typed, which may be empty.
                    String attrs=attrsOne+","+attrsTwo+","+attrsThree;
                    String id=""+resGetGoodsDetail.getId();
                    String goodNum=getGoodsCount();
                    if (mCallBack != null) {
                        mCallBack.selectAttrs(attrs,id,goodNum);
                    }
                    dismiss();
                }

                break;
            // Opens the size-help screen from the underlined text.
            case R.id.sizeTips://规格帮助
                SizeHelperActivity.goThis(mcontext,SizeHelperActivity.class);
                break;
            default:
                break;
        }
    }


    private void reduceCount() {
        // Integer.valueOf throws NumberFormatException on text that does not parse as an int, for
        // example a number larger than the int range.
        int count = TextUtils.isEmpty(getGoodsCount()) ? 0 : Integer.valueOf(getGoodsCount());
        // The count never goes below 1; an empty field counts as 0 and stays.
        if (count > 1) {
            count--;
            numEdit.setText(count + "");
            sendMsgQueryPrice();
        }
    }

    /**
     * Resends the current joined picks through the one-argument selectAttrs after a quantity
     * change, without checking the combination.
     */
    private void sendMsgQueryPrice() {
        if (mCallBack != null) {
            mCallBack.selectAttrs(getAttrs());
        }
    }

    private void addCount() {
        // An empty field counts as 0, so the first tap gives "1". Otherwise the value goes up by
        // one; for example, "3" becomes "4".
        int count = TextUtils.isEmpty(getGoodsCount()) ? 0 : Integer.valueOf(getGoodsCount());
        count++;
        numEdit.setText(count + "");
        sendMsgQueryPrice();
    }

    /**
     * Public way to replace the price text, which initViews first set from getPriceStr.
     */
    public void setPrice(String sPrice) {
        price.setText(sPrice);
    }

    /**
     * Returns the trimmed field text, which may be empty. The quantity buttons and confirm both
     * read it.
     */
    public String getGoodsCount() {
        return numEdit.getText().toString().trim();
    }
}
