/*
 * Binds the title bar and the RecyclerView of MyRedHeartActivity by id into its fields, and nulls
 * them on reset; findRequiredView fails naming the quoted field if either id is missing from the
 * activity's layout.
 */
package com.galmelix.android.UI;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

public class MyRedHeartActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final MyRedHeartActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = ((CustomTitle) view);
        view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = ((RecyclerView) view);
    }

    public static void reset(MyRedHeartActivity target)
    {
        target.mTitle = null;
        target.mListView = null;
    }
}
