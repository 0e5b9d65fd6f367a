// Stand-in for FlycoDialog's NormalListDialog: an optional title over a list of entries; choosing one calls the
// OnOperItemClickL (none: the dialog only closes).
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;

import java.util.ArrayList;
import java.util.List;

public class NormalListDialog extends Dialog {
    private final TextView mTitle;
    private final ListView mList;
    private final List<String> mItems = new ArrayList<>();
    private int mTextColor = Color.BLACK;
    private float mTextSize = 15;
    private float mWidthScale = 0.8f;
    private OnOperItemClickL mListener;

    /**
     * Only each item's text is kept; the icon in resId is dropped here, whereas FlycoDialog's
     * NormalListDialog shows that icon beside the entry.
     */
    public NormalListDialog(Context context, ArrayList<DialogMenuItem> items) {
        this(context, names(items));
    }

    public NormalListDialog(Context context, String[] items) {
        super(context);
        for (String item : items) {
            mItems.add(item);
        }
        mTitle = new TextView(context);
        mTitle.setText("提示");
        mTitle.setPadding(32, 24, 32, 24);
        mList = new ListView(context);
        mList.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, mItems) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(mTextColor);
                view.setTextSize(mTextSize);
                return view;
            }
        });
        mList.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) {
                mListener.onOperItemClick(parent, view, position, id);
            } else {
                dismiss();
            }
        });
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(mTitle);
        root.addView(mList);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
    }

    private static String[] names(ArrayList<DialogMenuItem> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).operName;
        }
        return names;
    }

    public NormalListDialog title(String title) {
        mTitle.setText(title);
        return this;
    }

    public NormalListDialog isTitleShow(boolean show) {
        mTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public NormalListDialog titleBgColor(int color) {
        mTitle.setBackgroundColor(color);
        return this;
    }

    public NormalListDialog titleTextSize_SP(float sp) {
        mTitle.setTextSize(sp);
        return this;
    }

    public NormalListDialog itemTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public NormalListDialog itemTextSize(float sp) {
        mTextSize = sp;
        return this;
    }

    /**
     * The colour is ignored in this stub, so pressed entries get no tint; FlycoDialog uses it as
     * the background of a pressed entry.
     */
    public NormalListDialog itemPressColor(int color) {
        return this;
    }

    /**
     * The radius is ignored in this stub, so the dialog keeps square corners; FlycoDialog rounds
     * the dialog's corners by it.
     */
    public NormalListDialog cornerRadius(float dp) {
        return this;
    }

    public NormalListDialog widthScale(float scale) {
        mWidthScale = scale;
        return this;
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * mWidthScale);
        getWindow().setAttributes(lp);
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        mListener = listener;
    }
}
