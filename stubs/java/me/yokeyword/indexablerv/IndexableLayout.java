// Stand-in for IndexableRecyclerView's IndexableLayout (me.yokeyword.indexablerv), written for this
// project: the library is not served here. A FrameLayout holding a RecyclerView and, on the right, a
// letter index bar. Items are sorted by the letter of getFieldIndexBy() (a Chinese character gives its
// pinyin initial through pinyin4j, anything that is not a letter gives "#", which comes last) and
// shown under one title row per letter. Touching a letter of the bar scrolls to its title row.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * This stub draws no sticky title row at the top of the list while it scrolls, and no overlay of
 * the touched letter. The library's IndexableLayout can show both.
 */
public class IndexableLayout extends FrameLayout {

    private static final String INDEX_OTHER = "#";
    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private final RowAdapter rowAdapter = new RowAdapter();
    private IndexableAdapter<?> adapter;

    /** One row of the list: a title (entity == null) or an item under the last title. */
    private static final class Row {
        final String title;
        final IndexableEntity entity;
        final String pinyin;

        Row(String title, IndexableEntity entity, String pinyin) {
            this.title = title;
            this.entity = entity;
            this.pinyin = pinyin;
        }
    }

    private List<Row> rows = new ArrayList<>();
    /** The letters present, in order, and the row of each letter's title. */
    private final List<String> letters = new ArrayList<>();
    private final List<Integer> letterRows = new ArrayList<>();

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setVerticalScrollBarEnabled(false);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public void setAdapter(IndexableAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.layout = null;
        }
        this.adapter = adapter;
        adapter.layout = this;
        recyclerView.setAdapter(rowAdapter);
        onDatasChanged();
    }

    public IndexableAdapter<?> getAdapter() {
        return adapter;
    }

    /** Sorts the adapter's items into titled groups and redraws the list and the index bar. */
    void onDatasChanged() {
        List<Row> items = new ArrayList<>();
        for (IndexableEntity entity : adapter.getDatas()) {
            String field = entity.getFieldIndexBy();
            String pinyin = toPinyin(field == null ? "" : field);
            entity.setFieldPinyinIndexBy(pinyin);
            items.add(new Row(indexLetter(pinyin), entity, pinyin));
        }
        Collections.sort(items, (a, b) -> {
            boolean aOther = INDEX_OTHER.equals(a.title);
            boolean bOther = INDEX_OTHER.equals(b.title);
            if (aOther != bOther) {
                return aOther ? 1 : -1;
            }
            int c = a.title.compareTo(b.title);
            return c != 0 ? c : a.pinyin.compareToIgnoreCase(b.pinyin);
        });
        List<Row> newRows = new ArrayList<>();
        letters.clear();
        letterRows.clear();
        for (Row item : items) {
            if (letters.isEmpty() || !letters.get(letters.size() - 1).equals(item.title)) {
                letters.add(item.title);
                letterRows.add(newRows.size());
                newRows.add(new Row(item.title, null, item.title));
            }
            newRows.add(item);
        }
        rows = newRows;
        rowAdapter.notifyDataSetChanged();
        indexBar.requestLayout();
        indexBar.invalidate();
    }

    /** Chinese characters become their (toneless, lower-case) pinyin; other characters stay. */
    private static String toPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(ch);
            if (pinyins != null && pinyins.length > 0) {
                for (char p : pinyins[0].toCharArray()) {
                    if (Character.isLetter(p)) {
                        sb.append(p);
                    }
                }
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    private static String indexLetter(String pinyin) {
        if (pinyin.isEmpty()) {
            return INDEX_OTHER;
        }
        String first = pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
        char c = first.charAt(0);
        return c >= 'A' && c <= 'Z' ? first : INDEX_OTHER;
    }

    private void scrollToLetter(int index) {
        int position = letterRows.get(index);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).entity == null ? TYPE_TITLE : TYPE_CONTENT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == TYPE_TITLE ? adapter.onCreateTitleViewHolder(parent)
                    : adapter.onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.entity == null) {
                adapter.onBindTitleViewHolder(holder, row.title);
            } else {
                bindContent(adapter, holder, row.entity);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    /** The rows of an adapter hold only that adapter's items, so the cast is safe. */
    @SuppressWarnings("unchecked")
    private static <T extends IndexableEntity> void bindContent(IndexableAdapter<T> adapter,
            RecyclerView.ViewHolder holder, IndexableEntity entity) {
        adapter.onBindContentViewHolder(holder, (T) entity);
    }

    /** The letters on the right; touching or sliding over one scrolls to it. */
    private class IndexBar extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int itemHeight;
        private final int barWidth;

        IndexBar(Context context) {
            super(context);
            paint.setColor(0xff666666);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                    getResources().getDisplayMetrics()));
            itemHeight = dp(16);
            barWidth = dp(24);
        }

        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    getResources().getDisplayMetrics());
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(resolveSize(barWidth, widthMeasureSpec),
                    resolveSize(itemHeight * letters.size(), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (letters.isEmpty()) {
                return;
            }
            float h = getHeight() / (float) letters.size();
            Paint.FontMetrics fm = paint.getFontMetrics();
            for (int i = 0; i < letters.size(); i++) {
                float y = h * i + h / 2 - (fm.ascent + fm.descent) / 2;
                canvas.drawText(letters.get(i), getWidth() / 2f, y, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (letters.isEmpty()) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    int index = (int) (event.getY() / (getHeight() / (float) letters.size()));
                    scrollToLetter(Math.max(0, Math.min(letters.size() - 1, index)));
                    return true;
                default:
                    return true;
            }
        }
    }
}
