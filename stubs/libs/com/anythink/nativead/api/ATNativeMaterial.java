// Stand-in for TopOn's native ad material (com.anythink.nativead.api.ATNativeMaterial): the texts and image urls a self-rendered ad shows.
package com.anythink.nativead.api;

public class ATNativeMaterial {
    private final String title;
    private final String descriptionText;
    private final String callToActionText;
    private final String adFrom;
    private final String iconImageUrl;
    private final String mainImageUrl;

    public ATNativeMaterial(String title, String descriptionText, String callToActionText, String adFrom,
                            String iconImageUrl, String mainImageUrl) {
        this.title = title;
        this.descriptionText = descriptionText;
        this.callToActionText = callToActionText;
        this.adFrom = adFrom;
        this.iconImageUrl = iconImageUrl;
        this.mainImageUrl = mainImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public String getAdFrom() {
        return adFrom;
    }

    /** Null when the ad has no icon. */
    public String getIconImageUrl() {
        return iconImageUrl;
    }

    /** Null when the ad has no main image. */
    public String getMainImageUrl() {
        return mainImageUrl;
    }
}
