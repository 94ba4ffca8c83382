/*
 * Shows the entries of a category passed in the fragment arguments as a four-column grid of round
 * images with titles. newInstance stores the category and an optional title in the arguments, and
 * onCreate reads them back. onCreateView binds the views and builds the adapter. Tapping an
 * entry's image opens CategoryDetailActivity with that entry's id, and onDestroyView clears the
 * bound view.
 */
package com.galmelix.android.UI;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResFindIndex;
import com.galmelix.android.interfaces.OnItemClick;
import com.galmelix.android.util.DensityUtil;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the entries of one category in a grid.
 * Use the {@link FindCategoryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FindCategoryFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * ARG_PARAM2 holds the serialized category and ARG_PARAM1 its title.
     */
    private static final String ARG_PARAM2 = "param2";


    /**
     * Stays null when the one-argument newInstance was used.
     */
    private String title;
    private ResFindIndex.CategoryEntity bean;
    CategoryAdapter categoryAdapter;
    @InjectView(R.id.list)
    RecyclerView mList;
    private String mParam2;
    /**
     * Replaced by the category's list in initViews. The click handler indexes the same list the
     * adapter shows, so positions match.
     */
    List<ResFindIndex.CategoryEntity.DataEntity> dataEntities=new ArrayList<>();
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param bean the category to show.
     * @param title the page title.
     * @return A new instance of fragment FindCategoryFragment.
     */
    public static FindCategoryFragment newInstance(ResFindIndex.CategoryEntity bean, String title) {
        FindCategoryFragment fragment = new FindCategoryFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM2, bean);
        args.putString(ARG_PARAM1,title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores no title, so getTitle returns null for this instance.
     */
    public static FindCategoryFragment newInstance(ResFindIndex.CategoryEntity bean) {
        FindCategoryFragment fragment = new FindCategoryFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM2, bean);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Android rebuilds fragments through the no-argument constructor and restores the arguments
     * Bundle. State must therefore go through setArguments, not constructor parameters.
     */
    public FindCategoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bean = (ResFindIndex.CategoryEntity) getArguments().getSerializable(ARG_PARAM2);
            title=getArguments().getString(ARG_PARAM1);
        }
    }

    public String getTitle() {
        return title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView=inflater.inflate(R.layout.fragment_find_category, container, false);
        ButterKnife.inject(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {
        // Without a category, no layout manager or adapter is set and the list shows nothing.
        if (bean != null) {
            dataEntities=bean.getData();
            mList.setLayoutManager(new GridLayoutManager(getActivity(),4));
            mList.setItemAnimator(new DefaultItemAnimator());
            categoryAdapter=new CategoryAdapter(dataEntities,getActivity());
            mList.setAdapter(categoryAdapter);
            categoryAdapter.setOnItemClick(new OnItemClick() {
                @Override
                public void onItemClick(View view, int position) {
                    CategoryDetailActivity.goWithExtra(getActivity(),CategoryDetailActivity.class,
                            dataEntities.get(position).getId());
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mList after the view is gone, so no reference to the old view remains.
        ButterKnife.reset(this);
    }

    /**
     * Binds one cell per entry. width is 60 dp converted to pixels, and images are resized to a
     * width-by-width square. Example: at density 2.0, width is 120 px.
     */
    class  CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>{

        private List<ResFindIndex.CategoryEntity.DataEntity> datas;
        private Context mContext;
        private LayoutInflater mInflater;
        private int width;
        private OnItemClick onItemClick;

        public void setOnItemClick(OnItemClick onItemClick) {
            this.onItemClick = onItemClick;
        }

        public CategoryAdapter(List<ResFindIndex.CategoryEntity.DataEntity> datas, Context mContext) {
            this.datas = datas;
            this.mContext = mContext;
            mInflater=LayoutInflater.from(mContext);
            width= DensityUtil.dip2px(mContext,60);
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view=mInflater.inflate(R.layout.find_category_item,parent,false);
            return new CategoryViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // The count comes from the category's list as given, with no copy.
            return datas.size();
        }

        /**
         * Each bind sets a new listener on the cover, replacing the previous one, so a recycled
         * cell reports its current position. Only the image is clickable, not the title.
         */
        @Override
        public void onBindViewHolder(CategoryViewHolder holder, final int position) {
            Picasso.with(mContext)
                    .load(datas.get(position).getAvatar())

                    .placeholder(R.mipmap.cheese_120)
                    .resize(width,width)
                    .centerInside()
                    .config(Bitmap.Config.RGB_565)
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.categoryCover);
            holder.categoryTitle.setText(datas.get(position).getTitle());
            holder.categoryCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemClick!=null)
                        onItemClick.onItemClick(view,position);
                }
            });
        }

        /**
         * Looks up the cover and title once per cell view, so binding does not search the
         * hierarchy again.
         */
        class  CategoryViewHolder extends RecyclerView.ViewHolder{


            CircleImageView categoryCover;
            TextView categoryTitle;
            public CategoryViewHolder( View itemView) {
                super(itemView);

                categoryCover= (CircleImageView) itemView.findViewById(R.id.categoryCover);
                categoryTitle= (TextView) itemView.findViewById(R.id.categoryTitle);
            }
        }
    }

}
