/*
 * Lists the user's saved addresses for selection and marks the one passed in as selected, with
 * identity details (a status and a masked id number) shown above them. onCreate starts the address
 * and identity requests one after the other without waiting for either, and tapping a row returns
 * its index under data_extra and finishes. The add button and the identity row open other screens
 * for a result, and onActivityResult refetches the matching data when they return RESULT_OK. Each
 * row's set-default control patches that address on the server and reloads the list.
 */
package com.galmelix.android.UI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.galmelix.android.bean.ReqSetDefaultAddress;
import com.galmelix.android.bean.UserPostCleanBean;
import com.galmelix.android.databinding.AddressItemSelectBinding;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.BaseRequest;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.http.ResListEntity;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.util.StringUtil;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址
 */
public class SelectAddressActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.pullListview)
    PullRefreshListView mPullListview;
    @InjectView(android.R.id.empty)
    LinearLayout mEmpty;
    @InjectView(R.id.addAddressBtn)
    Button mAddAddressBtn;
    @InjectView(R.id.post_ll)
    LinearLayout mPostLl;
    @InjectView(R.id.numId)
    TextView mNumId;
    @InjectView(R.id.postStatusTv)
    TextView mPostStatusTv;

    AddressAdapter adapter;
    /**
     * selectedPos is the row index to mark as selected, read from data_extra with -1 when absent,
     * so no row matches.
     */
    private int selectedPos;

    public static final int BACK_ADDRESS = 0X102;

    private static final int REQ_EDIT_ADDRESS = 0X100;
    private static final int REQ_UPDATE_ADDRESS = 0X101;
    private static final int REQ_UPDATE_POST = 0X103;

    //按传参选择地址 没有就传负值
    public static void selectAddress(Activity context, int req, int selectedPos) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        // Callers pass a negative selectedPos when nothing is preselected, and the result arrives
        // in the caller's onActivityResult with the given request code.
        intent.putExtra("data_extra", selectedPos);
        context.startActivityForResult(intent, req);
    }

    /**
     * 身份信息
     */
    private void doGetPostInfo() {
        APIMananger.doGet(this, "v1/identity/info", new BaseRequest(), new AbsResultCallback<ResEntity<UserPostCleanBean>>() {
            @Override
            public void onSuccess(ResEntity<UserPostCleanBean> entity) {
                if (entity.isSuccess()) {
                    // On success the status is shown in parentheses and the id number is masked
                    // through StringUtil; otherwise both fields fall back to the not-committed
                    // texts.
                    mPostStatusTv.setText("(" + entity.getData().getStatusDes() + ")");
                    mNumId.setText(StringUtil.getStringHideMiddleFromId(entity.getData().getId_number()));
                } else {
                    mPostStatusTv.setText(R.string.not_commit);
                    mNumId.setText(R.string.address_custom_clear_id_hint);
                }
            }
        });
    }

    @OnClick(R.id.post_ll)
    void goPost() {
        Intent goIntent = new Intent(SelectAddressActivity.this, PostCustomClearanceActivity.class);
        // Identity edits come back under REQ_UPDATE_POST and trigger doGetPostInfo.
        startActivityForResult(goIntent, REQ_UPDATE_POST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address_from_create_order);
        ButterKnife.inject(this);
        init();
        doGetAddressInfo();
        doGetPostInfo();
    }

    private void init() {
        mTitle.setmTitleText(R.string.address, this);
        adapter = new AddressAdapter(this, datas);
        mPullListview.setAdapter(adapter);
        mPullListview.setEmptyView(mEmpty);
        mPullListview.setOnItemClickListener(this);
        mPullListview.setCanRefresh(false);
        // init runs before either request, so selectedPos is set before any row can be bound.
        selectedPos = getIntent().getIntExtra("data_extra", -1);
    }

    private void doGetAddressInfo() {
        APIMananger.doGet(this, "v1/address/info", new BaseRequest(), new AbsResultCallback<ResListEntity<AddressBean>>() {
            @Override
            public void onSuccess(ResListEntity<AddressBean> entity) {
                if (entity.isSuccess()) {
                    // The list from the response replaces datas and is handed to the adapter,
                    // while an unsuccessful response leaves the current rows in place.
                    datas = entity.getData();
                    adapter.setList(datas);
                }
            }
        });
    }

    @OnClick(R.id.addAddressBtn)
    void addAddress() {
        AddAddressActivity.goEditAddress(this, REQ_EDIT_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored. Both address codes refetch the address list,
        // and the identity code refetches only the identity info.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_UPDATE_ADDRESS:
                    doGetAddressInfo();
                    break;

                case REQ_EDIT_ADDRESS:
                    doGetAddressInfo();
                    break;
                case REQ_UPDATE_POST:
                    doGetPostInfo();
                    break;
            }
        }
    }

    /**
     * Although declared down here, it is initialised with the instance before onCreate runs, so
     * init can pass it to the adapter.
     */
    private List<AddressBean> datas = new ArrayList<>();


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent backIntent = new Intent();
        // The clicked position is shifted down by one before it is returned; a click reported at
        // position 3 sends 2 under the same data_extra key that selectAddress uses to pass a
        // selection in.
        backIntent.putExtra("data_extra", position - 1);
        SelectAddressActivity.this.setResult(RESULT_OK, backIntent);
        SelectAddressActivity.this.finish();
    }

    public class AddressAdapter extends BaseDatabindAdapter<AddressBean, AddressItemSelectBinding> {
        public AddressAdapter(Context context, List<AddressBean> list) {
            super(context, list);
        }

        private View.OnClickListener clickListener;

        @Override
        protected void setBind(AddressItemSelectBinding binding, int position) {
            final AddressBean item = mList.get(position);
            binding.setBean(item);
            ImageView img = (ImageView) binding.getRoot().findViewById(R.id.selecImg);
            // Compared against the adapter position, so selectedPos must use the same zero-based
            // row indexing.
            if (position == selectedPos) {
                img.setImageResource(R.mipmap.select_coupon_p);
            } else {
                img.setImageResource(R.mipmap.select_coupon_n);
            }
            binding.getRoot().findViewById(R.id.setDefault).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the address's own pos value from the bean, not the row position.
                    doSetDefaultAddress(item.getPos());
                }
            });
        }

        /**
         * 设置默认地址
         *
         * @param pos
         */
        private void doSetDefaultAddress(int pos) {
            ReqSetDefaultAddress reqSetDefaultAddress = new ReqSetDefaultAddress();
            reqSetDefaultAddress.setIs_default(1);
            reqSetDefaultAddress.setPos(pos);
            // mContext is the activity passed in init, which makes the cast to Activity hold here.
            APIMananger.doGet((Activity) mContext, "v1/address/patch", reqSetDefaultAddress, new AbsResultCallback<ResEntityCommon>() {
                @Override
                public void onSuccess(ResEntityCommon entity) {
                    if (entity.isSuccess()) {
                        // A successful patch reloads the whole list so the new default shows, and
                        // a failure shows the server's message as a short toast.
                        doGetAddressInfo();
                    } else {
                        EasyToast.showShort(mContext, entity.getMsg());
                    }
                }
            });
        }

        @Override
        protected int getLayoutId() {
            return R.layout.address_item_select;
        }

    }
}
