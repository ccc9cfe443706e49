/*
 * Binds a list of invoice orders to rows showing the date, time and paid fee, and lets the user
 * toggle each row on and off. Selection is kept in the adapter as a set of order ids, not in the
 * row views, so it survives row recycling. Each toggle sends a Message to the caller's Handler
 * carrying the signed fee under "value" and the order id under "orderId". The receiver can
 * therefore keep a running total just by adding every value it gets. The constructor keeps the
 * caller's list itself rather than a copy of it.
 */
package com.ixrolix.beehive.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.entity.InvoiceItemEntity;
import com.ixrolix.beehive.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InvoiceAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor's list, so this empty list is only a default.
     */
    private List<InvoiceItemEntity.InvoiceOrderEntity> data = new ArrayList<InvoiceItemEntity.InvoiceOrderEntity>();
    private LayoutInflater inflater;
    private Context context;
    private Handler handler;
    /**
     * Ids of the orders currently ticked; two entries with the same order id share one selection
     * state.
     */
    private Set<Integer> selectedOrderIds = new HashSet<Integer>();

    public InvoiceAdapter(Context context, List<InvoiceItemEntity.InvoiceOrderEntity> data, Handler handler) {
        this.context = context;
        this.data = data;
        // The list must not be null, since its size is read here for the log.
        LogUtils.libraryE("长度" + data.size());
        inflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {// 获取在指定位置的对象
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {// 获取行的ID
        // The row id is the position, not the order id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {// 获取显示的View
        final InvoiceItemEntity.InvoiceOrderEntity entity = data.get(position);
        final InvoiceViewHolder selectedHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.invoice_item, null);
            selectedHolder = new InvoiceViewHolder();
            selectedHolder.tv_invoice_date = (TextView) convertView.findViewById(R.id.tv_invoice_date);
            selectedHolder.tv_invoice_pay_true = (TextView) convertView.findViewById(R.id.tv_invoice_pay_true);
            selectedHolder.tv_invoice_time = (TextView) convertView.findViewById(R.id.tv_invoice_time);
            selectedHolder.iv_invoice_selected = (ImageView) convertView.findViewById(R.id.iv_invoice_selected);
            selectedHolder.ll_invoice_item = (LinearLayout) convertView.findViewById(R.id.ll_invoice_item);
            // Tag 0 means unselected and 1 means selected. It is set again on every bind from the
            // selected orders, so a recycled row shows the state of the item now shown.
            selectedHolder.iv_invoice_selected.setTag(0);
            convertView.setTag(selectedHolder);
        } else {
            selectedHolder = (InvoiceViewHolder) convertView.getTag();
        }
        // Example: a row whose order id is in the set gets tag 1 and the pressed image, even if
        // the recycled view last showed an unselected order.
        boolean selected = selectedOrderIds.contains(entity.getOrderId());
        selectedHolder.iv_invoice_selected.setTag(selected ? 1 : 0);
        selectedHolder.iv_invoice_selected.setBackgroundResource(selected ? R.drawable.invoice_press : R.drawable.invoice_normal);
        // The listener is replaced on every bind so the click refers to the entity now shown, and
        // the selection tag is reset from the selected orders.
        selectedHolder.ll_invoice_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message keeps the default what of 0, so the handler tells these messages
                // apart only by their bundle.
                Message mes = new Message();
                Bundle bundle = new Bundle();
                LogUtils.libraryE("item的标记++" + selectedHolder.iv_invoice_selected.getTag());
                // The tag holds a boxed Integer, so equals(0) compares values; a tag other than 0
                // or 1 makes the click do nothing.
                if (selectedHolder.iv_invoice_selected.getTag().equals(0)) {
                    selectedHolder.iv_invoice_selected.setTag(1);
                    selectedOrderIds.add(entity.getOrderId());
                    // Example: a fee of 12.5 sends 12.5 here and -12.5 when the row is unticked,
                    // so the two sums cancel.
                    bundle.putDouble("value", entity.getFee());
                    bundle.putInt("orderId", entity.getOrderId());
                    mes.setData(bundle);
                    handler.sendMessage(mes);
                    selectedHolder.iv_invoice_selected.setBackgroundResource(R.drawable.invoice_press);
                } else if (selectedHolder.iv_invoice_selected.getTag().equals(1)) {
                    selectedHolder.iv_invoice_selected.setTag(0);
                    selectedOrderIds.remove(entity.getOrderId());
                    bundle.putDouble("value", 0 - entity.getFee());
                    bundle.putInt("orderId", entity.getOrderId());
                    mes.setData(bundle);
                    handler.sendMessage(mes);
                    selectedHolder.iv_invoice_selected.setBackgroundResource(R.drawable.invoice_normal);
                }
            }
        });
        // The start time is taken as milliseconds since the epoch, as Date(long) expects.
        Date time = new Date(entity.getStartTime());
        // Fresh formatters are built on every bind and use the default locale and time zone; the
        // first gives a two-digit year, month and day with Chinese markers, and the second a
        // 24-hour time.
        SimpleDateFormat df1 = new SimpleDateFormat("yy年MM月dd日");
        SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");
        selectedHolder.tv_invoice_date.setText(df1.format(time));
        selectedHolder.tv_invoice_time.setText(df2.format(time));
        // The fee is joined as Java prints the number, e.g. 12.5 shows as "实际支付12.5元".
        selectedHolder.tv_invoice_pay_true.setText("实际支付" + entity.getFee() + "元");
        return convertView;
    }

    /**
     * Caches the row's child views, found once when the row is inflated and reused on every later
     * bind of that view.
     */
    class InvoiceViewHolder {
        TextView tv_invoice_date;
        TextView tv_invoice_pay_true;
        TextView tv_invoice_time;
        LinearLayout ll_invoice_item;
        ImageView iv_invoice_selected;
    }
}
