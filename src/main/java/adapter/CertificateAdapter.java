/*
 * Feeds certificate cards to a banner view. Each card shows the goods image, goods name,
 * certificate name and short description, and its button opens CertDetailActicity with the card's
 * url. The list is held by the banner adapter base class, and updateData replaces its contents in
 * place.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bean.CertListBean;

import com.y.mh.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import ui.activity.CertDetailActicity;

import utils.Utils;

public class CertificateAdapter extends BannerAdapter<CertListBean.DataBeanX.DataBean, CertificateAdapter.MyViewHolder> {
    /**
     * Used both to load card images and to start the detail screen from the button.
     */
    private Context mContext;

    public CertificateAdapter(List<CertListBean.DataBeanX.DataBean> datas, Context mContext) {
        super(datas);
        this.mContext = mContext;
    }

    /**
     * Clears and refills the inherited list instead of swapping the reference, then redraws every
     * page. An empty list leaves the banner with no cards.
     */
    public void updateData(List<CertListBean.DataBeanX.DataBean> datas) {
        mDatas.clear();//可根据自己的需求是否要清楚数据
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(BannerUtils.getView(parent, R.layout.adapter_certificate));
    }

    @Override
    public void onBindView(MyViewHolder holder, final CertListBean.DataBeanX.DataBean data, int position, int size) {
        // The query parameters request a resized copy of the goods image. data.goods must be
        // non-null, or binding throws.
        Utils.setPicture(mContext, holder.img, data.goods.img + "?x-oss-process=image/resize,w_750/auto-orient,1/quality,Q_80/format,src", 9);
        holder.title.setText(data.goods.name);
        holder.name.setText(data.name);
        holder.des.setText(data.goods.short_des);
        // A new listener is set on each bind, so a recycled holder opens the url of the card it
        // now shows, not the card it showed before.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CertDetailActicity.class);
                intent.putExtra("url", data.url);
                mContext.startActivity(intent);
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView title, name, des;
        private ImageView img;
        private TextView btn;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.adapter_certificate_title);
            name = view.findViewById(R.id.adapter_certificate_name);
            des = view.findViewById(R.id.adapter_certificate_des);
            img = view.findViewById(R.id.adapter_certificate_img);
            btn = view.findViewById(R.id.adapter_certificate_btn);
        }
    }
}
