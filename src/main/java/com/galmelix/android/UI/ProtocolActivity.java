/*
 * Shows one protocol document fetched from the server. Callers open it through goHereWithTitle,
 * which packs a title and a protocol type into the intent. onCreate reads them back, sets the
 * title bar, sends the type to the "article/protocol" endpoint and renders the returned content as
 * HTML into the text view.
 */
package com.galmelix.android.UI;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ReqGetProtocol;
import com.galmelix.android.bean.ResGetProtocol;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.widget.CustomTitle;

public class ProtocolActivity extends BaseActivity {

    @InjectView(R.id.protocolTxt)
    TextView mProtocolTxt;
    @InjectView(R.id.title)
    CustomTitle mTitle;
    private static final String TYPEEXTRA = "typeextra";

    /**
     * These type codes are sent as the request's type. CONSUMTAXPROTOCOL is also the fallback when
     * the intent carries no type.
     */
    public static final int CONSUMTAXPROTOCOL = 1;
    public static final int REGISTPROTOCOL = 2;
    public static final int PURCHASEPROTOCOL = 3;
    private String title;
    private int type;

    /**
     * The title travels under the literal key "data_extra" rather than a constant, so onCreate
     * must read that same key.
     */
    public static void goHereWithTitle(String title, int type, Context context) {
        Intent goIntent = new Intent(context, ProtocolActivity.class);
        goIntent.putExtra("data_extra", title);
        goIntent.putExtra(TYPEEXTRA, type);
        context.startActivity(goIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cosum_des);
        ButterKnife.inject(this);

        if (getIntent() != null) {
            // A caller that omits the type gets CONSUMTAXPROTOCOL, the value 1, because
            // getIntExtra returns the supplied default.
            type = getIntent().getIntExtra(TYPEEXTRA, CONSUMTAXPROTOCOL);
            title = getIntent().getStringExtra("data_extra");
            mTitle.setmTitleText(title, this);
            ReqGetProtocol reqGetProtocol = new ReqGetProtocol();
            reqGetProtocol.setType(type);
            APIMananger.doGet(this, "article/protocol", reqGetProtocol, new AbsResultCallback<ResEntity<ResGetProtocol>>() {
                @Override
                public void onSuccess(ResEntity<ResGetProtocol> resGetProtocol) {
                    // A response that is not a success leaves the text view empty, and no message
                    // is shown.
                    if (resGetProtocol.isSuccess()) {
                        // Html.fromHtml turns the server's markup into styled text, so the content
                        // is treated as HTML rather than plain text.
                        mProtocolTxt.setText(Html.fromHtml(resGetProtocol.getData().getContent()));
                    }
                }
            });
        }
    }

}
