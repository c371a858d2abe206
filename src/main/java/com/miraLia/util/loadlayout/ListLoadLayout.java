/*
 * Specializes LoadLayout for lists by wrapping a RecyclerView with a LinearLayoutManager inside a
 * SwipeRefreshLayout. The refresh layout is registered as the success-state view, so
 * showLoadSuccess reveals the list. Callers reach both views through the getters to attach
 * adapters and refresh handling.
 */
package com.miraLia.util.loadlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ListLoadLayout extends LoadLayout{
    private SwipeRefreshLayout srl;
    private RecyclerView rv;

    public ListLoadLayout(Context context, AttributeSet attrs){
        super(context,attrs);
        // srl must be created first because initRecyclerView adds the RecyclerView into it.
        initSrl();
        initRecyclerView();
    }

    private void initRecyclerView(){
        rv = new RecyclerView(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        rv.setLayoutParams(lp);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        srl.addView(rv);
    }

    private void initSrl(){
        srl = new SwipeRefreshLayout(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        srl.setLayoutParams(lp);

        // Adds srl as a child and reruns the success-view lookup so it becomes the view shown by
        // showLoadSuccess.
        addSuccessLayout(srl);
    }

    public void setAdapter(RecyclerView.Adapter adapter){
        rv.setAdapter(adapter);
    }

    public RecyclerView getRv(){
        return rv;
    }

    public SwipeRefreshLayout getSrl(){
        return srl;
    }
}
