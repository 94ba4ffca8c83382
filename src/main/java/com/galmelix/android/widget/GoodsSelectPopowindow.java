/*
 * Shows a popup for picking a product's variant and quantity before the caller acts on the choice.
 * From the product detail it shows the first image, the name, the price and a struck-through
 * market price, and it fills three grids from the first three attribute lists. The minus and plus
 * buttons change the quantity in the edit field and ask the hosting detail activity to query the
 * price again. The confirm button reports the three selected values, the product id and the
 * quantity to the listener, and the getters let the caller read the same values later. The context
 * must be a MainGoodsDetailActivity, because the price query casts it to one.
 */
package com.galmelix.android.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.UI.MainGoodsDetailActivity;
import com.galmelix.android.adapter.GoodsColorAdapter;
import com.galmelix.android.adapter.GoodsMQAdapter;
import com.galmelix.android.adapter.GoodsSizeAdapter;
import com.galmelix.android.bean.ResGetGoodsDetail;
import com.galmelix.android.util.D;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsSelectPopowindow extends PopupWindow implements View.OnClickListener {
    private Context mcontext;
    Button mCancelBtn, mConfirmBtn;
    ImageView mImg;
    TextView mName, comparedPrice;
    TextView price;
    private EditText numEdit;
    private Button reduceCountBtn;
    private Button addCountBtn;
    private GridView size_gv_one;
    private GridView size_gv_two;
    private GridView size_gv_three;
    private int mHeight;
    private int mWidth;

    /**
     * Selection state for the first attribute list; it, the size adapter and the adapter for the
     * third list together make up the comma-joined attribute string.
     */
    private GoodsColorAdapter gvColorAdapter;

    public GoodsMQAdapter getGvMQAdapter() {
        return gvMQAdapter;
    }

    public GoodsSizeAdapter getGvSizeAdapter() {
        return gvSizeAdapter;
    }

    public GoodsColorAdapter getGvColorAdapter() {
        return gvColorAdapter;
    }

    private GoodsSizeAdapter gvSizeAdapter;
    private GoodsMQAdapter gvMQAdapter;
    private ResGetGoodsDetail resGetGoodsDetail;

    private View colorLine;
    private View sizeLine;
    private View mqLine;

    private View convertView;


    public void setConfirmListener(GoodsConfirmListener confirmListener){
        this.confirmListener = confirmListener;
    }

    /**
     * May stay null; confirm then does nothing, not even dismiss.
     */
    GoodsConfirmListener confirmListener;

    public interface GoodsConfirmListener{
        public void onSelecte(String attr,String goods_id , String num);
    }

    /**
     * The detail must carry at least one attachment, because initViews loads the image at index 0.
     */
    public GoodsSelectPopowindow(Activity context, ResGetGoodsDetail resGetGoodsDetail) {
        this.mcontext = context;
        this.resGetGoodsDetail = resGetGoodsDetail;
        calWidthAndHeoght(context);
        convertView= LayoutInflater.from(context).inflate(R.layout.goods_select_popu,null,false);
        setContentView(convertView);
        setWidth(mWidth);
        setHeight(mHeight);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A background drawable and outside-touchable are set together so that a tap outside
        // reaches the interceptor below and closes the window.
        setBackgroundDrawable(new BitmapDrawable());
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean result = false;

                int action = event.getAction();

                // 获取是在矩形窗口内，还是窗口外！若在外,则直接让窗口消失
                if (action == MotionEvent.ACTION_OUTSIDE) {
                         GoodsSelectPopowindow.this.dismiss();
                    result = true;
                }
                return result;
            }
        });
        initViews();
        initEvent();
    }


    private void initViews() {
        mCancelBtn = (Button)convertView.findViewById(R.id.cancelBtn);
        reduceCountBtn = (Button)convertView.findViewById(R.id.reduceCountBtn);
        addCountBtn = (Button)convertView.findViewById(R.id.addCountBtn);
        mConfirmBtn = (Button)convertView.findViewById(R.id.confirmBtn);
        colorLine = convertView.findViewById(R.id.color_line);
        sizeLine = convertView.findViewById(R.id.size_line);
        mqLine = convertView.findViewById(R.id.mq_line);
        size_gv_one = (GridView) convertView.findViewById(R.id.size_gv_one);
        size_gv_two = (GridView) convertView.findViewById(R.id.size_gv_two);
        size_gv_three = (GridView) convertView.findViewById(R.id.size_gv_three);
        mImg = (ImageView)convertView.findViewById(R.id.img);
        mName = (TextView)convertView.findViewById(R.id.name);
        price = (TextView)convertView.findViewById(R.id.price);
        comparedPrice = (TextView)convertView.findViewById(R.id.comparedPrice);
        numEdit = (EditText)convertView.findViewById(R.id.numEdt);
        // Loads the first attachment with a placeholder shown until it arrives; RGB_565 uses 2
        // bytes per pixel instead of 4.
        Picasso.with(mcontext).load(resGetGoodsDetail.getAttachments().get(0)).placeholder(R.mipmap.cheese_120).config(Bitmap.Config.RGB_565).config(Bitmap.Config.RGB_565).into(mImg);
        mName.setText(resGetGoodsDetail.getName());
        price.setText(resGetGoodsDetail.getPrice());
        // Strikes through the market price so it reads as the old price next to the current one.
        comparedPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        comparedPrice.setText(resGetGoodsDetail.getMarket_price());
        // Each attribute row is hidden when its list is empty. If there are fewer than three
        // lists, the get call throws and the error is logged; rows before the missing index keep
        // their new visibility, and the rest keep the layout's setting.
        try {
            colorLine.setVisibility(resGetGoodsDetail.getAttrs().get(0).size()>0?View.VISIBLE:View.GONE);
            sizeLine.setVisibility(resGetGoodsDetail.getAttrs().get(1).size()>0?View.VISIBLE:View.GONE);
            mqLine.setVisibility(resGetGoodsDetail.getAttrs().get(2).size()>0?View.VISIBLE:View.GONE);
        }catch (Exception e){
            D.d(GoodsSelectPopowindow.class,e.getMessage());
        }

        // A list of values that is missing gives an empty grid.
        List<List<String>> attrs = resGetGoodsDetail.getAttrs();
        // Index checks give each grid an empty list rather than throwing when the detail has fewer
        // than three attribute lists.
        gvColorAdapter = new GoodsColorAdapter(mcontext, attrs.size() > 0 ? attrs.get(0) : new ArrayList<String>());
        gvSizeAdapter = new GoodsSizeAdapter(mcontext, attrs.size() > 1 ? attrs.get(1) : new ArrayList<String>());
        gvMQAdapter = new GoodsMQAdapter(mcontext, attrs.size() > 2 ? attrs.get(2) : new ArrayList<String>());

        int horizontalSpacing = (int) (2*mcontext.getResources().getDimension(R.dimen.padding_small));
        int colnumw = (int) (mcontext.getResources().getDimension(R.dimen.checkbox_width_height)+mcontext.getResources().getDimension(R.dimen.hor_padding));
        // Integer division: a 1080-pixel screen, 20 pixels of spacing and a 100-pixel column give
        // (1080 - 20) / 100 = 10 columns.
        int colnum = (Constants.screenWidth -horizontalSpacing)/colnumw;

        size_gv_one.setAdapter(gvColorAdapter);
        size_gv_two.setAdapter(gvSizeAdapter);
        size_gv_three.setAdapter(gvMQAdapter);

    }

    private List<String> dumyData(){
        String[] data ={"18","19","20","21","22","23","24","25"};
        return Arrays.asList(data);
    }


    private void initEvent() {
          mCancelBtn.setOnClickListener(this);
          mConfirmBtn.setOnClickListener(this);
          reduceCountBtn.setOnClickListener(this);
          addCountBtn.setOnClickListener(this);
    }
    /**
     * 计算屏幕宽度和 屏幕高度
     *
     * @param context
     */
    private void calWidthAndHeoght(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);// 获取宽高
        mWidth = metrics.widthPixels;
        // Full screen width and 70% of the height: a 2000-pixel-high screen gives 1400.
        mHeight = (int) (metrics.heightPixels * 0.7);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.reduceCountBtn:
                // Each step changes the field and asks for a new price; the window stays open.
                reduceCount();

                break;
            case R.id.addCountBtn:
                addCount();

                break;
            // Confirm does not dismiss the window; closing it is left to the listener.
            case R.id.confirmBtn:
       if(confirmListener!=null){
           // Joins the three selections with commas, for example "red,M,1", keeping this order
           // even when a grid is empty.
           String attr = gvColorAdapter.getSelectedContent()+","+gvSizeAdapter.getSelectedContent()+","+ gvMQAdapter.getSelectedContent();
           String goodsCount = numEdit.getText().toString().trim();
           String goods_id = resGetGoodsDetail.getId();
           confirmListener.onSelecte(attr,goods_id,goodsCount);
       }
                break;
        }
    }

    public void setPrice(String currentPrice) {
        price.setText(currentPrice);
    }

    /**
     * Trimmed text, so a field holding only spaces counts as empty in the count steps.
     */
    public String getGoodsCount(){
        return numEdit.getText().toString().trim();
    }
    public String getAttrs(){
        return gvColorAdapter.getSelectedContent()+","+gvSizeAdapter.getSelectedContent()+","+ gvMQAdapter.getSelectedContent();
    }

    /**
     * An empty field counts as 1. Starting from 1 or more, the count stops at 1.
     */
    private void reduceCount() {
        // Text that is not a number makes Integer.valueOf throw. Starting from 3, the field
        // becomes 2 and a price query follows; at 1 nothing changes and no query is sent.
        int count = TextUtils.isEmpty(getGoodsCount()) ? 1 : Integer.valueOf(getGoodsCount());
        if (count != 1) {
            numEdit.setText(String.valueOf(--count));
            sendMsgQueryPrice();
        }
    }

    private void sendMsgQueryPrice(){
        // Asks the detail activity to query the price again
        ((MainGoodsDetailActivity)mcontext).getHandler().obtainMessage(MainGoodsDetailActivity.UPDATE_CHECKBOX_PRICE).sendToTarget();
    }

    private void addCount() {
        // An empty field counts as 1, so plus gives 2; otherwise the field goes up by one, for
        // example from 4 to 5, and a price query is sent.
        int count = TextUtils.isEmpty(getGoodsCount()) ? 1 : Integer.valueOf(getGoodsCount());
            numEdit.setText(String.valueOf(++count));
            sendMsgQueryPrice();
    }
}
