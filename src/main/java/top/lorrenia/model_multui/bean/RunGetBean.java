package top.lorrenia.model_multui.bean;

/**
 * One voucher record of userRunGetInfo's list, filled by hutool from the item's keys.
 */
public class RunGetBean {
    public String title;
    public String num;
    public String createTime;
}
