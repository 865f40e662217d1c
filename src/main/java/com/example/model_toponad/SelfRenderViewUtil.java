/*
 * Looks up six views of a self-rendered native ad by id and copies the material's title,
 * description, call-to-action and source text into the four text views. It loads the icon and the
 * main image through Glide and hands five of the views to the prepare info as click targets. The
 * source label gets its text but is not a click target.
 */
package com.example.model_toponad;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hutool.core.util.StrUtil;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the views of layout_native_self from a native ad's material.
 */
public class SelfRenderViewUtil {

    public static void bindSelfRenderView(Context context, ATNativeMaterial adMaterial, View selfRenderView, ATNativePrepareInfo nativePrepareInfo) {
        TextView titleView = selfRenderView.findViewById(R.id.native_ad_title);
        TextView descView = selfRenderView.findViewById(R.id.native_ad_desc);
        TextView ctaView = selfRenderView.findViewById(R.id.native_ad_install_btn);
        TextView adFromView = selfRenderView.findViewById(R.id.native_ad_from);
        ImageView iconView = selfRenderView.findViewById(R.id.native_ad_logo);
        ImageView imageView = selfRenderView.findViewById(R.id.native_ad_image);

        titleView.setText(adMaterial.getTitle());
        descView.setText(adMaterial.getDescriptionText());
        ctaView.setText(adMaterial.getCallToActionText());
        adFromView.setText(adMaterial.getAdFrom());
        bindImage(context, adMaterial.getIconImageUrl(), iconView);
        bindImage(context, adMaterial.getMainImageUrl(), imageView);

        // Every part of the ad counts as a click on it.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(titleView);
        clickViewList.add(descView);
        clickViewList.add(ctaView);
        clickViewList.add(iconView);
        clickViewList.add(imageView);
        // The prepare info receives the five views above; adFromView is left out, so taps on the
        // source label are not handed to the ad SDK here.
        nativePrepareInfo.setClickViewList(clickViewList);
    }

    /**
     * An ad without this image hides its view.
     */
    private static void bindImage(Context context, String url, ImageView imageView) {
        // StrUtil.isBlank treats null, empty and whitespace-only urls alike, so each of them hides
        // the view and Glide is never called.
        if (StrUtil.isBlank(url)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        // Visibility is set back explicitly, so a view hidden for an earlier ad without this image
        // shows again when it is reused.
        imageView.setVisibility(View.VISIBLE);
        Glide.with(context).load(url).into(imageView);
    }
}
