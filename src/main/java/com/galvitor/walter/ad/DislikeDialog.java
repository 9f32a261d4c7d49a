/*
 * Shows a custom dislike dialog for a banner ad. The constructor flattens the ad's nested filter
 * words into one list, and onCreate shows them through FilterWordAdapter in the list view from
 * dlg_dislike_custom. A tap closes the dialog and hands the chosen word to the FilterWordListener.
 * AdManager attaches the dialog to a banner and clears the banner when a word is chosen.
 */
package com.galvitor.walter.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

import phone.dkoqiwe.protection.R;

public class DislikeDialog extends TTDislikeDialogAbstract {

    final DislikeInfo dislikeInfo;
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;

    private FilterWordListener listener;

    /**
     * info must be non-null, since its filter words and prompt are read immediately.
     */
    public DislikeDialog(Context context, DislikeInfo info) {
        super(context);
        this.dislikeInfo = info;
        this.filterWords = flattenFilterWords(info.getFilterWords());
        this.personalizationPrompt = info.getPersonalizationPrompt();
    }

    /**
     * Recursively replaces each option that has second-level options with its leaves, so only
     * selectable words remain; e.g. [A, B with B1 and B2] gives [A, B1, B2]. A null list yields an
     * empty list, never null.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> options) {
        List<FilterWord> words = new ArrayList<>();
        if (options != null) {
            for (FilterWord option : options) {
                if (option.hasSecondOptions()) {
                    words.addAll(flattenFilterWords(option.getOptions()));
                } else {
                    words.add(option);
                }
            }
        }
        return words;
    }

    public void setListener(FilterWordListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new FilterWordAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 关闭弹框并回调选中的过滤词
                dismiss();
                if (listener != null) {
                    FilterWord word = null;
                    try {
                        word = (FilterWord) parent.getAdapter().getItem( position);
                    } catch (Throwable throwable) {
                    }
                    listener.onFilterWordSelected(word);
                }
            }
        });
    }

    /**
     * 展示过滤词列表的适配器
     */
    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord word = (FilterWord) getItem(position);
            // A new TextView is built for every row and convertView is ignored, so rows are not
            // recycled; padding is 40 pixels on each side.
            TextView view = new TextView(getContext());
            view.setPadding(40, 40, 40, 40);
            view.setTextColor(Color.BLACK);
            view.setGravity(Gravity.CENTER);
            view.setText(word.getName());
            return view;
        }
    }

    /** ---下面是重写父类的方法 */

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Tells the SDK base class which list views in the layout hold the dislike options; the id
        // must match the one looked up in onCreate.
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    public void setDislikeCallback(DislikeCallback callback) {
    }


    public interface DislikeCallback {

    }


    public interface FilterWordListener {
        void onFilterWordSelected(FilterWord filterWord);
    }
}
