/*
 * Fills a data-bound main page row for each theme entry in the list handed to the constructor,
 * then wires its taps and loads its images. setBind gets the row's binding and position. It sets
 * the theme and entry on the binding, finds the cover, favourite and focus views by id, and builds
 * a one-row horizontal grid of the entry's goods with MyRecyAdapter. Favourite and focus taps need
 * a logged-in user according to PreferenceManager; otherwise they show a login prompt. A logged-in
 * tap goes to the listener from setOnItemClickLitener, with the position. Cover taps open the
 * collection screen, and goods taps open the goods detail screen.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.UI.MainGoodsDetailActivity;
import com.galmelix.android.UI.MainPageColloctionActivity;
import com.galmelix.android.bean.ResGetMainPage;
import com.galmelix.android.databinding.MainPageAdapterItemBinding;
import com.galmelix.android.interfaces.OnItemClick;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.util.PreferenceManager;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MainPagerFocusAdapter extends BaseDatabindAdapter<ResGetMainPage.ListEntity.DataEntity, MainPageAdapterItemBinding> {
    /**
     * Receives favourite and focus taps. It stays null until the setter is called, and each
     * handler checks for null before using it.
     */
    OnItemClick onItemClickLitener;

    public void setOnItemClickLitener(OnItemClick onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    private boolean isLogin = false;
    /**
     * Field initializers run after the super constructor, so this reads mContext as the base
     * constructor left it.
     */
    private PreferenceManager manager = PreferenceManager.getInstances(mContext);

    public MainPagerFocusAdapter(Context context, List<ResGetMainPage.ListEntity.DataEntity> list) {
        super(context, list);
    }

    @Override
    protected void setBind(MainPageAdapterItemBinding binding, final int position) {
        // The binding variables drive the layout's expressions; the views below are then found by
        // id inside the bound root.
        binding.setThemeEntity(mList.get(position).getTheme());
        binding.setListEntity(mList.get(position));
        final ImageView themeImg = (ImageView) binding.getRoot().findViewById(R.id.theme_img);
        // The view with id focusImg serves as the favourite icon, and FocusOnImg serves as the
        // focus button.
        final ImageView favoriteImg = (ImageView) binding.getRoot().findViewById(R.id.focusImg);
        final ImageView focusOnImg = (ImageView) binding.getRoot().findViewById(R.id.FocusOnImg);
        focusOnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login state is read at tap time, not at bind time, so a login after binding
                // takes effect without a rebind.
                if (!manager.isLogin()) {
                    EasyToast.showShort(mContext, R.string.login_first);
                    return;
                }
                if (onItemClickLitener != null) {
                    // Focus taps use onItemLongClick and favourite taps use onItemClick, so one
                    // listener handles both icons.
                    onItemClickLitener.onItemLongClick(focusOnImg, position);
                }
            }
        });
        // The favourite icon shows its pressed or normal drawable from the entry's isIs_favorite
        // flag on every bind, so a reused row never keeps the previous state.
        favoriteImg.setImageResource(getItem(position).isIs_favorite() ? R.mipmap.main_page_collcetion_p : R.mipmap.main_page_collection_n);
        favoriteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!manager.isLogin()) {
                    EasyToast.showShort(mContext, R.string.login_first);
                    return;
                }
                if (onItemClickLitener != null) {
                    onItemClickLitener.onItemClick(favoriteImg, position);
                }
            }
        });
        RecyclerView mRecycleView = (RecyclerView) binding.getRoot().findViewById(R.id.itemScrollview);
        // One span in horizontal orientation makes the staggered grid lay the goods out as a
        // single scrolling row.
        mRecycleView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        // MyRecyAdapter keeps a reference to the entry's goods list itself, and a new one is built
        // on each bind.
        final MyRecyAdapter adapter = new MyRecyAdapter(getItem(position).getGoods(), mContext);
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new OnItemClick() {
                                          @Override
                                          public void onItemClick(View view, int pos) {
                                              // The tapped item is found by pos in the inner
                                              // adapter's own list, so the id always matches the
                                              // tapped goods. Long clicks are ignored.
                                              MainGoodsDetailActivity.goWithExtra(mContext, MainGoodsDetailActivity.class, "" + adapter.getDatas().get(pos).getId());
                                          }

                                          @Override
                                          public void onItemLongClick(View view, int pos) {

                                          }
                                      }

        );
        themeImg.setOnClickListener(new View.OnClickListener()

                                    {
                                        @Override
                                        public void onClick(View v) {
                                            // position is captured as final, but getItem(position)
                                            // is evaluated at tap time, so it reads whatever entry
                                            // sits at that index when the tap happens.
                                            MainPageColloctionActivity.goColloction(getItem(position).getId(), getItem(position).getTheme().getId(), mContext);
                                        }
                                    }

        );
        CircleImageView smallHeadImg = (CircleImageView) binding.getRoot().findViewById(R.id.theme_samll_head_img);
        Picasso.with(mContext).load(this.mList.get(position).getCover())
                .placeholder(R.mipmap.cheese_1)
                .resize(Constants.screenWidth, Constants.screenWidth)
                .centerInside()
                .config(Bitmap.Config.RGB_565)
                .into(themeImg);
        // The avatar is decoded at 30 by 30 pixels and fitted inside that box, with its own
        // placeholder.
        Picasso.with(mContext).load(this.mList.get(position).getTheme().getAvatar())
                .placeholder(R.mipmap.cheese_180)
                .resize(30, 30)
                .centerInside()
                .config(Bitmap.Config.RGB_565)
                .into(smallHeadImg);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_page_adapter_item;
    }

    /**
     * Adapter for the horizontal goods row. It shows each goods item's image, brand name and
     * price, and sends image taps to its own OnItemClick.
     */
    public class MyRecyAdapter extends RecyclerView.Adapter<MyRecyAdapter.MyViewholder> {
        OnItemClick onItemClickLitener;

        public void setOnItemClickLitener(OnItemClick onItemClickLitener) {
            this.onItemClickLitener = onItemClickLitener;
        }

        private List<ResGetMainPage.ListEntity.DataEntity.GoodsEntity> datas;
        private LayoutInflater mInflater;
        private Context mContext;

        public MyRecyAdapter(List<ResGetMainPage.ListEntity.DataEntity.GoodsEntity> datas, Context mContext) {
            this.datas = datas;
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
        }

        public List<ResGetMainPage.ListEntity.DataEntity.GoodsEntity> getDatas() {
            return datas;
        }

        public void setDatas(List<ResGetMainPage.ListEntity.DataEntity.GoodsEntity> datas) {
            this.datas = datas;
        }

        @Override
        public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false lets the row take layout params
            // from the RecyclerView, which then attaches it.
            return new MyViewholder(mInflater.inflate(R.layout.main_hor_adapter_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyViewholder holder, final int position) {
            holder.goodsName.setText(datas.get(position).getBrand_name());
            holder.goodsPrice.setText(datas.get(position).getPriceStr());
            // Goods images are decoded to a Constants.SMALLIMGWIDTH square in RGB_565 and fitted
            // inside it.
            Picasso.with(mContext).load(datas.get(position).getCover())
                    .resize(Constants.SMALLIMGWIDTH, Constants.SMALLIMGWIDTH).centerInside()
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.goodsImg);
            holder.goodsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLitener != null) {
                        // This is the position captured at bind time; the outer handler uses it to
                        // index getDatas().
                        onItemClickLitener.onItemClick(holder.goodsImg, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows whichever list was given last, by the constructor or by setDatas.
            return datas.size();
        }

        class MyViewholder extends RecyclerView.ViewHolder {
            private ImageView goodsImg;
            private TextView goodsName;
            private TextView goodsPrice;

            public MyViewholder(View itemView) {
                super(itemView);

                goodsImg = (ImageView) itemView.findViewById(R.id.goodsImg);
                goodsName = (TextView) itemView.findViewById(R.id.goodsName);
                // The price view's id is goodPrice, not goodsPrice.
                goodsPrice = (TextView) itemView.findViewById(R.id.goodPrice);
            }
        }
    }
}
