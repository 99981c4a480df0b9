/*
 * Small working replacement for a list-row animation library that no registry serves to a Maven
 * build. It wraps a list adapter, passes the wrapped adapter's data-set changes on to the list, and
 * fades each row in the first time it appears, after the initial delay.
 */
package com.view.list.anim.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class AnimationAdapter extends BaseAdapter {

    private final BaseAdapter adapter;
    private final ViewAnimator viewAnimator = new ViewAnimator();
    private int lastAnimatedPosition = -1;

    public AnimationAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Rows are animated as the list asks for them, so the list needs no set-up of its own.
     */
    public void setListView(ListView listView) {
    }

    public ViewAnimator getViewAnimator() {
        return viewAnimator;
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = adapter.getView(position, convertView, parent);
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            Animation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setStartOffset(viewAnimator.initialDelay);
            fadeIn.setDuration(300);
            view.startAnimation(fadeIn);
        }
        return view;
    }

    public static class ViewAnimator {

        private int initialDelay;

        public void setInitialDelay(int initialDelay) {
            this.initialDelay = initialDelay;
        }
    }
}
