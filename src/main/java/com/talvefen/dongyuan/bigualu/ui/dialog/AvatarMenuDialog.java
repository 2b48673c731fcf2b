/*
 * Builds a full-width, centred menu dialog from a string-array resource plus a system Cancel
 * entry. Each row is inflated from one item layout, and blank spacer views separate the rows.
 * Every row gets an ItemHolder, which is stored in the view's tag and in a SparseArray keyed by
 * the row id. Every row click goes to this dialog, which passes it on unchanged to the listener
 * given to the constructor. The dialog does not dismiss itself on a row click, so the listener
 * reads the tagged id and decides what to do.
 */
package com.talvefen.dongyuan.bigualu.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.xinding.R;

public class AvatarMenuDialog extends Dialog implements View.OnClickListener {
    public static final int ITEM_CAMERA = 0;
    public static final int ITEM_ALBUM = 1;
    public static final int ITEM_DEFAULT = 2;

    private static final int INDEX_CAMERA = 0;
    private static final int INDEX_ALBUM = 1;
    private static final int INDEX_DEFAULT = 2;
    private static final int INDEX_CANCEL = 3;


    private final Context hostContext;
    /**
     * Parallel to the string array: row i gets id itemIds[i], so the array must have no more
     * entries than this array and itemIcons.
     */
    private int[] itemIds = {1, 2};
    private int[] itemIcons = {0, 0};
    private LayoutInflater inflater;
    private View.OnClickListener itemClickListener;
    private SparseArray<ItemHolder> itemHolders;

    /**
     * 构造方法
     *
     * @param context           context
     * @param itemClickListener 按钮点击时执行的监听事件
     */
    public AvatarMenuDialog(Context context, View.OnClickListener itemClickListener) {
        super(context, R.style.MenuDialogTheme);
        buildContent(context);
        this.hostContext=context;
        this.itemClickListener = itemClickListener;
    }

    /**
     * 依据资源文件创建对话框内容
     *
     * @param context context
     */
    private void buildContent(Context context) {

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // Lets the window receive ACTION_OUTSIDE events for touches outside its bounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        inflater = LayoutInflater.from(context);
        itemHolders = new SparseArray<ItemHolder>();
        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.avatar_menu_dialog_root, null);

        String[] ss = context.getResources().getStringArray(R.array.avatar_to_arrays);
        LinearLayout v0 = new LinearLayout(context);
        v0.addView(new View(context), LayoutParams.MATCH_PARENT, dpToPx(context, 20));
        rootView.addView(v0);

        // Each menu row is followed by a 5 dp spacer; with the extra spacer below the loop, the
        // Cancel row sits 10 dp under the last item.
        for(int i=0;i<ss.length;i++){
            rootView.addView(createItemView(ss[i], itemIds[i], itemIcons[i]));
            LinearLayout v2 = new LinearLayout(context);
            v2.addView(new View(context), LayoutParams.MATCH_PARENT, dpToPx(context, 5));
            rootView.addView(v2);
        }

        LinearLayout v1 = new LinearLayout(context);
        v1.addView(new View(context), LayoutParams.MATCH_PARENT, dpToPx(context, 5));
        rootView.addView(v1);

        // Cancel uses INDEX_CANCEL (3) as its id, which differs from the ids 1 and 2 given to the
        // menu rows.
        rootView.addView(createItemView(context.getString(android.R.string.cancel), INDEX_CANCEL, 0));

        LinearLayout v = new LinearLayout(context);
        v.addView(new View(context), LayoutParams.MATCH_PARENT, dpToPx(context, 20));
        rootView.addView(v);

        this.setContentView(rootView);
    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 20 dp at density 1.5 gives
     * 30.5, so 30 px; at density 2.0 it gives 40.5, so 40 px.
     */
    private int dpToPx(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dp*scale + 0.5);
    }

    /**
     * 根据配置创建每一个button
     *
     * @param text text
     * @param id   id
     * @param icon icon
     * @return View
     */
    public View createItemView(CharSequence text, int id, int icon) {
        // Holders are keyed by id, so a repeated id replaces the earlier entry in itemHolders,
        // while both views keep their own tag.
        View view = inflater.inflate(R.layout.avatar_menu_dialog_item, null);
        ItemHolder holder = new ItemHolder();
        holder.id = id;
        holder.label = (TextView) view.findViewById(R.id.menu_dialog_item_content);
        holder.label.setText(text);
        view.setTag(holder);
        view.setOnClickListener(this);
        itemHolders.put(id, holder);
        return view;
    }

    /**
     * 根据id获取到对应的button
     *
     * @param id id
     * @return ItemHolder
     */
    public ItemHolder getItemHolder(int id) {
        // Returns null for an id that no row was created with.
        return itemHolders.get(id);
    }

    @Override
    public void onClick(View v) {
        // Passes on the clicked row view itself, and its id is reached through the ItemHolder tag;
        // with no listener the click does nothing.
        if (itemClickListener != null) {
            itemClickListener.onClick(v);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Per-row data: the id given to createItemView and the row's text view.
     */
    public class ItemHolder {
        public int id;
        public TextView label;
    }
}
