/*
 * Lists themes, with each row showing a title, a focus icon, an avatar and a nested horizontal
 * list of the theme's collocation covers. Tapping the focus icon requires a login and posts a
 * focus request, then updates both the icon and the row's data so later rebinds match. The avatar
 * opens the theme detail page, and a collocation cover opens the collocation page for that
 * collocation and theme. Row state is reset on every bind because rows are reused.
 */
package com.galmelix.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.UI.MainPageColloctionActivity;
import com.galmelix.android.UI.ThemeDetailActivity;
import com.galmelix.android.bean.ReqCreateFocus;
import com.galmelix.android.bean.ResAllTheme;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.util.DensityUtil;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.util.PreferenceManager;
import com.galmelix.android.widget.FullyGridLayoutManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AllThemeAdapter extends BaseRecyclerAdapter<ResAllTheme.ListEntity> {
    /**
     * Tag attached to avatar loads, so that those requests can be grouped under this name in
     * Picasso.
     */
    public static final String TAG = AllThemeAdapter.class.getSimpleName();
    private Context mContext;
    private PreferenceManager manager;
    /**
     * Avatar size in pixels: 40dp converted for the device density, used for both sides of the
     * resize.
     */
    private int avaterWidth;

    public AllThemeAdapter(Context context) {
        this.mContext = context;
        // Source of the login state checked on each focus tap.
        manager = PreferenceManager.getInstances(mContext);
        avaterWidth = DensityUtil.dip2px(context, 40);
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the row is not attached at this point and is returned
        // inside a new VH.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_fragment_adapter_item, null);
        return new VH(view);
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, int RealPosition, final ResAllTheme.ListEntity data) {
        if (viewHolder instanceof VH) {
            ((VH) viewHolder).titleTv.setText(data.getTitle());
            ((VH) viewHolder).focusImg.setVisibility(data.isIs_focus() ? View.GONE : View.VISIBLE);
            ((VH) viewHolder).focusImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a login, only a toast is shown and no request is sent.
                    if (!manager.isLogin()) {
                        EasyToast.showShort(mContext, R.string.login_first);
                    } else {
                        ReqCreateFocus reqCreateFocus = new ReqCreateFocus();
                        reqCreateFocus.setTheme_id(data.getId());
                        // The cast requires the adapter to have been built with an Activity
                        // context.
                        APIMananger.doPost((Activity) mContext, "v2/focus/create", reqCreateFocus, new AbsResultCallback<ResEntityCommon>() {
                            @Override
                            public void onSuccess(ResEntityCommon entity) {
                                // Writing is_focus back into data keeps the choice after the row
                                // scrolls away and is rebound. On failure the icon is shown again
                                // and the server's message is toasted.
                                if (entity.isSuccess()) {
                                    ((VH) viewHolder).focusImg.setVisibility(View.GONE);
                                    data.setIs_focus(true);
                                } else {
                                    ((VH) viewHolder).focusImg.setVisibility(View.VISIBLE);
                                    data.setIs_focus(false);
                                    EasyToast.showShort(mContext, entity.getMsg());
                                }
                            }
                        });
                    }


                }
            });
            // Captured once so that the avatar and collocation listeners open pages for this row's
            // theme.
            final int themeId = data.getId();
            // An empty avatar gets neither an image nor a click listener, also in a reused row.
            if (!TextUtils.isEmpty(data.getAvatar())) {
                Picasso.with(mContext).load(data.getAvatar()).config(Bitmap.Config.RGB_565).tag(TAG).resize(avaterWidth, avaterWidth).placeholder(R.mipmap.cheese_120).into(((VH) viewHolder).avaterImg);
                ((VH) viewHolder).avaterImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ThemeDetailActivity.goWithExtra(mContext, ThemeDetailActivity.class, themeId + "");
                    }
                });
            } else {
                // Cancelling the pending load first stops an earlier request for this reused view
                // from filling it after it has been cleared.
                Picasso.with(mContext).cancelRequest(((VH) viewHolder).avaterImg);
                ((VH) viewHolder).avaterImg.setImageDrawable(null);
                ((VH) viewHolder).avaterImg.setOnClickListener(null);
            }
            // The nested list is built only when collocations exist, and emptied otherwise. A new
            // adapter and layout manager are created on every bind.
            if (data.getCollocations() != null) {
                final AllThemeAdapterListAdpter adapterListAdpter = new AllThemeAdapterListAdpter(mContext
                );
                // A one-span grid turned horizontal shows the covers as a single scrolling row.
                FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(mContext, 1);
                gridLayoutManager.setSmoothScrollbarEnabled(true);
                gridLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
                ((VH) viewHolder).collectionsList.setLayoutManager(gridLayoutManager);
                ((VH) viewHolder).collectionsList.setHasFixedSize(true);
                ((VH) viewHolder).collectionsList.setItemAnimator(new DefaultItemAnimator());
                // The cast requires getCollocations to return an ArrayList; any other List type
                // throws a ClassCastException here.
                adapterListAdpter.addDatas((ArrayList<ResAllTheme.ListEntity.CollocationsEntity>) data.getCollocations());
                ((VH) viewHolder).collectionsList.setAdapter(adapterListAdpter);
                adapterListAdpter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object o) {
                        // Only collocation items open the page; the id comes from the tapped item
                        // and the theme id from the row.
                        if (o instanceof ResAllTheme.ListEntity.CollocationsEntity) {
                            int id = ((ResAllTheme.ListEntity.CollocationsEntity) o).getId();
                            MainPageColloctionActivity.goColloction(id, themeId, mContext);
                        }
                    }
                });
            } else {
                ((VH) viewHolder).collectionsList.setAdapter(null);
            }

        }
    }


    /**
     * Holds the four row views, looked up once per inflated row.
     */
    class VH extends RecyclerView.ViewHolder {

        TextView titleTv;
        ImageView avaterImg;
        ImageView focusImg;
        RecyclerView collectionsList;


        public VH(View itemView) {
            super(itemView);
            titleTv = ((TextView) itemView.findViewById(R.id.titleTv));
            avaterImg = ((ImageView) itemView.findViewById(R.id.avatarImg));
            focusImg = ((ImageView) itemView.findViewById(R.id.focusImg));
            collectionsList = ((RecyclerView) itemView.findViewById(R.id.collectionsList));
        }

    }


}
