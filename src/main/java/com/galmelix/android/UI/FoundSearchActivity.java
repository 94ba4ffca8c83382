/*
 * Search entry screen: recent terms come from the shared Constants.searchs list, and popular terms
 * are fetched from the server; both are shown as tappable tags. A search starts from the
 * keyboard's search or enter key or from tapping a tag. All three set searchContent and call
 * doSearch, which records the term in the recent list and opens the result screen with it. When
 * Constants.searchs is set, recentSearchs is the same list object, so additions show up there at
 * once; onDestroy stores the list back so a newly created one is kept too.
 */
package com.galmelix.android.UI;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResListEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FoundSearchActivity extends BaseActivity {

    @InjectView(R.id.searchEdit)
    EditText mSearchEdit;
    @InjectView(R.id.cancelTv)
    TextView mCancelTv;
    @InjectView(R.id.searchRecent)
    TagFlowLayout mSearchRecent;
    @InjectView(R.id.searchHot)
    TagFlowLayout mSearchHot;
    private String searchContent;

    private List<String> hotSearchs;
    private List<String> recentSearchs;
    private LayoutInflater mLayouInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_search);
        ButterKnife.inject(this);
        mLayouInflater = LayoutInflater.from(this);
        // When no recent list exists yet, a new empty one is used, and the recent tag layout gets
        // no adapter on this visit.
        recentSearchs = Constants.searchs;
        if(recentSearchs==null){
            recentSearchs = new ArrayList<>();
        }else{
            setRecentSearchs();
        }
        addKeyEvent();
        getData();
    }

    private void addKeyEvent() {
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for plain editor actions, so it is checked before the key code is
                // read.
                if ( actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) ) {
                    searchContent = mSearchEdit.getText().toString().trim();
                    doSearch();
                    return true;
                }
                return false;
            }
        });
    }

    private void setRecentSearchs() {
        mSearchRecent.setAdapter(new TagAdapter<String>(recentSearchs) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // mSearchHot only supplies layout parameters here; with attachToRoot false the
                // view is returned unattached so the tag layout can add it.
                TextView tv = (TextView) mLayouInflater.inflate(R.layout.search_hot_item,
                        mSearchHot, false);
                tv.setText(s);
                return tv;
            }
        });
        mSearchRecent.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                searchContent = recentSearchs.get(position);
                doSearch();
                return true;
            }
        });
    }

    private void getData() {
        APIMananger.doGet(this, "v3/search/hot", new AbsResultCallback<ResListEntity<String>>() {
            @Override
            public void onSuccess(ResListEntity<String> entity) {
                hotSearchs = entity.getData();
                Constants.hotSearchs = hotSearchs;
                // The hot-term tags are built only after the reply arrives, since hotSearchs is
                // null until then.
                setHotSearch();
            }
        });
    }


    private void setHotSearch(){
        mSearchHot.setAdapter(new TagAdapter<String>(hotSearchs) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mLayouInflater.inflate(R.layout.search_hot_item,
                    mSearchHot, false);
                tv.setText(s);
                return tv;
            }
        });
        mSearchHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                searchContent = hotSearchs.get(position);
                doSearch();
                return true;
            }
        });
    }

    private void doSearch(){
        addToRecent();
        SearchResultActivity.goWithExtra(this,SearchResultActivity.class,searchContent);
    }

    private void addToRecent(){
        mSearchEdit.setText(searchContent);
        // Puts the chosen term in the box with the cursor after its last character.
        mSearchEdit.setSelection(searchContent.length());
        // contains uses equals, so a term already in the list is not added again; for example,
        // searching "tea" twice leaves one entry.
        if (!recentSearchs.contains(searchContent)) {
            recentSearchs.add(searchContent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(recentSearchs!=null){
            Constants.searchs = recentSearchs;
        }
    }

    @OnClick(R.id.cancelTv)
    void back(){
        finish();
    }

}
