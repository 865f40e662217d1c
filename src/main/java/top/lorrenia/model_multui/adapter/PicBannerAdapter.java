package top.lorrenia.model_multui.adapter;

import android.widget.ImageView;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import top.lorrenia.model_multui.GlideUtils;
import top.lorrenia.model_multui.R;

/**
 * One banner page per picture url.
 */
public class PicBannerAdapter extends BaseBannerAdapter<Object> {

    /**
     * The int is taken for the caller's signature (MainFragment passes 0); every page looks the
     * same.
     */
    public PicBannerAdapter(int type) {
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_item_pic_banner;
    }

    @Override
    protected void bindData(BaseViewHolder<Object> holder, Object data, int position,
                            int pageSize) {
        ImageView ivBanner = holder.findViewById(R.id.banner_image);
        GlideUtils.init().bindPic(ivBanner, (String) data);
    }
}
