/*
 * Shows a transparent popup holding one of two vertical lists, chosen by the mode given at
 * construction, and passes row taps on to a caller-supplied listener as a bare position. The
 * constructor inflates the layout, shows one list and hides the other, then setupRecyclerView
 * attaches a LossMenuAdapter fed with the items list to the visible list. Callers that change the
 * data call refresh, which only tells the adapter to redraw.
 */
package com.hjq.demo.popumenu;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.AppRecyclerAdapter;
import app.common.base.widget.ListDividerDecoration;
import app.message.adapter.LossMenuAdapter;

import androidx.core.content.ContextCompat;

import com.hjq.demo.http.model.LossMenuItem;
import com.evrinix.ccser.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class LossMenuPopup extends BasePopupWindow  implements AppRecyclerAdapter.OnItemClickListener {
    public  LossMenuAdapter adapter;
    private RecyclerView cityRecyclerView;
    private RecyclerView morseRecyclerView;
    private  Context  context;
    public  List<LossMenuItem>  items;
    private  int mode;
    /**
     * Mode 1 selects the city list; any other value, such as 0 or 2, selects the morse list.
     */
    public  LossMenuPopup(Context context, ArrayList<LossMenuItem>  items, int type) {
        super(context);
        setContentView(R.layout.popup_menu_loss);
        this.context = context;
        this.items=items;
        this.mode=type;
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        cityRecyclerView = findViewById(R.id.city_recyclerview);
        morseRecyclerView = findViewById(R.id.morse_recyclerview);
        if (type==1){
            cityRecyclerView.setVisibility(View.VISIBLE);
            morseRecyclerView.setVisibility(View.GONE);
        }else {
            morseRecyclerView.setVisibility(View.VISIBLE);
            cityRecyclerView.setVisibility(View.GONE);
        }

        // Runs after visibility is set, and reads mode and items, so both must be assigned first.
        setupRecyclerView();
    }
    private void setupRecyclerView() {
        if (mode==1){
            cityRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            cityRecyclerView.addItemDecoration(new ListDividerDecoration(getContext(), RecyclerView.VERTICAL, 1));
            adapter = new LossMenuAdapter(context.getApplicationContext());
            adapter.setOnItemClickListener(this);
            cityRecyclerView.setAdapter(adapter);
        }else {
            morseRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            morseRecyclerView.addItemDecoration(new ListDividerDecoration(getContext(), RecyclerView.VERTICAL, 1));
            adapter = new LossMenuAdapter(context.getApplicationContext());
            adapter.setOnItemClickListener(this);
            morseRecyclerView.setAdapter(adapter);
        }

        // Both branches assign adapter, so it is non-null here and later in refresh.
        adapter.setData(items);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
      // The listener must be set through setOnItemClickListener before the first tap; the position
      // comes straight from the recycler callback.
      listener.onItemClick(position);
    }
    public void refresh(){
        adapter.notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
    public  ItemClickListener listener;

    /**
     * Returns this so the listener can be chained onto the constructor call.
     */
    public LossMenuPopup setOnItemClickListener(ItemClickListener listener) {
        this.listener=listener;
        return this;
    }
}
