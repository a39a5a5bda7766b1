// Stand-in for IndexableRecyclerView's IndexableAdapter (me.yokeyword.indexablerv), written for this
// project: supplies the title (letter header) and content rows that IndexableLayout shows.
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {

    private List<T> datas = new ArrayList<>();
    /** The layout showing this adapter, told when the data changes. */
    IndexableLayout layout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Replaces the items; the layout sorts and groups them by index letter. */
    public void setDatas(List<T> datas) {
        this.datas = new ArrayList<>(datas);
        if (layout != null) {
            layout.onDatasChanged();
        }
    }

    List<T> getDatas() {
        return datas;
    }
}
