package com.galmelix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.bean.BrandBean;

import java.util.List;

/**
 * Brand names, one per row, indexed by their first letter: "#" for names that do not start with
 * a letter, then A to Z. The list is expected in that order.
 */
public class BrandNamesAdapter extends BaseAdapter implements SectionIndexer {

    private static final String SECTIONS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private Context mContext;
    private List<BrandBean> mList;
    private String[] mSections = new String[SECTIONS.length()];

    public BrandNamesAdapter(Context context, List<BrandBean> list) {
        mContext = context;
        mList = list;
        for (int i = 0; i < SECTIONS.length(); i++) {
            mSections[i] = String.valueOf(SECTIONS.charAt(i));
        }
    }

    public void setList(List<BrandBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public BrandBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.brand_search_adapter_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.brandNameTv)).setText(getItem(position).getName());
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return mSections;
    }

    /**
     * The first row whose section is at or after the given one, or the last row when none is.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < mList.size(); i++) {
            if (getSectionForPosition(i) >= sectionIndex) {
                return i;
            }
        }
        return Math.max(mList.size() - 1, 0);
    }

    @Override
    public int getSectionForPosition(int position) {
        String name = getItem(position).getName();
        char first = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        return Math.max(SECTIONS.indexOf(first), 0);
    }
}
