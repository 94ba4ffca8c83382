/*
 * Shows the user's saved addresses and customs clearance status, and lets the user add, edit,
 * delete or mark a default address. onCreate binds the views, attaches AdressAdapterNew over datas
 * and starts two server calls. One loads the address list into the adapter; the other fills the ID
 * number and status text. Adding, editing and the clearance row start other screens for a result,
 * and onActivityResult reloads the matching data on RESULT_OK. Rows are SlideView wrappers, and
 * onSlide keeps one row open at a time. A row's delete action reaches delete through ICallback,
 * which removes the address on the server and reloads the list.
 */
package com.galmelix.android.UI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galmelix.android.R;
import com.galmelix.android.adapter.BaseDatabindAdapter;
import com.galmelix.android.bean.AddressBean;
import com.galmelix.android.bean.ReqRemoveAddress;
import com.galmelix.android.bean.ReqSetDefaultAddress;
import com.galmelix.android.bean.UserPostCleanBean;
import com.galmelix.android.databinding.AddressItemBinding;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.BaseRequest;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.http.ResListEntity;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.util.StringUtil;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.ListViewCompat;
import com.galmelix.android.widget.SlideView;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseActivity implements AdapterView.OnItemClickListener, SlideView.OnSlideListener, ICallback {
    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(android.R.id.empty)
    LinearLayout mEmpty;
    @InjectView(R.id.addAddressBtn)
    Button mAddAddressBtn;
    @InjectView(R.id.pullListview)
    ListViewCompat mPullListview;
    /**
     * Starts empty and is shared with the adapter at construction. After a load, the adapter holds
     * the list returned by the server instead.
     */
    private List<AddressBean> datas = new ArrayList<>();
    @InjectView(R.id.post_ll)
    LinearLayout mPostLl;
    @InjectView(R.id.numId)
    TextView mNumId;//身份证号
    //邮检状态
    @InjectView(R.id.postStatusTv)
    TextView mPostStatusTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress);
        ButterKnife.inject(this);
        mTitle.setmTitleText(R.string.address, this);

        // The adapter gets the activity twice: as its Context and as the ICallback that receives
        // delete requests.
        adapter = new AdressAdapterNew(datas, this, this);
        mPullListview.setAdapter(adapter);
        // While the list is empty, the ListView shows mEmpty in place of rows, which lasts until
        // the first load returns addresses.
        mPullListview.setEmptyView(mEmpty);
        mPullListview.setOnItemClickListener(this);
        doGetAddressInfo();
        doGetPostInfo();
    }

    /****
     * 进入海关后商品自退
     */
    @OnClick(R.id.post_ll)
    void goPost() {
        Intent goIntent = new Intent(this, PostCustomClearanceActivity.class);
        startActivityForResult(goIntent, REQ_UPDATE_POST);
    }

    /******
     * 获取用户海关信息
     */
    private void doGetPostInfo() {
        APIMananger.doGet(AddressActivity.this, "v1/identity/info", new BaseRequest(), new AbsResultCallback<ResEntity<UserPostCleanBean>>() {
            @Override
            public void onSuccess(ResEntity<UserPostCleanBean> _entity) {
                // On success the status is wrapped in parentheses and the ID number goes through
                // StringUtil before display. On failure both fall back to fixed string resources.
                if (_entity.isSuccess()) {
                    //状态描述加括号显示
                    mPostStatusTv.setText("(" + _entity.getData().getStatusDes() + ")");
                    //身份证号
                    mNumId.setText(StringUtil.getStringHideMiddleFromId(_entity.getData().getId_number()));
                } else {
                    mPostStatusTv.setText(R.string.not_commit);
                    mNumId.setText(R.string.address_custom_clear_id_hint);
                }
            }
        });
    }

    /********
     * 获取用户地址信息
     */
    private void doGetAddressInfo() {
        APIMananger.doGet(this, "v1/address/info", new BaseRequest(), new AbsResultCallback<ResListEntity<AddressBean>>() {
            @Override
            public void onSuccess(ResListEntity<AddressBean> _entity) {
                if (_entity.isSuccess()) {
                    // Clearing first empties the old list, which the adapter holds until setList
                    // points it at the new list and redraws.
                    datas.clear();
                    datas = _entity.getData();
                    adapter.setList(datas);
                }
            }
        });
    }

    @OnClick(R.id.addAddressBtn)
    void addAddress() {
        AddAddressActivity.goEditAddress(this, REQ_EDIT_ADDRESS);
    }

    /**
     * Three distinct request codes let onActivityResult tell which started screen returned: 0x0100
     * is 256, and the next two are 257 and 258.
     */
    private static final int REQ_EDIT_ADDRESS = 0x0100;
    private static final int REQ_UPDATE_ADDRESS = 0x0101;
    private static final int REQ_UPDATE_POST = 0x0102;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as the user backing out, leaves both the list and the
        // clearance info as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_EDIT_ADDRESS:
                    //刷新地址信息
                    doGetAddressInfo();
                    break;
                case REQ_UPDATE_ADDRESS:
                    //刷新地址信息
                    doGetAddressInfo();
                    break;
                case REQ_UPDATE_POST:
                    //邮检信息刷新
                    doGetPostInfo();
                    break;
            }

        }
    }

    AdressAdapterNew adapter;

    @Override
    public void onItemClick(AdapterView<?> _adapterView, View view, int position, long _id) {
        // Only the position is passed to the edit screen; the bean is read just for the null
        // check.
        AddressBean bean = (AddressBean) _adapterView.getAdapter().getItem(position);
        if (bean != null) {
            AddressEditActivity.goWithSeriable(this, AddressEditActivity.class, position, REQ_UPDATE_ADDRESS);
        }
    }

    @Override
    public void onSlide(View view, int status) {
        // Collapses the previously opened row when a different row reports a slide, so only one
        // row stays open. A repeated event from the same row leaves it alone.
        if (mLastSlideViewWithStatusOn != null && mLastSlideViewWithStatusOn != view) {
            mLastSlideViewWithStatusOn.shrink();
        }

        // 2: 滑动展开状态
        if (status == SlideView.SLIDE_STATUS_ON) {
            // Only an open status is recorded. The remembered row stays the same until another row
            // opens.
            mLastSlideViewWithStatusOn = (SlideView) view;
        }
    }

    /**
     * pos is the row index as text, as sent by delete. The list is reloaded only after the server
     * confirms, so a failed remove just shows the server message.
     */
    private void doRemoveAddress(String pos) {
        ReqRemoveAddress req = new ReqRemoveAddress();
        req.setPos(pos);
        APIMananger.doGet(this, "v1/address/remove", req, new AbsResultCallback<ResEntityCommon>() {
            @Override
            public void onSuccess(ResEntityCommon _entity) {
                EasyToast.showShort(AddressActivity.this, _entity.getMsg());
                if (_entity.isSuccess()) {
                    doGetAddressInfo();
                }
            }
        });
    }

    /*******
     * 内部回调
     *
     * @param pos
     */
    @Override
    public void delete(int pos) {
        // Appending an empty string turns the index into its decimal text, so row 2 becomes "2".
        doRemoveAddress(pos + "");
    }

    public class ViewHolder {
        public TextView name, setDefault, phone, address, postId;
        public ImageView defautImg;
        public ViewGroup deleteHolder;

        /**
         * Built once per new row and kept as the row's tag, so recycled rows skip these lookups.
         */
        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.nameTextView);
            setDefault = (TextView) view.findViewById(R.id.setDefault);
            phone = (TextView) view.findViewById(R.id.phoneTextView);
            address = (TextView) view.findViewById(R.id.addressTextView);
            postId = (TextView) view.findViewById(R.id.postIdTextView);
            defautImg = (ImageView) view.findViewById(R.id.defaultImg);
            deleteHolder = (ViewGroup) view.findViewById(R.id.holder);
        }
    }

    public class AdressAdapterNew extends BaseAdapter {
        private List<AddressBean> mlList;
        private Context context;
        private LayoutInflater mInLayoutInflater;
        private ICallback mCallBack;


        public AdressAdapterNew(List<AddressBean> list, Context _context, ICallback _callback) {
            mlList = list;
            context = _context;
            // Uses the enclosing activity's inflater, not one obtained from _context.
            mInLayoutInflater = getLayoutInflater();
            mCallBack = _callback;
        }

        @Override
        public int getCount() {
            return mlList.size();
        }

        public void clearAll() {
            if (mlList != null)
                mlList.clear();
        }

        /***
         * 设置数据
         *
         * @param _list
         */
        public void setList(List<AddressBean> _list) {
            this.mlList = _list;
            notifyDataSetChanged();
        }

        @Override
        public AddressBean getItem(int position) {
            // Reads from whichever list setList last gave; an index beyond its size throws.
            return mlList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows are SlideViews made in the branch below, with their ViewHolder kept in
            // the tag.
            SlideView slideView = (SlideView) convertView;
            ViewHolder vh;
            if (slideView == null) {
                View itemView = mInLayoutInflater.inflate(R.layout.address_item, null);
                slideView = new SlideView(AddressActivity.this);
                slideView.setContentView(itemView);
                vh = new ViewHolder(slideView);
                slideView.setOnSlideListener(AddressActivity.this);
                slideView.setTag(vh);
            } else {
                vh = (ViewHolder) slideView.getTag();
            }
            final AddressBean item = getItem(position);
            // A recycled row may have been left open for another item, so each bound row is tied
            // to its bean and collapsed.
            item.slideView = slideView;
            item.slideView.shrink();

            vh.name.setText(item.getName());
            vh.phone.setText(item.getPhone());
            vh.postId.setText(StringUtil.getStringHideMiddleFromId(item.getId_card()));
            vh.address.setText(item.getAddressDetail());
            // A default address shows the marker image and hides the set-default action. INVISIBLE
            // keeps the action's space in the layout, while GONE frees the image's space.
            vh.defautImg.setVisibility(item.isDefault() ? View.VISIBLE : View.GONE);
            vh.setDefault.setVisibility(item.isDefault() ? View.INVISIBLE : View.VISIBLE);

            /***
             * 设置为默认的点击事件
             */
            vh.setDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured per bind, so a recycled row's listener is replaced with
                    // one carrying the new index.
                    doSetDefaultAddress(position);
                }
            });

            vh.deleteHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallBack != null)
                        mCallBack.delete(position);
                }
            });
            return slideView;
        }

        /****
         * 置为默认
         *
         * @param pos
         */
        private void doSetDefaultAddress(int pos) {
            ReqSetDefaultAddress req = new ReqSetDefaultAddress();
            req.setIs_default(1);
            // Sends the row index with is_default set to 1. On success the whole list is reloaded
            // so the marker moves; only a failure is toasted.
            req.setPos(pos);
            // The cast needs the adapter's context to be an Activity, which holds for the adapter
            // built in onCreate.
            APIMananger.doGet((Activity) context, "v1/address/patch", req, new AbsResultCallback<ResEntityCommon>() {
                @Override
                public void onSuccess(ResEntityCommon _entity) {
                    if (_entity.isSuccess()) {
                        doGetAddressInfo();
                    } else {
                        EasyToast.showShort(context, _entity.getMsg());
                    }
                }
            });
        }
    }

    private SlideView mLastSlideViewWithStatusOn;


    public class AddressAdapter extends BaseDatabindAdapter<AddressBean, AddressItemBinding> {
        private View.OnClickListener clickListener;

        public AddressAdapter(Context ctx, List<AddressBean> _mlist) {
            super(ctx, _mlist);

        }

        @Override
        protected void setBind(AddressItemBinding dataBing, int postion) {
            final AddressBean bean = mList.get(postion);
            dataBing.setBean(bean);
            dataBing.getRoot().findViewById(R.id.setDefault).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @Override
        protected int getLayoutId() {
            return R.layout.address_item;
        }

    }
}
