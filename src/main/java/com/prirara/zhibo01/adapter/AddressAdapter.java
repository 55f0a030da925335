/*
 * Backs a list of AddressBean entries. Each row shows the name, its first character as a head
 * label, the detail address and the mobile number. The edit control in a row opens
 * AddAddressActivity with that row's bean as the "address" extra. Rows are recycled through the VH
 * holder kept in the view's tag.
 */
package com.prirara.zhibo01.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirara.zhibo01.R;
import com.prirara.zhibo01.bean.AddressBean;
import com.prirara.zhibo01.commodity.AddAddressActivity;

import java.util.List;

public class AddressAdapter extends BaseAdapter {
    private Context context;
    private List<AddressBean> datas;

    public AddressAdapter(Context context, List<AddressBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH vh;

        // A fresh row is inflated and its five TextViews are looked up once; recycled rows reuse
        // the holder stored with setTag.
        if (convertView == null) {
            vh = new VH();
            convertView = View.inflate(context, R.layout.layout_address_item, null);
            vh.address = (TextView) convertView.findViewById(R.id.address);
            vh.name = (TextView) convertView.findViewById(R.id.name);
            vh.phone = (TextView) convertView.findViewById(R.id.phone);
            vh.nameHead = (TextView) convertView.findViewById(R.id.nameHead);
            vh.bianji = (TextView) convertView.findViewById(R.id.bianji);
            convertView.setTag(vh);
        } else {
            vh = (VH) convertView.getTag();
        }

        final AddressBean bean = datas.get(position);

        // substring(0, 1) needs a non-empty name; an empty one throws
        // StringIndexOutOfBoundsException.
        vh.nameHead.setText(bean.getName().substring(0, 1));
        vh.name.setText(bean.getName());
        vh.address.setText(bean.getDetail());
        vh.phone.setText(bean.getMobile());

        // A new listener is set on every bind so that a recycled row's edit control targets the
        // bean it now shows, not the one it was first built for.
        vh.bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddAddressActivity.class);
                // The bean travels as an Intent extra, so AddressBean must be Serializable or
                // Parcelable for this putExtra call.
                intent.putExtra("address",bean);
                context.startActivity(intent);

            }
        });

        return convertView;
    }

    class VH {
        private TextView address;
        private TextView name;
        private TextView phone;
        private TextView nameHead;
        private TextView bianji;
    }
}
